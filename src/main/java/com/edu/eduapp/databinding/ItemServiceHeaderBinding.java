/*
 * Binds the six views of the item_service_header layout into one object with typed fields: an
 * ImageView, a TextSwitcher, a LinearLayout and three custom view types. inflate creates the tree
 * and calls bind. bind finds each view by id in declaration order and constructs the binding only
 * when none is missing. Callers then work with these views through the fields and attach the root
 * returned by getRoot.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.BetterGesturesRecyclerView;
import com.edu.eduapp.base.custom.ServiceSelectView;
import com.edu.eduapp.widget.AutoRecyclerView;

public final class ItemServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerColor;

  @NonNull
  public final AutoRecyclerView bannerView;

  @NonNull
  public final BetterGesturesRecyclerView myUseService;

  @NonNull
  public final TextSwitcher notice;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final ServiceSelectView selectLocation;

  private ItemServiceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerColor, @NonNull AutoRecyclerView bannerView,
      @NonNull BetterGesturesRecyclerView myUseService, @NonNull TextSwitcher notice,
      @NonNull LinearLayout noticeLayout, @NonNull ServiceSelectView selectLocation) {
    this.rootView = rootView;
    this.bannerColor = bannerColor;
    this.bannerView = bannerView;
    this.myUseService = myUseService;
    this.notice = notice;
    this.noticeLayout = noticeLayout;
    this.selectLocation = selectLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag matters: with true the inflater would return parent, and bind would then
    // search and cast the container instead of the header root.
    View root = inflater.inflate(R.layout.item_service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String name;
    missingId: {
      name = "bannerColor";
      ImageView bannerColor = rootView.findViewById(R.id.bannerColor);
      if (bannerColor == null) {
        break missingId;
      }

      name = "bannerView";
      // The target type is inferred from the assignment, so a view with this id but an
      // incompatible class fails with ClassCastException here rather than with the missing-view
      // message.
      AutoRecyclerView bannerView = rootView.findViewById(R.id.bannerView);
      if (bannerView == null) {
        break missingId;
      }

      name = "myUseService";
      BetterGesturesRecyclerView myUseService = rootView.findViewById(R.id.myUseService);
      if (myUseService == null) {
        break missingId;
      }

      name = "notice";
      TextSwitcher notice = rootView.findViewById(R.id.notice);
      if (notice == null) {
        break missingId;
      }

      name = "noticeLayout";
      LinearLayout noticeLayout = rootView.findViewById(R.id.noticeLayout);
      if (noticeLayout == null) {
        break missingId;
      }

      name = "selectLocation";
      ServiceSelectView selectLocation = rootView.findViewById(R.id.selectLocation);
      if (selectLocation == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull fields; the root cast needs a
      // LinearLayout top element.
      return new ItemServiceHeaderBinding((LinearLayout) rootView, bannerColor, bannerView,
          myUseService, notice, noticeLayout, selectLocation);
    }
    // For example, a root without noticeLayout reports noticeLayout, after bannerColor through
    // notice were found.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
