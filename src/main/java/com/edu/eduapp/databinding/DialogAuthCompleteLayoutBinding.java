/*
 * Binds the six views of dialog_auth_complete_layout, including a list, an image and a continue
 * button, under a LinearLayout root. inflate creates the tree and hands it to bind, which looks up
 * each ID in order and constructs the binding only when all six are present. A missing view makes
 * bind throw with that view's name instead of returning a partly filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.BaseButton;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogAuthCompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BaseButton, so the view found under this ID must be that class or one of its
   * subclasses, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final BaseButton continueAuth;

  @NonNull
  public final TextView modelWays;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sitePhotos;

  @NonNull
  public final TextView titleName;

  /**
   * Typed as ShapeLinearLayout; the same class requirement applies to the view found under
   * userInfo.
   */
  @NonNull
  public final ShapeLinearLayout userInfo;

  private DialogAuthCompleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButton continueAuth, @NonNull TextView modelWays,
      @NonNull RecyclerView recyclerView, @NonNull ImageView sitePhotos,
      @NonNull TextView titleName, @NonNull ShapeLinearLayout userInfo) {
    this.rootView = rootView;
    this.continueAuth = continueAuth;
    this.modelWays = modelWays;
    this.recyclerView = recyclerView;
    this.sitePhotos = sitePhotos;
    this.titleName = titleName;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params and never attaches; addView does that when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogAuthCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auth_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because the constructor call casts it.
   */
  @NonNull
  public static DialogAuthCompleteLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup breaks out of this block to the throw. For example, if sitePhotos is missing,
    // three lookups pass, the fourth breaks, titleName and userInfo are skipped, and the message
    // ends with sitePhotos.
    missingId: {
      missingId = "continueAuth";
      BaseButton continueAuth = rootView.findViewById(R.id.continueAuth);
      if (continueAuth == null) {
        break missingId;
      }

      missingId = "modelWays";
      TextView modelWays = rootView.findViewById(R.id.modelWays);
      if (modelWays == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "sitePhotos";
      ImageView sitePhotos = rootView.findViewById(R.id.sitePhotos);
      if (sitePhotos == null) {
        break missingId;
      }

      missingId = "titleName";
      TextView titleName = rootView.findViewById(R.id.titleName);
      if (titleName == null) {
        break missingId;
      }

      missingId = "userInfo";
      ShapeLinearLayout userInfo = rootView.findViewById(R.id.userInfo);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new DialogAuthCompleteLayoutBinding((LinearLayout) rootView, continueAuth, modelWays,
          recyclerView, sitePhotos, titleName, userInfo);
    }
    // Reachable only through a break, so missingId names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
