/*
 * Routes the user to a login screen and handles what follows a login. intentLogin picks the screen
 * from device settings first, then from the login way that loginSuccess saved under "loginWays"
 * last time, so the two methods share that stored value. accountTip shows a text in a dialog.
 */
package com.edu.eduapp.function.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.edu.eduapp.dialog.TipsDialog
import com.edu.eduapp.event.LoginEvent
import com.edu.eduapp.function.home.MainActivity
import com.edu.eduapp.http.bean.LoginWays
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import org.greenrobot.eventbus.EventBus

object LoginUtil {
    /**
     * Extra key for the account key id; TelAuthActivity reads it back from its own intent and
     * passes it to casLogin.
     */
    const val KEY_ID = "keyId"
    const val USER_FINGER = "user_finger"


    /**
     *  登录界面跳转
     */
    fun intentLogin(context: Activity, account: String?, accountKeyId: String?) {
        // Every target screen gets the same extras, and USER_FINGER is always true here; the
        // target class is set only once a branch is chosen.
        val intent = Intent().apply {
            putExtra("account", account)
            putExtra(KEY_ID, accountKeyId)
            putExtra(USER_FINGER, true)
        }
        val property = ConfigUtil.getInt(context, "loginWays")
        when {
            // Fingerprint wins over face and over the stored way: when it is turned on, the face
            // screen opens with loginWay 6 and the method returns at once.
            CASSPUtil.isOpenFingerprint(context) -> {
                intent.putExtra("loginWay", 6)
                intent.setClass(context, FaceLoginActivity::class.java)
                context.startActivity(intent)
                return
            }
            LoginWays.isSupportFace(context) -> {
                intent.putExtra("loginWay", 3)
                intent.setClass(context, FaceLoginActivity::class.java)
                context.startActivity(intent)
                return
            }
            else -> {
                // Falls back on the way saved by loginSuccess. For example, a saved 2 opens the
                // SMS screen only if SMS login is supported and the password screen otherwise; any
                // value other than 2, 3 or 6 also gives the password screen.
                intent.putExtra("loginWay", property)
                when (property) {
                    2 -> if (LoginWays.supportSms(context)) {
                        intent.setClass(context, TelLoginActivity::class.java)
                    } else {
                        intent.setClass(context, PWLoginActivity::class.java)
                    }
                    3 -> if (LoginWays.isSupportFace(context)) {
                        intent.setClass(context, FaceLoginActivity::class.java)
                    } else {
                        intent.setClass(context, PWLoginActivity::class.java)
                    }
                    6 -> if (CASSPUtil.isOpenFingerprint(context)) {
                        intent.setClass(context, FaceLoginActivity::class.java)
                    } else {
                        intent.setClass(context, PWLoginActivity::class.java)
                    }
                    else -> {
                        intent.setClass(context, PWLoginActivity::class.java)
                    }
                }
            }
        }
        context.startActivity(intent)
    }


    /**
     * After a login: other login screens close, the account and its login way are kept for the
     * next time, and the main screen opens.
     */
    fun loginSuccess(context: Activity, account: String?, loginWay: Int) {
        EventBus.getDefault().post(LoginEvent(0))
        ConfigUtil.putString(context, "loginAccount", account)
        ConfigUtil.putInt(context, "loginWays", loginWay)
        context.startActivity(Intent(context, MainActivity::class.java))
        context.finish()
    }

    /**
     *  账号提示弹窗
     */
    fun accountTip(context: AppCompatActivity, tips: String) {
        if (!TextUtils.isEmpty(tips)) {
            val tipsDialog = TipsDialog()
            tipsDialog.arguments = Bundle().apply { putString("text", tips) }
            tipsDialog.show(context.supportFragmentManager, "accountTip")
        }
    }
}
