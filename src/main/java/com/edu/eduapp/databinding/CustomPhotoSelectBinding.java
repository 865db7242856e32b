/*
 * Binds the two views of the custom_photo_select layout, a background view and a button, under a
 * FrameLayout root. Instances come from inflate or bind. bind throws if either ID is missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class CustomPhotoSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View selectBackground;

  @NonNull
  public final Button selectBtn;

  private CustomPhotoSelectBinding(@NonNull FrameLayout rootView, @NonNull View selectBackground,
      @NonNull Button selectBtn) {
    this.rootView = rootView;
    this.selectBackground = selectBackground;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only and attaches through addView when asked;
   * attaching requires a non-null parent.
   */
  @NonNull
  public static CustomPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_photo_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static CustomPhotoSelectBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "selectBackground";
      View selectBackground = rootView.findViewById(R.id.selectBackground);
      if (selectBackground == null) {
        break missingId;
      }

      missingId = "selectBtn";
      Button selectBtn = rootView.findViewById(R.id.selectBtn);
      if (selectBtn == null) {
        break missingId;
      }

      return new CustomPhotoSelectBinding((FrameLayout) rootView, selectBackground, selectBtn);
    }
    // For example, a tree holding selectBtn but no selectBackground breaks at the first check,
    // never looks up selectBtn, and throws with selectBackground.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
