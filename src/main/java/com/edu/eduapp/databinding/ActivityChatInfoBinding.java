/*
 * Holds typed references to the views of the activity_chat_info layout under a LinearLayout root:
 * a CircleImageView, three RelativeLayouts, a nested LinearLayout, two TextViews and two
 * SwitchView toggles. Callers get an instance through inflate, which parses the layout and hands
 * the root to bind, or by calling bind directly on a root that is already inflated. bind resolves
 * the nine ids in a fixed order and stops at the first one that is absent. A layout missing
 * several views therefore reports only the earliest of them in that order.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class ActivityChatInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final RelativeLayout chatHistoryEmpty;

    @NonNull
    public final RelativeLayout chatHistorySearch;

    @NonNull
    public final LinearLayout goBasicRl;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView noDisturbTv;

    @NonNull
    public final ch.ielse.view.SwitchView sbNoDisturb;

    @NonNull
    public final ch.ielse.view.SwitchView sbTopChat;

    @NonNull
    public final RelativeLayout setBackgroundRl;

    private ActivityChatInfoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
                                    @NonNull RelativeLayout chatHistoryEmpty, @NonNull RelativeLayout chatHistorySearch,
                                    @NonNull LinearLayout goBasicRl, @NonNull TextView name,
                                    @NonNull TextView noDisturbTv, @NonNull SwitchView sbNoDisturb,
                                    @NonNull SwitchView sbTopChat, @NonNull RelativeLayout setBackgroundRl) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.chatHistoryEmpty = chatHistoryEmpty;
        this.chatHistorySearch = chatHistorySearch;
        this.goBasicRl = goBasicRl;
        this.name = name;
        this.noDisturbTv = noDisturbTv;
        this.sbNoDisturb = sbNoDisturb;
        this.sbTopChat = sbTopChat;
        this.setBackgroundRl = setBackgroundRl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the outer LinearLayout that bind received, not any of the looked-up children.
        return rootView;
    }

    @NonNull
    public static ActivityChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the root gets no parent-derived layout params
        // and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here and honored by the explicit addView below, so
        // bind always receives the freshly created root; a true flag with a null parent fails with
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_chat_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatInfoBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the field name of the missing view.
        String missingId;
        // The labeled block stands in for nine nested ifs. Each failure sets missingId and breaks
        // to the throw after the block, while full success returns from inside it, so the throw is
        // reached only on failure.
        missingId:
        {
            CircleImageView avatar = rootView.findViewById(R.id.avatar);
            if (avatar == null) {
                missingId = "avatar";
                break missingId;
            }

            RelativeLayout chatHistoryEmpty = rootView.findViewById(R.id.chat_history_empty);
            if (chatHistoryEmpty == null) {
                missingId = "chatHistoryEmpty";
                break missingId;
            }

            RelativeLayout chatHistorySearch = rootView.findViewById(R.id.chat_history_search);
            if (chatHistorySearch == null) {
                missingId = "chatHistorySearch";
                break missingId;
            }

            LinearLayout goBasicRl = rootView.findViewById(R.id.go_basic_rl);
            if (goBasicRl == null) {
                missingId = "goBasicRl";
                break missingId;
            }

            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                missingId = "name";
                break missingId;
            }

            TextView noDisturbTv = rootView.findViewById(R.id.no_disturb_tv);
            if (noDisturbTv == null) {
                missingId = "noDisturbTv";
                break missingId;
            }

            SwitchView sbNoDisturb = rootView.findViewById(R.id.sb_no_disturb);
            if (sbNoDisturb == null) {
                missingId = "sbNoDisturb";
                break missingId;
            }

            SwitchView sbTopChat = rootView.findViewById(R.id.sb_top_chat);
            if (sbTopChat == null) {
                missingId = "sbTopChat";
                break missingId;
            }

            RelativeLayout setBackgroundRl = rootView.findViewById(R.id.set_background_rl);
            if (setBackgroundRl == null) {
                missingId = "setBackgroundRl";
                break missingId;
            }

            // The root is cast to LinearLayout without a check; a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityChatInfoBinding((LinearLayout) rootView, avatar, chatHistoryEmpty,
                    chatHistorySearch, goBasicRl, name, noDisturbTv, sbNoDisturb, sbTopChat,
                    setBackgroundRl);
        }
        // Example: if R.id.chat_history_empty is absent but avatar is present, the message ends
        // with "chatHistoryEmpty", the field name rather than the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
