/*
 * Collects the views of the activity_login_or_sign layout into one immutable holder under a
 * NestedScrollView root. The layout has two ConstraintLayout panels, each with its own email and
 * password inputs, RecyclerView lists and tip labels, plus the included title bar. Callers enter
 * through inflate or bind. bind resolves every id in a fixed order, with each step nested inside
 * the previous null check, and creates the holder only when all are present. A single id variable
 * follows the chain, so the one exception at the end names the first view that could not be found.
 */
package com.ellerix.dback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.dback.R;
import com.ellerix.dback.widget.MailBoxEditText;
import com.ellerix.dback.widget.MaxHeightRecyclerView;
import com.ellerix.dback.widget.PwdEditText;

public final class ActivityLoginOrSignBinding implements ViewBinding {
    /**
     * Both panels are looked up and required by bind, so the layout must contain the login and
     * sign-up containers at the same time.
     */
    public final ConstraintLayout clLoginPanel;
    public final ConstraintLayout clSignUpPanel;
    /**
     * The PwdEditText fields use an app widget class that bind casts to directly. The layout must
     * declare that class or a subclass at these ids, or a ClassCastException follows.
     */
    public final PwdEditText etConfirmPassword;
    /**
     * etEmail and etSignEmail are both MailBoxEditText, so the same cast rule applies to them.
     */
    public final MailBoxEditText etEmail;
    public final EditText etNickName;
    public final PwdEditText etPassword;
    public final MailBoxEditText etSignEmail;
    public final PwdEditText etSignPassword;
    public final ImageView ivTop;
    /**
     * Private, so the root is reached only through getRoot, which returns it as a NestedScrollView
     * rather than a plain View.
     */
    private final NestedScrollView rootView;
    /**
     * Both lists are the app's MaxHeightRecyclerView class, which bind checks by cast.
     */
    public final MaxHeightRecyclerView rvForecast;
    public final MaxHeightRecyclerView rvSignForecast;
    /**
     * This field holds the binding of the included title bar, built in bind from the view found
     * under R.id.title, not the raw view.
     */
    public final IncludeTitleBarBinding title;
    public final TextView tvBackLogin;
    public final TextView tvConfirmPasswordTip;
    public final TextView tvEmailTip;
    public final TextView tvForgetPassword;
    public final TextView tvLogin;
    public final TextView tvPageDesc;
    public final TextView tvPageName;
    public final TextView tvPasswordTip;
    public final TextView tvPolicyTip;
    public final TextView tvSignEmailTip;
    public final TextView tvSignNameTip;
    public final TextView tvSignPasswordTip;
    public final TextView tvSignUp;
    public final TextView tvToSignUp;

