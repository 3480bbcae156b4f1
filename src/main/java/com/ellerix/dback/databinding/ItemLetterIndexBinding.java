/*
 * Binds the item_letter_index layout, whose only named child is the mTvLetter text view. With a
 * single id to resolve, bind checks it directly instead of using a labeled block. It throws a
 * NullPointerException naming the id when the view is absent.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.dback.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemLetterIndexBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView mTvLetter;

  private ItemLetterIndexBinding(ConstraintLayout rootView, TextView mTvLetter) {
    this.rootView = rootView;
    this.mTvLetter = mTvLetter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemLetterIndexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLetterIndexBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation itself never attaches; attachToParent true with a null parent would fail at
    // addView below.
    View root = inflater.inflate(R.layout.item_letter_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLetterIndexBinding bind(View rootView) {
    int id = R.id.mTvLetter;
    TextView mTvLetter = ViewBindings.findChildViewById(rootView, id);
    if (mTvLetter == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws.
    return new ItemLetterIndexBinding((ConstraintLayout) rootView, mTvLetter);
  }
}
