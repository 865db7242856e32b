/*
 * Holds the key names for the "ConfigMMKV" store and saves update info as Gson JSON under
 * UPDATE_APP. getUpdateApp consumes that entry: it removes the entry as soon as it finds one, so a
 * second call returns null until saveUpdateApp runs again.
 */
package com.edu.eduapp.third.mmkv

import android.text.TextUtils
import com.edu.eduapp.http.bean.UpdateBean
import com.google.gson.Gson

/**
 * 缓存配置信息
 * */
object ConfigMMKV : BaseMMKV("ConfigMMKV"){
    const val PRIVACY_TIP = "privacyTip"
    const val PRIVACY_CONTENT = "privacyContent"
    const val PRIVACY_CODE_SERVICE = "privacyCodeService"
    const val PRIVACY_CODE_LOCAL = "privacyCodeLocal"
    const val VIEW_HEIGHT = "VIEW_HEIGHT"
    const val PHONE_THEME_MODE = "phoneThemeMode"
    const val ERROR_NET = "error_net"
    const val ERROR_INTER = "error_inter"
    const val ERROR_SERVICE = "error_service"
    const val UPDATE_APP = "update_app"
    const val ALUMNI_STATUS = "alumni_status"
    const val ALUMNI_MY_INFO = "alumni_my_info"
    const val ALUMNI_MY_LIST_NAME = "alumni_my_list_name"
    const val ALUMNI_NAME_TAB = "alumni_name_tab"

    /**
     * 保存更新
     * */
    fun saveUpdateApp(data: UpdateBean?) {
        // Null data leaves any earlier stored update unchanged.
        data?.let {
            val json = Gson().toJson(it)
            put(UPDATE_APP, json)
        }
    }

    /**
     * 获取更新
     * */
    fun getUpdateApp(): UpdateBean? {
        var bean: UpdateBean? = null
        val json = getString(UPDATE_APP)
        if (!TextUtils.isEmpty(json)) {
            try {
                // Removal comes before parsing, so malformed JSON is dropped too and null is
                // returned.
                remove(UPDATE_APP)
                bean = Gson().fromJson(json, UpdateBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bean
    }
}
