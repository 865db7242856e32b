/*
 * Fills the privacy dialog's five text views from its arguments and wires the two buttons. Each
 * button closes the dialog and then calls the listener, if one is set.
 */
package com.edu.eduapp.dialog;

import android.view.View;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseDialog;

/**
 * The privacy terms ("title", "content", "reader") to agree to ("right_btn") or not ("left_btn":
 * the app is left). It is closed only by its buttons.
 */
public class PrivacyDialog extends BaseDialog {
    public interface OnClickListener {
        void agree();

        void noAgree();
    }

    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        // Back presses and outside touches are ignored, so the user must pick a button.
        setCancelable(false);
        text(view, R.id.title, "title");
        text(view, R.id.content, "content");
        text(view, R.id.reader, "reader");
        text(view, R.id.cancel, "left_btn").setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.noAgree();
            // Runs after noAgree(), so the listener is called before the activity finishes.
            requireActivity().finish();
        });
        text(view, R.id.define, "right_btn").setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.agree();
        });
    }

    private TextView text(View view, int id, String key) {
        TextView text = view.findViewById(id);
        // A missing key leaves the view without text.
        text.setText(requireArguments().getString(key));
        return text;
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_privacy_layout;
    }
}
