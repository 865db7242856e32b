package com.edu.eduapp.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.edu.eduapp.R;

/**
 * The waiting spinner shown while a request runs. The argument "OnTouch" true lets a touch outside
 * close it; otherwise only its owner does.
 */
public class LoadingDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_loading);
        // The transparent window shows only the spinner layout, without a dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With no arguments at all, the spinner cannot be cancelled.
        boolean onTouch = getArguments() != null && getArguments().getBoolean("OnTouch");
        // Both calls are needed: one covers the back key, the other covers touches outside.
        setCancelable(onTouch);
        dialog.setCanceledOnTouchOutside(onTouch);
        return dialog;
    }

    /** Shows a new spinner on the manager; the caller keeps it to dismiss it. */
    public static LoadingDialog show(FragmentManager manager) {
        LoadingDialog dialog = new LoadingDialog();
        // Each call adds a new fragment under the same tag. Only the returned instance can be
        // passed to dismiss().
        dialog.show(manager, "LoadingDialog");
        return dialog;
    }

    /** Closes a spinner that show() returned, if any. */
    public static void dismiss(LoadingDialog dialog) {
        // Allowing state loss lets the spinner close even after the screen's state is saved.
        if (dialog != null) dialog.dismissAllowingStateLoss();
    }
}
