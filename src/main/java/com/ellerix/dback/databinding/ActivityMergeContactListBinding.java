/*
 * Binds the activity_merge_contact_list layout: a RecyclerView, the included title bar and a
 * TextView under a ConstraintLayout root. bind finds them in that order and throws naming the
 * first one missing. The inflate overloads only create the view tree and call bind.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.dback.R;

public final class ActivityMergeContactListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rvContactGroup;
    public final IncludeTitleBarBinding title;
    public final TextView tvEmptyTip;

    private ActivityMergeContactListBinding(ConstraintLayout rootView, RecyclerView rvContactGroup, IncludeTitleBarBinding title, TextView tvEmptyTip) {
        this.rootView = rootView;
        this.rvContactGroup = rvContactGroup;
        this.title = title;
        this.tvEmptyTip = tvEmptyTip;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMergeContactListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMergeContactListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params because attachToRoot is false. The explicit
        // addView below attaches the root when requested.
        View root = inflater.inflate(R.layout.activity_merge_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMergeContactListBinding bind(View rootView) {
        View titleView;
        int id = R.id.rv_contact_group;
        RecyclerView rvContactGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // id switches to R.id.title only after rv_contact_group is found. The failure message
        // therefore names the list when it is absent and the title otherwise.
        if (rvContactGroup != null && (titleView = ViewBindings.findChildViewById(rootView, (id = R.id.title))) != null) {
            IncludeTitleBarBinding title = IncludeTitleBarBinding.bind(titleView);
            id = R.id.tv_empty_tip;
            TextView tvEmptyTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTip != null) {
                // Reached only when all three lookups succeed. The cast requires the root to be a
                // ConstraintLayout.
                return new ActivityMergeContactListBinding((ConstraintLayout) rootView, rvContactGroup, title, tvEmptyTip);
            }
        }
        // getResourceName converts the tracked numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
