package com.edu.eduapp.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtil {
    /** Focuses the field and opens the soft keyboard on it. */
    public static void openInput(Context context, EditText editText) {
        // Focus first: showSoftInput does nothing for a view that is not focused.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
