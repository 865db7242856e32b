/*
 * Maps the welcome-back login layout to typed fields: the account text, the login button, the
 * change-way and doubt texts and the round head portrait, plus the LinearLayout root. inflate()
 * builds the layout and hands it to bind(), which looks up each view by id and fails on the first
 * missing one.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

/**
 * Binds R.layout.activity_login_out, the welcome-back login for the saved account; every listed
 * view is required.
 */
public final class ActivityLoginOutBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot() returns to meet the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final QMUIAlphaButton accountLogin;

  @NonNull
  public final TextView changeLoginWay;

  @NonNull
  public final TextView doubt;

  @NonNull
  public final CircleImageView headPortrait;

  private ActivityLoginOutBinding(@NonNull LinearLayout rootView, @NonNull TextView account, @NonNull QMUIAlphaButton accountLogin, @NonNull TextView changeLoginWay, @NonNull TextView doubt, @NonNull CircleImageView headPortrait) {
    this.rootView = rootView;
    this.account = account;
    this.accountLogin = accountLogin;
    this.changeLoginWay = changeLoginWay;
    this.doubt = doubt;
    this.headPortrait = headPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind() runs on the bare root. Attaching is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    String missingId;
    // Each failed lookup breaks out of this labelled block to the throw below; only a complete set
    // reaches the return.
    missingId: {
      missingId = "account";
      TextView account = rootView.findViewById(R.id.account);
      if (account == null) {
        break missingId;
      }

      missingId = "accountLogin";
      QMUIAlphaButton accountLogin = rootView.findViewById(R.id.accountLogin);
      if (accountLogin == null) {
        break missingId;
      }

      missingId = "changeLoginWay";
      TextView changeLoginWay = rootView.findViewById(R.id.changeLoginWay);
      if (changeLoginWay == null) {
        break missingId;
      }

      missingId = "doubt";
      TextView doubt = rootView.findViewById(R.id.doubt);
      if (doubt == null) {
        break missingId;
      }

      missingId = "headPortrait";
      CircleImageView headPortrait = rootView.findViewById(R.id.headPortrait);
      if (headPortrait == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new ActivityLoginOutBinding((LinearLayout) rootView, account, accountLogin, changeLoginWay, doubt, headPortrait);
    }
    // Checks run in field order, so a layout lacking both doubt and headPortrait, for example,
    // reports doubt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
