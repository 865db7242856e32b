/*
 * Binds the activity_jpush layout under a FrameLayout root, exposing two TextViews, a ViewPager
 * and a BannerNoticeIndicator. inflate parses the layout and optionally adds the root to a parent.
 * bind then resolves the four ids in the order close, indicator, pushTitle, viewPager, and either
 * returns the binding or throws for the first one that is missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.BannerNoticeIndicator;

public final class ActivityJpushBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView close;

    /**
     * Held next to viewPager, but this binding does not link the two; any coupling between
     * indicator and pager has to be set up by the caller.
     */
    @NonNull
    public final BannerNoticeIndicator indicator;

    @NonNull
    public final TextView pushTitle;

    @NonNull
    public final ViewPager viewPager;

    private ActivityJpushBinding(@NonNull FrameLayout rootView, @NonNull TextView close,
                                 @NonNull BannerNoticeIndicator indicator, @NonNull TextView pushTitle,
                                 @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.close = close;
        this.indicator = indicator;
        this.pushTitle = pushTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJpushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJpushBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned View is the layout root; a true
        // attachToParent with a null parent throws NullPointerException at the addView call.
        View root = inflater.inflate(R.layout.activity_jpush, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJpushBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the field name of the missing view.
        String missingId;
        missingId:
        {
            TextView close = rootView.findViewById(R.id.close);
            if (close == null) {
                missingId = "close";
                break missingId;
            }

            BannerNoticeIndicator indicator = rootView.findViewById(R.id.indicator);
            if (indicator == null) {
                missingId = "indicator";
                break missingId;
            }

            TextView pushTitle = rootView.findViewById(R.id.pushTitle);
            if (pushTitle == null) {
                missingId = "pushTitle";
                break missingId;
            }

            ViewPager viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                missingId = "viewPager";
                break missingId;
            }

            // The FrameLayout cast is unchecked, so passing bind a root of another type throws
            // ClassCastException after all lookups have already succeeded.
            return new ActivityJpushBinding((FrameLayout) rootView, close, indicator, pushTitle,
                    viewPager);
        }
        // Example: a layout missing both pushTitle and viewPager reports only pushTitle, because
        // that lookup runs first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
