/*
 * Binds the activity_muc_chat layout, whose root is a MyLinearLayout, exposing two ImageViews, two
 * TextViews and a second MyLinearLayout found under the id root_view. Because the layout has a
 * view with the id root_view, the public field rootView holds that child. The actual root is kept
 * in the private rootView_, which getRoot returns. bind resolves the five ids in order and throws
 * for the first one that is missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.MyLinearLayout;

public final class ActivityMucChatBinding implements ViewBinding {
    @NonNull
    private final MyLinearLayout rootView_;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgRight2;

    @NonNull
    public final TextView personNum;

    /**
     * The view with the id root_view; it is the same object as rootView_ only if the root itself
     * carries that id.
     */
    @NonNull
    public final MyLinearLayout rootView;

    @NonNull
    public final TextView title;

    private ActivityMucChatBinding(@NonNull MyLinearLayout rootView_, @NonNull ImageView imgBack,
                                   @NonNull ImageView imgRight2, @NonNull TextView personNum,
                                   @NonNull MyLinearLayout rootView, @NonNull TextView title) {
        this.rootView_ = rootView_;
        this.imgBack = imgBack;
        this.imgRight2 = imgRight2;
        this.personNum = personNum;
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public MyLinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityMucChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMucChatBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_muc_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMucChatBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the field name of the missing view.
        String missingId;
        missingId:
        {
            ImageView imgBack = rootView.findViewById(R.id.img_back);
            if (imgBack == null) {
                missingId = "imgBack";
                break missingId;
            }

            ImageView imgRight2 = rootView.findViewById(R.id.img_right2);
            if (imgRight2 == null) {
                missingId = "imgRight2";
                break missingId;
            }

            TextView personNum = rootView.findViewById(R.id.person_num);
            if (personNum == null) {
                missingId = "personNum";
                break missingId;
            }

            // The local is named rootViewLayout because the parameter already uses rootView, yet
            // missingId reports "rootView" so the message stays in field terms.
            MyLinearLayout rootViewLayout = rootView.findViewById(R.id.root_view);
            if (rootViewLayout == null) {
                missingId = "rootView";
                break missingId;
            }

            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                missingId = "title";
                break missingId;
            }

            // The first argument is the root parameter cast to MyLinearLayout and becomes
            // rootView_; rootViewLayout fills the public rootView field.
            return new ActivityMucChatBinding((MyLinearLayout) rootView, imgBack, imgRight2,
                    personNum, rootViewLayout, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
