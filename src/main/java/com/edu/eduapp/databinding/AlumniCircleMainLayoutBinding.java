/*
 * Wraps the alumni_circle_main_layout view tree in one object that holds a typed, non-null
 * reference to each of fourteen views found by ID, plus the LinearLayout at its root. Callers
 * either call inflate, which builds the tree and passes it on to bind, or pass an already built
 * tree straight to bind. bind looks up every view in a fixed order and builds the object only when
 * all of them are found. Otherwise it throws, naming the first ID that was absent. The references
 * never change after that, so callers can read the public fields without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.edu.eduapp.function.home.work.DragFloatActionButton;
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public final class AlumniCircleMainLayoutBinding implements ViewBinding {
  /**
   * Top view of the tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alumniLayout;

  @NonNull
  public final TextView alumniTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final QMUIAlphaImageButton moreTitle;

  @NonNull
  public final QMUIAlphaImageButton newMessage;

  @NonNull
  public final TextView newMessageNum;

  @NonNull
  public final TextView newMessageNumTab;

  @NonNull
  public final ImageView newMessageTab;

  @NonNull
  public final DragFloatActionButton releaseInfo;

  @NonNull
  public final QMUIAlphaImageButton searchInfo;

  @NonNull
  public final FrameLayout tabFrameLayout;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutGroup;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes a view here only after checking it is
   * non-null.
   */
  private AlumniCircleMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alumniLayout, @NonNull TextView alumniTitle,
      @NonNull AppBarLayout appBarLayout, @NonNull QMUIAlphaImageButton moreTitle,
      @NonNull QMUIAlphaImageButton newMessage, @NonNull TextView newMessageNum,
      @NonNull TextView newMessageNumTab, @NonNull ImageView newMessageTab,
      @NonNull DragFloatActionButton releaseInfo, @NonNull QMUIAlphaImageButton searchInfo,
      @NonNull FrameLayout tabFrameLayout, @NonNull KDTabLayout tabLayout,
      @NonNull LinearLayout tabLayoutGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.alumniLayout = alumniLayout;
    this.alumniTitle = alumniTitle;
    this.appBarLayout = appBarLayout;
    this.moreTitle = moreTitle;
    this.newMessage = newMessage;
    this.newMessageNum = newMessageNum;
    this.newMessageNumTab = newMessageNumTab;
    this.newMessageTab = newMessageTab;
    this.releaseInfo = releaseInfo;
    this.searchInfo = searchInfo;
    this.tabFrameLayout = tabFrameLayout;
    this.tabLayout = tabLayout;
    this.tabLayoutGroup = tabLayoutGroup;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout; this is the view a caller
   * places on screen or returns as a fragment's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a view itself.
   */
  @NonNull
  public static AlumniCircleMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params suit that container.
   * Attachment there is always false and is done here with addView instead, so the returned
   * binding is rooted at the layout's own top view rather than at the parent. When attachToParent
   * is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static AlumniCircleMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alumni_circle_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all fourteen IDs, but the root itself must be a
   * LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static AlumniCircleMainLayoutBinding bind(@NonNull View rootView) {
    // Set to a view's name just before that view is looked up, so when a break leaves the block it
    // still names the lookup that failed.
    String missingId;
    // A null lookup breaks out of this labeled block, skipping the constructor and landing on the
    // throw below. For example, if the layout lacks newMessageNum, the first five lookups succeed,
    // the sixth breaks, the later eight are never tried, and the message ends with newMessageNum.
    missingId: {
      missingId = "alumniLayout";
      LinearLayout alumniLayout = rootView.findViewById(R.id.alumniLayout);
      if (alumniLayout == null) {
        break missingId;
      }

      missingId = "alumniTitle";
      TextView alumniTitle = rootView.findViewById(R.id.alumniTitle);
      if (alumniTitle == null) {
        break missingId;
      }

      missingId = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "moreTitle";
      QMUIAlphaImageButton moreTitle = rootView.findViewById(R.id.moreTitle);
      if (moreTitle == null) {
        break missingId;
      }

      missingId = "newMessage";
      QMUIAlphaImageButton newMessage = rootView.findViewById(R.id.newMessage);
      if (newMessage == null) {
        break missingId;
      }

      missingId = "newMessageNum";
      TextView newMessageNum = rootView.findViewById(R.id.newMessageNum);
      if (newMessageNum == null) {
        break missingId;
      }

      missingId = "newMessageNumTab";
      TextView newMessageNumTab = rootView.findViewById(R.id.newMessageNumTab);
      if (newMessageNumTab == null) {
        break missingId;
      }

      missingId = "newMessageTab";
      ImageView newMessageTab = rootView.findViewById(R.id.newMessageTab);
      if (newMessageTab == null) {
        break missingId;
      }

      missingId = "releaseInfo";
      DragFloatActionButton releaseInfo = rootView.findViewById(R.id.releaseInfo);
      if (releaseInfo == null) {
        break missingId;
      }

      missingId = "searchInfo";
      QMUIAlphaImageButton searchInfo = rootView.findViewById(R.id.searchInfo);
      if (searchInfo == null) {
        break missingId;
      }

      missingId = "tabFrameLayout";
      FrameLayout tabFrameLayout = rootView.findViewById(R.id.tabFrameLayout);
      if (tabFrameLayout == null) {
        break missingId;
      }

      missingId = "tabLayout";
      KDTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tabLayoutGroup";
      LinearLayout tabLayoutGroup = rootView.findViewById(R.id.tabLayoutGroup);
      if (tabLayoutGroup == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups have returned non-null views.
      return new AlumniCircleMainLayoutBinding((LinearLayout) rootView, alumniLayout, alumniTitle,
          appBarLayout, moreTitle, newMessage, newMessageNum, newMessageNumTab, newMessageTab,
          releaseInfo, searchInfo, tabFrameLayout, tabLayout, tabLayoutGroup, viewPager);
    }
    // Reachable only through a break, so missingId always holds the name of a view that
    // findViewById did not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
