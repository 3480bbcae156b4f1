/*
 * Wraps the item_contact layout and keeps typed references to its selection image, name text and
 * phone text, so callers avoid repeated lookups. Either inflate overload creates the view tree and
 * hands it to bind, which resolves the three children and builds a holder whose references never
 * change. bind can also be called directly on a view that was inflated elsewhere.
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

public final class ItemContactBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to ConstraintLayout, so any
   * other root type fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivSelect;

  public final TextView mTvName;

  public final TextView mTvPhone;

  private ItemContactBinding(ConstraintLayout rootView, ImageView ivSelect, TextView mTvName,
      TextView mTvPhone) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.mTvName = mTvName;
    this.mTvPhone = mTvPhone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; attaching
    // happens below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContactBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If the selection image is found but mTvName is not, id still holds R.id.mTvName when the
    // block is left, so the exception names that resource.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhone == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, ivSelect, mTvName, mTvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
