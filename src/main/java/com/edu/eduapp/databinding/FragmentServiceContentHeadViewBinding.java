/*
 * Wraps the fragment_service_content_head_view layout. inflate creates the tree, and bind looks up
 * four required IDs in turn, failing on the first absent one. The root must be a
 * QMUIContinuousNestedTopLinearLayout, because bind casts it to that type after the lookups
 * succeed.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.AutoRecyclerView;
import com.edu.eduapp.widget.BannerIndicator;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopLinearLayout;

public final class FragmentServiceContentHeadViewBinding implements ViewBinding {
  @NonNull
  private final QMUIContinuousNestedTopLinearLayout rootView;

  @NonNull
  public final AutoRecyclerView bannerView;

  @NonNull
  public final BannerIndicator indicator;

  @NonNull
  public final LinearLayout serviceView;

  /**
   * findViewById also matches the view it is called on. If the root itself carries the
   * topLinearLayout ID, this field and rootView are the same object.
   */
  @NonNull
  public final QMUIContinuousNestedTopLinearLayout topLinearLayout;

  private FragmentServiceContentHeadViewBinding(
      @NonNull QMUIContinuousNestedTopLinearLayout rootView,
      @NonNull AutoRecyclerView bannerView, @NonNull BannerIndicator indicator,
      @NonNull LinearLayout serviceView,
      @NonNull QMUIContinuousNestedTopLinearLayout topLinearLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicator = indicator;
    this.serviceView = serviceView;
    this.topLinearLayout = topLinearLayout;
  }

  @Override
  @NonNull
  public QMUIContinuousNestedTopLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceContentHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceContentHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the explicit addView below, never by the inflater, so root is
    // always the layout's top view.
    View root = inflater.inflate(R.layout.fragment_service_content_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceContentHeadViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "bannerView";
      AutoRecyclerView bannerView = rootView.findViewById(R.id.bannerView);
      if (bannerView == null) {
        break missingId;
      }

      missingId = "indicator";
      BannerIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "serviceView";
      LinearLayout serviceView = rootView.findViewById(R.id.serviceView);
      if (serviceView == null) {
        break missingId;
      }

      missingId = "topLinearLayout";
      // The assignment casts the found view to QMUIContinuousNestedTopLinearLayout; a view with
      // this ID of another type throws ClassCastException here.
      QMUIContinuousNestedTopLinearLayout topLinearLayout = rootView.findViewById(R.id.topLinearLayout);
      if (topLinearLayout == null) {
        break missingId;
      }

      // Example: with all four views present, the binding holds bannerView, indicator, serviceView
      // and topLinearLayout, plus the cast root.
      return new FragmentServiceContentHeadViewBinding((QMUIContinuousNestedTopLinearLayout) rootView,
          bannerView, indicator, serviceView, topLinearLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
