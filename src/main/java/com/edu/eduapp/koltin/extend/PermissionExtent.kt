package com.edu.eduapp.koltin.extend

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.R
import com.edu.eduapp.dialog.NoTitleDialog1
import com.edu.eduapp.utils.ToastUtil
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions

/**
 * Tells the user that a permission is off, and opens the app's settings to turn it on.
 */
fun permissionDialog(manager: FragmentManager, context: Context, text: String) {
    val dialog = NoTitleDialog1()
    dialog.arguments = Bundle().apply {
        putString("text", text)
        // Only a right button is given; the dialog has no title.
        putString("right", "去设置")
    }
    dialog.setRightListener {
        // The package URI opens this app's own details page; NEW_TASK lets any context start it.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
    dialog.show(manager, "permissionDialog")
}

/** Asks for the camera, then [open]s it; without it the screen says so and closes. */
fun Activity.requestCamera(open: () -> Unit) {
    XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(object : OnPermission {
        // Runs open without checking all; with only the camera asked, any grant is the camera.
        override fun hasPermission(granted: List<String>, all: Boolean) = open()

        override fun noPermission(denied: List<String>, never: Boolean) {
            ToastUtil.show(R.string.edu_permission_not_allowed)
            // A plain and a permanent denial both end here, closing the calling screen; neither
            // offers the settings page.
            finish()
        }
    })
}
