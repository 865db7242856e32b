/*
 * Checks the typed account with LoginPresenter.checkAccount, then hands it with its keyId to
 * LoginUtil.intentLogin. A non-empty account and the ticked agreement are both required first. For
 * loginType 1 with the openCas flag that SplashActivity saves, InterfaceData.getUserInfo must also
 * return status 1000 before moving on. A prompt dialog covers each request.
 */
package com.edu.eduapp.function.login

import android.view.View
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityLoginBinding
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.http.bean.reminderBean
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import net.belterio.facefingerprint.httpnetwork.InterfaceData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Login by account: the account is checked (a type 1 account with CAS open also asks CAS for its
 * user info), then the login screen of its way opens.
 */
class LoginActivity : ViewActivity<ActivityLoginBinding>() {
    private var presenter: LoginPresenter? = null
    /**
     * Agreement state; starts false and flips on each tap of the tick image or its text.
     */
    private var agree = false

    override fun setLayout() {
        setBind(ActivityLoginBinding.inflate(layoutInflater))
    }

    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        QMUIUtil.setBlack(this)
    }

    override fun initView() {
        presenter = LoginPresenter(this, this)
        // The close button is shown only when the intent extra "close" is true.
        bind.close.visibility = if (intent.getBooleanExtra("close", false)) View.VISIBLE else View.GONE
        bind.close.setOnClickListener { finish() }
        // Taps on the text are forwarded to the image, so both toggle agree exactly once.
        bind.readStatus.setOnClickListener { bind.imgReadStatus.performClick() }
        bind.imgReadStatus.setOnClickListener {
            agree = !agree
            bind.imgReadStatus.isSelected = agree
        }
        bind.doubt.setOnClickListener {
            showPromptDialog()
            presenter?.getTips(object : LoginPresenter.tipsListener {
                override fun tips(bean: reminderBean?, msg: String?) {
                    dismissPromptDialog()
                    // A fetched tip shows accountReminder through LoginUtil.accountTip; otherwise
                    // the error message is toasted.
                    if (bean != null) LoginUtil.accountTip(this@LoginActivity, bean.accountReminder) else showToast(msg)
                }
            })
        }
        bind.accountLogin.setOnClickListener { login() }
    }

    private fun login() {
        val account = bind.editAccount.text.toString().trim()
        if (account.isEmpty()) {
            showToast(getString(R.string.edu_please_input_account))
            return
        }
        // Checked after the account, so an empty account is reported first.
        if (!agree) {
            showToast(getString(R.string.edu_please_agree))
            return
        }
        showPromptDialog()
        presenter?.checkAccount(account, supportFragmentManager, object : LoginPresenter.CheckListener {
            override fun accountExist(loginType: Int, keyId: String) {
                if (loginType == 1 && CASSPUtil.getBoolean(getContext(), "openCas")) {
                    InterfaceData.getInstance().getUserInfo(keyId) { _, status, msg, _ ->
                        dismissPromptDialog()
                        if (status == 1000) LoginUtil.intentLogin(this@LoginActivity, account, keyId) else showToast(msg)
                    }
                    // The getUserInfo callback dismisses the dialog and goes on itself, so the
                    // direct path below must not also run.
                    return
                }
                dismissPromptDialog()
                LoginUtil.intentLogin(this@LoginActivity, account, keyId)
            }

            override fun error(msg: String) {
                dismissPromptDialog()
                showToast(msg)
            }
        })
    }

    /** A login finishing elsewhere closes this screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(loginEvent: LoginEvent?) {
        // Its status is not read: any LoginEvent closes this screen.
        finish()
    }
}
