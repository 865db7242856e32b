/*
 * Binds the activity_chat_preview layout, whose root is a SlideViewPager, and keeps a second
 * SlideViewPager found under the id viewPager. inflate builds the view tree and passes it to bind,
 * which does the single lookup and throws if the view is absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.SlideViewPager;

public final class ActivityChatPreviewBinding implements ViewBinding {
    @NonNull
    private final SlideViewPager rootView;

    @NonNull
    public final SlideViewPager viewPager;

    /**
     * Both arguments are the same object if the root itself carries the viewPager id, because
     * findViewById also checks the view it is called on.
     */
    private ActivityChatPreviewBinding(@NonNull SlideViewPager rootView,
                                       @NonNull SlideViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public SlideViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatPreviewBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the field name of the missing view.
        String missingId;
        missingId:
        {
            SlideViewPager viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                missingId = "viewPager";
                break missingId;
            }

            // Casting rootView to SlideViewPager throws ClassCastException when bind is given a
            // root of another type.
            return new ActivityChatPreviewBinding((SlideViewPager) rootView, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
