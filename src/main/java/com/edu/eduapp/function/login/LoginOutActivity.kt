/*
 * Re-login screen for the account stored under "keyId". It shows that account and its head image,
 * and offers login, a switch to LoginActivity, and an account tip. loginAccount asks the presenter
 * to check the account. On loginType 1 with "openCas" on, it asks InterfaceData for user info, and
 * the result comes back in callBack. Every other case saves the login type and continues through
 * LoginUtil.intentLogin. A LoginEvent on EventBus closes the screen.
 */
package com.edu.eduapp.function.login

import android.content.Intent
import android.view.View

import com.edu.eduapp.LogUtil
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityLoginOutBinding
import com.edu.eduapp.dialog.DialogUtil
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.http.bean.reminderBean
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil

import net.belterio.facefingerprint.hrface.CasSDK
import net.belterio.facefingerprint.httpnetwork.CasStatusListener
import net.belterio.facefingerprint.httpnetwork.InterfaceCode
import net.belterio.facefingerprint.httpnetwork.InterfaceData
import net.belterio.facefingerprint.httpnetwork.bean.CheckBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginOutActivity: ViewActivity<ActivityLoginOutBinding>(), CasStatusListener {
    override fun setLayout() {
        setBind(ActivityLoginOutBinding.inflate(layoutInflater))
    }

    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        QMUIUtil.setBlack(this)
    }

    /**
     * Both presenters are created in initView. This one serves only the tip request, while
     * presenter runs the account check.
     */
    private var loginPresenter: LoginPresenter? = null
    var presenter: LoginPresenter? = null
    private var account: String? = null
    private var accountKeyId: String? = null

    override fun initView() {
        loginPresenter = LoginPresenter(this, this)
        // The stored keyId is both shown as the account and sent for checking.
        account = UserSPUtil.getString(getContext(), "keyId")
        bind.account.text = account
        GlideUtil.setLoginHead(bind.headPortrait, getContext(), ConfigUtil.getString(this, "loginAccount"))

        bind.changeLoginWay.setOnClickListener { onClick(it) }
        bind.accountLogin.setOnClickListener { onClick(it) }
        bind.doubt.setOnClickListener { onClick(it) }
        presenter = LoginPresenter(this, this)
    }

    fun onClick(view: View) {
        when (view.id) {
           R.id.accountLogin -> loginAccount()
           R.id.changeLoginWay -> {
                var intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("close", true)
               startActivity(intent)
            }
           R.id.close -> finish()
           R.id.doubt -> {
               // The prompt dialog stays up until the tips callback, which dismisses it on success
               // and on failure alike.
               showPromptDialog()
                loginPresenter?.getTips(object : LoginPresenter.tipsListener {
                    override fun tips(bean: reminderBean?, msg: String?) {
                        dismissPromptDialog()
                        if (bean != null) {
                            LoginUtil.accountTip(this@LoginOutActivity, bean.accountReminder)
                        } else {
                            showToast(msg)
                        }
                    }
                })
            }
        }
    }

    /**
     * Runs on the main thread for any LoginEvent posted to the bus and finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(loginEvent: LoginEvent?) {
        finish()
    }

    private fun loginAccount() {
        showPromptDialog()
        presenter?.checkAccount(account, supportFragmentManager, object : LoginPresenter.CheckListener{
            override fun accountExist(loginType: Int, keyId: String) {
                // Saved before branching, so intentActivity has the key on both paths, including
                // the later CAS callBack.
                accountKeyId = keyId
                // For example, loginType 1 with openCas true leaves the dialog showing until
                // callBack dismisses it. loginType 2 saves the type and continues at once.
                if (loginType == 1) {
                    if (CASSPUtil.getBoolean(getContext(), "openCas")) {
                        InterfaceData.getInstance().getUserInfo(keyId, this@LoginOutActivity)
                    } else {
                        setLoginType(account)
                        dismissPromptDialog()
                        intentActivity()
                    }
                } else {
                    setLoginType(account)
                    dismissPromptDialog()
                    intentActivity()
                }
            }
            override fun error(msg: String) {
                dismissPromptDialog()
                showToast(msg)
            }
        })
    }

    private fun intentActivity() {
        LoginUtil.intentLogin(this, account, accountKeyId)
    }

    /**
     * Receives the CAS user-info result. Status 1000 continues the login, 1200 shows a diagnostic
     * dialog, and any other status toasts msg.
     */
    override fun callBack(interfaceCode: Int, status: Int, msg: String?, obj: Any) {
        dismissPromptDialog()
        when(status){
            1000 -> {
                setLoginType(account)
                // This runs after setLoginType, so when both face checks pass, loginWays 3
                // overwrites any 1 just written.
                if (InterfaceCode.getFaceStatus(getContext()) && ConfigUtil.getBoolean(getContext(), "isOpenFace")) {
                    ConfigUtil.putInt(getContext(), "loginWays", 3)
                    CASSPUtil.putBoolean(getContext(), "face", true)
                }
                // The cast throws ClassCastException if obj is not a CheckBean.
                val checkBean = obj as CheckBean
                if (checkBean.mobileLoginType != null) {
                    // SMS support is stored as true only when MOBLE_MSG equals 1. A missing
                    // mobileLoginType stores false.
                    ConfigUtil.putBoolean(getContext(), "isSupportSms", checkBean.mobileLoginType.getMOBLE_MSG() == 1)
                } else {
                    ConfigUtil.putBoolean(getContext(), "isSupportSms", false)
                }
                intentActivity()
            }
            1200 -> {
                // Builds a text of whether the SDK token and CasSDK.context are null, shown to the
                // user in a dialog tagged "errorts".
                val stringBuilder = StringBuilder()
                val sdkAccessToken = InterfaceCode.getSdkToken(this)
                if (null == sdkAccessToken) {
                    stringBuilder.append("sdkAccessToken：")
                    stringBuilder.append("null")
                } else {
                    stringBuilder.append("sdkAccessToken：")
                    stringBuilder.append(sdkAccessToken)
                }
                if (CasSDK.context == null) {
                    stringBuilder.append("context：")
                    stringBuilder.append("null")
                } else {
                    stringBuilder.append("context：")
                    stringBuilder.append("非空")
                    if (null == InterfaceCode.getSdkToken(CasSDK.context)) {
                        stringBuilder.append("sdkAccessToken：")
                        stringBuilder.append("null")
                    } else {
                        stringBuilder.append("sdkAccessToken：")
                        stringBuilder.append(sdkAccessToken)
                    }
                }
                DialogUtil.showDialog(
                    "请立即联系管理人员 错误信息：$stringBuilder",
                    supportFragmentManager, "errorts"
                )
            }
            else -> showToast(msg)
        }
    }

    /**
     * Resets loginWays to 1 only when the account differs from the stored "loginAccount". For
     * example, stored "A" and account "B" give 1, while the same account keeps the earlier value.
     * Exceptions are logged and swallowed.
     */
    private fun setLoginType(account: String?) {
        try {
            if (account != ConfigUtil.getString(getContext(), "loginAccount")) {
                ConfigUtil.putInt(this, "loginWays", 1)
            }
        } catch (e: Exception) {
            LogUtil.e(getTAG(), e.message)
        }
    }
}
