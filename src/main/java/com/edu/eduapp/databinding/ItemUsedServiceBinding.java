/*
 * Gives typed access to the icon, name, status label and container of one item_used_service entry.
 * inflate builds the tree and passes it to bind. bind resolves the four views in a fixed order and
 * either returns a binding holding them or throws, naming the first absent one. Fields are final,
 * so one binding serves one inflated item.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemUsedServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView servcieIcon;

  @NonNull
  public final TextView servcieName;

  @NonNull
  public final ShapeTextView status;

  @NonNull
  public final LinearLayout userItem;

  private ItemUsedServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView servcieIcon,
      @NonNull TextView servcieName, @NonNull ShapeTextView status,
      @NonNull LinearLayout userItem) {
    this.rootView = rootView;
    this.servcieIcon = servcieIcon;
    this.servcieName = servcieName;
    this.status = status;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true assumes a non-null parent; the inflater itself never attaches, so the
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_used_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsedServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String name;
    missingId: {
      name = "servcieIcon";
      ImageView servcieIcon = rootView.findViewById(R.id.servcieIcon);
      if (servcieIcon == null) {
        break missingId;
      }

      name = "servcieName";
      TextView servcieName = rootView.findViewById(R.id.servcieName);
      if (servcieName == null) {
        break missingId;
      }

      name = "status";
      ShapeTextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      name = "userItem";
      // The reported label is the field name userItem, while the lookup uses R.id.user_item, so
      // the message does not spell the resource id.
      LinearLayout userItem = rootView.findViewById(R.id.user_item);
      if (userItem == null) {
        break missingId;
      }

      // Needs a LinearLayout as the layout's top element, or the cast throws ClassCastException.
      return new ItemUsedServiceBinding((LinearLayout) rootView, servcieIcon, servcieName, status,
          userItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
