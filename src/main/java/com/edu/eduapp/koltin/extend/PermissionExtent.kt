package com.edu.eduapp.koltin.extend

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.dialog.NoTitleDialog1

/**
 * Tells the user that a permission is off, and opens the app's settings to turn it on.
 */
fun permissionDialog(manager: FragmentManager, context: Context, text: String) {
    val dialog = NoTitleDialog1()
    dialog.arguments = Bundle().apply {
        putString("text", text)
        putString("right", "去设置")
    }
    dialog.setRightListener {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
    dialog.show(manager, "permissionDialog")
}
