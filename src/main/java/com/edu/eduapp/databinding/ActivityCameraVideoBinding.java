/*
 * Wraps the activity_camera_video layout, whose root is a JCameraView, and keeps a second
 * JCameraView found by id. Both inflate overloads lead to bind, which does the one lookup and
 * either returns a binding or throws an error naming the missing field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.video.cameralibrary.JCameraView;

public final class ActivityCameraVideoBinding implements ViewBinding {
    @NonNull
    private final JCameraView rootView;

    @NonNull
    public final JCameraView JCameraView;

    /**
     * Private, so instances come only from bind after its lookup succeeds, which keeps both fields
     * non-null.
     */
    private ActivityCameraVideoBinding(@NonNull JCameraView rootView,
                                       @NonNull JCameraView JCameraView) {
        this.rootView = rootView;
        this.JCameraView = JCameraView;
    }

    @Override
    @NonNull
    public JCameraView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToParent false, so the parent only supplies layout params;
        // attaching is done by addView below, and passing true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.activity_camera_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraVideoBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the field name of the missing view.
        String missingId;
        missingId:
        {
            JCameraView JCameraView = rootView.findViewById(R.id.JCameraView);
            if (JCameraView == null) {
                missingId = "JCameraView";
                break missingId;
            }

            // In a cast, the name is read as the type even though a local has the same name; a
            // root that is not a JCameraView throws ClassCastException.
            return new ActivityCameraVideoBinding((JCameraView) rootView, JCameraView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
