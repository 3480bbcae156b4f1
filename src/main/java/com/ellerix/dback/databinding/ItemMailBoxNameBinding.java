/*
 * Binds the item_mail_box_name layout, whose root is itself a TextView, so rootView and tvTitle
 * refer to the same object. bind does no id lookup: it only rejects null and casts the given view.
 * Any root that is not a TextView raises ClassCastException.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.ellerix.dback.R;
import androidx.viewbinding.ViewBinding;

public final class ItemMailBoxNameBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvTitle;

  private ItemMailBoxNameBinding(TextView rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemMailBoxNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMailBoxNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mail_box_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMailBoxNameBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same instance as rootView; setting text through tvTitle changes the root view.
    TextView tvTitle = (TextView) rootView;
    return new ItemMailBoxNameBinding((TextView) rootView, tvTitle);
  }
}
