/*
 * Holds typed references into the item_contact_merge layout: a check image, a label, a phone
 * number and a divider view. inflate builds the tree from item_contact_merge and defers to bind,
 * which resolves all four children in a fixed order and fails on the first one that is absent. The
 * resulting object never changes its references.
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

public final class ItemContactMergeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCheck;

  public final TextView tvLabel;

  public final TextView tvPhone;

  /**
   * Declared as plain View, so bind accepts any view type under v_line with no effective cast
   * check.
   */
  public final View vLine;

  private ItemContactMergeBinding(ConstraintLayout rootView, ImageView ivCheck, TextView tvLabel,
      TextView tvPhone, View vLine) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvLabel = tvLabel;
    this.tvPhone = tvPhone;
    this.vLine = vLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemContactMergeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContactMergeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters apply; when attachToParent is
    // true the view is added next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContactMergeBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Checked last, so if both tv_phone and v_line were absent the exception would name
      // tv_phone.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemContactMergeBinding((ConstraintLayout) rootView, ivCheck, tvLabel, tvPhone,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
