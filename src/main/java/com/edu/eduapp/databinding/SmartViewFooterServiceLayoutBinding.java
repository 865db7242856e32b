/*
 * Binds the smart_view_footer_service_layout layout, whose root LinearLayout holds one status
 * TextView, through the same path: inflate builds the view tree and bind looks up the status view,
 * throwing when it is absent.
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

public final class SmartViewFooterServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView status;

  private SmartViewFooterServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartViewFooterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartViewFooterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned; attaching happens
    // afterwards and only when asked.
    View root = inflater.inflate(R.layout.smart_view_footer_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartViewFooterServiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With just one lookup, the labeled block still sends a missing status view to the shared
    // error path, which names its resource entry in a NullPointerException.
    missingId: {
      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new SmartViewFooterServiceLayoutBinding((LinearLayout) rootView, status);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
