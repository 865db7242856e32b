/*
 * Exposes the views of the activity_login layout as typed fields under a LinearLayout root: a
 * QMUIAlphaButton, two ImageViews, two TextViews, an EditText, a CircleImageView, a ScrollView and
 * a nested LinearLayout. Instances come only from bind, reached directly or through either inflate
 * overload. bind succeeds only when all nine ids resolve. The first missing id in lookup order
 * stops construction with a NullPointerException naming that field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIAlphaButton accountLogin;

    /**
     * Typed as ImageView here, while the close view in activity_jpush is a TextView; each binding
     * takes its types from its own layout, so the same id name can map to different classes.
     */
    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView doubt;

    @NonNull
    public final EditText editAccount;

    @NonNull
    public final CircleImageView head;

    @NonNull
    public final ImageView imgReadStatus;

    @NonNull
    public final TextView readStatus;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout textLayout;

    /**
     * Private, so a binding cannot be built with null views; bind is the only caller and passes
     * the nine views in this parameter order.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull QMUIAlphaButton accountLogin,
                                 @NonNull ImageView close, @NonNull TextView doubt,
                                 @NonNull EditText editAccount, @NonNull CircleImageView head,
                                 @NonNull ImageView imgReadStatus, @NonNull TextView readStatus,
                                 @NonNull ScrollView scrollView, @NonNull LinearLayout textLayout) {
        this.rootView = rootView;
        this.accountLogin = accountLogin;
        this.close = close;
        this.doubt = doubt;
        this.editAccount = editAccount;
        this.head = head;
        this.imgReadStatus = imgReadStatus;
        this.readStatus = readStatus;
        this.scrollView = scrollView;
        this.textLayout = textLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created with no parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent's layout params apply to the
        // root while the return value stays the root itself; addView attaches it only on request,
        // and a null parent with true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the field name of the missing view.
        String missingId;
        // Control leaves this block either by returning a finished binding or by a break that has
        // first set missingId, so missingId is always assigned when the throw runs.
        missingId:
        {
            QMUIAlphaButton accountLogin = rootView.findViewById(R.id.accountLogin);
            if (accountLogin == null) {
                missingId = "accountLogin";
                break missingId;
            }

            ImageView close = rootView.findViewById(R.id.close);
            if (close == null) {
                missingId = "close";
                break missingId;
            }

            TextView doubt = rootView.findViewById(R.id.doubt);
            if (doubt == null) {
                missingId = "doubt";
                break missingId;
            }

            EditText editAccount = rootView.findViewById(R.id.editAccount);
            if (editAccount == null) {
                missingId = "editAccount";
                break missingId;
            }

            CircleImageView head = rootView.findViewById(R.id.head);
            if (head == null) {
                missingId = "head";
                break missingId;
            }

            ImageView imgReadStatus = rootView.findViewById(R.id.imgReadStatus);
            if (imgReadStatus == null) {
                missingId = "imgReadStatus";
                break missingId;
            }

            TextView readStatus = rootView.findViewById(R.id.readStatus);
            if (readStatus == null) {
                missingId = "readStatus";
                break missingId;
            }

            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            if (scrollView == null) {
                missingId = "scrollView";
                break missingId;
            }

            LinearLayout textLayout = rootView.findViewById(R.id.textLayout);
            if (textLayout == null) {
                missingId = "textLayout";
                break missingId;
            }

            // The root cast is not checked in advance; a root that is not a LinearLayout throws
            // ClassCastException.
            return new ActivityLoginBinding((LinearLayout) rootView, accountLogin, close, doubt,
                    editAccount, head, imgReadStatus, readStatus, scrollView, textLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
