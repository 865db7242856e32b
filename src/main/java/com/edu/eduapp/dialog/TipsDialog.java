/*
 * Shows the "text" argument with a single acknowledge button that closes it, and hides the
 * layout's second button. Cancelable stays at DialogFragment's default, so back also closes it.
 */
package com.edu.eduapp.dialog;

import android.view.View;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseDialog;

/**
 * A tip ("text" argument) with one button that closes it.
 */
public class TipsDialog extends BaseDialog {

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.content)).setText(requireArguments().getString("text"));
        view.findViewById(R.id.cancel).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.define)).setText(R.string.edu_know);
        view.findViewById(R.id.define).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_no_title_1_layout;
    }
}
