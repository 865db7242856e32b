/*
 * Wires NoNetAppDialog's three TextViews and its two button clicks to a view tree, and clears them
 * again in unbind. The cancel and define views each serve as both a field and a click source, so
 * each is looked up once and then cast, not looked up twice.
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

public class NoNetAppDialog_ViewBinding implements Unbinder {
  private NoNetAppDialog target;

  private View cancelView;

  private View defineView;

  @UiThread
  public NoNetAppDialog_ViewBinding(NoNetAppDialog target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    // castView checks that the found view is a TextView and fails with the field description if it
    // is not.
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the dialog's onClick,
    // which picks the action by view ID.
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
    NoNetAppDialog target = this.target;
    // The dialog's fields are nulled along with the listeners, so reading them after unbind gives
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.cancel = null;
    target.define = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    defineView.setOnClickListener(null);
    defineView = null;
  }
}
