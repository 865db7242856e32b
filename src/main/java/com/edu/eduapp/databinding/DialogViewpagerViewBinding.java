/*
 * Binds the picture, subtitle and title views of dialog_viewpager_view under a LinearLayout root.
 * inflate builds the tree and defers to bind, which checks the three IDs in order. The binding is
 * created only if all three exist, and a missing one is reported by name in the exception.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DialogViewpagerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView picture;

  @NonNull
  public final TextView subName;

  @NonNull
  public final TextView title;

  private DialogViewpagerViewBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView picture, @NonNull TextView subName, @NonNull TextView title) {
    this.rootView = rootView;
    this.picture = picture;
    this.subName = subName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewpagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only for layout params; attachment happens through addView
   * and needs a non-null parent.
   */
  @NonNull
  public static DialogViewpagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_viewpager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast at construction to succeed.
   */
  @NonNull
  public static DialogViewpagerViewBinding bind(@NonNull View rootView) {
    String missingId;
    // On a null lookup, control leaves this block for the throw, skipping the remaining lookups;
    // for example, a missing subName stops the search before title is checked.
    missingId: {
      missingId = "picture";
      QMUIRadiusImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "subName";
      TextView subName = rootView.findViewById(R.id.subName);
      if (subName == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Runs only when picture, subName and title were all found.
      return new DialogViewpagerViewBinding((LinearLayout) rootView, picture, subName, title);
    }
    // missingId here is whichever name was set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
