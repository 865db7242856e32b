package com.edu.eduapp.function.login

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.edu.eduapp.function.home.personal.account.ISYMMKVUtils
import com.edu.eduapp.http.CallBack
import com.edu.eduapp.http.HttpHelper
import com.edu.eduapp.http.RxJavaUtils
import com.edu.eduapp.http.bean.Result
import com.edu.eduapp.http.bean.loginBean
import com.edu.eduapp.http.bean.reminderBean
import com.edu.eduapp.utils.LanguageUtil
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.edu.eduapp.utils.share_data.UserSPUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable

/**
 * The login calls: the account tip, the account check, the SMS code and the login itself, which
 * keeps the signed-in user and the CAS result.
 */
class LoginPresenter(private val context: Activity, private val owner: LifecycleOwner) {

    /**
     * Exactly one of bean and msg is non-null.
     */
    interface tipsListener {
        fun tips(bean: reminderBean?, msg: String?)
    }

    interface CheckListener {
        fun accountExist(loginType: Int, keyId: String)
        fun error(msg: String)
    }

    interface LoginListener {
        fun loginSuccess(result: loginBean?)
        fun loginFailed(msg: String?)
    }

    interface SendCodeListener {
        fun error(msg: String)
        fun sendCodeSuccess()
    }

    /**
     * Read on each call, so a change of language applies to the next request.
     */
    private val language get() = LanguageUtil.getLanguage(context)

    /** Status 1000 gives the result, any other status or a failed call its message. */
    private fun <T> request(call: Observable<Result<T>>, ok: (T) -> Unit, fail: (String) -> Unit) {
        // Bound to the owner's lifecycle, so the answer is not delivered after the owner is gone.
        call.compose(RxJavaUtils.applySchedulers()).`as`(RxJavaUtils.autoDispose(owner))
            .subscribe(object : CallBack<Result<T>>() {
                // Any status other than 1000 is a failure carrying the server's message, the same
                // as a failed call.
                override fun onSuccess(result: Result<T>) = if (result.status == 1000) ok(result.result) else fail(result.msg)

                override fun onFail(msg: String) = fail(msg)
            })
    }

    fun getTips(listener: tipsListener) =
        request(HttpHelper.getInstance().getTips(language), { listener.tips(it, null) }, { listener.tips(null, it) })

    /**
     * Whether the account exists, with its login type and key; the ways it may log in and its phone
     * are kept for the login screens.
     */
    fun checkAccount(account: String?, manager: FragmentManager, listener: CheckListener) {
        // The account goes as given, with no trimming here.
        val body = JsonObject().apply { addProperty("account", account) }
        request(HttpHelper.getInstance().checkAccount(language, body), {
            // Saved before accountExist, so the screens it opens find the phone and the ways;
            // TelLoginActivity reads "checkTel". A missing field in the result makes the read fail
            // before the listener is called.
            ConfigUtil.putString(context, "checkTel", it["phone"].asString)
            ConfigUtil.putBoolean(context, "isSupportSms", it["supportSms"].asBoolean)
            ConfigUtil.putBoolean(context, "isOpenFace", it["openFace"].asBoolean)
            CASSPUtil.putBoolean(context, "face", it["face"].asBoolean)
            listener.accountExist(it["loginType"].asInt, it["keyId"].asString)
        }, listener::error)
    }

    fun sendCode(tel: String, listener: SendCodeListener) {
        val body = JsonObject().apply { addProperty("tel", tel) }
        request(HttpHelper.getInstance().sendCode(language, body), { listener.sendCodeSuccess() }, listener::error)
    }

    /**
     * Logs in: type 1 the account's password, 2 a code sent to the phone (account is the phone),
     * 3 a face picture (Base64 JPEG), 6 a fingerprint the device has checked.
     */
    fun casLogin(keyId: String?, account: String?, password: String?, type: Int, listener: LoginListener) {
        // For type 2 the account is the phone and the password the code; for type 6 the password
        // is empty.
        val body = JsonObject().apply {
            addProperty("keyId", keyId)
            addProperty("account", account)
            addProperty("password", password)
            addProperty("type", type)
        }
        request(HttpHelper.getInstance().casLogin(language, body), {
            // The user is saved before loginSuccess, so the next screen finds it.
            keep(it)
            listener.loginSuccess(it)
        }, listener::loginFailed)
    }

    /** The signed-in user, for the app's screens, and the CAS result for the password prompt. */
    private fun keep(bean: loginBean) {
        // "userNew" and "userOld" start the same at each login.
        val user = Gson().toJson(bean.user)
        UserSPUtil.putString(context, "userId", bean.user?.userId)
        UserSPUtil.putString(context, "identity", bean.user?.identity)
        UserSPUtil.putString(context, "tel", bean.user?.tel)
        UserSPUtil.putString(context, "accessStatus", bean.accessStatus)
        UserSPUtil.putString(context, "userNew", user)
        UserSPUtil.putString(context, "userOld", user)
        // Without a CAS result the saved key and account stay as they were. With one, its
        // loginName becomes both. SplashActivity uses the saved "keyId" to choose the welcome back
        // screen.
        bean.cas?.let {
            UserSPUtil.putString(context, "keyId", it.loginName)
            ConfigUtil.putString(context, "account", it.loginName)
            ISYMMKVUtils.saveInfo(it)
        }
    }
}
