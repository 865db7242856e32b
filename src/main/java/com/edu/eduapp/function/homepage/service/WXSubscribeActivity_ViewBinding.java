/*
 * Connects WXSubscribeActivity to its layout: it looks up the four views by id into the activity's
 * fields and sends clicks on the back and save views to onClick through debouncing listeners. The
 * two clicked views are kept in fields so unbind can remove their listeners. unbind also nulls the
 * injected fields and throws if called a second time.
 */
package com.edu.eduapp.function.homepage.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class WXSubscribeActivity_ViewBinding implements Unbinder {
  private WXSubscribeActivity target;

  private View view2131296737;

  private View view2131297183;

  public WXSubscribeActivity_ViewBinding(WXSubscribeActivity target) {
    // Searches the whole window through the decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WXSubscribeActivity_ViewBinding(final WXSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or holds another view type, naming the
    // field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.top_tips = Utils.findRequiredViewAsType(source, R.id.top_tips, "field 'top_tips'", TextView.class);
    target.bottom_tips = Utils.findRequiredViewAsType(source, R.id.bottom_tips, "field 'bottom_tips'", TextView.class);
    target.qr_image = Utils.findRequiredViewAsType(source, R.id.qr_image, "field 'qr_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296737 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.savePicture, "method 'onClick'");
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WXSubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a second unbind call hits the exception above.
    this.target = null;

    target.title = null;
    target.top_tips = null;
    target.bottom_tips = null;
    target.qr_image = null;

    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
  }
}
