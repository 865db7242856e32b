/*
 * Gives typed access to the four required children of the item_banner_layout resource. Either
 * inflate overload builds the view tree and hands its root to bind, which looks up each child by
 * id and constructs the binding only when all are found. bind also works on a root inflated
 * elsewhere. Fields are set once, so an instance stays tied to one view tree.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final FrameLayout bannerTitleLayout;

  @NonNull
  public final ShapeTextView lookDetail;

  private ItemBannerLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerImage,
      @NonNull TextView bannerTitle, @NonNull FrameLayout bannerTitleLayout,
      @NonNull ShapeTextView lookDetail) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
    this.bannerTitleLayout = bannerTitleLayout;
    this.lookDetail = lookDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value the inflated root rather than parent, while parent still
    // supplies layout params; attaching is done by hand below. attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String name;
    missingId: {
      name = "bannerImage";
      ImageView bannerImage = rootView.findViewById(R.id.bannerImage);
      if (bannerImage == null) {
        break missingId;
      }

      name = "bannerTitle";
      TextView bannerTitle = rootView.findViewById(R.id.bannerTitle);
      if (bannerTitle == null) {
        break missingId;
      }

      name = "bannerTitleLayout";
      FrameLayout bannerTitleLayout = rootView.findViewById(R.id.bannerTitleLayout);
      if (bannerTitleLayout == null) {
        break missingId;
      }

      name = "lookDetail";
      ShapeTextView lookDetail = rootView.findViewById(R.id.lookDetail);
      if (lookDetail == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemBannerLayoutBinding((FrameLayout) rootView, bannerImage, bannerTitle,
          bannerTitleLayout, lookDetail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
