package com.edu.eduapp.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the Java dialogs: the layout from setLayout(), its views bound by ButterKnife, then
 * initView(view). `dialog` is the shown Dialog.
 */
public abstract class BaseDialog extends DialogFragment {
    protected Dialog dialog;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        // Binding happens before initView so the ButterKnife fields are already set there.
        unbinder = ButterKnife.bind(this, view);
        // The Dialog already exists when the fragment is shown as a dialog. Otherwise this is
        // null.
        dialog = getDialog();
        initView(view);
        return view;
    }

    protected abstract int setLayout();

    protected abstract void initView(View view);

    @Override
    public void onDestroyView() {
        // Unbinding happens with the view, so bound fields must not be used after onDestroyView.
        unbinder.unbind();
        super.onDestroyView();
    }
}
