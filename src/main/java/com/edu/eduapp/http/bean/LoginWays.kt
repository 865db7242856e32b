package com.edu.eduapp.http.bean

import android.content.Context
import com.edu.eduapp.utils.share_data.CASSPUtil
import com.edu.eduapp.utils.share_data.ConfigUtil

/**
 * The login ways the school allows, from the saved configuration.
 */
object LoginWays {
    /** Face login: the school has it on ("isOpenFace") and the user has a face enrolled ("face"). */
    fun isSupportFace(context: Context) = ConfigUtil.getBoolean(context, "isOpenFace") && CASSPUtil.getBoolean(context, "face")

    /**
     * An unset key reads as false, so SMS counts as unsupported until the configuration is saved.
     */
    fun supportSms(context: Context) = ConfigUtil.getBoolean(context, "isSupportSms")
}
