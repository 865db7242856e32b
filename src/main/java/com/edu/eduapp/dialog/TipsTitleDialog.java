/*
 * Shows a titled notice whose button text comes from the "define" argument, and hides the layout's
 * second button.
 */
package com.edu.eduapp.dialog;

import android.view.View;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseDialog;

/**
 * A notice with a title ("title", "text") and one button ("define"). The listener decides whether
 * the button also closes it; nothing else does.
 */
public class TipsTitleDialog extends BaseDialog {
    public interface OnClickListener {
        void click();

        /**
         * By default the button closes the dialog. A listener returning false keeps it open, and
         * since the dialog can't be cancelled, its owner must then close it.
         */
        default boolean isDismiss() {
            return true;
        }
    }

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        setCancelable(false);
        ((TextView) view.findViewById(R.id.title)).setText(requireArguments().getString("title"));
        ((TextView) view.findViewById(R.id.content)).setText(requireArguments().getString("text"));
        view.findViewById(R.id.cancel).setVisibility(View.GONE);
        TextView define = view.findViewById(R.id.define);
        define.setText(requireArguments().getString("define"));
        define.setOnClickListener(v -> {
            // With no listener the button just closes the dialog. Otherwise the dialog closes
            // first when isDismiss() allows it, and then click() runs.
            if (listener == null || listener.isDismiss()) dismiss();
            if (listener != null) listener.click();
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_tips_pub_layout;
    }
}
