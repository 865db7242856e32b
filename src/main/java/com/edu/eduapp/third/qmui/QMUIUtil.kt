/*
 * Status bar helpers built on QMUIStatusBarHelper: setStatusBar chooses light or dark mode from a
 * flag, while setBlack makes the bar translucent first and then applies light mode.
 */
package com.edu.eduapp.third.qmui

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object QMUIUtil {

    fun setStatusBar(activity: Activity, statusLight: Boolean) {
        if (statusLight) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        }
    }

    fun setBlack(activity: Activity) {
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }
}
