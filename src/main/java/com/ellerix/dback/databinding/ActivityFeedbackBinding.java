/*
 * Binds the feedback screen layout, whose root is a NestedScrollView, to typed fields for the
 * email and question inputs, the picture area, the title bar and the submit text. Both inflate
 * overloads end in bind, which checks eleven child ids in a fixed order and binds the included
 * title bar separately. It constructs the instance only when all eleven are present. If any lookup
 * returns null, bind throws a NullPointerException naming that id's resource, and it never returns
 * a partial binding.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clShowAddPic;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  /**
   * A nested binding for the included title bar; its inner views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPictureDesc;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clShowAddPic, @NonNull EditText etEmail,
      @NonNull EditText etQuestion, @NonNull ImageView ivAddPic, @NonNull ImageView ivCover,
      @NonNull ImageView ivDelete, @NonNull IncludeTitleBarBinding title, @NonNull TextView tvEmail,
      @NonNull TextView tvPictureDesc, @NonNull TextView tvQuestion, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clShowAddPic = clShowAddPic;
    this.etEmail = etEmail;
    this.etQuestion = etQuestion;
    this.ivAddPic = ivAddPic;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.title = title;
    this.tvEmail = tvEmail;
    this.tvPictureDesc = tvPictureDesc;
    this.tvQuestion = tvQuestion;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true; parent only supplies
    // layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // On both the attached and detached paths, bind receives the layout's own root, never parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id is reported: if et_email and tv_submit are both
      // missing, the message names et_email.
      id = R.id.cl_show_add_pic;
      ConstraintLayout clShowAddPic = ViewBindings.findChildViewById(rootView, id);
      if (clShowAddPic == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.iv_add_pic;
      ImageView ivAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because title is the id of an include; IncludeTitleBarBinding.bind
      // below resolves the views inside it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_picture_desc;
      TextView tvPictureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureDesc == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the given root to be a NestedScrollView; binding a tree with a different
      // root type throws ClassCastException here.
      return new ActivityFeedbackBinding((NestedScrollView) rootView, clShowAddPic, etEmail,
          etQuestion, ivAddPic, ivCover, ivDelete, binding_title, tvEmail, tvPictureDesc,
          tvQuestion, tvSubmit);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
