/*
 * Connects ChangeTelActivity's telEdit, right_btn and title fields to views in its layout. It also
 * attaches debounced click listeners to right_btn, img_back and delete, and each listener forwards
 * to target.onClick with the clicked view. unbind reverses all of this and can run only once.
 */
package com.edu.eduapp.function.home.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class ChangeTelActivity_ViewBinding implements Unbinder {
    private ChangeTelActivity target;

    private View view7f0904a7;
    private View view7f090295;
    private View view7f090195;

    public ChangeTelActivity_ViewBinding(ChangeTelActivity target) {
        // This one-argument form uses the activity window's decor view as the root to search for
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeTelActivity_ViewBinding(final ChangeTelActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw if an id is absent or has the wrong type, so the layout
        // must contain every listed id.
        target.telEdit = Utils.findRequiredViewAsType(source, R.id.telEdit, "field 'telEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onClick'");
        target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", TextView.class);
        // Kept so that unbind can remove the listener; img_back and delete have no activity field,
        // so these members are the only references to those views.
        view7f0904a7 = view;
        // The debouncing listener collapses rapid repeat taps, so one press triggers a single
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f090295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
        view7f090195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeTelActivity target = this.target;
        // target is cleared before the views, so a second unbind fails fast here instead of
        // touching nulled members.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.telEdit = null;
        target.right_btn = null;
        target.title = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        view7f0904a7.setOnClickListener(null);
        view7f0904a7 = null;
        view7f090295.setOnClickListener(null);
        view7f090295 = null;
        view7f090195.setOnClickListener(null);
        view7f090195 = null;
    }
}
