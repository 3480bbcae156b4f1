/*
 * Binds the views of the activity_web layout: a custom toolbar with back icon and title, a
 * SmoothProgressBar and a SafeWebView. inflate inflates and optionally attaches the layout, then
 * defers to bind. bind looks up the five children in order and builds the instance only if all are
 * present. Otherwise it throws a NullPointerException with the first missing id's name.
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
import com.ellerix.dback.webview.SafeWebView;
import com.ellerix.dback.widget.SmoothProgressBar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityWebBinding implements ViewBinding {

    /**
     * Layout root, cast from the view given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout customToolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SmoothProgressBar pbProgress;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final SafeWebView webView;

    /**
     * Only bind calls this, after all five lookups succeeded.
     */
    private ActivityWebBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout customToolbar, @NonNull ImageView ivBack,
            @NonNull SmoothProgressBar pbProgress, @NonNull TextView tvTitle,
            @NonNull SafeWebView webView) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.ivBack = ivBack;
        this.pbProgress = pbProgress;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the layout root is returned; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            // parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.custom_toolbar;
            ConstraintLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            SmoothProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The resource id is web_View with a capital V, while the field is webView; lookups
            // use the resource name as written.
            id = R.id.web_View;
            SafeWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityWebBinding((ConstraintLayout) rootView, customToolbar, ivBack,
                    pbProgress, tvTitle, webView);
        }
        // Names the failing id, e.g. a message ending in ":id/web_View" when the web view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
