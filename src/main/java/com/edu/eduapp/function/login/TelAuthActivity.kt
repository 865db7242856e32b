/*
 * Screen for SMS code login: it sends a code to a phone number, runs a resend countdown and logs
 * in once the code is fully typed. The "openCas" setting decides both where the number comes from
 * and which service sends the code. Either send path ends in setTime on success, or re-enables the
 * resend button on failure. The login result either stores the account with login way 2 and opens
 * the main screen, or shows the error; leaving while the countdown runs asks for confirmation
 * first.
 */
package com.edu.eduapp.function.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityTelAuthBinding
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.http.bean.loginBean
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.koltin.extend.getColor
import com.edu.eduapp.koltin.extend.publicDialog
import com.edu.eduapp.third.qmui.QMUIUtil
import com.edu.eduapp.utils.TelUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import net.belterio.facefingerprint.httpnetwork.CasStatusListener
import net.belterio.facefingerprint.httpnetwork.InterfaceCode
import net.belterio.facefingerprint.httpnetwork.InterfaceData
import org.greenrobot.eventbus.EventBus

class TelAuthActivity : ViewActivity<ActivityTelAuthBinding>(), CasStatusListener, LoginPresenter.LoginListener {

    private var account: String? = null
    /**
     * Set in initView before the first send, so every later send and the login use it.
     */
    private lateinit var checkTel: String
    private var countDownTimer: CountDownTimer? = null
    private var isOpen = false
    private var presenter: LoginPresenter? = null

    override fun setLayout() {
        val binding = ActivityTelAuthBinding.inflate(layoutInflater)
        setBind(binding)
    }

    override fun onCreateViewBefore() {
        super.onCreateViewBefore()
        QMUIUtil.setBlack(this)
    }

    override fun initView() {
        account = intent.getStringExtra("account")
        // Read once here, so it decides the send path for the whole life of the screen.
        isOpen = CASSPUtil.getBoolean(context, "openCas")
        checkTel = if (isOpen) {
            InterfaceCode.getCasTel(this)
        } else {
            ConfigUtil.getString(context, "checkTel")
        }
        bind.tel.text = Html.fromHtml("我们已向 <font color=#1A1A1A>${TelUtil.phoneHide(checkTel)}" +
                "</font> 发送验证码短信，请查收短信并输入验证码。")
        presenter = LoginPresenter(this, this)
        bind.verificationView.setListener { text, isFinish ->
            if (isFinish) {
                showPromptDialog()
                TalkingTools.onEventCount("登录-登录方式-短信")
                // The 2 passed here is the login way, the same number loginSuccess stores and
                // LoginUtil.intentLogin later maps to the SMS screen.
                presenter?.casLogin(intent.getStringExtra(LoginUtil.KEY_ID), checkTel, text,
                        2, this)
            }
        }
        // A code is sent as soon as the screen opens, without a tap.
        sendCode()
    }

    private fun sendCode() {
        // A CAS send answers through callBack on this activity; the other path answers through the
        // presenter's SendCodeListener.
        if (isOpen) InterfaceData.getInstance().sendShortMessage(checkTel, this)
        else sendCodeService(checkTel)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.close -> finish()
            // Resend; a disabled view takes no clicks, so this runs only when no countdown is
            // going.
            R.id.timeStat -> sendCode()
        }
    }

    private fun setTime() {
        bind.timeStat.isEnabled = false
        // 60500 ms rather than 60000 lets the first tick read 60s, since 60499 / 1000 is 60 and
        // later ticks are not cut short by timer drift before showing 59. A second send that
        // succeeds before the first one's answer replaces the first countdown.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60500, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                bind.timeStat.text = "${millisUntilFinished / 1000}s后可重新获取"
                bind.timeStat.setTextColor(getColor(R.color.edu_default_text_gary_color, context))
            }
            override fun onFinish() {
                initTimeStart()
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun initTimeStart() {
        bind.timeStat.isEnabled = true
        bind.timeStat.text = "重发验证码"
        bind.timeStat.setTextColor(resources.getColor(R.color.themeColor))
    }

    fun sendCodeService(tel: String) {
        presenter?.sendCode(tel, object : LoginPresenter.SendCodeListener{
            override fun error(msg: String) {
                dismissPromptDialog()
                showToast(msg)
                initTimeStart()
            }

            override fun sendCodeSuccess() {
                dismissPromptDialog()
                setTime()
            }
        })
    }

    override fun callBack(interfaceCode: Int, status: Int, msg: String?, `object`: Any?) {
        dismissPromptDialog()
        // Only status 1000 counts as a sent code, and interfaceCode is not looked at; any other
        // status shows msg and re-enables resend.
        if (status == 1000)
            setTime()
        else {
            showToast(msg)
            initTimeStart()
        }
    }

    override fun loginSuccess(result: loginBean?) {
        dismissPromptDialog()
        EventBus.getDefault().post(LoginEvent(0))
        dismissPromptDialog()
        ConfigUtil.putString(context, "loginAccount", account)
        // Saved for LoginUtil.intentLogin, which reads loginWays to pick the next login screen.
        ConfigUtil.putInt(context, "loginWays", 2)
        startActivity(Intent(context, MainActivity::class.java))
        // Logged in: the screen closes without the wait-for-the-code question of finish below.
        super.finish()
    }

    override fun loginFailed(msg: String?) {
        dismissPromptDialog()
        showToast(msg)
    }

    override fun finish() {
        // A disabled resend button means a code went out less than about a minute ago. The dialog
        // then lets the user either close the screen through super.finish or stay, which does
        // nothing.
        if (!bind.timeStat.isEnabled) {
            publicDialog(supportFragmentManager, "短信可能有点慢，请再等一会儿",
                    "温馨提示", "返回", "在等等",
                    { super.finish() }, {}
            )
        } else
            super.finish()
    }

}
