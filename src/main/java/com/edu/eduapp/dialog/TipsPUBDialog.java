package com.edu.eduapp.dialog;

import android.view.View;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseDialog;

/**
 * A question with a title ("title", "text") and two answers ("left", "right"). Either button
 * closes it, then runs its listener. It is closed only by its buttons.
 */
public class TipsPUBDialog extends BaseDialog {
    public interface Listener {
        void click();
    }

    private Listener leftListener;
    private Listener rightListener;

    @Override
    protected void initView(View view) {
        // Back and outside touches are ignored. Only the two buttons close it.
        setCancelable(false);
        text(view, R.id.title, "title");
        text(view, R.id.content, "text");
        // Listeners are read at click time, so setting them after show() still takes effect.
        text(view, R.id.cancel, "left").setOnClickListener(v -> click(leftListener));
        text(view, R.id.define, "right").setOnClickListener(v -> click(rightListener));
    }

    private TextView text(View view, int id, String key) {
        TextView text = view.findViewById(id);
        text.setText(requireArguments().getString(key));
        return text;
    }

    private void click(Listener listener) {
        // Dismissed first, so the listener may show another dialog.
        dismiss();
        // With no listener, the button only closes the dialog.
        if (listener != null) listener.click();
    }

    public void setLeftListener(Listener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(Listener rightListener) {
        this.rightListener = rightListener;
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_tips_pub_layout;
    }
}
