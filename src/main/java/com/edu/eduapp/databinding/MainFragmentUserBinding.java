/*
 * Holds typed references to the views of the main_fragment_user layout so callers reach them
 * without repeated lookups. An instance comes either from inflate, which builds the view tree and
 * hands its root to bind, or from bind called directly on a view tree that already exists. bind
 * looks up each of the twenty-three child views by ID in a fixed order and passes them, with the
 * root, to the private constructor. If any view is absent, bind throws instead of returning a
 * partial binding. All fields are final, so a binding reflects the view tree as it was when bound.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class MainFragmentUserBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot so the ViewBinding contract
   * hands it back typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One public final field per ID looked up in bind follows; each is non-null once construction
   * succeeds, because bind refuses to build the object when any lookup returns null.
   */
  @NonNull
  public final LinearLayout aboutApp;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout accountSafe;

  @NonNull
  public final LinearLayout alumniCircle;

  @NonNull
  public final TextView alumniCircleName;

  @NonNull
  public final LinearLayout clear;

  @NonNull
  public final LinearLayout contact;

  /**
   * Typed as the QMUI radius image view, so the layout must declare that class for this ID, or the
   * implicit cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView headPortrait;

  @NonNull
  public final LinearLayout helper;

  /**
   * The same rule holds for the QMUI round container and buttons: the declared view class in the
   * layout has to match these field types.
   */
  @NonNull
  public final QMUIRoundRelativeLayout idCard;

  @NonNull
  public final QMUIRoundButton idCardBtn;

  @NonNull
  public final LinearLayout invoice;

  @NonNull
  public final LinearLayout newUser;

  @NonNull
  public final LinearLayout openCas;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView organization;

  @NonNull
  public final LinearLayout organizationLayout;

  @NonNull
  public final TextView provName;

  @NonNull
  public final LinearLayout pushSetting;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final QMUIRoundButton userStatus;

  /**
   * Only bind calls this, after every lookup has succeeded, and it just stores the references;
   * argument order must match exactly, since many parameters share a type and a swap would still
   * compile.
   */
  private MainFragmentUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutApp,
      @NonNull TextView account, @NonNull LinearLayout accountSafe,
      @NonNull LinearLayout alumniCircle, @NonNull TextView alumniCircleName,
      @NonNull LinearLayout clear, @NonNull LinearLayout contact,
      @NonNull QMUIRadiusImageView headPortrait, @NonNull LinearLayout helper,
      @NonNull QMUIRoundRelativeLayout idCard, @NonNull QMUIRoundButton idCardBtn,
      @NonNull LinearLayout invoice, @NonNull LinearLayout newUser, @NonNull LinearLayout openCas,
      @NonNull TextView orgName, @NonNull TextView organization,
      @NonNull LinearLayout organizationLayout, @NonNull TextView provName,
      @NonNull LinearLayout pushSetting, @NonNull TextView userAccount,
      @NonNull LinearLayout userInfo, @NonNull TextView userName,
      @NonNull QMUIRoundButton userStatus) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.account = account;
    this.accountSafe = accountSafe;
    this.alumniCircle = alumniCircle;
    this.alumniCircleName = alumniCircleName;
    this.clear = clear;
    this.contact = contact;
    this.headPortrait = headPortrait;
    this.helper = helper;
    this.idCard = idCard;
    this.idCardBtn = idCardBtn;
    this.invoice = invoice;
    this.newUser = newUser;
    this.openCas = openCas;
    this.orgName = orgName;
    this.organization = organization;
    this.organizationLayout = organizationLayout;
    this.provName = provName;
    this.pushSetting = pushSetting;
    this.userAccount = userAccount;
    this.userInfo = userInfo;
    this.userName = userName;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, this equals inflate(inflater, null, false), so the root gets no layout params
   * from a container and is attached nowhere.
   */
  @NonNull
  public static MainFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the returned view is the layout root rather
    // than the parent; the parent still supplies layout params, and attaching is done separately
    // below so bind receives the root.
    View root = inflater.inflate(R.layout.main_fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree containing these IDs, not only one inflated here; the root must itself
   * be a LinearLayout because it is cast for the constructor.
   */
  @NonNull
  public static MainFragmentUserBinding bind(@NonNull View rootView) {
    // Set before each findViewById so that, when a lookup returns null and control breaks out, it
    // still holds the ID of the missing view.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks to the error path after it,
    // and only a full pass reaches the return inside. Lookups run in written order, so if aboutApp
    // and userStatus were both absent, the error would name aboutApp.
    missingId: {
      id = R.id.aboutApp;
      LinearLayout aboutApp = rootView.findViewById(id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountSafe;
      LinearLayout accountSafe = rootView.findViewById(id);
      if (accountSafe == null) {
        break missingId;
      }

      id = R.id.alumniCircle;
      LinearLayout alumniCircle = rootView.findViewById(id);
      if (alumniCircle == null) {
        break missingId;
      }

      id = R.id.alumniCircleName;
      TextView alumniCircleName = rootView.findViewById(id);
      if (alumniCircleName == null) {
        break missingId;
      }

      id = R.id.clear;
      LinearLayout clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.contact;
      LinearLayout contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.headPortrait;
      QMUIRadiusImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.helper;
      LinearLayout helper = rootView.findViewById(id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.idCard;
      QMUIRoundRelativeLayout idCard = rootView.findViewById(id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.idCardBtn;
      QMUIRoundButton idCardBtn = rootView.findViewById(id);
      if (idCardBtn == null) {
        break missingId;
      }

      id = R.id.invoice;
      LinearLayout invoice = rootView.findViewById(id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.newUser;
      LinearLayout newUser = rootView.findViewById(id);
      if (newUser == null) {
        break missingId;
      }

      id = R.id.openCas;
      LinearLayout openCas = rootView.findViewById(id);
      if (openCas == null) {
        break missingId;
      }

      id = R.id.orgName;
      TextView orgName = rootView.findViewById(id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.organization;
      TextView organization = rootView.findViewById(id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.organizationLayout;
      LinearLayout organizationLayout = rootView.findViewById(id);
      if (organizationLayout == null) {
        break missingId;
      }

      id = R.id.provName;
      TextView provName = rootView.findViewById(id);
      if (provName == null) {
        break missingId;
      }

      id = R.id.pushSetting;
      LinearLayout pushSetting = rootView.findViewById(id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.userAccount;
      TextView userAccount = rootView.findViewById(id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.userInfo;
      LinearLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userStatus;
      QMUIRoundButton userStatus = rootView.findViewById(id);
      if (userStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is some other view type.
      return new MainFragmentUserBinding((LinearLayout) rootView, aboutApp, account, accountSafe,
          alumniCircle, alumniCircleName, clear, contact, headPortrait, helper, idCard, idCardBtn,
          invoice, newUser, openCas, orgName, organization, organizationLayout, provName,
          pushSetting, userAccount, userInfo, userName, userStatus);
    }
    // Reached only by a break; turns the numeric ID back into its resource entry name, so a
    // missing userName view gives "Missing required view with ID: userName".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
