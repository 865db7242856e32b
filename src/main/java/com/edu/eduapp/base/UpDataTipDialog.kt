/*
 * Asks the user to update to a newer version, reading the version name, notes and update type from
 * its arguments. Choosing update closes the dialog and then runs the callback from setResult(), if
 * one was set.
 */
package com.edu.eduapp.base

import android.view.View
import android.widget.TextView
import com.edu.eduapp.R

/**
 * A newer version ("version_name", "version_content"): update now, or later unless the update is
 * mandatory ("updateType" 1), which has no way out.
 */
class UpDataTipDialog : BaseDialog() {
    private var result: (() -> Unit)? = null

    fun setResult(result: () -> Unit) {
        this.result = result
    }

    override fun setLayout() = R.layout.dialog_update_layout

    override fun initView(view: View) {
        val args = requireArguments()
        // Only updateType 1 is mandatory: the dialog then can't be cancelled and the later button
        // is hidden. Any other value, or a missing key (read as 0), keeps both choices.
        val mandatory = args.getInt("updateType") == 1
        isCancelable = !mandatory
        view.findViewById<TextView>(R.id.title).text = getString(R.string.edu_new_version, args.getString("version_name"))
        view.findViewById<TextView>(R.id.content).text = args.getString("version_content")
        view.findViewById<TextView>(R.id.cancel).apply {
            visibility = if (mandatory) View.GONE else View.VISIBLE
            setText(R.string.edu_later)
            setOnClickListener { dismiss() }
        }
        view.findViewById<TextView>(R.id.define).apply {
            setText(R.string.edu_update_now)
            setOnClickListener {
                dismiss()
                result?.invoke()
            }
        }
    }
}