    /**
     * The constructor is private, so instances come only from bind, which passes a non-null value
     * for every argument. Callers therefore never need null checks on these fields.
     */
    private ActivityLoginOrSignBinding(NestedScrollView rootView, ConstraintLayout clLoginPanel, ConstraintLayout clSignUpPanel, PwdEditText etConfirmPassword, MailBoxEditText etEmail, EditText etNickName, PwdEditText etPassword, MailBoxEditText etSignEmail, PwdEditText etSignPassword, ImageView ivTop, MaxHeightRecyclerView rvForecast, MaxHeightRecyclerView rvSignForecast, IncludeTitleBarBinding title, TextView tvBackLogin, TextView tvConfirmPasswordTip, TextView tvEmailTip, TextView tvForgetPassword, TextView tvLogin, TextView tvPageDesc, TextView tvPageName, TextView tvPasswordTip, TextView tvPolicyTip, TextView tvSignEmailTip, TextView tvSignNameTip, TextView tvSignPasswordTip, TextView tvSignUp, TextView tvToSignUp) {
        this.rootView = rootView;
        this.clLoginPanel = clLoginPanel;
        this.clSignUpPanel = clSignUpPanel;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etNickName = etNickName;
        this.etPassword = etPassword;
        this.etSignEmail = etSignEmail;
        this.etSignPassword = etSignPassword;
        this.ivTop = ivTop;
        this.rvForecast = rvForecast;
        this.rvSignForecast = rvSignForecast;
        this.title = title;
        this.tvBackLogin = tvBackLogin;
        this.tvConfirmPasswordTip = tvConfirmPasswordTip;
        this.tvEmailTip = tvEmailTip;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvPageDesc = tvPageDesc;
        this.tvPageName = tvPageName;
        this.tvPasswordTip = tvPasswordTip;
        this.tvPolicyTip = tvPolicyTip;
        this.tvSignEmailTip = tvSignEmailTip;
        this.tvSignNameTip = tvSignNameTip;
        this.tvSignPasswordTip = tvSignPasswordTip;
        this.tvSignUp = tvSignUp;
        this.tvToSignUp = tvToSignUp;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers can use it as one
     * without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * The one-argument form inflates without a container and attaches nothing.
     */
    public static ActivityLoginOrSignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginOrSignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater derive layout params from
        // it. Attachment is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_login_or_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so the same checks apply either way.
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of id, from cl_login_panel through tv_to_sign_up. When
     * several views are missing, only the earliest in that order is reported.
     */
    public static ActivityLoginOrSignBinding bind(View rootView) {
        View titleView;
        View signUpPanelView;
        // id2 is overwritten before each findChildViewById. When a check fails and control falls
        // through to the throw, it still holds the id that was just searched.
        int id2 = R.id.cl_login_panel;
        ConstraintLayout clLoginPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id2);
        // The && short-circuits: cl_sign_up_panel is looked up, and id2 moved to it, only after
        // the login panel is found. If cl_login_panel is missing, id2 is still R.id.cl_login_panel
        // and the message names it.
        if (clLoginPanel != null && (signUpPanelView = ViewBindings.findChildViewById(rootView, (id2 = R.id.cl_sign_up_panel))) != null) {
            // This cast comes after the null check. A view of another type under this id throws
            // ClassCastException here instead of the missing-view exception.
            ConstraintLayout clSignUpPanel = (ConstraintLayout) signUpPanelView;
            id2 = R.id.et_confirm_password;
            PwdEditText etConfirmPassword = (PwdEditText) ViewBindings.findChildViewById(rootView, id2);
            if (etConfirmPassword != null) {
                id2 = R.id.et_email;
                MailBoxEditText etEmail = (MailBoxEditText) ViewBindings.findChildViewById(rootView, id2);
                if (etEmail != null) {
                    id2 = R.id.et_nick_name;
                    // etNickName is the only input here declared as a plain EditText rather than
                    // one of the app's widget classes.
                    EditText etNickName = (EditText) ViewBindings.findChildViewById(rootView, id2);
                    if (etNickName != null) {
                        id2 = R.id.et_password;
                        PwdEditText etPassword = (PwdEditText) ViewBindings.findChildViewById(rootView, id2);
                        if (etPassword != null) {
                            id2 = R.id.et_sign_email;
                            MailBoxEditText etSignEmail = (MailBoxEditText) ViewBindings.findChildViewById(rootView, id2);
                            if (etSignEmail != null) {
                                id2 = R.id.et_sign_password;
                                PwdEditText etSignPassword = (PwdEditText) ViewBindings.findChildViewById(rootView, id2);
                                if (etSignPassword != null) {
                                    id2 = R.id.iv_top;
                                    ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id2);
                                    if (ivTop != null) {
                                        id2 = R.id.rv_forecast;
                                        // A plain RecyclerView at rv_forecast would fail this
                                        // cast, because the field requires MaxHeightRecyclerView.
                                        MaxHeightRecyclerView rvForecast = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id2);
                                        if (rvForecast != null) {
                                            id2 = R.id.rv_sign_forecast;
                                            MaxHeightRecyclerView rvSignForecast = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id2);
                                            // Same pattern as the panel check: if rv_sign_forecast
                                            // is found but the title is not, id2 has already
                                            // become R.id.title and the exception reports title.
                                            if (rvSignForecast != null && (titleView = ViewBindings.findChildViewById(rootView, (id2 = R.id.title))) != null) {
                                                // The found title view is passed to
                                                // IncludeTitleBarBinding.bind, and its result fills
                                                // the title field.
                                                IncludeTitleBarBinding title = IncludeTitleBarBinding.bind(titleView);
                                                // The TextViews follow, one nesting level each.
                                                // Adding a view means a new level, a new field and a
                                                // new constructor argument in the matching position.
                                                id2 = R.id.tv_back_login;
                                                TextView tvBackLogin = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                if (tvBackLogin != null) {
                                                    id2 = R.id.tv_confirm_password_tip;
                                                    TextView tvConfirmPasswordTip = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                    if (tvConfirmPasswordTip != null) {
                                                        id2 = R.id.tv_email_tip;
                                                        TextView tvEmailTip = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                        if (tvEmailTip != null) {
                                                            id2 = R.id.tv_forget_password;
                                                            TextView tvForgetPassword = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                            if (tvForgetPassword != null) {
                                                                id2 = R.id.tv_login;
                                                                TextView tvLogin = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                                if (tvLogin != null) {
                                                                    id2 = R.id.tv_page_desc;
                                                                    TextView tvPageDesc = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                                    if (tvPageDesc != null) {
                                                                        id2 = R.id.tv_page_name;
                                                                        TextView tvPageName = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                                        if (tvPageName != null) {
                                                                            id2 = R.id.tv_password_tip;
                                                                            TextView tvPasswordTip = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                                            if (tvPasswordTip != null) {
                                                                                id2 = R.id.tv_policy_tip;
                                                                                TextView tvPolicyTip = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                                                if (tvPolicyTip != null) {
                                                                                    id2 = R.id.tv_sign_email_tip;
                                                                                    TextView tvSignEmailTip = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                                                    if (tvSignEmailTip != null) {
                                                                                        id2 = R.id.tv_sign_name_tip;
                                                                                        TextView tvSignNameTip = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                                                        if (tvSignNameTip != null) {
                                                                                            id2 = R.id.tv_sign_password_tip;
                                                                                            TextView tvSignPasswordTip = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                                                            if (tvSignPasswordTip != null) {
                                                                                                id2 = R.id.tv_sign_up;
                                                                                                TextView tvSignUp = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                                                                if (tvSignUp != null) {
                                                                                                    id2 = R.id.tv_to_sign_up;
                                                                                                    TextView tvToSignUp = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                                                                    if (tvToSignUp != null) {
                                                                                                        // Reached only when every lookup succeeded.
                                                                                                        // Arguments must stay in the constructor's parameter
                                                                                                        // order, and the root cast throws ClassCastException
                                                                                                        // if the root is not a NestedScrollView.
                                                                                                        return new ActivityLoginOrSignBinding((NestedScrollView) rootView, clLoginPanel, clSignUpPanel, etConfirmPassword, etEmail, etNickName, etPassword, etSignEmail, etSignPassword, ivTop, rvForecast, rvSignForecast, title, tvBackLogin, tvConfirmPasswordTip, tvEmailTip, tvForgetPassword, tvLogin, tvPageDesc, tvPageName, tvPasswordTip, tvPolicyTip, tvSignEmailTip, tvSignNameTip, tvSignPasswordTip, tvSignUp, tvToSignUp);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for every check above. getResourceName turns the numeric id into a
        // name such as com.ellerix.dback:id/tv_login for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }
}
