/*
 * Wraps the fragment_work layout, whose root must be a LinearLayout, holding eight required child
 * views. These include a DragFloatViewGroup, a KDTabLayout and a ViewPager. inflate creates the
 * tree and optionally attaches it to a parent before calling bind. bind looks up each ID in
 * declaration order, stops at the first absent one with a NullPointerException naming it, and
 * otherwise passes all eight views to the private constructor.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.edu.eduapp.function.home.work.DragFloatViewGroup;
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Fields are public and final, so callers read them directly and they cannot be reassigned after
 * bind.
 */
public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backH5;

  @NonNull
  public final DragFloatViewGroup floatLayout;

  @NonNull
  public final QMUIAlphaImageButton moreTitle;

  @NonNull
  public final QMUIAlphaImageButton refresh;

  @NonNull
  public final ImageView refreshH5;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout zxTitle;

  private FragmentWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView backH5,
      @NonNull DragFloatViewGroup floatLayout, @NonNull QMUIAlphaImageButton moreTitle,
      @NonNull QMUIAlphaImageButton refresh, @NonNull ImageView refreshH5,
      @NonNull KDTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull LinearLayout zxTitle) {
    this.rootView = rootView;
    this.backH5 = backH5;
    this.floatLayout = floatLayout;
    this.moreTitle = moreTitle;
    this.refresh = refresh;
    this.refreshH5 = refreshH5;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.zxTitle = zxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root works if it is a LinearLayout and its subtree, including itself, carries all eight
   * IDs. Otherwise this throws NullPointerException for a missing ID, or ClassCastException for a
   * wrong view or root type.
   */
  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "backH5";
      ImageView backH5 = rootView.findViewById(R.id.backH5);
      if (backH5 == null) {
        break missingId;
      }

      missingId = "floatLayout";
      DragFloatViewGroup floatLayout = rootView.findViewById(R.id.floatLayout);
      if (floatLayout == null) {
        break missingId;
      }

      missingId = "moreTitle";
      QMUIAlphaImageButton moreTitle = rootView.findViewById(R.id.moreTitle);
      if (moreTitle == null) {
        break missingId;
      }

      missingId = "refresh";
      QMUIAlphaImageButton refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingId = "refreshH5";
      ImageView refreshH5 = rootView.findViewById(R.id.refreshH5);
      if (refreshH5 == null) {
        break missingId;
      }

      missingId = "tabLayout";
      KDTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Last lookup. If only zxTitle is absent, seven views were found and discarded, and the
      // message ends with "zxTitle".
      missingId = "zxTitle";
      LinearLayout zxTitle = rootView.findViewById(R.id.zxTitle);
      if (zxTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new FragmentWorkBinding((LinearLayout) rootView, backH5, floatLayout, moreTitle,
          refresh, refreshH5, tabLayout, viewPager, zxTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
