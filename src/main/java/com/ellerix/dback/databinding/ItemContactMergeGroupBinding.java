/*
 * Binds the item_contact_merge_group layout, exposing a RecyclerView and the two text views with
 * ids tv_merge and tv_not_merge. inflate produces the view and passes it to bind. bind looks up
 * the three children, throws on the first missing id, and otherwise casts the root to
 * ConstraintLayout and wraps everything.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemContactMergeGroupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager, so the caller must
   * configure the list after binding.
   */
  public final RecyclerView rvContact;

  public final TextView tvMerge;

  public final TextView tvNotMerge;

  private ItemContactMergeGroupBinding(ConstraintLayout rootView, RecyclerView rvContact,
      TextView tvMerge, TextView tvNotMerge) {
    this.rootView = rootView;
    this.rvContact = rvContact;
    this.tvMerge = tvMerge;
    this.tvNotMerge = tvNotMerge;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemContactMergeGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContactMergeGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only contributes layout parameters here; it receives the view just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_merge_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContactMergeGroupBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // With rv_contact absent the block exits at once with id equal to R.id.rv_contact, and
      // tv_merge and tv_not_merge are never searched.
      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.tv_merge;
      TextView tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      id = R.id.tv_not_merge;
      TextView tvNotMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMerge == null) {
        break missingId;
      }

      return new ItemContactMergeGroupBinding((ConstraintLayout) rootView, rvContact, tvMerge,
          tvNotMerge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
