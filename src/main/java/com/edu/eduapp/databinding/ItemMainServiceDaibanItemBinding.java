/*
 * Holds typed references to eight views of the item_main_service_daiban_item layout, so a caller
 * can fill one row without repeated lookups. inflate builds the row and passes its root to bind.
 * bind resolves the views one after another in a fixed order and builds the instance only after
 * all eight are found; otherwise it throws, naming the missing one. The instance keeps the root
 * and children in final fields for its whole life.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemMainServiceDaibanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView SQNameTime;

  @NonNull
  public final TextView SQNameTitle;

  @NonNull
  public final TextView SQTitle;

  @NonNull
  public final TextView SQUserName;

  @NonNull
  public final TextView SQUserTime;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Kept as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView status;

  /**
   * Private, so instances come only from bind, which has already rejected every null view.
   */
  private ItemMainServiceDaibanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView SQNameTime, @NonNull TextView SQNameTitle, @NonNull TextView SQTitle,
      @NonNull TextView SQUserName, @NonNull TextView SQUserTime,
      @NonNull ConstraintLayout itemLayout, @NonNull View line, @NonNull TextView status) {
    this.rootView = rootView;
    this.SQNameTime = SQNameTime;
    this.SQNameTitle = SQNameTitle;
    this.SQTitle = SQTitle;
    this.SQUserName = SQUserName;
    this.SQUserTime = SQUserTime;
    this.itemLayout = itemLayout;
    this.line = line;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceDaibanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceDaibanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_service_daiban_item, parent, false);
    // Only valid when parent is non-null; a null parent with attachToParent true throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceDaibanItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String name;
    missingId: {
      name = "SQNameTime";
      TextView SQNameTime = rootView.findViewById(R.id.SQNameTime);
      if (SQNameTime == null) {
        break missingId;
      }

      name = "SQNameTitle";
      TextView SQNameTitle = rootView.findViewById(R.id.SQNameTitle);
      if (SQNameTitle == null) {
        break missingId;
      }

      name = "SQTitle";
      TextView SQTitle = rootView.findViewById(R.id.SQTitle);
      if (SQTitle == null) {
        break missingId;
      }

      name = "SQUserName";
      TextView SQUserName = rootView.findViewById(R.id.SQUserName);
      if (SQUserName == null) {
        break missingId;
      }

      name = "SQUserTime";
      TextView SQUserTime = rootView.findViewById(R.id.SQUserTime);
      if (SQUserTime == null) {
        break missingId;
      }

      name = "itemLayout";
      ConstraintLayout itemLayout = rootView.findViewById(R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      name = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      name = "status";
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new ItemMainServiceDaibanItemBinding((ConstraintLayout) rootView, SQNameTime,
          SQNameTitle, SQTitle, SQUserName, SQUserTime, itemLayout, line, status);
    }
    // name still holds the label assigned just before the failed lookup. If SQUserName is absent,
    // the message ends in SQUserName, and SQUserTime through status are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
