/*
 * Blocking dialog shown when the server cannot be reached, offering a retry button and a button
 * for network permission. Its text is fixed in initView, and both buttons only forward to
 * listeners the caller registers. The dialog never closes itself on a click, so the caller decides
 * when to dismiss it.
 */
package com.edu.eduapp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseDialog;

public class NoNetAppDialog extends BaseDialog {

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.define)
    TextView define;

    @Override
    protected void initView(View view) {
        content.setText("服务器连接失败：\n\n1.请检查app是否拥有网络权限\n2.网络正常依旧无法访问，请联系管理员");
        cancel.setText("重试");
        define.setText("开启网络权限");
        // setCancelable stops the back key from closing it; the dialog field from BaseDialog is
        // also told to ignore taps outside.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.cancel, R.id.define})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Listeners are optional; with none set, a click does nothing and the dialog stays
                // up.
                if (null != leftListener) {
                    leftListener.LeftOnClick();
                }
                break;
            case R.id.define:
                if (null != rightListener) {
                    rightListener.rightOnClick();
                }
                break;
        }
    }

    /**
     * Can be set or replaced at any time; the value present at click time is the one used.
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
        return R.layout.dialog_no_title_layout;
    }

}
