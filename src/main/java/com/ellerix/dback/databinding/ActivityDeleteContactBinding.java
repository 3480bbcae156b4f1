/*
 * Binds the delete-contact screen layout to typed fields: a contact list, a letter index list of
 * the custom LetterIndexRecyclerView type, the included title bar and three text views. Both
 * inflate overloads lead into bind, which looks up every child by id and wraps the title bar in
 * its own binding. It builds the instance only when all six were found and otherwise throws an
 * exception naming the first missing id.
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
import com.ellerix.dback.contact.LetterIndexRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityDeleteContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContact;

  /**
   * Typed as LetterIndexRecyclerView, so the view with id rv_contact_letter must be of that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LetterIndexRecyclerView rvContactLetter;

  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvLetterSelect;

  private ActivityDeleteContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContact, @NonNull LetterIndexRecyclerView rvContactLetter,
      @NonNull IncludeTitleBarBinding title, @NonNull TextView tvDelete,
      @NonNull TextView tvEmptyTip, @NonNull TextView tvLetterSelect) {
    this.rootView = rootView;
    this.rvContact = rvContact;
    this.rvContactLetter = rvContactLetter;
    this.title = title;
    this.tvDelete = tvDelete;
    this.tvEmptyTip = tvEmptyTip;
    this.tvLetterSelect = tvLetterSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form called with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; the
    // addView below honours the attachToParent flag.
    View root = inflater.inflate(R.layout.activity_delete_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so if rv_contact and tv_delete are both missing, only
      // rv_contact is reported.
      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.rv_contact_letter;
      LetterIndexRecyclerView rvContactLetter = ViewBindings.findChildViewById(rootView, id);
      if (rvContactLetter == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before tv_delete and the later views are
      // checked.
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_letter_select;
      TextView tvLetterSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterSelect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDeleteContactBinding((ConstraintLayout) rootView, rvContact,
          rvContactLetter, binding_title, tvDelete, tvEmptyTip, tvLetterSelect);
    }
    // id holds the last value assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
