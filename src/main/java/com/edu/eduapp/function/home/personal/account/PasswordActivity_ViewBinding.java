/*
 * Connects PasswordActivity's nine view fields and its click handler to the layout. The
 * constructor resolves each field by id. For setOriginal, setNew, setAgain, img_back and
 * savePassword it attaches a debounced listener that calls target.onClick with the clicked view.
 * Those five views are held in members so that unbind can detach them. unbind nulls every field
 * and listener, and it throws if it is called twice.
 */
package com.edu.eduapp.function.home.personal.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    private View view7f090517;
    private View view7f090516;
    private View view7f090513;
    private View view7f090295;
    private View view7f0904d1;

    public PasswordActivity_ViewBinding(PasswordActivity target) {
        // Uses the activity window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // mismatch fails here at bind time instead of later as a null field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
        target.original = Utils.findRequiredViewAsType(source, R.id.original, "field 'original'", EditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
        target.againPassword = Utils.findRequiredViewAsType(source, R.id.againPassword, "field 'againPassword'", EditText.class);
        // setOriginal is both a field and a click target: it is found once, cast to ImageView for
        // the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.setOriginal, "field 'setOriginal' and method 'onClick'");
        target.setOriginal = Utils.castView(view, R.id.setOriginal, "field 'setOriginal'", ImageView.class);
        view7f090517 = view;
        // The debouncing listener ignores rapid repeat taps, so one press toggles visibility once
        // rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setNew, "field 'setNew' and method 'onClick'");
        target.setNew = Utils.castView(view, R.id.setNew, "field 'setNew'", ImageView.class);
        view7f090516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setAgain, "field 'setAgain' and method 'onClick'");
        target.setAgain = Utils.castView(view, R.id.setAgain, "field 'setAgain'", ImageView.class);
        view7f090513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.passwordRule = Utils.findRequiredViewAsType(source, R.id.passwordRule, "field 'passwordRule'", TextView.class);
        // img_back and savePassword have no activity fields, so these members are the only handles
        // that unbind has on them.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f090295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.savePassword, "method 'onClick'");
        view7f0904d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of dereferencing members that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from referencing the views after unbind.
        target.title = null;
        target.right_btn = null;
        target.original = null;
        target.newPassword = null;
        target.againPassword = null;
        target.setOriginal = null;
        target.setNew = null;
        target.setAgain = null;
        target.passwordRule = null;

        // Detaching the listeners releases the anonymous classes that capture target.
        view7f090517.setOnClickListener(null);
        view7f090517 = null;
        view7f090516.setOnClickListener(null);
        view7f090516 = null;
        view7f090513.setOnClickListener(null);
        view7f090513 = null;
        view7f090295.setOnClickListener(null);
        view7f090295 = null;
        view7f0904d1.setOnClickListener(null);
        view7f0904d1 = null;
    }
}
