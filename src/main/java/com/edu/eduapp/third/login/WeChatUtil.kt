/*
 * Starts WeChat authorization. It stores the app id under "wxAppId", builds the API object with
 * that same id, and then either toasts that WeChat is missing or sends a SendAuth request for the
 * snsapi_userinfo scope.
 */
package com.edu.eduapp.third.login

import android.content.Context

import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.utils.share_data.ConfigUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatUtil {
    fun openWx(context: Context) {
        ConfigUtil.putString(context, "wxAppId", "YOUR_WECHAT_APP_ID")
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            showToast("您的设备未安装微信客户端")
        } else {
            val req = SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // WeChat echoes this state value back in its auth response.
            req.state = "wechat_edu_auth";
            api.sendReq(req);
        }
    }
}
