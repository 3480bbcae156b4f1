/*
 * Wraps the views of the activity_setting layout: email and name rows, two images, a logout label
 * and the shared title bar. inflate creates and optionally attaches the layout before handing it
 * to bind. bind resolves each id in a fixed order under the root and returns a populated instance.
 * If an id is absent it throws a NullPointerException naming the first one missing.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout from the layout, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clEmail;

    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ImageView ivVipFlag;

    /**
     * Title bar wrapper made by IncludeTitleBarBinding.bind from the view with id title.
     */
    @NonNull
    public final IncludeTitleBarBinding title;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvName;

    /**
     * Private constructor; bind is the only caller and passes only found views.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clEmail, @NonNull ConstraintLayout clName,
            @NonNull ImageView ivTop, @NonNull ImageView ivVipFlag,
            @NonNull IncludeTitleBarBinding title, @NonNull TextView tvEmail,
            @NonNull TextView tvLogout, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clEmail = clEmail;
        this.clName = clName;
        this.ivTop = ivTop;
        this.ivVipFlag = ivVipFlag;
        this.title = title;
        this.tvEmail = tvEmail;
        this.tvLogout = tvLogout;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated root, which bind needs;
        // attaching is done separately.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order below fixes which id is named when more than one view is absent.
        missingId: {
            id = R.id.cl_email;
            ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
            if (clEmail == null) {
                break missingId;
            }

            id = R.id.cl_name;
            ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
            if (clName == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.iv_vip_flag;
            ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivVipFlag == null) {
                break missingId;
            }

            // Located as a plain View; its children are checked by the nested bind on the next
            // step.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // A missing title-bar child makes this call throw before the remaining lookups run.
            IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ActivitySettingBinding((ConstraintLayout) rootView, clEmail, clName, ivTop,
                    ivVipFlag, binding_title, tvEmail, tvLogout, tvName);
        }
        // Builds a message such as one ending in ":id/tv_logout" from the id left by the failed
        // step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
