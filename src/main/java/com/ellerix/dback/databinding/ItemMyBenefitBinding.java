/*
 * Wraps the item_my_benefit layout: it inflates the layout and keeps typed references to its root
 * ConstraintLayout and nine child views, so callers can fill them without repeated lookups. Both
 * inflate overloads go into bind, which finds each child by ID. Only when all nine are present
 * does bind call the private constructor; otherwise it throws a NullPointerException naming the
 * first missing ID. The references are final fields set once, so an instance stays tied to the one
 * view tree it was bound to.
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

public final class ItemMyBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clExpireTime;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final TextView tvAllTime;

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

  private ItemMyBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clExpireTime, @NonNull ImageView ivTip, @NonNull LinearLayout llDevice,
      @NonNull TextView tvAllTime, @NonNull TextView tvAvailableNum,
      @NonNull TextView tvBenefitBtn, @NonNull TextView tvBenefitName,
      @NonNull TextView tvExpireTime, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.clExpireTime = clExpireTime;
    this.ivTip = ivTip;
    this.llDevice = llDevice;
    this.tvAllTime = tvAllTime;
    this.tvAvailableNum = tvAvailableNum;
    this.tvBenefitBtn = tvBenefitBtn;
    this.tvBenefitName = tvBenefitName;
    this.tvExpireTime = tvExpireTime;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no LayoutParams from a container,
    // and a caller adding the view later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and adds the view by hand below, so the parent here only
    // supplies LayoutParams; attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_my_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBenefitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the ID of the lookup that failed.
    missingId: {
      id = R.id.cl_expire_time;
      LinearLayout clExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (clExpireTime == null) {
        break missingId;
      }

      // For example, if cl_expire_time is found but iv_tip is not, the break leaves id at
      // R.id.iv_tip and the later lookups never run.
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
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

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemMyBenefitBinding((ConstraintLayout) rootView, clExpireTime, ivTip, llDevice,
          tvAllTime, tvAvailableNum, tvBenefitBtn, tvBenefitName, tvExpireTime, tvTotalNum);
    }
    // Resources.getResourceName gives the ID as package:type/entry text, so the message names the
    // view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
