/*
 * Binds the views of the contact manager screen layout to typed fields, so callers reach them
 * without their own lookups. A caller can inflate the layout through either inflate method, both
 * of which end in bind, or pass an already inflated root to bind directly. bind finds each
 * required child by id in a fixed order and wraps the included title bar in its own binding. Only
 * then does it call the private constructor, so an instance exists only when every view was found.
 * A missing view ends the process with an exception that names the first absent id.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityContactManagerBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleteContact;

  @NonNull
  public final ConstraintLayout clDetectContact;

  @NonNull
  public final ConstraintLayout clMergeContact;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDetect;

  @NonNull
  public final ImageView ivMerge;

  /**
   * A nested binding for the included title bar rather than a plain view, built by
   * IncludeTitleBarBinding.bind from the view found under id title.
   */
  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvDeleteContactTip;

  @NonNull
  public final TextView tvDeleteNum;

  @NonNull
  public final TextView tvDeleteView;

  @NonNull
  public final TextView tvDetectContactNum;

  @NonNull
  public final TextView tvDetectTip;

  @NonNull
  public final TextView tvDetectView;

  @NonNull
  public final TextView tvMergeContactNum;

  @NonNull
  public final TextView tvMergeTip;

  @NonNull
  public final TextView tvMergeView;

  /**
   * Private so that bind is the only creator; bind has already checked every argument for null, so
   * no field is ever null.
   */
  private ActivityContactManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeleteContact, @NonNull ConstraintLayout clDetectContact,
      @NonNull ConstraintLayout clMergeContact, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDetect, @NonNull ImageView ivMerge, @NonNull IncludeTitleBarBinding title,
      @NonNull TextView tvDeleteContactTip, @NonNull TextView tvDeleteNum,
      @NonNull TextView tvDeleteView, @NonNull TextView tvDetectContactNum,
      @NonNull TextView tvDetectTip, @NonNull TextView tvDetectView,
      @NonNull TextView tvMergeContactNum, @NonNull TextView tvMergeTip,
      @NonNull TextView tvMergeView) {
    this.rootView = rootView;
    this.clDeleteContact = clDeleteContact;
    this.clDetectContact = clDetectContact;
    this.clMergeContact = clMergeContact;
    this.ivDelete = ivDelete;
    this.ivDetect = ivDetect;
    this.ivMerge = ivMerge;
    this.title = title;
    this.tvDeleteContactTip = tvDeleteContactTip;
    this.tvDeleteNum = tvDeleteNum;
    this.tvDeleteView = tvDeleteView;
    this.tvDetectContactNum = tvDetectContactNum;
    this.tvDetectTip = tvDetectTip;
    this.tvDetectView = tvDetectView;
    this.tvMergeContactNum = tvMergeContactNum;
    this.tvMergeTip = tvMergeTip;
    this.tvMergeView = tvMergeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container; use the three-argument form when a container's layout params are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. attachToRoot
    // is always false, so the call returns the layout's own root rather than parent, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_contact_manager, parent, false);
    if (attachToParent) {
      // Adding the root after inflation means bind receives the new root whichever attach flag is
      // given.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout and does no inflation itself.
   */
  @NonNull
  public static ActivityContactManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and only the first failure is reported: if both iv_delete
      // and tv_merge_view are absent, the exception names iv_delete.
      id = R.id.cl_delete_contact;
      ConstraintLayout clDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteContact == null) {
        break missingId;
      }

      id = R.id.cl_detect_contact;
      ConstraintLayout clDetectContact = ViewBindings.findChildViewById(rootView, id);
      if (clDetectContact == null) {
        break missingId;
      }

      id = R.id.cl_merge_contact;
      ConstraintLayout clMergeContact = ViewBindings.findChildViewById(rootView, id);
      if (clMergeContact == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_detect;
      ImageView ivDetect = ViewBindings.findChildViewById(rootView, id);
      if (ivDetect == null) {
        break missingId;
      }

      id = R.id.iv_merge;
      ImageView ivMerge = ViewBindings.findChildViewById(rootView, id);
      if (ivMerge == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because the id belongs to an included layout; the nested binding
      // resolves the views inside it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before the lookups below run.
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tv_delete_contact_tip;
      TextView tvDeleteContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteContactTip == null) {
        break missingId;
      }

      id = R.id.tv_delete_num;
      TextView tvDeleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNum == null) {
        break missingId;
      }

      id = R.id.tv_delete_view;
      TextView tvDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteView == null) {
        break missingId;
      }

      id = R.id.tv_detect_contact_num;
      TextView tvDetectContactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectContactNum == null) {
        break missingId;
      }

      id = R.id.tv_detect_tip;
      TextView tvDetectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectTip == null) {
        break missingId;
      }

      id = R.id.tv_detect_view;
      TextView tvDetectView = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectView == null) {
        break missingId;
      }

      id = R.id.tv_merge_contact_num;
      TextView tvMergeContactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeContactNum == null) {
        break missingId;
      }

      id = R.id.tv_merge_tip;
      TextView tvMergeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeTip == null) {
        break missingId;
      }

      id = R.id.tv_merge_view;
      TextView tvMergeView = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the root is a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new ActivityContactManagerBinding((ConstraintLayout) rootView, clDeleteContact,
          clDetectContact, clMergeContact, ivDelete, ivDetect, ivMerge, binding_title,
          tvDeleteContactTip, tvDeleteNum, tvDeleteView, tvDetectContactNum, tvDetectTip,
          tvDetectView, tvMergeContactNum, tvMergeTip, tvMergeView);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
