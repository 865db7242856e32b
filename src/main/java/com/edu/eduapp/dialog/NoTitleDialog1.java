/*
 * Two-button confirmation dialog whose message, button labels and confirm text color come from its
 * arguments. Either button first closes the dialog and then calls the matching listener if one is
 * registered. Because of this order, listeners run after the dismissal has been requested.
 */
package com.edu.eduapp.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseDialog;

public class NoTitleDialog1 extends BaseDialog {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.define)
    TextView define;


    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (null != arguments) {

            // The message is set even when it is missing from the arguments; the button labels and
            // color instead fall back to the layout's own values when empty or absent.
            String text = arguments.getString("text");
            content.setText(text);
            String left = arguments.getString("left");
            if (!TextUtils.isEmpty(left)) {
                cancel.setText(left);
            }
            String right = arguments.getString("right");
            if (!TextUtils.isEmpty(right)) {
                define.setText(right);
            }
            String rightColor = arguments.getString("rightColor");
            if (!TextUtils.isEmpty(rightColor)) {
                // Expects a string Color.parseColor accepts, such as "#FF3B30" or "red"; anything
                // else throws IllegalArgumentException here.
                define.setTextColor(Color.parseColor(rightColor));
            }
        }
    }

    @OnClick({R.id.cancel, R.id.define})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Unlike NoNetAppDialog, each click closes this dialog whether or not a listener
                // is set.
                dismiss();
                if (null != leftListener) {
                    leftListener.LeftOnClick();
                }
                break;
            case R.id.define:
                dismiss();
                if (null != rightListener) {
                    rightListener.rightOnClick();
                }
                break;
        }
    }

    /**
     * Optional; when null, the button only closes the dialog.
     */
    private RightListener rightListener;

    public void setRightListener(RightListener rightListener) {
        this.rightListener = rightListener;
    }

    public interface RightListener {
        void rightOnClick();
    }

    private LeftListener leftListener;

    public void setLeftListener(LeftListener leftListener) {
        this.leftListener = leftListener;
    }

    public interface LeftListener {
        void LeftOnClick();
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_no_title_1_layout;
    }
}
