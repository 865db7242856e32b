/*
 * Binds the views of the layout_main_foot resource, a RadioGroup, five RadioButtons and two
 * TextViews, to typed fields. inflate creates the tree and hands its root to bind. bind looks up
 * all eight views in order and constructs the binding only when each one is present; otherwise it
 * throws with the first missing field's name. The RelativeLayout root and the children are kept in
 * final fields, so callers reach the group, the buttons and the two text views through one object.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class LayoutMainFootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup mainRg;

  @NonNull
  public final TextView mainTabFx;

  @NonNull
  public final TextView mainTabTwoTv;

  @NonNull
  public final RadioButton rbAlumni;

  @NonNull
  public final RadioButton rbMailList;

  @NonNull
  public final RadioButton rbMessage;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbService;

  /**
   * Private, so the only way to get an instance is bind, which has verified all eight views first.
   */
  private LayoutMainFootBinding(@NonNull RelativeLayout rootView, @NonNull RadioGroup mainRg,
      @NonNull TextView mainTabFx, @NonNull TextView mainTabTwoTv, @NonNull RadioButton rbAlumni,
      @NonNull RadioButton rbMailList, @NonNull RadioButton rbMessage, @NonNull RadioButton rbMy,
      @NonNull RadioButton rbService) {
    this.rootView = rootView;
    this.mainRg = mainRg;
    this.mainTabFx = mainTabFx;
    this.mainTabTwoTv = mainTabTwoTv;
    this.rbAlumni = rbAlumni;
    this.rbMailList = rbMailList;
    this.rbMessage = rbMessage;
    this.rbMy = rbMy;
    this.rbService = rbService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the explicit addView below needs it non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainFootBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String name;
    missingId: {
      name = "mainRg";
      // Field names differ from resource ids: mainRg is looked up as R.id.main_rg, and a failure
      // reports mainRg, not main_rg.
      RadioGroup mainRg = rootView.findViewById(R.id.main_rg);
      if (mainRg == null) {
        break missingId;
      }

      name = "mainTabFx";
      TextView mainTabFx = rootView.findViewById(R.id.main_tab_fx);
      if (mainTabFx == null) {
        break missingId;
      }

      name = "mainTabTwoTv";
      TextView mainTabTwoTv = rootView.findViewById(R.id.main_tab_two_tv);
      if (mainTabTwoTv == null) {
        break missingId;
      }

      name = "rbAlumni";
      RadioButton rbAlumni = rootView.findViewById(R.id.rb_alumni);
      if (rbAlumni == null) {
        break missingId;
      }

      name = "rbMailList";
      RadioButton rbMailList = rootView.findViewById(R.id.rb_mail_list);
      if (rbMailList == null) {
        break missingId;
      }

      name = "rbMessage";
      RadioButton rbMessage = rootView.findViewById(R.id.rb_message);
      if (rbMessage == null) {
        break missingId;
      }

      name = "rbMy";
      RadioButton rbMy = rootView.findViewById(R.id.rb_my);
      if (rbMy == null) {
        break missingId;
      }

      name = "rbService";
      RadioButton rbService = rootView.findViewById(R.id.rb_service);
      if (rbService == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout as the top element; any other root type throws
      // ClassCastException.
      return new LayoutMainFootBinding((RelativeLayout) rootView, mainRg, mainTabFx, mainTabTwoTv,
          rbAlumni, rbMailList, rbMessage, rbMy, rbService);
    }
    // For example, if rb_my is absent, the message ends in rbMy and rb_service is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
