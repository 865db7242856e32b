/*
 * Shows a one-button tip by passing the text as TipsDialog's "text" argument and showing it on the
 * given manager under the tag.
 */
package com.edu.eduapp.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public class DialogUtil {
    /** Shows the text in a TipsDialog. */
    public static void showDialog(String text, FragmentManager manager, String tag) {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        dialog.setArguments(bundle);
        dialog.show(manager, tag);
    }
}
