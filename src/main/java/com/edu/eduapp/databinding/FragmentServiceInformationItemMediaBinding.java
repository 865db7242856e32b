/*
 * Wraps the fragment_service_information_item_media layout with references to three required
 * views: flowItem, infoName and infoPicture. inflate builds the tree and calls bind. bind checks
 * the three IDs in that order, throws a NullPointerException naming the first absent one, then
 * casts the root to LinearLayout and builds the binding.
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

public final class FragmentServiceInformationItemMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flowItem;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final ImageView infoPicture;

  private FragmentServiceInformationItemMediaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flowItem, @NonNull TextView infoName,
      @NonNull ImageView infoPicture) {
    this.rootView = rootView;
    this.flowItem = flowItem;
    this.infoName = infoName;
    this.infoPicture = infoPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceInformationItemMediaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceInformationItemMediaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_information_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to its declared type, so a view with the right ID but the wrong
   * class fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static FragmentServiceInformationItemMediaBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "flowItem";
      LinearLayout flowItem = rootView.findViewById(R.id.flowItem);
      if (flowItem == null) {
        break missingId;
      }

      missingId = "infoName";
      TextView infoName = rootView.findViewById(R.id.infoName);
      if (infoName == null) {
        break missingId;
      }

      missingId = "infoPicture";
      ImageView infoPicture = rootView.findViewById(R.id.infoPicture);
      if (infoPicture == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, for example a root containing
      // flowItem, infoName and infoPicture.
      return new FragmentServiceInformationItemMediaBinding((LinearLayout) rootView, flowItem,
          infoName, infoPicture);
    }
    // If infoName is absent, the text is "Missing required view with ID: infoName" and infoPicture
    // is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
