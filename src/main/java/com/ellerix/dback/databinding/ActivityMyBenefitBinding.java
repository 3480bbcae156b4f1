/*
 * Binds activity_my_benefit to typed fields. inflate creates the layout and passes its root to
 * bind, which finds seven required views beneath it, wrapping the included title bar's root in its
 * own binding, and hands them to the private constructor. A missing view makes bind throw rather
 * than return.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyBenefitBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ConstraintLayout clContent;
   public final ConstraintLayout clEmpty;
   public final ImageView ivEmpty;
   public final RecyclerView rvValidBenefit;
   public final IncludeTitleBarBinding title;
   public final TextView tvEmptyMoreBenefit;
   public final TextView tvMoreBenefit;

   private ActivityMyBenefitBinding(ConstraintLayout rootView, ConstraintLayout clContent, ConstraintLayout clEmpty, ImageView ivEmpty, RecyclerView rvValidBenefit, IncludeTitleBarBinding title, TextView tvEmptyMoreBenefit, TextView tvMoreBenefit) {
      this.rootView = rootView;
      this.clContent = clContent;
      this.clEmpty = clEmpty;
      this.ivEmpty = ivEmpty;
      this.rvValidBenefit = rvValidBenefit;
      this.title = title;
      this.tvEmptyMoreBenefit = tvEmptyMoreBenefit;
      this.tvMoreBenefit = tvMoreBenefit;
   }

   /**
    * Looks up views in field order and stops at the first null. clContent and clEmpty are both
    * required, so the layout must contain both panels at once.
    */
   public static ActivityMyBenefitBinding bind(View view) {
      int id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(view, id);
      if (clContent != null) {
         id = R.id.cl_empty;
         ConstraintLayout clEmpty = ViewBindings.findChildViewById(view, id);
         if (clEmpty != null) {
            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(view, id);
            if (ivEmpty != null) {
               id = R.id.rv_valid_benefit;
               RecyclerView rvValidBenefit = ViewBindings.findChildViewById(view, id);
               if (rvValidBenefit != null) {
                  id = R.id.title;
                  // The included title bar's root is fetched as a plain View and handed to
                  // IncludeTitleBarBinding.bind, which produces the nested title binding.
                  View titleView = ViewBindings.findChildViewById(view, id);
                  if (titleView != null) {
                     IncludeTitleBarBinding title = IncludeTitleBarBinding.bind(titleView);
                     id = R.id.tv_empty_more_benefit;
                     TextView tvEmptyMoreBenefit = ViewBindings.findChildViewById(view, id);
                     if (tvEmptyMoreBenefit != null) {
                        id = R.id.tv_more_benefit;
                        TextView tvMoreBenefit = ViewBindings.findChildViewById(view, id);
                        if (tvMoreBenefit != null) {
                           // Reached only after all seven lookups succeed; the cast requires the
                           // layout root to be a ConstraintLayout.
                           return new ActivityMyBenefitBinding((ConstraintLayout)view, clContent, clEmpty, ivEmpty, rvValidBenefit, title, tvEmptyMoreBenefit, tvMoreBenefit);
                        }
                     }
                  }
               }
            }
         }
      }

      // id holds the last ID tried, so the message names the first missing view. For example, if
      // the list is absent, it names the rv_valid_benefit resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ActivityMyBenefitBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityMyBenefitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates against parent for LayoutParams but never lets the inflater attach, so bind
      // always receives the layout's own root; attaching is done by hand below when asked.
      View view = inflater.inflate(R.layout.activity_my_benefit, parent, false);
      if (attachToParent) {
         // Needs a non-null parent when attachToParent is true. The view is added before bind
         // runs, so it stays attached even if bind then throws.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
