/*
 * Binds activity_pay_success to typed public fields. inflate creates the view tree and passes its
 * root to bind, which finds thirteen views plus the root of an included title bar in a fixed
 * order. bind stops at the first missing view with a NullPointerException naming it. Only a
 * complete set reaches the private constructor, so no field of a returned binding is null.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Apart from the root, every field is public and final; callers read them directly and cannot
 * replace them.
 */
public final class ActivityPaySuccessBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ConstraintLayout clPayInfo;
   public final ImageView ivPayStatus;
   /**
    * Wraps the included title bar so its children are reached through this nested binding instead
    * of raw lookups.
    */
   public final IncludeTitleBarBinding title;
   /**
    * Names ending in Tip pair with a field of the same stem, such as tvTotal and tvTotalTip. Each
    * still has its own ID and its own required lookup.
    */
   public final TextView tvAutoRenewal;
   public final TextView tvAutoRenewalTip;
   public final TextView tvMoreBenefit;
   public final TextView tvOrderNumber;
   public final TextView tvOrderNumberTip;
   public final TextView tvPayStatus;
   public final TextView tvProductName;
   public final TextView tvProductNameTip;
   public final TextView tvTipInfo;
   public final TextView tvTotal;
   public final TextView tvTotalTip;

   private ActivityPaySuccessBinding(ConstraintLayout rootView, ConstraintLayout clPayInfo, ImageView ivPayStatus, IncludeTitleBarBinding title, TextView tvAutoRenewal, TextView tvAutoRenewalTip, TextView tvMoreBenefit, TextView tvOrderNumber, TextView tvOrderNumberTip, TextView tvPayStatus, TextView tvProductName, TextView tvProductNameTip, TextView tvTipInfo, TextView tvTotal, TextView tvTotalTip) {
      this.rootView = rootView;
      this.clPayInfo = clPayInfo;
      this.ivPayStatus = ivPayStatus;
      this.title = title;
      this.tvAutoRenewal = tvAutoRenewal;
      this.tvAutoRenewalTip = tvAutoRenewalTip;
      this.tvMoreBenefit = tvMoreBenefit;
      this.tvOrderNumber = tvOrderNumber;
      this.tvOrderNumberTip = tvOrderNumberTip;
      this.tvPayStatus = tvPayStatus;
      this.tvProductName = tvProductName;
      this.tvProductNameTip = tvProductNameTip;
      this.tvTipInfo = tvTipInfo;
      this.tvTotal = tvTotal;
      this.tvTotalTip = tvTotalTip;
   }

   /**
    * Each lookup is nested inside the success of the previous one. The order here therefore fixes
    * which view is reported when several are absent.
    */
   public static ActivityPaySuccessBinding bind(View view) {
      ConstraintLayout clPayInfo;
      // Declared before the chain so the throw after it can read id. It is set to the ID about to
      // be searched before each lookup.
      int id;
      id = R.id.cl_pay_info;
      clPayInfo = ViewBindings.findChildViewById(view, id);
      if (clPayInfo != null) {
         id = R.id.iv_pay_status;
         ImageView ivPayStatus = ViewBindings.findChildViewById(view, id);
         if (ivPayStatus != null) {
            id = R.id.title;
            // The title view is the root of an included layout. It is fetched untyped and bound by
            // IncludeTitleBarBinding, and it must be found before any text view is searched.
            View titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
               IncludeTitleBarBinding title = IncludeTitleBarBinding.bind(titleView);
               id = R.id.tv_auto_renewal;
               TextView tvAutoRenewal = ViewBindings.findChildViewById(view, id);
               if (tvAutoRenewal != null) {
                  id = R.id.tv_auto_renewal_tip;
                  TextView tvAutoRenewalTip = ViewBindings.findChildViewById(view, id);
                  if (tvAutoRenewalTip != null) {
                     id = R.id.tv_more_benefit;
                     TextView tvMoreBenefit = ViewBindings.findChildViewById(view, id);
                     if (tvMoreBenefit != null) {
                        id = R.id.tv_order_number;
                        TextView tvOrderNumber = ViewBindings.findChildViewById(view, id);
                        if (tvOrderNumber != null) {
                           id = R.id.tv_order_number_tip;
                           TextView tvOrderNumberTip = ViewBindings.findChildViewById(view, id);
                           if (tvOrderNumberTip != null) {
                              id = R.id.tv_pay_status;
                              TextView tvPayStatus = ViewBindings.findChildViewById(view, id);
                              if (tvPayStatus != null) {
                                 id = R.id.tv_product_name;
                                 TextView tvProductName = ViewBindings.findChildViewById(view, id);
                                 if (tvProductName != null) {
                                    id = R.id.tv_product_name_tip;
                                    TextView tvProductNameTip = ViewBindings.findChildViewById(view, id);
                                    if (tvProductNameTip != null) {
                                       id = R.id.tv_tip_info;
                                       TextView tvTipInfo = ViewBindings.findChildViewById(view, id);
                                       if (tvTipInfo != null) {
                                          id = R.id.tv_total;
                                          TextView tvTotal = ViewBindings.findChildViewById(view, id);
                                          if (tvTotal != null) {
                                             id = R.id.tv_total_tip;
                                             TextView tvTotalTip = ViewBindings.findChildViewById(view, id);
                                             if (tvTotalTip != null) {
                                                // Reached only when all fourteen lookups returned
                                                // non-null; the cast to ConstraintLayout throws a
                                                // ClassCastException if the layout root is another
                                                // type.
                                                return new ActivityPaySuccessBinding((ConstraintLayout)view, clPayInfo, ivPayStatus, title, tvAutoRenewal, tvAutoRenewalTip, tvMoreBenefit, tvOrderNumber, tvOrderNumberTip, tvPayStatus, tvProductName, tvProductNameTip, tvTipInfo, tvTotal, tvTotalTip);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if tv_order_number_tip is missing, the chain stops right after that lookup with
      // id equal to R.id.tv_order_number_tip. The exception text is then the prefix followed by
      // that resource's full name in package:type/entry form.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Uses no parent and does not attach, so the caller gets a detached root with no parent-built
    * LayoutParams.
    */
   public static ActivityPaySuccessBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityPaySuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so the inflater returns the layout root that bind expects;
      // passing parent still lets it create matching LayoutParams.
      View view = inflater.inflate(R.layout.activity_pay_success, parent, false);
      if (attachToParent) {
         // Adds the view before bind checks anything, so a failed bind still leaves it in parent.
         // parent must be non-null whenever attachToParent is true.
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Narrows the View return type of ViewBinding to ConstraintLayout, matching the cast made in
    * bind.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
