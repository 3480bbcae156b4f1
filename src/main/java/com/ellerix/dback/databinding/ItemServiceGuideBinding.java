/*
 * Binds the item_service_guide layout to an object holding its root ConstraintLayout and four
 * TextViews as public final fields. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up tv_btn_text, tv_guide_hint, tv_link and tv_step_number in that order
 * and builds the instance only after all four are found. Otherwise it throws a
 * NullPointerException naming the first missing ID, so a layout lacking any of these views fails
 * at bind time rather than on first use.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemServiceGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvGuideHint;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvStepNumber;

  /**
   * Called only from bind; the fields are assigned once and never reassigned.
   */
  private ItemServiceGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBtnText, @NonNull TextView tvGuideHint, @NonNull TextView tvLink,
      @NonNull TextView tvStepNumber) {
    this.rootView = rootView;
    this.tvBtnText = tvBtnText;
    this.tvGuideHint = tvGuideHint;
    this.tvLink = tvLink;
    this.tvStepNumber = tvStepNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as the rootView given to bind.
    return rootView;
  }

  @NonNull
  public static ItemServiceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is reassigned before each lookup, so the throw below always reports the view being
    // searched when the break happened.
    missingId: {
      id = R.id.tv_btn_text;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tv_guide_hint;
      TextView tvGuideHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHint == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_step_number;
      TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      return new ItemServiceGuideBinding((ConstraintLayout) rootView, tvBtnText, tvGuideHint,
          tvLink, tvStepNumber);
    }
    // The message carries the resource name, in the form package:id/tv_link when tv_link is the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
