/*
 * Binds the item_my_benefit_expires_group layout: its root ConstraintLayout, a RecyclerView and a
 * TextView. inflate passes the new root to bind, which confirms both children exist by ID before
 * building the instance, or throws a NullPointerException naming the first absent one.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemMyBenefitExpiresGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so the list shows
   * nothing until a caller configures it.
   */
  @NonNull
  public final RecyclerView rvInvalid;

  @NonNull
  public final TextView tvTitle;

  private ItemMyBenefitExpiresGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInvalid, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvInvalid = rvInvalid;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBenefitExpiresGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBenefitExpiresGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so bind gets the inflated root rather than the parent, then attaches it only on
    // request.
    View root = inflater.inflate(R.layout.item_my_benefit_expires_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBenefitExpiresGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // There are only two lookups: if rv_invalid is absent, id stays R.id.rv_invalid and tv_title
    // is never searched.
    missingId: {
      id = R.id.rv_invalid;
      RecyclerView rvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (rvInvalid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMyBenefitExpiresGroupBinding((ConstraintLayout) rootView, rvInvalid, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
