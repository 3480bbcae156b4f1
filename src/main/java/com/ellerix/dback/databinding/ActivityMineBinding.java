/*
 * Binds the views of the activity_mine layout to typed public fields so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up twenty-two views plus the root of an included title bar, in a fixed order,
 * and passes them all to the private constructor. If any lookup finds nothing, bind throws a
 * NullPointerException naming the first missing ID instead of returning a partly filled object.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; the class holds no logic beyond
 * storing the views it is given.
 */
public final class ActivityMineBinding implements ViewBinding {
   /**
    * Kept private and exposed through getRoot; it is the same view that was passed to bind, not
    * one of its children.
    */
   private final ConstraintLayout rootView;
   public final ConstraintLayout clAppUpgrade;
   public final ConstraintLayout clFeedback;
   /**
    * Declared as LinearLayout, unlike the ConstraintLayout panels around it, so code using this
    * field must treat it as a LinearLayout. The assignment in bind fails with a ClassCastException
    * if the view under this ID is not a LinearLayout.
    */
   public final LinearLayout clPleaseLogin;
   public final ConstraintLayout clPolicy;
   public final ConstraintLayout clTermsOfService;
   public final ConstraintLayout clVipPanel;
   public final ImageView ivAvatar;
   public final ImageView ivFeedback;
   public final ImageView ivPolicy;
   public final ImageView ivSetting;
   public final ImageView ivTermsOfService;
   public final ImageView ivUpdateArrow;
   public final ImageView ivUpgrade;
   public final ImageView ivVip;
   public final ImageView ivVipHat;
   /**
    * A nested binding for the included title bar rather than a raw view, so the title bar's own
    * child views are reached through this field's members.
    */
   public final IncludeTitleBarBinding title;
   public final TextView tvEamil;
   public final TextView tvLogin;
   public final TextView tvNickName;
   public final TextView tvRightText;
   public final TextView tvSignUp;
   public final TextView tvVersion;
   public final TextView tvVipInfo;

   /**
    * Only stores references; bind runs every null check before calling this, so none of the
    * arguments is null.
    */
   private ActivityMineBinding(ConstraintLayout rootView, ConstraintLayout clAppUpgrade, ConstraintLayout clFeedback, LinearLayout clPleaseLogin, ConstraintLayout clPolicy, ConstraintLayout clTermsOfService, ConstraintLayout clVipPanel, ImageView ivAvatar, ImageView ivFeedback, ImageView ivPolicy, ImageView ivSetting, ImageView ivTermsOfService, ImageView ivUpdateArrow, ImageView ivUpgrade, ImageView ivVip, ImageView ivVipHat, IncludeTitleBarBinding title, TextView tvEamil, TextView tvLogin, TextView tvNickName, TextView tvRightText, TextView tvSignUp, TextView tvVersion, TextView tvVipInfo) {
      this.rootView = rootView;
      this.clAppUpgrade = clAppUpgrade;
      this.clFeedback = clFeedback;
      this.clPleaseLogin = clPleaseLogin;
      this.clPolicy = clPolicy;
      this.clTermsOfService = clTermsOfService;
      this.clVipPanel = clVipPanel;
      this.ivAvatar = ivAvatar;
      this.ivFeedback = ivFeedback;
      this.ivPolicy = ivPolicy;
      this.ivSetting = ivSetting;
      this.ivTermsOfService = ivTermsOfService;
      this.ivUpdateArrow = ivUpdateArrow;
      this.ivUpgrade = ivUpgrade;
      this.ivVip = ivVip;
      this.ivVipHat = ivVipHat;
      this.title = title;
      this.tvEamil = tvEamil;
      this.tvLogin = tvLogin;
      this.tvNickName = tvNickName;
      this.tvRightText = tvRightText;
      this.tvSignUp = tvSignUp;
      this.tvVersion = tvVersion;
      this.tvVipInfo = tvVipInfo;
   }

