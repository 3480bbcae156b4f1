/*
 * Holds typed references into the item_more_phone layout: a mobile tip text, the phone text and a
 * divider view, under a LinearLayout root. inflate builds the tree and calls bind. bind resolves
 * the three ids in order, throws NullPointerException naming the first one it cannot find, and
 * otherwise wraps the cast root.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemMorePhoneBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind's cast rejects any other
   * root with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView tvMobileTip;

  public final TextView tvPhone;

  /**
   * Plain View, so whatever view carries v_more_line is accepted without a type check.
   */
  public final View vMoreLine;

  private ItemMorePhoneBinding(LinearLayout rootView, TextView tvMobileTip, TextView tvPhone,
      View vMoreLine) {
    this.rootView = rootView;
    this.tvMobileTip = tvMobileTip;
    this.tvPhone = tvPhone;
    this.vMoreLine = vMoreLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMorePhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMorePhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMorePhoneBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_mobile_tip;
      TextView tvMobileTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileTip == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Checked last; with tv_phone present but v_more_line absent, id is R.id.v_more_line at the
      // break and the message names it.
      id = R.id.v_more_line;
      View vMoreLine = ViewBindings.findChildViewById(rootView, id);
      if (vMoreLine == null) {
        break missingId;
      }

      return new ItemMorePhoneBinding((LinearLayout) rootView, tvMobileTip, tvPhone, vMoreLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
