/*
 * Runs QQ login through the Tencent SDK and reports the result as the user's union id. login
 * creates the Tencent object. If its session is still valid, it asks for the union id at once;
 * otherwise it starts the login flow, whose listener copies the token, expiry and openid into that
 * object before asking for the union id. Both listeners report through the one callback from
 * setQQListener: true with the union id, or false with a message. The companion shares one lazily
 * made instance, so the callback must be set on the instance that login runs on.
 */
package com.edu.eduapp.third.login

import android.app.Activity
import android.text.TextUtils

import com.edu.eduapp.LogUtil
import com.tencent.connect.UnionInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import org.json.JSONObject

class QQLogin {
    private var tencent: Tencent? = null

    private var qqListener: ((Boolean, String) -> Unit)? = null
    /**
     * Set anew on each call to login.
     */
    var listener: QQIUiListener? = null

    fun login(activity: Activity) {
        //参数1为申请的AppId，参数2为全局的Context上下文
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.application, "${activity.packageName}.FileProvider")
        //调用QQ登录的方法，参数1：当前的Activity，参数2：授权范围, 参数3：一个实现了IUiListener接口的监听器
        listener = QQIUiListener(activity)
        when(tencent?.isSessionValid!!){
            true->{
              // Still signed in: the session's token asks for the union id at once
              UnionInfo(activity, tencent?.qqToken).getUnionId(UIDIUiListener())
            }
            false->{
                tencent?.login(activity, "all", listener)
            }
        }
    }
    inner class QQIUiListener(val activity: Activity) : IUiListener {
        override fun onComplete(response: Any?) {
            val jsonObj: JSONObject = response as JSONObject
            //设置Token和OpenId到Tencent对象中
            val token = jsonObj.getString("access_token")
            val expires = jsonObj.getString("expires_in")
            val openID = jsonObj.getString("openid")
            // The token and openid are copied only when all three values are non-empty. The union
            // id request still runs, using whatever token the Tencent object holds.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openID)) {
                tencent?.setAccessToken(token,expires)
                tencent?.openId = openID
            }
            val unionInfo = UnionInfo(activity, tencent?.qqToken)
            unionInfo.getUnionId(UIDIUiListener())
        }
        override fun onError(error: UiError?) {
            // If the error or its message is null, no callback fires.
            error?.errorMessage?.let { qqListener?.invoke(false, it) }
        }

        override fun onCancel() {
            qqListener?.invoke(false, "操作取消")
        }

        override fun onWarning(code: Int) {
            // Warnings are only logged, and the callback is not invoked.
            LogUtil.e("DebugActivity", "jso code  $code")
        }
    }

    // Receives the union id once the login has completed
    private inner class UIDIUiListener : IUiListener {
        override fun onComplete(response: Any?) {
            val jsonObj: JSONObject = response as JSONObject
            val unionid = jsonObj.getString("unionid")
            qqListener?.invoke(true, unionid)
        }

        override fun onError(error: UiError?) {
            error?.errorMessage?.let {
                qqListener?.invoke(false, it)
            }
        }

        override fun onCancel() {
            qqListener?.invoke(false, "操作取消")
        }

        override fun onWarning(code: Int) {
            LogUtil.e("DebugActivity", "jso code  $code")
        }

    }

    fun setQQListener(qqListener: ((Boolean, String) -> Unit)?) {
        this.qqListener = qqListener
    }

    companion object {

        /**
         * Created on first get and reset by clear. After clear, the next get builds a fresh
         * instance with no callback set.
         */
        private var instance: QQLogin? = null

        private fun setInstance(login: QQLogin?) {
            instance = login
        }

        private fun getInstance(): QQLogin? {
            if (instance == null) {
                instance = QQLogin()
            }
            return instance
        }

        /**
         * Synchronized so that concurrent first calls share a single instance. getInstance is
         * private and is reached only through this method.
         */
        @Synchronized
        fun get(): QQLogin {
            return getInstance()!!
        }

        fun clear() {
            setInstance(null)
        }

    }
}