   /**
    * Expects the root of an inflated activity_mine layout. Each lookup runs only if the one before
    * it succeeded, so the nesting stops at the first missing view and falls through to the throw
    * below.
    */
   public static ActivityMineBinding bind(View view) {
      // id is reassigned before every lookup, so when the chain breaks it still holds the ID that
      // was not found; the throw relies on this to name the right view.
      int id = R.id.cl_app_upgrade;
      // findChildViewById searches beneath view rather than matching view itself, and returns null
      // when no descendant has the ID. The generic result is cast to the declared type, so a view
      // of the wrong class fails here with a ClassCastException.
      ConstraintLayout clAppUpgrade = ViewBindings.findChildViewById(view, id);
      if (clAppUpgrade != null) {
         id = R.id.cl_feedback;
         ConstraintLayout clFeedback = ViewBindings.findChildViewById(view, id);
         if (clFeedback != null) {
            id = R.id.cl_please_login;
            LinearLayout clPleaseLogin = ViewBindings.findChildViewById(view, id);
            if (clPleaseLogin != null) {
               id = R.id.cl_policy;
               ConstraintLayout clPolicy = ViewBindings.findChildViewById(view, id);
               if (clPolicy != null) {
                  id = R.id.cl_terms_of_service;
                  ConstraintLayout clTermsOfService = ViewBindings.findChildViewById(view, id);
                  if (clTermsOfService != null) {
                     id = R.id.cl_vip_panel;
                     ConstraintLayout clVipPanel = ViewBindings.findChildViewById(view, id);
                     if (clVipPanel != null) {
                        id = R.id.iv_avatar;
                        ImageView ivAvatar = ViewBindings.findChildViewById(view, id);
                        if (ivAvatar != null) {
                           id = R.id.iv_feedback;
                           ImageView ivFeedback = ViewBindings.findChildViewById(view, id);
                           if (ivFeedback != null) {
                              id = R.id.iv_policy;
                              ImageView ivPolicy = ViewBindings.findChildViewById(view, id);
                              if (ivPolicy != null) {
                                 id = R.id.iv_setting;
                                 ImageView ivSetting = ViewBindings.findChildViewById(view, id);
                                 if (ivSetting != null) {
                                    id = R.id.iv_terms_of_service;
                                    ImageView ivTermsOfService = ViewBindings.findChildViewById(view, id);
                                    if (ivTermsOfService != null) {
                                       id = R.id.iv_update_arrow;
                                       ImageView ivUpdateArrow = ViewBindings.findChildViewById(view, id);
                                       if (ivUpdateArrow != null) {
                                          id = R.id.iv_upgrade;
                                          ImageView ivUpgrade = ViewBindings.findChildViewById(view, id);
                                          if (ivUpgrade != null) {
                                             id = R.id.iv_vip;
                                             ImageView ivVip = ViewBindings.findChildViewById(view, id);
                                             if (ivVip != null) {
                                                id = R.id.iv_vip_hat;
                                                ImageView ivVipHat = ViewBindings.findChildViewById(view, id);
                                                if (ivVipHat != null) {
                                                   id = R.id.title;
                                                   // Fetched as a plain View because it is the root of
                                                   // an included layout; IncludeTitleBarBinding.bind
                                                   // then turns it into the nested title binding before
                                                   // the text views are searched.
                                                   View titleView = ViewBindings.findChildViewById(view, id);
                                                   if (titleView != null) {
                                                      IncludeTitleBarBinding title = IncludeTitleBarBinding.bind(titleView);
                                                      id = R.id.tv_eamil;
                                                      TextView tvEamil = ViewBindings.findChildViewById(view, id);
                                                      if (tvEamil != null) {
                                                         id = R.id.tv_login;
                                                         TextView tvLogin = ViewBindings.findChildViewById(view, id);
                                                         if (tvLogin != null) {
                                                            id = R.id.tv_nick_name;
                                                            TextView tvNickName = ViewBindings.findChildViewById(view, id);
                                                            if (tvNickName != null) {
                                                               id = R.id.tv_right_text;
                                                               TextView tvRightText = ViewBindings.findChildViewById(view, id);
                                                               if (tvRightText != null) {
                                                                  id = R.id.tv_sign_up;
                                                                  TextView tvSignUp = ViewBindings.findChildViewById(view, id);
                                                                  if (tvSignUp != null) {
                                                                     id = R.id.tv_version;
                                                                     TextView tvVersion = ViewBindings.findChildViewById(view, id);
                                                                     if (tvVersion != null) {
                                                                        id = R.id.tv_vip_info;
                                                                        TextView tvVipInfo = ViewBindings.findChildViewById(view, id);
                                                                        if (tvVipInfo != null) {
                                                                           // Reached only when all 23 lookups returned
                                                                           // non-null. The cast assumes the layout root is a
                                                                           // ConstraintLayout, so any other root type throws a
                                                                           // ClassCastException here.
                                                                           return new ActivityMineBinding((ConstraintLayout)view, clAppUpgrade, clFeedback, clPleaseLogin, clPolicy, clTermsOfService, clVipPanel, ivAvatar, ivFeedback, ivPolicy, ivSetting, ivTermsOfService, ivUpdateArrow, ivUpgrade, ivVip, ivVipHat, title, tvEamil, tvLogin, tvNickName, tvRightText, tvSignUp, tvVersion, tvVipInfo);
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
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Only reached after a failed lookup. Example: if cl_feedback is absent, id still equals
      // R.id.cl_feedback, and the message is "Missing required view with ID: " followed by that
      // resource's full name in package:type/entry form, here ending in id/cl_feedback.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent and without attaching, so the inflater gives the root no LayoutParams
    * until the caller adds it to a container.
    */
   public static ActivityMineBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent lets the inflater build LayoutParams for it, while false keeps it from
      // attaching. This guarantees inflate returns the layout's own root, which bind needs, rather
      // than the parent.
      View view = inflater.inflate(R.layout.activity_mine, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must be non-null or this throws a
         // NullPointerException. The view is attached before bind runs, so if bind then throws,
         // the inflated tree stays in parent.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      // Returns the view handed to bind, the top of the activity_mine tree, with the
      // ConstraintLayout type established by the cast in bind.
      return this.rootView;
   }
}
