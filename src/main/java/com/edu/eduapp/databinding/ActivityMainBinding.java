/*
 * Binds the activity_main layout under a LinearLayout root, alongside a LinearLayout and a
 * FrameLayout. Unlike the flat bindings, it nests a LayoutMainFootBinding for the footBar view.
 * bind finds footBar as a plain View and hands it to LayoutMainFootBinding.bind before looking up
 * the other two ids, then assembles the binding.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding rather than the footBar view; footBar's own children are reached
     * through it.
     */
    @NonNull
    public final LayoutMainFootBinding footBar;

    @NonNull
    public final LinearLayout labeled;

    @NonNull
    public final FrameLayout mainContent;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LayoutMainFootBinding footBar,
                                @NonNull LinearLayout labeled, @NonNull FrameLayout mainContent) {
        this.rootView = rootView;
        this.footBar = footBar;
        this.labeled = labeled;
        this.mainContent = mainContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the field name of the missing view.
        String missingId;
        missingId:
        {
            // Looked up as a plain View because only its nested binding is stored; the concrete
            // type is left to LayoutMainFootBinding.bind.
            View footBar = rootView.findViewById(R.id.footBar);
            if (footBar == null) {
                missingId = "footBar";
                break missingId;
            }
            // Runs before labeled and mainContent are looked up, so any exception it raises for
            // its own views comes out ahead of a missing-id error for those two.
            LayoutMainFootBinding binding_footBar = LayoutMainFootBinding.bind(footBar);

            LinearLayout labeled = rootView.findViewById(R.id.labeled);
            if (labeled == null) {
                missingId = "labeled";
                break missingId;
            }

            FrameLayout mainContent = rootView.findViewById(R.id.main_content);
            if (mainContent == null) {
                missingId = "mainContent";
                break missingId;
            }

            // Receives the nested binding, not the raw footBar view; the root cast to LinearLayout
            // throws ClassCastException for any other root type.
            return new ActivityMainBinding((LinearLayout) rootView, binding_footBar, labeled,
                    mainContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
