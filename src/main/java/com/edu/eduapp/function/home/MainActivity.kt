package com.edu.eduapp.function.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.edu.eduapp.function.home.personal.account.PasswordUtil
import com.edu.eduapp.function.home.vservice.main.FragmentService
import com.edu.eduapp.function.other.webview.CheckUpdate

/**
 * The main screen: the service home page. On arrival it shows a recommended update saved at start
 * and the weak-password prompt of the login.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, FragmentService()).commit()
            CheckUpdate(this, this, supportFragmentManager).setUpdateView()
            PasswordUtil.password(this, supportFragmentManager)
        }
    }
}
