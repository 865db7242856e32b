/*
 * Binds NoTitleDialog1's content, cancel and define TextViews from a view tree and routes clicks
 * on the two buttons to its onClick. unbind reverses all of it and may be called only once.
 */
package com.edu.eduapp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class NoTitleDialog1_ViewBinding implements Unbinder {
  private NoTitleDialog1 target;

  /**
   * Separate references to the clickable views let unbind detach listeners even after the dialog's
   * own fields are nulled.
   */
  private View cancelView;

  private View defineView;

  @UiThread
  public NoTitleDialog1_ViewBinding(NoTitleDialog1 target, View source) {
    this.target = target;

    // content only needs a typed lookup, since it has no click handler.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    // Fetched once as a plain View so the same instance can be cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.define, "field 'define' and method 'onClick'");
    target.define = Utils.castView(view, R.id.define, "field 'define'", TextView.class);
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoTitleDialog1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.cancel = null;
    target.define = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog, so these views no
    // longer keep it reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    defineView.setOnClickListener(null);
    defineView = null;
  }
}
