/*
 * Binds the forgotten-password screen layout, rooted in a NestedScrollView, to typed fields. These
 * cover the email, verification code and two password inputs, their tip texts, the title bar and
 * the action texts. Callers go through either inflate overload, which ends in bind, or call bind
 * on an existing tree. bind resolves fourteen child ids in a fixed order and wraps the included
 * title bar in its own binding. It calls the private constructor only after every lookup has
 * succeeded, and the first null lookup ends the process with an exception naming that id.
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
import androidx.core.widget.NestedScrollView;

import com.ellerix.dback.R;
import com.ellerix.dback.widget.PwdEditText;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityForgetPswBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as PwdEditText rather than EditText, so the view with id et_confirm_password must be
   * of that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final PwdEditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  /**
   * The same PwdEditText requirement as the confirm field applies here, for id et_password.
   */
  @NonNull
  public final PwdEditText etPassword;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvBackLogin;

  @NonNull
  public final TextView tvConfirmPasswordTip;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVerifyCodeTip;

  /**
   * Private, so bind is the only creator: every field is set once, before the object is visible,
   * and is never null.
   */
  private ActivityForgetPswBinding(@NonNull NestedScrollView rootView,
      @NonNull PwdEditText etConfirmPassword, @NonNull EditText etEmail,
      @NonNull PwdEditText etPassword, @NonNull EditText etVerifyCode, @NonNull ImageView ivTop,
      @NonNull IncludeTitleBarBinding title, @NonNull TextView tvBackLogin,
      @NonNull TextView tvConfirmPasswordTip, @NonNull TextView tvEmailTip,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvPageName,
      @NonNull TextView tvPasswordTip, @NonNull TextView tvSubmit,
      @NonNull TextView tvVerifyCodeTip) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.ivTop = ivTop;
    this.title = title;
    this.tvBackLogin = tvBackLogin;
    this.tvConfirmPasswordTip = tvConfirmPasswordTip;
    this.tvEmailTip = tvEmailTip;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPageName = tvPageName;
    this.tvPasswordTip = tvPasswordTip;
    this.tvSubmit = tvSubmit;
    this.tvVerifyCodeTip = tvVerifyCodeTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; parent, if given, is used only
    // for layout params.
    View root = inflater.inflate(R.layout.activity_forget_psw, parent, false);
    if (attachToParent) {
      // Attaching by hand means bind works on the layout root in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPswBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so if et_email and tv_submit are both missing, the message
      // names the earlier one, et_email.
      id = R.id.et_confirm_password;
      // The generic lookup is inferred as PwdEditText, so a plain EditText under this id throws
      // ClassCastException here instead of returning null.
      PwdEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      PwdEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before the views from tv_back_login onward
      // are checked.
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tv_back_login;
      TextView tvBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLogin == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password_tip;
      TextView tvConfirmPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_email_tip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_page_name;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_tip;
      TextView tvVerifyCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root must be a NestedScrollView, or
      // the cast throws.
      return new ActivityForgetPswBinding((NestedScrollView) rootView, etConfirmPassword, etEmail,
          etPassword, etVerifyCode, ivTop, binding_title, tvBackLogin, tvConfirmPasswordTip,
          tvEmailTip, tvGetVerifyCode, tvPageName, tvPasswordTip, tvSubmit, tvVerifyCodeTip);
    }
    // id holds the value set just before the failed lookup, and getResourceName converts it to its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
