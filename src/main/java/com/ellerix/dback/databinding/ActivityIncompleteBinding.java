/*
 * Holds typed references to the views of the activity_incomplete layout: a RecyclerView, the
 * included title bar and two TextViews under a ConstraintLayout root. The inflate overloads create
 * the view tree and pass it to bind. bind looks up each child by id in a fixed order. It builds
 * the holder only when all of them are present, and otherwise throws an exception naming the first
 * view it could not find.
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

public final class ActivityIncompleteBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rvContact;
    public final IncludeTitleBarBinding title;
    public final TextView tvDelete;
    public final TextView tvEmptyTip;

    private ActivityIncompleteBinding(ConstraintLayout rootView, RecyclerView rvContact, IncludeTitleBarBinding title, TextView tvDelete, TextView tvEmptyTip) {
        this.rootView = rootView;
        this.rvContact = rvContact;
        this.title = title;
        this.tvDelete = tvDelete;
        this.tvEmptyTip = tvEmptyTip;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    public static ActivityIncompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIncompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // is done by the explicit addView below, and bind runs in both cases.
        View root = inflater.inflate(R.layout.activity_incomplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIncompleteBinding bind(View rootView) {
        View titleView;
        int id = R.id.rv_contact;
        RecyclerView rvContact = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // The assignment inside the condition runs only after rv_contact is found, so on failure
        // id names the lookup that failed. For example, a missing title leaves id equal to
        // R.id.title.
        if (rvContact != null && (titleView = ViewBindings.findChildViewById(rootView, (id = R.id.title))) != null) {
            IncludeTitleBarBinding title = IncludeTitleBarBinding.bind(titleView);
            id = R.id.tv_delete;
            TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDelete != null) {
                id = R.id.tv_empty_tip;
                TextView tvEmptyTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvEmptyTip != null) {
                    // The cast throws ClassCastException if the root passed in is not a
                    // ConstraintLayout.
                    return new ActivityIncompleteBinding((ConstraintLayout) rootView, rvContact, title, tvDelete, tvEmptyTip);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
