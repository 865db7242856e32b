/*
 * Maps the SMS code entry layout to typed fields: the phone number text, the timer text and the
 * code input, plus the LinearLayout root. inflate() builds the layout and passes it to bind(),
 * which fails on the first missing id.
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
import com.edu.eduapp.widget.VerificationCodeView;

/**
 * Binds R.layout.activity_tel_auth, the SMS code entry; every listed view is required.
 */
public final class ActivityTelAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tel;

  @NonNull
  public final TextView timeStat;

  @NonNull
  public final VerificationCodeView verificationView;

  private ActivityTelAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView tel, @NonNull TextView timeStat, @NonNull VerificationCodeView verificationView) {
    this.rootView = rootView;
    this.tel = tel;
    this.timeStat = timeStat;
    this.verificationView = verificationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tel_auth, parent, false);
    // The root is attached by hand only when asked, and a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelAuthBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the view under lookup, and a break jumps to the throw with that name.
    missingId: {
      missingId = "tel";
      TextView tel = rootView.findViewById(R.id.tel);
      if (tel == null) {
        break missingId;
      }

      missingId = "timeStat";
      TextView timeStat = rootView.findViewById(R.id.timeStat);
      if (timeStat == null) {
        break missingId;
      }

      missingId = "verificationView";
      VerificationCodeView verificationView = rootView.findViewById(R.id.verificationView);
      if (verificationView == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityTelAuthBinding((LinearLayout) rootView, tel, timeStat, verificationView);
    }
    // For example, without a timeStat view the message ends in timeStat, and verificationView is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
