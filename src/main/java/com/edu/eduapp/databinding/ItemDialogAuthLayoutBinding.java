/*
 * Wraps the item_dialog_auth_layout view tree with typed references to its image, name and number
 * views. inflate creates the tree and delegates to bind, which resolves the three children in
 * order and fails fast on the first absent one. getRoot then returns the top LinearLayout for the
 * caller to add or show.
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
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemDialogAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView phone;

  @NonNull
  public final ShapeTextView phoneName;

  @NonNull
  public final TextView phoneNumber;

  private ItemDialogAuthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView phone, @NonNull ShapeTextView phoneName,
      @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneName = phoneName;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed narrower than the View the interface
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemDialogAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching, so bind receives the item
    // root rather than the container.
    View root = inflater.inflate(R.layout.item_dialog_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAuthLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String name;
    missingId: {
      name = "phone";
      QMUIRadiusImageView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      name = "phoneName";
      ShapeTextView phoneName = rootView.findViewById(R.id.phoneName);
      if (phoneName == null) {
        break missingId;
      }

      name = "phoneNumber";
      TextView phoneNumber = rootView.findViewById(R.id.phoneNumber);
      if (phoneNumber == null) {
        break missingId;
      }

      return new ItemDialogAuthLayoutBinding((LinearLayout) rootView, phone, phoneName,
          phoneNumber);
    }
    // Reached only via break. For example, a root lacking phoneName yields a message ending in
    // phoneName, and phoneNumber is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
