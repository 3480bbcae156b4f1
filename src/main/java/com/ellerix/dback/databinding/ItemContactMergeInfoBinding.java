/*
 * Gives typed access to the six views of the item_contact_merge_info layout: an inner content
 * container, avatar and check images, a nested list, the name text and a divider. The inflate
 * overloads create the tree and defer to bind. bind searches the ids in a fixed order, stops at
 * the first one not found and reports it by resource name; otherwise it returns a holder whose
 * fields are final.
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

public final class ItemContactMergeInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root, so it is a distinct view from rootView even though
   * both share the type.
   */
  public final ConstraintLayout clContent;

  public final ImageView ivAvatar;

  public final ImageView ivCheck;

  /**
   * Nested list inside the item; like any RecyclerView it needs an adapter set by the caller
   * before it shows rows.
   */
  public final RecyclerView rvMorePhone;

  public final TextView tvName;

  public final View vLine;

  private ItemContactMergeInfoBinding(ConstraintLayout rootView, ConstraintLayout clContent,
      ImageView ivAvatar, ImageView ivCheck, RecyclerView rvMorePhone, TextView tvName, View vLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.rvMorePhone = rvMorePhone;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemContactMergeInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContactMergeInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below, so a false attachToParent still lets the parent supply
    // layout parameters.
    View root = inflater.inflate(R.layout.item_contact_merge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContactMergeInfoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The order here decides which id is reported: with both rv_more_phone and tv_name missing,
      // the break happens at rv_more_phone and tv_name is never looked up.
      id = R.id.rv_more_phone;
      RecyclerView rvMorePhone = ViewBindings.findChildViewById(rootView, id);
      if (rvMorePhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemContactMergeInfoBinding((ConstraintLayout) rootView, clContent, ivAvatar,
          ivCheck, rvMorePhone, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
