/*
 * Turns the fragment_service_content layout into one object with typed references to its views.
 * Either inflate overload builds the view tree from that resource and passes the root to bind.
 * bind searches the tree for fifteen required IDs in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. Only when all fifteen are found does it cast the root
 * to LinearLayout and pass everything to the private constructor, so an instance never holds a
 * null field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.AutoRecyclerView;
import com.edu.eduapp.widget.BannerIndicator;
import com.edu.eduapp.widget.RandomTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentServiceContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton QRCode;

  @NonNull
  public final RandomTextView SystemDay;

  @NonNull
  public final TextView SystemDayText;

  @NonNull
  public final RandomTextView SystemMonth;

  @NonNull
  public final TextView SystemMonthText;

  @NonNull
  public final TextView SystemWeek;

  @NonNull
  public final AutoRecyclerView bannerView;

  @NonNull
  public final BannerIndicator indicator;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUIAlphaImageButton search;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final LinearLayout serviceView;

  @NonNull
  public final TextView serviceWeek;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentServiceContentBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaImageButton QRCode, @NonNull RandomTextView SystemDay,
      @NonNull TextView SystemDayText, @NonNull RandomTextView SystemMonth,
      @NonNull TextView SystemMonthText, @NonNull TextView SystemWeek,
      @NonNull AutoRecyclerView bannerView, @NonNull BannerIndicator indicator,
      @NonNull NestedScrollView nestScrollView, @NonNull RecyclerView recyclerView,
      @NonNull QMUIAlphaImageButton search, @NonNull TextView serviceTitle,
      @NonNull LinearLayout serviceView, @NonNull TextView serviceWeek,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.QRCode = QRCode;
    this.SystemDay = SystemDay;
    this.SystemDayText = SystemDayText;
    this.SystemMonth = SystemMonth;
    this.SystemMonthText = SystemMonthText;
    this.SystemWeek = SystemWeek;
    this.bannerView = bannerView;
    this.indicator = indicator;
    this.nestScrollView = nestScrollView;
    this.recyclerView = recyclerView;
    this.search = search;
    this.serviceTitle = serviceTitle;
    this.serviceView = serviceView;
    this.serviceWeek = serviceWeek;
    this.smartRefresh = smartRefresh;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_* attributes produce no LayoutParams and nothing is
   * attached.
   */
  @NonNull
  public static FragmentServiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build the root's layout params. The root is added to it only when
   * attachToParent is true, and in that case parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static FragmentServiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root itself rather than the parent,
    // which bind needs so it can cast the root and search beneath it.
    View root = inflater.inflate(R.layout.fragment_service_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the fifteen IDs and whose own type is LinearLayout.
   * findViewById also checks rootView itself. If an ID is absent, the exception names it; if every
   * view is found but the root has the wrong type, the cast below throws ClassCastException
   * instead.
   */
  @NonNull
  public static FragmentServiceContentBinding bind(@NonNull View rootView) {
    // Holds the name of the lookup being tried, so whichever check breaks out of the labeled block
    // leaves the right name for the message.
    String missingId;
    missingId: {
      // The name is set before each search, so a break needs no extra assignment. For example, if
      // QRCode and SystemDay are found but SystemDayText is not, missingId is "SystemDayText" at
      // the break and the later IDs are never searched.
      missingId = "QRCode";
      QMUIAlphaImageButton QRCode = rootView.findViewById(R.id.QRCode);
      if (QRCode == null) {
        break missingId;
      }

      missingId = "SystemDay";
      RandomTextView SystemDay = rootView.findViewById(R.id.SystemDay);
      if (SystemDay == null) {
        break missingId;
      }

      missingId = "SystemDayText";
      TextView SystemDayText = rootView.findViewById(R.id.SystemDayText);
      if (SystemDayText == null) {
        break missingId;
      }

      missingId = "SystemMonth";
      RandomTextView SystemMonth = rootView.findViewById(R.id.SystemMonth);
      if (SystemMonth == null) {
        break missingId;
      }

      missingId = "SystemMonthText";
      TextView SystemMonthText = rootView.findViewById(R.id.SystemMonthText);
      if (SystemMonthText == null) {
        break missingId;
      }

      missingId = "SystemWeek";
      TextView SystemWeek = rootView.findViewById(R.id.SystemWeek);
      if (SystemWeek == null) {
        break missingId;
      }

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

      missingId = "nestScrollView";
      NestedScrollView nestScrollView = rootView.findViewById(R.id.nestScrollView);
      if (nestScrollView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "search";
      QMUIAlphaImageButton search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "serviceTitle";
      TextView serviceTitle = rootView.findViewById(R.id.serviceTitle);
      if (serviceTitle == null) {
        break missingId;
      }

      missingId = "serviceView";
      LinearLayout serviceView = rootView.findViewById(R.id.serviceView);
      if (serviceView == null) {
        break missingId;
      }

      missingId = "serviceWeek";
      TextView serviceWeek = rootView.findViewById(R.id.serviceWeek);
      if (serviceWeek == null) {
        break missingId;
      }

      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views. The arguments follow the
      // constructor's parameter order.
      return new FragmentServiceContentBinding((LinearLayout) rootView, QRCode, SystemDay,
          SystemDayText, SystemMonth, SystemMonthText, SystemWeek, bannerView, indicator,
          nestScrollView, recyclerView, search, serviceTitle, serviceView, serviceWeek,
          smartRefresh);
    }
    // For a layout without smartRefresh, the message reads "Missing required view with ID:
    // smartRefresh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
