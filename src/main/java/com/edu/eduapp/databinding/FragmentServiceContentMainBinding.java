/*
 * Wraps the fragment_service_content_main layout, whose root must be a FrameLayout. inflate builds
 * the tree and optionally attaches it to a parent, then hands the root to bind. bind checks
 * fifteen IDs in declaration order, reports the first missing one by name, and only then
 * constructs the binding. The result pairs that root with final references that stay tied to this
 * one tree.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.RandomTextView;
import com.edu.eduapp.widget.smart.MyServiceFooterView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private, so the lookups always run
 * before a binding exists.
 */
public final class FragmentServiceContentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
  public final ImageView bannerBG;

  @NonNull
  public final MyServiceFooterView myFooter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUIAlphaImageButton search;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final TextView serviceTitle;

  /**
   * In this layout serviceWeek is typed as RandomTextView, not TextView. A plain TextView with
   * this ID would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RandomTextView serviceWeek;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LinearLayout titleService;

  private FragmentServiceContentMainBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIAlphaImageButton QRCode, @NonNull RandomTextView SystemDay,
      @NonNull TextView SystemDayText, @NonNull RandomTextView SystemMonth,
      @NonNull TextView SystemMonthText, @NonNull TextView SystemWeek, @NonNull ImageView bannerBG,
      @NonNull MyServiceFooterView myFooter, @NonNull RecyclerView recyclerView,
      @NonNull QMUIAlphaImageButton search, @NonNull LinearLayout serviceLayout,
      @NonNull TextView serviceTitle, @NonNull RandomTextView serviceWeek,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull LinearLayout titleService) {
    this.rootView = rootView;
    this.QRCode = QRCode;
    this.SystemDay = SystemDay;
    this.SystemDayText = SystemDayText;
    this.SystemMonth = SystemMonth;
    this.SystemMonthText = SystemMonthText;
    this.SystemWeek = SystemWeek;
    this.bannerBG = bannerBG;
    this.myFooter = myFooter;
    this.recyclerView = recyclerView;
    this.search = search;
    this.serviceLayout = serviceLayout;
    this.serviceTitle = serviceTitle;
    this.serviceWeek = serviceWeek;
    this.smartRefresh = smartRefresh;
    this.titleService = titleService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static FragmentServiceContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.fragment_service_content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a view is missing, the root is already inside
    // parent when the NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, and the first null ends the search. The
   * FrameLayout cast happens only after all fifteen succeed, so a missing ID is reported before a
   * wrong root type.
   */
  @NonNull
  public static FragmentServiceContentMainBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of this labeled block skips the constructor call and lands on the throw. The
    // block's only normal exit is the return, so reaching the throw always means some lookup
    // failed.
    missingId: {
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

      // For example, if the first six views exist but bannerBG does not, the search stops here and
      // myFooter through titleService are never looked up.
      missingId = "bannerBG";
      ImageView bannerBG = rootView.findViewById(R.id.bannerBG);
      if (bannerBG == null) {
        break missingId;
      }

      missingId = "myFooter";
      MyServiceFooterView myFooter = rootView.findViewById(R.id.myFooter);
      if (myFooter == null) {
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

      missingId = "serviceLayout";
      LinearLayout serviceLayout = rootView.findViewById(R.id.serviceLayout);
      if (serviceLayout == null) {
        break missingId;
      }

      missingId = "serviceTitle";
      TextView serviceTitle = rootView.findViewById(R.id.serviceTitle);
      if (serviceTitle == null) {
        break missingId;
      }

      missingId = "serviceWeek";
      RandomTextView serviceWeek = rootView.findViewById(R.id.serviceWeek);
      if (serviceWeek == null) {
        break missingId;
      }

      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
      if (smartRefresh == null) {
        break missingId;
      }

      missingId = "titleService";
      LinearLayout titleService = rootView.findViewById(R.id.titleService);
      if (titleService == null) {
        break missingId;
      }

      // Reached only after every one of the fifteen lookups returned a view.
      return new FragmentServiceContentMainBinding((FrameLayout) rootView, QRCode, SystemDay,
          SystemDayText, SystemMonth, SystemMonthText, SystemWeek, bannerBG, myFooter, recyclerView,
          search, serviceLayout, serviceTitle, serviceWeek, smartRefresh, titleService);
    }
    // A missing titleService gives "Missing required view with ID: titleService".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
