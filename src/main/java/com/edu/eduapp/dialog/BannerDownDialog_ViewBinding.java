/*
 * Connects BannerDownDialog's image field and both button clicks to the views of a given layout,
 * and undoes all of it in unbind. Both buttons forward to the dialog's single onClick, which tells
 * them apart by view ID.
 */
package com.edu.eduapp.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class BannerDownDialog_ViewBinding implements Unbinder {
  private BannerDownDialog target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View cancelView;

  private View defineView;

  @UiThread
  public BannerDownDialog_ViewBinding(BannerDownDialog target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    View view;
    // Looks up a view that must exist; the description string only feeds the error raised when it
    // does not.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.define, "method 'onClick'");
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
    BannerDownDialog target = this.target;
    // A second unbind is rejected rather than ignored, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    defineView.setOnClickListener(null);
    defineView = null;
  }
}
