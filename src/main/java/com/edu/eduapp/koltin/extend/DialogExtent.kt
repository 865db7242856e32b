/*
 * The four texts go to a TipsPUBDialog as fragment arguments under "title", "text", "left" and
 * "right", the two actions are set as listeners, and the dialog is shown under the tag
 * "publicDialog".
 */
package com.edu.eduapp.koltin.extend

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.edu.eduapp.dialog.TipsPUBDialog

/** Asks a question with two answers, each running its own action. */
fun publicDialog(
    manager: FragmentManager, text: String, title: String, left: String, right: String,
    leftClick: () -> Unit, rightClick: () -> Unit
) {
    val dialog = TipsPUBDialog()
    dialog.arguments = Bundle().apply {
        putString("title", title)
        putString("text", text)
        putString("left", left)
        putString("right", right)
    }
    dialog.setLeftListener(leftClick)
    dialog.setRightListener(rightClick)
    dialog.show(manager, "publicDialog")
}
