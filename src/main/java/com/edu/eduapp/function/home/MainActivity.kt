package com.edu.eduapp.function.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.edu.eduapp.dialog.download.DownloadingDialog
import com.edu.eduapp.function.home.personal.account.PasswordUtil
import com.edu.eduapp.function.home.vservice.main.FragmentService
import com.edu.eduapp.function.other.webview.CheckUpdate
import com.edu.eduapp.third.mmkv.ConfigMMKV

/**
 * The main screen: the service home page. On arrival it shows a recommended update saved at start
 * (its download dialog's "重新下载" downloads it again) and the weak-password prompt of the login.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation. After a recreate, the fragment manager restores the fragment and
        // dialogs itself.
        if (savedInstanceState == null) {
            // No layout of its own: the fragment fills the content view.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, FragmentService()).commit()
            val update = ConfigMMKV.getUpdateApp()
            CheckUpdate(this, this, supportFragmentManager).run {
                // Retries the saved update's URL, and does nothing if no "downloading" dialog is
                // attached.
                rightBtn = { (supportFragmentManager.findFragmentByTag("downloading") as? DownloadingDialog)?.againDownload(update?.url) }
                setUpdateView(update)
            }
            PasswordUtil.password(this, supportFragmentManager)
        }
    }
}
