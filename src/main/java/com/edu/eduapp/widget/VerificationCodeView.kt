/*
 * A numeric text field capped at LENGTH characters. After every change its listener gets the whole
 * text and whether it has reached LENGTH characters.
 */
package com.edu.eduapp.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry of a [LENGTH]-digit code: the listener hears the code as it is typed, and whether it is
 * complete.
 */
class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter drops input past six characters, so the complete flag is true only at
        // exactly six.
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        letterSpacing = 1f
    }

    fun setListener(listener: (String, Boolean) -> Unit) {
        // Each call adds another watcher rather than replacing the last one, so after two calls
        // every change reaches both listeners.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) = listener(s.toString(), s.length == LENGTH)
        })
    }

    companion object {
        const val LENGTH = 6
    }
}
