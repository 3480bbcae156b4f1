/*
 * Gives typed access to the views of the activity_service_guide layout: a bottom guide bar, four
 * text labels each paired with a plain View, a ViewPager2 for the content, and the shared title
 * bar. inflate inflates the layout, optionally attaches it, then calls bind. bind looks up each
 * required child in a fixed order and builds the instance only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every public field refers to a view that was found.
 */
public final class ActivityServiceGuideBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBottomGuide;

    /**
     * Wrapper for the included title bar, built by IncludeTitleBarBinding.bind during binding.
     */
    @NonNull
    public final IncludeTitleBarBinding title;

    @NonNull
    public final TextView tvInstall;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvRecover;

    @NonNull
    public final TextView tvStart;

    /**
     * Bound as a plain View, so no widget-specific methods are available through this field.
     */
    @NonNull
    public final View vInstall;

    @NonNull
    public final View vLogin;

    @NonNull
    public final View vRecovery;

    @NonNull
    public final View vStart;

    /**
     * Pager for the guide content; it is looked up last, so its absence is reported only when all
     * earlier ids exist.
     */
    @NonNull
    public final ViewPager2 vpGuideContent;

    /**
     * Called only from bind after all lookups passed.
     */
    private ActivityServiceGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottomGuide, @NonNull IncludeTitleBarBinding title,
            @NonNull TextView tvInstall, @NonNull TextView tvLogin, @NonNull TextView tvRecover,
            @NonNull TextView tvStart, @NonNull View vInstall, @NonNull View vLogin,
            @NonNull View vRecovery, @NonNull View vStart, @NonNull ViewPager2 vpGuideContent) {
        this.rootView = rootView;
        this.clBottomGuide = clBottomGuide;
        this.title = title;
        this.tvInstall = tvInstall;
        this.tvLogin = tvLogin;
        this.tvRecover = tvRecover;
        this.tvStart = tvStart;
        this.vInstall = vInstall;
        this.vLogin = vLogin;
        this.vRecovery = vRecovery;
        this.vStart = vStart;
        this.vpGuideContent = vpGuideContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: no parent, and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root itself; parent, if
        // given, only shapes the layout params.
        View root = inflater.inflate(R.layout.activity_service_guide, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step assigns id before the lookup, so the value left in id on break is always the
        // id that failed.
        missingId: {
            id = R.id.cl_bottom_guide;
            ConstraintLayout clBottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (clBottomGuide == null) {
                break missingId;
            }

            id = R.id.title;
            // The title is fetched as a plain View and then wrapped, because its children need
            // their own typed lookups.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // May itself throw a NullPointerException for a missing title-bar child, which
            // bypasses the message built below.
            IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

            id = R.id.tv_install;
            TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
            if (tvInstall == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_recover;
            TextView tvRecover = ViewBindings.findChildViewById(rootView, id);
            if (tvRecover == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.v_install;
            View vInstall = ViewBindings.findChildViewById(rootView, id);
            if (vInstall == null) {
                break missingId;
            }

            id = R.id.v_login;
            View vLogin = ViewBindings.findChildViewById(rootView, id);
            if (vLogin == null) {
                break missingId;
            }

            id = R.id.v_recovery;
            View vRecovery = ViewBindings.findChildViewById(rootView, id);
            if (vRecovery == null) {
                break missingId;
            }

            id = R.id.v_start;
            View vStart = ViewBindings.findChildViewById(rootView, id);
            if (vStart == null) {
                break missingId;
            }

            id = R.id.vp_guide_content;
            ViewPager2 vpGuideContent = ViewBindings.findChildViewById(rootView, id);
            if (vpGuideContent == null) {
                break missingId;
            }

            // The cast to ConstraintLayout fails with ClassCastException if the root is of another
            // type, even though every child was found.
            return new ActivityServiceGuideBinding((ConstraintLayout) rootView, clBottomGuide,
                    binding_title, tvInstall, tvLogin, tvRecover, tvStart, vInstall, vLogin,
                    vRecovery, vStart, vpGuideContent);
        }
        // Converts the failing id to its resource name for the message, e.g. one ending in
        // ":id/vp_guide_content" when the pager is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
