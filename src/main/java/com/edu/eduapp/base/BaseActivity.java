/*
 * Gives Java screens a fixed start: the subclass's layout id becomes the content, ButterKnife
 * binds its views, then initView() runs. Screens also share toast helpers and a single tracked
 * loading spinner.
 */
package com.edu.eduapp.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.edu.eduapp.dialog.LoadingDialog;
import com.edu.eduapp.utils.ToastUtil;

/**
 * Base of the Java screens: the layout from setLayout(), its views bound by ButterKnife, then
 * initView().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    private Unbinder unbinder;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(setLayout());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content that is already set.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    public void showToast(int id) {
        ToastUtil.show(id);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public void showPromptDialog() {
        // Closing any earlier spinner first keeps one spinner at a time, since only the newest one
        // is tracked.
        dismissPromptDialog();
        dialog = LoadingDialog.show(getSupportFragmentManager());
    }

    public void dismissPromptDialog() {
        LoadingDialog.dismiss(dialog);
        dialog = null;
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
