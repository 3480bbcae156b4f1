/*
 * Wraps the activity_main layout: a NestedScrollView root holding a header ConstraintLayout, four
 * ImageViews, a RecyclerView and two TextViews. The inflate overloads only create the tree and
 * pass it to bind. bind checks the first two ids with an early throw, then checks the rest in a
 * nested chain tracked by a second id variable. Either way, the exception names the first absent
 * view in lookup order, and no holder is built unless all views are found.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.dback.R;

public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout clHeaderContent;
    public final ImageView ivBanner;
    public final ImageView ivContact;
    public final ImageView ivHelp;
    public final ImageView ivJumpMine;
    private final NestedScrollView rootView;
    public final RecyclerView rvService;
    public final TextView tvMoreService;
    public final TextView tvTitle;

    private ActivityMainBinding(NestedScrollView rootView, ConstraintLayout clHeaderContent, ImageView ivBanner, ImageView ivContact, ImageView ivHelp, ImageView ivJumpMine, RecyclerView rvService, TextView tvMoreService, TextView tvTitle) {
        this.rootView = rootView;
        this.clHeaderContent = clHeaderContent;
        this.ivBanner = ivBanner;
        this.ivContact = ivContact;
        this.ivHelp = ivHelp;
        this.ivJumpMine = ivJumpMine;
        this.rvService = rvService;
        this.tvMoreService = tvMoreService;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // No parent, so the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, and attaching is done by the addView call below when
        // requested.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        View bannerView;
        int id = R.id.cl_header_content;
        ConstraintLayout clHeaderContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        // Two lookups share this early exit. id becomes R.id.iv_banner only once cl_header_content
        // is found, so the message names the header when it is absent and the banner otherwise.
        if (clHeaderContent == null || (bannerView = ViewBindings.findChildViewById(rootView, (id = R.id.iv_banner))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The banner is null-checked as a plain View and cast only afterwards. A wrong type
        // therefore gives ClassCastException, not the missing-view message.
        ImageView ivBanner = (ImageView) bannerView;
        // A fresh variable id2 carries the rest of the chain; id is not read after the early
        // throw.
        int id2 = R.id.iv_contact;
        ImageView ivContact = (ImageView) ViewBindings.findChildViewById(rootView, id2);
        if (ivContact != null) {
            id2 = R.id.iv_help;
            ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (ivHelp != null) {
                id2 = R.id.iv_jump_mine;
                ImageView ivJumpMine = (ImageView) ViewBindings.findChildViewById(rootView, id2);
                if (ivJumpMine != null) {
                    id2 = R.id.rv_service;
                    RecyclerView rvService = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
                    if (rvService != null) {
                        id2 = R.id.tv_more_service;
                        TextView tvMoreService = (TextView) ViewBindings.findChildViewById(rootView, id2);
                        if (tvMoreService != null) {
                            id2 = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id2);
                            if (tvTitle != null) {
                                // Reached only when every lookup returned non-null. The root cast
                                // requires a NestedScrollView.
                                return new ActivityMainBinding((NestedScrollView) rootView, clHeaderContent, ivBanner, ivContact, ivHelp, ivJumpMine, rvService, tvMoreService, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // On any failure in the nested chain, id2 still holds the id just looked up. For example,
        // it holds R.id.rv_service if the list is absent while all three icons before it exist.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }
}
