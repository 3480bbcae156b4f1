/*
 * Holds the views of the activity_merge_contact layout: a name row with an ImageView, a
 * LinearLayout bar, a RecyclerView, the included title bar, several TextViews and two plain View
 * fields, all under a ConstraintLayout root. Instances come only from bind, reached directly or
 * through inflate. bind first checks cl_name and iv_name_check with an early throw, then runs a
 * nested chain ending in one shared throw. In each stage a tracked id names the first absent view
 * in lookup order.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.dback.R;

public final class ActivityMergeContactBinding implements ViewBinding {
    public final ConstraintLayout clName;
    public final ImageView ivNameCheck;
    public final LinearLayout llBottom;
    private final ConstraintLayout rootView;
    public final RecyclerView rvMerge;
    public final IncludeTitleBarBinding title;
    public final TextView tvCancel;
    public final TextView tvMerge;
    public final TextView tvName;
    public final TextView tvNameDesc;
    public final TextView tvPhoneDesc;
    /**
     * vLine and vLine2 are typed as plain View, so bind applies no cast to them and any view class
     * is accepted at those ids.
     */
    public final View vLine;
    public final View vLine2;

    private ActivityMergeContactBinding(ConstraintLayout rootView, ConstraintLayout clName, ImageView ivNameCheck, LinearLayout llBottom, RecyclerView rvMerge, IncludeTitleBarBinding title, TextView tvCancel, TextView tvMerge, TextView tvName, TextView tvNameDesc, TextView tvPhoneDesc, View vLine, View vLine2) {
        this.rootView = rootView;
        this.clName = clName;
        this.ivNameCheck = ivNameCheck;
        this.llBottom = llBottom;
        this.rvMerge = rvMerge;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvMerge = tvMerge;
        this.tvName = tvName;
        this.tvNameDesc = tvNameDesc;
        this.tvPhoneDesc = tvPhoneDesc;
        this.vLine = vLine;
        this.vLine2 = vLine2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMergeContactBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMergeContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, and attaching happens through the addView call below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_merge_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMergeContactBinding bind(View rootView) {
        View nameCheckView;
        View titleView;
        View vLine;
        View vLine2;
        int id = R.id.cl_name;
        ConstraintLayout clName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        // id moves to R.id.iv_name_check only after cl_name is found. A missing cl_name is
        // therefore reported by its own name, and a missing check icon by the icon's name.
        if (clName == null || (nameCheckView = ViewBindings.findChildViewById(rootView, (id = R.id.iv_name_check))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The icon is cast only after its null check, so a wrong widget type raises
        // ClassCastException rather than the missing-view message.
        ImageView ivNameCheck = (ImageView) nameCheckView;
        int id2 = R.id.ll_bottom;
        LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
        if (llBottom != null) {
            id2 = R.id.rv_merge;
            RecyclerView rvMerge = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
            // The title is searched only after rv_merge is found, and id2 switches to R.id.title
            // at that moment, so whichever of the two is absent is the one reported.
            if (rvMerge != null && (titleView = ViewBindings.findChildViewById(rootView, (id2 = R.id.title))) != null) {
                // The raw title view is wrapped by IncludeTitleBarBinding.bind, and that binding
                // fills the title field.
                IncludeTitleBarBinding title = IncludeTitleBarBinding.bind(titleView);
                id2 = R.id.tv_cancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id2);
                if (tvCancel != null) {
                    id2 = R.id.tv_merge;
                    TextView tvMerge = (TextView) ViewBindings.findChildViewById(rootView, id2);
                    if (tvMerge != null) {
                        id2 = R.id.tv_name;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id2);
                        if (tvName != null) {
                            id2 = R.id.tv_name_desc;
                            TextView tvNameDesc = (TextView) ViewBindings.findChildViewById(rootView, id2);
                            if (tvNameDesc != null) {
                                id2 = R.id.tv_phone_desc;
                                TextView tvPhoneDesc = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                // Three lookups are chained with &&: v_line is searched only after
                                // tv_phone_desc is found, and v_line_2 only after v_line. If only
                                // v_line_2 is absent, id2 has become R.id.v_line_2 and the message
                                // names it.
                                if (tvPhoneDesc != null && (vLine = ViewBindings.findChildViewById(rootView, (id2 = R.id.v_line))) != null && (vLine2 = ViewBindings.findChildViewById(rootView, (id2 = R.id.v_line_2))) != null) {
                                    // Arguments follow the constructor's parameter order. The root
                                    // cast throws ClassCastException unless the root is a
                                    // ConstraintLayout.
                                    return new ActivityMergeContactBinding((ConstraintLayout) rootView, clName, ivNameCheck, llBottom, rvMerge, title, tvCancel, tvMerge, tvName, tvNameDesc, tvPhoneDesc, vLine, vLine2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every check from ll_bottom onward, reporting the id held in id2.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }
}
