/*
 * Holds typed, final references to the views of the activity_purchase layout so callers avoid
 * repeated id lookups. Both inflate overloads end in bind, which finds each required child by id
 * under the root and hands all references to the private constructor. The title include becomes a
 * nested IncludeTitleBarBinding. inflate first inflates the layout and may attach it to a parent.
 * If any id is not found, bind throws a NullPointerException naming that resource instead of
 * returning a binding, so an instance exists only after every lookup succeeded.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityPurchaseBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot exposes it, and every other field
     * is a descendant of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBuyInfo;

    @NonNull
    public final LinearLayout clPleaseLogin;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivPanelBg;

    @NonNull
    public final ImageView ivPurchaseInfo;

    @NonNull
    public final ImageView ivShoppingBag;

    @NonNull
    public final RecyclerView rvPurchaseList;

    /**
     * Nested binding for the included title bar, giving typed access to its own children.
     */
    @NonNull
    public final IncludeTitleBarBinding title;

    @NonNull
    public final ImageView tvBuyNow;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvPurchasePolicy;

    @NonNull
    public final TextView tvSignUp;

    @NonNull
    public final TextView tvSkuDesc;

    @NonNull
    public final TextView tvSkuDescTop;

    @NonNull
    public final TextView tvTotalDesc;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvVipTip;

    /**
     * Private so that bind is the only way in, which guarantees every argument came from a
     * successful lookup.
     */
    private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBuyInfo,
            @NonNull LinearLayout clPleaseLogin, @NonNull ImageView ivAvatar, @NonNull ImageView ivPanelBg,
            @NonNull ImageView ivPurchaseInfo, @NonNull ImageView ivShoppingBag,
            @NonNull RecyclerView rvPurchaseList, @NonNull IncludeTitleBarBinding title,
            @NonNull ImageView tvBuyNow, @NonNull TextView tvEmail, @NonNull TextView tvLogin,
            @NonNull TextView tvPurchasePolicy, @NonNull TextView tvSignUp, @NonNull TextView tvSkuDesc,
            @NonNull TextView tvSkuDescTop, @NonNull TextView tvTotalDesc, @NonNull TextView tvTotalPrice,
            @NonNull TextView tvVipTip) {
        this.rootView = rootView;
        this.clBuyInfo = clBuyInfo;
        this.clPleaseLogin = clPleaseLogin;
        this.ivAvatar = ivAvatar;
        this.ivPanelBg = ivPanelBg;
        this.ivPurchaseInfo = ivPurchaseInfo;
        this.ivShoppingBag = ivShoppingBag;
        this.rvPurchaseList = rvPurchaseList;
        this.title = title;
        this.tvBuyNow = tvBuyNow;
        this.tvEmail = tvEmail;
        this.tvLogin = tvLogin;
        this.tvPurchasePolicy = tvPurchasePolicy;
        this.tvSignUp = tvSignUp;
        this.tvSkuDesc = tvSkuDesc;
        this.tvSkuDescTop = tvSkuDescTop;
        this.tvTotalDesc = tvTotalDesc;
        this.tvTotalPrice = tvTotalPrice;
        this.tvVipTip = tvVipTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, so adding or removing it moves all bound children
        // along with it.
        return rootView;
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent; parent is still used to build matching layout params, and attaching is
        // done by hand next.
        View root = inflater.inflate(R.layout.activity_purchase, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null or this line
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in a fixed order, so when several views are missing only the first is
        // reported; if both cl_buy_info and tv_vip_tip were absent, the message names cl_buy_info.
        missingId: {
            id = R.id.cl_buy_info;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and gives null when nothing matches.
            ConstraintLayout clBuyInfo = ViewBindings.findChildViewById(rootView, id);
            if (clBuyInfo == null) {
                break missingId;
            }

            id = R.id.cl_please_login;
            LinearLayout clPleaseLogin = ViewBindings.findChildViewById(rootView, id);
            if (clPleaseLogin == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_panel_bg;
            ImageView ivPanelBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPanelBg == null) {
                break missingId;
            }

            id = R.id.iv_purchase_info;
            ImageView ivPurchaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivPurchaseInfo == null) {
                break missingId;
            }

            id = R.id.iv_shopping_bag;
            ImageView ivShoppingBag = ViewBindings.findChildViewById(rootView, id);
            if (ivShoppingBag == null) {
                break missingId;
            }

            id = R.id.rv_purchase_list;
            RecyclerView rvPurchaseList = ViewBindings.findChildViewById(rootView, id);
            if (rvPurchaseList == null) {
                break missingId;
            }

            id = R.id.title;
            // Fetched as a plain View because its typed wrapper is built next; only presence is
            // checked here.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // IncludeTitleBarBinding.bind does its own lookups and can throw its own
            // NullPointerException, naming a title-bar child rather than title.
            IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

            id = R.id.tv_buy_now;
            ImageView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyNow == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_purchase_policy;
            TextView tvPurchasePolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchasePolicy == null) {
                break missingId;
            }

            id = R.id.tv_sign_up;
            TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
            if (tvSignUp == null) {
                break missingId;
            }

            id = R.id.tv_sku_desc;
            TextView tvSkuDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuDesc == null) {
                break missingId;
            }

            id = R.id.tv_sku_desc_top;
            TextView tvSkuDescTop = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuDescTop == null) {
                break missingId;
            }

            id = R.id.tv_total_desc;
            TextView tvTotalDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDesc == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_vip_tip;
            TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTip == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ActivityPurchaseBinding((ConstraintLayout) rootView, clBuyInfo, clPleaseLogin, ivAvatar,
                    ivPanelBg, ivPurchaseInfo, ivShoppingBag, rvPurchaseList, binding_title, tvBuyNow, tvEmail,
                    tvLogin, tvPurchasePolicy, tvSignUp, tvSkuDesc, tvSkuDescTop, tvTotalDesc, tvTotalPrice,
                    tvVipTip);
        }
        // getResourceName turns the numeric id into package:id/name form, so a missing tv_vip_tip
        // yields a message ending in ":id/tv_vip_tip"; an id unknown to these resources would
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
