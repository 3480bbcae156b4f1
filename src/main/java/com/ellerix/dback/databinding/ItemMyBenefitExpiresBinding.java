/*
 * Binds the item_my_benefit_expires layout into an object holding its root ConstraintLayout and
 * nine child views as final fields. Either inflate overload inflates the layout and hands the root
 * to bind. bind checks each child by ID in a fixed order and calls the private constructor only
 * when all nine exist; the first absent one produces a NullPointerException carrying its resource
 * name. Callers read and update the views through the public fields and getRoot.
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

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemMyBenefitExpiresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clDevice;

  @NonNull
  public final LinearLayout clExpireTime;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvAvailableNum;

  @NonNull
  public final TextView tvBenefitBtn;

  @NonNull
  public final TextView tvBenefitName;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Typed as plain View, so bind accepts any view class that carries the v_line ID.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private ItemMyBenefitExpiresBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clDevice, @NonNull LinearLayout clExpireTime,
      @NonNull ImageView ivTip, @NonNull TextView tvAvailableNum,
      @NonNull TextView tvBenefitBtn, @NonNull TextView tvBenefitName,
      @NonNull TextView tvExpireTime, @NonNull TextView tvTotalNum, @NonNull View vLine) {
    this.rootView = rootView;
    this.clDevice = clDevice;
    this.clExpireTime = clExpireTime;
    this.ivTip = ivTip;
    this.tvAvailableNum = tvAvailableNum;
    this.tvBenefitBtn = tvBenefitBtn;
    this.tvBenefitName = tvBenefitName;
    this.tvExpireTime = tvExpireTime;
    this.tvTotalNum = tvTotalNum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemMyBenefitExpiresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the result is detached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBenefitExpiresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says, so that bind always receives the
    // inflated root itself; with attach true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_my_benefit_expires, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBenefitExpiresBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in this order, so when several children are missing only the first one reached,
    // starting with cl_device, is reported.
    missingId: {
      id = R.id.cl_device;
      LinearLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.cl_expire_time;
      LinearLayout clExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (clExpireTime == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_available_num;
      TextView tvAvailableNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableNum == null) {
        break missingId;
      }

      id = R.id.tv_benefit_btn;
      TextView tvBenefitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitBtn == null) {
        break missingId;
      }

      id = R.id.tv_benefit_name;
      TextView tvBenefitName = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitName == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemMyBenefitExpiresBinding((ConstraintLayout) rootView, clDevice, clExpireTime,
          ivTip, tvAvailableNum, tvBenefitBtn, tvBenefitName, tvExpireTime, tvTotalNum, vLine);
    }
    // Runs only after a break; Resources throws NotFoundException instead if id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
