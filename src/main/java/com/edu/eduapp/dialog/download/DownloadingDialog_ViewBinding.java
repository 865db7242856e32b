/*
 * Connects a DownloadingDialog to its inflated layout. The constructor looks up each required view
 * by ID and stores the text views and progress bar in the dialog's fields. It also sends clicks on
 * cancel, define and tips to the dialog's onClick through debouncing listeners. unbind undoes all
 * of this and can run once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.edu.eduapp.dialog.download;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class DownloadingDialog_ViewBinding implements Unbinder {
    private DownloadingDialog target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View cancelClickView;
    private View defineClickView;
    private View tipsClickView;

    public DownloadingDialog_ViewBinding(DownloadingDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the ID, so every
        // bound view must exist in the dialog's layout.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.define, "field 'define' and method 'onClick'");
        target.define = Utils.castView(view, R.id.define, "field 'define'", TextView.class);
        defineClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // tips has a click handler but no field, so only the view for its listener is kept.
        view = Utils.findRequiredView(source, R.id.tips, "method 'onClick'");
        tipsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DownloadingDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail straight away.
        this.target = null;

        target.cancel = null;
        target.define = null;
        target.number = null;
        target.speed = null;
        target.progressBar = null;

        // Removing the listeners stops the views from holding references back to the dialog.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        defineClickView.setOnClickListener(null);
        defineClickView = null;
        tipsClickView.setOnClickListener(null);
        tipsClickView = null;
    }
}
