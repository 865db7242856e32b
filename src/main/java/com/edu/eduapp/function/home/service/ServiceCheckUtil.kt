package com.edu.eduapp.function.home.service

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.R
import com.edu.eduapp.http.bean.ServiceInfoBean
import com.edu.eduapp.utils.ToastUtil

/**
 * Opens a service: its address goes to an app that shows web pages (ACTION_VIEW), since this
 * version has no web view of its own.
 */
class ServiceCheckUtil(private val context: Context, private val manager: FragmentManager?) {

    fun checkService(bean: ServiceInfoBean) = openUrl(bean.serviceUrl)

    fun openUrl(url: String?) {
        // Null and empty addresses both show the not-open message.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(R.string.edu_service_not_open)
            return
        }
        try {
            // NEW_TASK because the context may not be an activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            ToastUtil.show(R.string.edu_service_not_open)
        }
    }
}
