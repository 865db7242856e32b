/*
 * Sends the typed password, with the account and keyId from the intent, to casLogin as type 1. It
 * then passes success on to LoginUtil.loginSuccess or toasts the failure.
 */
package com.edu.eduapp.function.login

import android.widget.EditText
import android.widget.TextView
import com.edu.eduapp.R
import com.edu.eduapp.base.BaseActivity
import com.edu.eduapp.http.bean.loginBean

/**
 * Password login of the checked account.
 */
class PWLoginActivity : BaseActivity(), LoginPresenter.LoginListener {
    private lateinit var presenter: LoginPresenter
    /**
     * Read from the intent on each access.
     */
    private val account get() = intent.getStringExtra("account")

    override fun setLayout() = R.layout.activity_pw_login

    override fun initView() {
        presenter = LoginPresenter(this, this)
        findViewById<TextView>(R.id.account).text = account
        findViewById<TextView>(R.id.login).setOnClickListener {
            // Not trimmed, so leading and trailing spaces are sent as typed.
            val password = findViewById<EditText>(R.id.password).text.toString()
            if (password.isEmpty()) {
                showToast(R.string.edu_please_input_password)
                return@setOnClickListener
            }
            showPromptDialog()
            presenter.casLogin(intent.getStringExtra(LoginUtil.KEY_ID), account, password, 1, this)
        }
    }

    override fun loginSuccess(result: loginBean?) {
        // Both callbacks dismiss the dialog shown before the call.
        dismissPromptDialog()
        LoginUtil.loginSuccess(this, account, 1)
    }

    override fun loginFailed(msg: String?) {
        dismissPromptDialog()
        showToast(msg)
    }
}
