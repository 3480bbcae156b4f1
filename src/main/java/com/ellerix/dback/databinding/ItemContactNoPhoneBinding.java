/*
 * Binds the item_contact_no_phone layout, exposing its avatar image, check image and name text.
 * Callers either inflate a new tree or pass an existing root to bind. bind resolves the three ids
 * in order and throws NullPointerException naming the first missing one; otherwise it wraps the
 * root cast to ConstraintLayout.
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

public final class ItemContactNoPhoneBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; this is the view a caller adds to the hierarchy when inflate
   * was not asked to attach it.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivAvatar;

  public final ImageView ivCheck;

  public final TextView tvName;

  private ItemContactNoPhoneBinding(ConstraintLayout rootView, ImageView ivAvatar,
      ImageView ivCheck, TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemContactNoPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContactNoPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching while the parent still shapes the layout
    // parameters; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_contact_no_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContactNoPhoneBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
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

      // Reached only when both images were found; if tv_name is absent, the message names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemContactNoPhoneBinding((ConstraintLayout) rootView, ivAvatar, ivCheck, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
