/*
 * Collects typed references to the controls of the activity_debug layout under a LinearLayout
 * root: six Buttons, two EditTexts, a TextView and two SwitchViews. The inflate overloads create
 * the view tree from the layout resource and pass its root to bind. bind looks up the eleven ids
 * one by one, in the order of the constructor parameters, and builds the binding only when all of
 * them are found. The binding only holds references; none of its methods reads or changes the
 * state of the controls.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;

public final class ActivityDebugBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once by the constructor, so a binding keeps the views
     * found at bind time and is not refreshed if views are later removed or replaced.
     */
    @NonNull
    public final Button alipayLogin;

    @NonNull
    public final ch.ielse.view.SwitchView casDebug;

    @NonNull
    public final EditText combImUrl;

    @NonNull
    public final EditText combUrl;

    @NonNull
    public final TextView models;

    @NonNull
    public final Button qqLogin;

    @NonNull
    public final Button selectUrl;

    @NonNull
    public final Button startApp;

    @NonNull
    public final Button startCamera;

    @NonNull
    public final Button weChatLogin;

    @NonNull
    public final ch.ielse.view.SwitchView webViewDebug;

    /**
     * The parameter order must match the argument list in bind, which passes eleven views after
     * the root; several share a type, so swapping two Buttons would still compile but would
     * mislabel them.
     */
    private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button alipayLogin,
                                 @NonNull SwitchView casDebug, @NonNull EditText combImUrl,
                                 @NonNull EditText combUrl, @NonNull TextView models,
                                 @NonNull Button qqLogin, @NonNull Button selectUrl,
                                 @NonNull Button startApp, @NonNull Button startCamera,
                                 @NonNull Button weChatLogin, @NonNull SwitchView webViewDebug) {
        this.rootView = rootView;
        this.alipayLogin = alipayLogin;
        this.casDebug = casDebug;
        this.combImUrl = combImUrl;
        this.combUrl = combUrl;
        this.models = models;
        this.qqLogin = qqLogin;
        this.selectUrl = selectUrl;
        this.startApp = startApp;
        this.startCamera = startCamera;
        this.weChatLogin = weChatLogin;
        this.webViewDebug = webViewDebug;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attachToParent is true, because attaching is
        // done through addView and inflate should return the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the field name of the missing view.
        String missingId;
        // Lookups run in declaration order, from alipayLogin to webViewDebug; the first null sets
        // missingId and jumps past the return to the throw.
        missingId:
        {
            Button alipayLogin = rootView.findViewById(R.id.alipayLogin);
            if (alipayLogin == null) {
                missingId = "alipayLogin";
                break missingId;
            }

            SwitchView casDebug = rootView.findViewById(R.id.casDebug);
            if (casDebug == null) {
                missingId = "casDebug";
                break missingId;
            }

            EditText combImUrl = rootView.findViewById(R.id.combImUrl);
            if (combImUrl == null) {
                missingId = "combImUrl";
                break missingId;
            }

            EditText combUrl = rootView.findViewById(R.id.combUrl);
            if (combUrl == null) {
                missingId = "combUrl";
                break missingId;
            }

            TextView models = rootView.findViewById(R.id.models);
            if (models == null) {
                missingId = "models";
                break missingId;
            }

            Button qqLogin = rootView.findViewById(R.id.qqLogin);
            if (qqLogin == null) {
                missingId = "qqLogin";
                break missingId;
            }

            Button selectUrl = rootView.findViewById(R.id.selectUrl);
            if (selectUrl == null) {
                missingId = "selectUrl";
                break missingId;
            }

            Button startApp = rootView.findViewById(R.id.startApp);
            if (startApp == null) {
                missingId = "startApp";
                break missingId;
            }

            Button startCamera = rootView.findViewById(R.id.startCamera);
            if (startCamera == null) {
                missingId = "startCamera";
                break missingId;
            }

            Button weChatLogin = rootView.findViewById(R.id.weChatLogin);
            if (weChatLogin == null) {
                missingId = "weChatLogin";
                break missingId;
            }

            SwitchView webViewDebug = rootView.findViewById(R.id.webViewDebug);
            if (webViewDebug == null) {
                missingId = "webViewDebug";
                break missingId;
            }

            // Reached only after all eleven lookups are non-null; the cast to LinearLayout is
            // unchecked and throws ClassCastException for any other root type.
            return new ActivityDebugBinding((LinearLayout) rootView, alipayLogin, casDebug,
                    combImUrl, combUrl, models, qqLogin, selectUrl, startApp, startCamera,
                    weChatLogin, webViewDebug);
        }
        // The message carries the field name, not the resource id: a missing R.id.combImUrl yields
        // "Missing required view with ID: combImUrl".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
