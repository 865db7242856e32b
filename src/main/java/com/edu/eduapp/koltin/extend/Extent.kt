/*
 * Shortcuts for a toast, starting an activity by class, resolving a colour and loading a rounded
 * picture; each forwards to the utility or library it wraps.
 */
package com.edu.eduapp.koltin.extend

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.xmpp.util.DisplayUtil

fun showToast(msg: String) = ToastUtil.show(msg)

/**
 * No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
 */
fun intent(context: Context, clazz: Class<*>) = context.startActivity(Intent(context, clazz))

fun getColor(id: Int, context: Context): Int = ContextCompat.getColor(context, id)

/** Loads the picture with its corners rounded by [radius] dp. */
fun ImageView.setImage(url: String?, radius: Int) {
    // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped picture; a
    // radius of 8 dp becomes pixels through DisplayUtil.dip2px.
    Glide.with(this).load(url)
        .transform(CenterCrop(), RoundedCorners(DisplayUtil.dip2px(context, radius.toFloat())))
        .into(this)
}
