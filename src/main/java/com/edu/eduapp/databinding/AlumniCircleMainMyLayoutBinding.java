/*
 * Holds typed references to the thirteen views of alumni_circle_main_my_layout, including a header
 * image and frame, a back image and a title, under a LinearLayout root. inflate builds the tree
 * and delegates to bind, and bind may also be called on an existing tree. bind checks each view in
 * declaration order and constructs the object only if none is missing. Otherwise it throws with
 * the first missing name. Every public field is therefore non-null for the object's whole life.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public final class AlumniCircleMainMyLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alumniLayout;

  @NonNull
  public final ImageView header;

  @NonNull
  public final FrameLayout headerView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final QMUIAlphaImageButton moreTitle;

  @NonNull
  public final QMUIAlphaImageButton newMessage;

  @NonNull
  public final TextView newMessageNum;

  @NonNull
  public final DragFloatActionButton releaseInfo;

  @NonNull
  public final QMUIAlphaImageButton searchInfo;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private AlumniCircleMainMyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alumniLayout, @NonNull ImageView header,
      @NonNull FrameLayout headerView, @NonNull ImageView imgBack,
      @NonNull QMUIAlphaImageButton moreTitle, @NonNull QMUIAlphaImageButton newMessage,
      @NonNull TextView newMessageNum, @NonNull DragFloatActionButton releaseInfo,
      @NonNull QMUIAlphaImageButton searchInfo, @NonNull KDTabLayout tabLayout,
      @NonNull LinearLayout tabLayoutGroup, @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.alumniLayout = alumniLayout;
    this.header = header;
    this.headerView = headerView;
    this.imgBack = imgBack;
    this.moreTitle = moreTitle;
    this.newMessage = newMessage;
    this.newMessageNum = newMessageNum;
    this.releaseInfo = releaseInfo;
    this.searchInfo = searchInfo;
    this.tabLayout = tabLayout;
    this.tabLayoutGroup = tabLayoutGroup;
    this.title = title;
    this.viewPager = viewPager;
  }

  /**
   * Gives back the view bind was called with, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is left detached and carries no container layout params.
   */
  @NonNull
  public static AlumniCircleMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; attaching happens through addView, so the binding stays
   * rooted at the layout's own top view. A true attachToParent with a null parent ends in a
   * NullPointerException from addView.
   */
  @NonNull
  public static AlumniCircleMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alumni_circle_main_my_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must itself be a LinearLayout, or the cast at construction throws
   * ClassCastException; the thirteen IDs may sit anywhere beneath it.
   */
  @NonNull
  public static AlumniCircleMainMyLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw at the end can name the view whose lookup broke out
    // of the block.
    String missingId;
    missingId: {
      missingId = "alumniLayout";
      LinearLayout alumniLayout = rootView.findViewById(R.id.alumniLayout);
      if (alumniLayout == null) {
        break missingId;
      }

      missingId = "header";
      ImageView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "headerView";
      FrameLayout headerView = rootView.findViewById(R.id.headerView);
      if (headerView == null) {
        break missingId;
      }

      // The error text uses the field name imgBack while the lookup uses the resource ID img_back,
      // so a failure here reads "imgBack".
      missingId = "imgBack";
      ImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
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

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when none of the thirteen lookups broke out.
      return new AlumniCircleMainMyLayoutBinding((LinearLayout) rootView, alumniLayout, header,
          headerView, imgBack, moreTitle, newMessage, newMessageNum, releaseInfo, searchInfo,
          tabLayout, tabLayoutGroup, title, viewPager);
    }
    // For example, if title is absent, the first eleven lookups pass, the twelfth breaks,
    // viewPager is never looked up, and the message ends with title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
