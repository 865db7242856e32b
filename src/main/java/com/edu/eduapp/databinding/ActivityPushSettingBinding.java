/*
 * Binds the activity_push_setting layout under a LinearLayout root, exposing two TextViews, a
 * LinearLayout, two SwitchViews and a ViewStub. The inflate overloads build the tree and pass the
 * root to bind. bind looks up the six ids in declaration order and throws on the first one that is
 * absent. The ViewStub is kept as the stub itself, so whatever it later inflates into is not part
 * of this binding.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;

public final class ActivityPushSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView explainText;

    /**
     * References the ViewStub, not its inflated content; once ViewStub.inflate runs, the stub
     * removes itself from its parent, so this field then points at a detached view and the
     * inflated layout must be reached through the View that inflate returns.
     */
    @NonNull
    public final ViewStub pushSetting;

    @NonNull
    public final TextView pushStatus;

    @NonNull
    public final LinearLayout systemSetting;

    @NonNull
    public final ch.ielse.view.SwitchView vibration;

    @NonNull
    public final ch.ielse.view.SwitchView voice;

    private ActivityPushSettingBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView explainText, @NonNull ViewStub pushSetting,
                                       @NonNull TextView pushStatus, @NonNull LinearLayout systemSetting,
                                       @NonNull SwitchView vibration, @NonNull SwitchView voice) {
        this.rootView = rootView;
        this.explainText = explainText;
        this.pushSetting = pushSetting;
        this.pushStatus = pushStatus;
        this.systemSetting = systemSetting;
        this.vibration = vibration;
        this.voice = voice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPushSettingBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the field name of the missing view.
        String missingId;
        missingId:
        {
            TextView explainText = rootView.findViewById(R.id.explainText);
            if (explainText == null) {
                missingId = "explainText";
                break missingId;
            }

            // Found only while the stub is still in the tree, as it is in a freshly inflated root.
            ViewStub pushSetting = rootView.findViewById(R.id.pushSetting);
            if (pushSetting == null) {
                missingId = "pushSetting";
                break missingId;
            }

            TextView pushStatus = rootView.findViewById(R.id.pushStatus);
            if (pushStatus == null) {
                missingId = "pushStatus";
                break missingId;
            }

            LinearLayout systemSetting = rootView.findViewById(R.id.systemSetting);
            if (systemSetting == null) {
                missingId = "systemSetting";
                break missingId;
            }

            SwitchView vibration = rootView.findViewById(R.id.vibration);
            if (vibration == null) {
                missingId = "vibration";
                break missingId;
            }

            SwitchView voice = rootView.findViewById(R.id.voice);
            if (voice == null) {
                missingId = "voice";
                break missingId;
            }

            // Runs only when all six views were found; the unchecked cast makes a root that is not
            // a LinearLayout throw ClassCastException instead.
            return new ActivityPushSettingBinding((LinearLayout) rootView, explainText, pushSetting,
                    pushStatus, systemSetting, vibration, voice);
        }
        // Example: a layout lacking both R.id.vibration and R.id.voice gives a message ending in
        // "vibration", the earlier of the two in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
