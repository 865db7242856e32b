package com.edu.eduapp.function.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.edu.eduapp.DebugActivity
import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.dialog.NoNetAppDialog
import com.edu.eduapp.dialog.download.DownloadingDialog
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.function.other.webview.CheckUpdate
import com.edu.eduapp.http.bean.CasBean
import com.edu.eduapp.http.bean.UpdateBean
import com.edu.eduapp.manage.PrivacyManager
import com.edu.eduapp.third.mmkv.ConfigMMKV
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.UserSPUtil

/**
 * The launcher: the debug address screen first (while DebugActivity.isConfig), then the privacy
 * consent, the update and CAS checks, and the first screen: main when signed in, welcome back
 * for an account used before, else login.
 */
class SplashActivity : AppCompatActivity(), SplashPresenter.UpDataListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While the debug flag is set, the debug screen replaces everything below and no check
        // runs.
        if (DebugActivity.isConfig) {
            startActivity(Intent(this, DebugActivity::class.java))
            finish()
            // Returns before setContentView, so this screen never shows.
            return
        }
        setContentView(R.layout.activity_splash)
        start()
    }

    private fun start() {
        val privacy = PrivacyManager(this)
        privacy.setValue(this, supportFragmentManager)
        // Any message from the privacy step opens the no-network dialog. No message goes on to the
        // update check.
        privacy.getPrivacyInfo { msg -> if (msg.isEmpty()) SplashPresenter(this, this).checkUpdate(this) else noNet() }
    }

    /** The server cannot be reached: try again, or open the app's settings to allow the network. */
    private fun noNet() {
        val dialog = NoNetAppDialog()
        // Retry dismisses the dialog first, since a second failure shows a new one.
        dialog.setLeftListener {
            dialog.dismiss()
            start()
        }
        dialog.setRightListener {
            // Opens this app's own system settings page; the dialog stays up for the return.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }
        dialog.show(supportFragmentManager, "noNet")
    }

    /** Shown by the main screen once the user is in. */
    override fun recommendedUpdates(bean: UpdateBean?) = ConfigMMKV.saveUpdateApp(bean)

    /** Its download dialog's "退出" ends the app and "重新下载" downloads the update again. */
    override fun mandatoryUpdate(bean: UpdateBean) = CheckUpdate(this, this, supportFragmentManager).run {
        // The download dialog is found again by its tag, "downloading". If it is gone, retry does
        // nothing.
        leftBtn = { finish() }
        rightBtn = { (supportFragmentManager.findFragmentByTag("downloading") as? DownloadingDialog)?.againDownload(bean.url) }
        setUpdateView(bean)
    }

    /**
     * Saved here and read by the login screens to decide on the CAS path.
     */
    override fun getCasSuccess(casBean: CasBean) = CASSPUtil.putBoolean(this, "openCas", casBean.openCas)

    /** The CAS settings saved before stay. */
    override fun getCasFailed(msg: String) = LogUtil.e("SplashActivity", msg)

    /**
     * Covers only the update check failing; a CAS failure still goes on.
     */
    override fun error(msg: String) = noNet()

    override fun checkPicComplete() {
        // A signed-in user goes to main. A saved "keyId" from an earlier login goes to welcome
        // back. Otherwise the login screen opens.
        val next = when {
            !UserSPUtil.notLogin(this) -> MainActivity::class.java
            UserSPUtil.getString(this, "keyId").isNotEmpty() -> LoginOutActivity::class.java
            else -> LoginActivity::class.java
        }
        startActivity(Intent(this, next))
        // Closed so back does not return to the splash.
        finish()
    }
}
