/*
 * Runs one screen that switches between a login panel and a sign-up panel, with the choice taken
 * from the launching intent and held in loginMode. When an input loses focus, a local check builds
 * an ErrorMessage and passes it to handleResult, which uses its code to pick a field tip, a toast
 * or finishing the activity. Every focus change then re-runs validateForm, which enables only the
 * active mode's submit button. initView must set loginMode before refreshPanels shows the matching
 * panel, and initEvent wires the focus listeners and text watchers and launches observeLoginState
 * and observeLoadingState in the lifecycle scope.
 */
package com.ellerix.dback

import account.AccountManager
import account.AppConfigHolder
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import purchase.LoadingDialogHolder
import toast.ToastHelper
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityLoginOrSignBinding
import androidx.lifecycle.ViewModelProvider
import common.PolicyLinkSpan
import contacts.ErrorMessage
import contacts.LoginViewModel
import launcher.CoroutineLauncher
import lifecycle.LifecycleScopeProvider
import prefs.AppPrefsHolder
import spannable.linkify
import app.ui.LoginFieldWatcher
import app.ui.LoginOrSignClickListener
import app.ui.LoginOrSignLambda
import app.ui.observeLoadingState
import app.ui.observeLoginState

class LoginOrSignActivity : BaseActivity<ActivityLoginOrSignBinding>(),
    View.OnFocusChangeListener {

    val loadingDialog = LoadingDialogHolder(24, 0)
    /**
     * True shows the login panel and false the sign-up panel; handleResult, validateForm,
     * onFocusChange and whenEditLoseFocus all read it to pick which widgets to touch.
     */
    var loginMode = true
    val viewModel: LoginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        with(binding.title.root) {
            // Only the top padding changes, to the inset's top, so the title clears the status bar
            // while the other paddings stay as they were.
            setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
        }
    }

    /**
     * Checks only the fields of the active panel, so text left in the hidden panel has no effect
     * on the result.
     */
    fun validateForm(): Boolean {
        val enabled = if (loginMode) {
            LoginViewModel.isEmailValid(binding.etEmail.text.toString()) &&
                    LoginViewModel.isPasswordValid(binding.etPassword.text.toString())

        } else {
            // In sign-up mode all of these must hold: a valid email, a valid password, a non-empty
            // confirmation, a non-empty nickname, and a confirmation equal to the password.
            val confirmPwd = binding.etConfirmPassword.text.toString()
            LoginViewModel.isEmailValid(binding.etSignEmail.text.toString())
                    && LoginViewModel.isPasswordValid(binding.etSignPassword.text.toString())
                    && !TextUtils.isEmpty(confirmPwd)
                    && !TextUtils.isEmpty(binding.etNickName.text.toString())
                    && confirmPwd
                .contentEquals(binding.etSignPassword.text.toString())
        }
        // Only the active mode's button can end up enabled. For example, with loginMode true and a
        // valid form, tvLogin turns on and tvSignUp stays off.
        binding.tvLogin.isEnabled = loginMode && enabled
        binding.tvSignUp.isEnabled = !loginMode && enabled
        return enabled
    }

    // The code decides whether the message goes to a field tip, a toast or closes the page
    fun handleResult(errorMessage: ErrorMessage) {
        val code = errorMessage.code
        val messageRes = errorMessage.messageRes
        when (code) {
            272 -> {
                if (loginMode) {
                    showTip(binding.tvEmailTip, View.VISIBLE, messageRes)
                } else {
                    showTip(binding.tvSignEmailTip, View.VISIBLE, messageRes)
                }
            }

            288 -> {
                if (loginMode) {
                    showTip(binding.tvPasswordTip, View.VISIBLE, messageRes)
                } else {
                    showTip(binding.tvSignPasswordTip, View.VISIBLE, messageRes)
                }
            }

            304 -> {
                showTip(binding.tvConfirmPasswordTip, View.VISIBLE, messageRes)
            }

            336 -> {
                showTip(binding.tvSignNameTip, View.VISIBLE, messageRes)
            }

            528 -> {
                ToastHelper.show(messageRes)
            }

            512 -> {
                // Code 512 finishes straight away with RESULT_OK, while 513 first shows the
                // registration toast and then does the same.
                setResult(Activity.RESULT_OK)
                finish()
            }

            513 -> {
                ToastHelper.show(getString(R.string.register_successfully))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    fun refreshPanels() {
        if (loginMode) {
            binding.clLoginPanel.visibility = View.VISIBLE
            binding.clSignUpPanel.visibility = View.GONE
            binding.tvPageName.text = getString(R.string.sign_in)
            binding.tvPageDesc.text = getString(R.string.welcome_to_d_back)
            AccountManager.lazyInstance
            AppConfigHolder.instance()
            // Only the stored account name is used, and it prefills the login email field; nothing
            // is filled in when no account was saved.
            val lastAccount = AppPrefsHolder.instance().getString("Last_User_Account")
            val lastLogin = if (lastAccount != null) {
                lastAccount to AppPrefsHolder.instance().getString("Last_User_Pwd")
            } else {
                null
            }
            lastLogin?.first?.let {
                binding.etEmail.setText(it)
            }
        } else {
            binding.clLoginPanel.visibility = View.GONE
            binding.clSignUpPanel.visibility = View.VISIBLE
            binding.tvPageName.text = getString(R.string.sign_up)
            binding.tvPageDesc.text = getString(R.string.sign_up_hint)
        }
        // All six tips are hidden on every call, so errors from the panel that was showing do not
        // carry over after a switch.
        hideTip(binding.tvEmailTip)
        hideTip(binding.tvSignEmailTip)
        hideTip(binding.tvPasswordTip)
        hideTip(binding.tvSignPasswordTip)
        hideTip(binding.tvConfirmPasswordTip)
        hideTip(binding.tvSignNameTip)
    }

    override fun initEvent() {
        with(binding) {
            etEmail.onFocusChangeListener = this@LoginOrSignActivity
            etPassword.onFocusChangeListener = this@LoginOrSignActivity
            etSignEmail.onFocusChangeListener = this@LoginOrSignActivity
            etSignPassword.onFocusChangeListener = this@LoginOrSignActivity
            etConfirmPassword.onFocusChangeListener = this@LoginOrSignActivity
            etNickName.onFocusChangeListener = this@LoginOrSignActivity
        }
        val scope = LifecycleScopeProvider.getScope(this)
        // Both state observers run in the lifecycle scope returned for this activity, so they are
        // tied to its lifecycle.
        CoroutineLauncher.launch(scope, null, 0, { observeLoginState(this@LoginOrSignActivity) }, 3)
        CoroutineLauncher.launch(scope, null, 0, { observeLoadingState(this@LoginOrSignActivity) }, 3)

        // Each watcher gets this activity plus a distinct index from 0 to 5, one per input field.
        binding.etEmail.addTextChangedListener(LoginFieldWatcher(this, 0))
        binding.etSignEmail.addTextChangedListener(LoginFieldWatcher(this, 1))
        binding.etPassword.addTextChangedListener(LoginFieldWatcher(this, 2))
        binding.etSignPassword.addTextChangedListener(LoginFieldWatcher(this, 3))
        binding.etConfirmPassword.addTextChangedListener(LoginFieldWatcher(this, 4))
        binding.etNickName.addTextChangedListener(LoginFieldWatcher(this, 5))
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.let {
            // A missing extra falls back to 10001, which means login, so only an explicit other
            // value opens sign-up. If the intent is null, loginMode keeps its initial true.
            loginMode = it.getIntExtra("page_type_key", 10001) == 10001
        }
        refreshPanels()

        val policy = getString(R.string.policy)
        val termsUse = getString(R.string.terms_of_use)
        // The formatted sentence embeds the terms and the policy text, and the span is given both
        // strings so each can become a link inside it.
        val checkPolicy = getString(R.string.check_sign_up_policy, termsUse, policy)
        val linkPolicy =
            checkPolicy.linkify(PolicyLinkSpan(policy, this, termsUse, 1))
        binding.tvPolicyTip.text = linkPolicy
        // LinkMovementMethod is required for the clickable spans in this TextView to receive taps.
        binding.tvPolicyTip.movementMethod = LinkMovementMethod.getInstance()

        binding.title.ivBack.setOnClickListener(LoginOrSignClickListener(this, 0))
        binding.tvForgetPassword.setOnClickListener(LoginOrSignClickListener(this, 1))
        binding.tvSignUp.setOnClickListener(LoginOrSignClickListener(this, 2))
        binding.etConfirmPassword.onStateChange = LoginOrSignLambda(this, 2)
        binding.etSignPassword.onStateChange = LoginOrSignLambda(this, 3)
        binding.tvLogin.setOnClickListener(LoginOrSignClickListener(this, 3))
        binding.tvToSignUp.setOnClickListener(LoginOrSignClickListener(this, 4))
        binding.tvBackLogin.setOnClickListener(LoginOrSignClickListener(this, 5))
        // Each email field is tied to its own suggestion list; whenEditLoseFocus later hides the
        // list that belongs to the active mode.
        binding.etEmail.setSuggestionList(binding.rvForecast)
        binding.etSignEmail.setSuggestionList(binding.rvSignForecast)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view) {
            binding.etSignEmail, binding.etEmail -> {
                if (!hasFocus) {
                    val text = (view as EditText).text.toString()
                    if (text.isEmpty()) {
                        handleResult(ErrorMessage(272, R.string.please_enter_an_email_address))
                    } else if (!text.matches("^[a-z0-9A-Z+\\-._]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$".toRegex())) {
                        handleResult(ErrorMessage(272, R.string.email_invalid))
                    }
                }
            }

            binding.etSignPassword, binding.etPassword -> {
                if (!hasFocus) {
                    val text = (view as EditText).text.toString()
                    val valid = LoginViewModel.isPasswordValid(text)
                    if (!valid) {
                        handleResult(ErrorMessage(288, R.string.password_verify_tip))
                    }
                }
            }

            binding.etConfirmPassword -> {
                // This check is skipped in login mode, where the confirmation field sits in the
                // hidden panel.
                if (!hasFocus && !loginMode) {
                    val signPwd = binding.etSignPassword.text
                    val confirmPwd = binding.etConfirmPassword.text
                    if (TextUtils.isEmpty(confirmPwd)) {
                        handleResult(ErrorMessage(304, R.string.please_enter_password))
                    } else if (!signPwd.contentEquals(confirmPwd)) {
                        handleResult(ErrorMessage(304, R.string.two_password_not_match))
                    }
                }
            }

            binding.etNickName -> {
                if (!hasFocus) {
                    val text = binding.etNickName.text
                    if (text.isNullOrEmpty()) {
                        handleResult(ErrorMessage(336, R.string.input_name_tip))
                    }
                }
            }
        }
        // This runs on every focus change, gained or lost, so the button state follows the latest
        // field contents.
        validateForm()
    }

    override fun whenEditLoseFocus(event: MotionEvent) {
        super.whenEditLoseFocus(event)
        val location = intArrayOf(0, 0)
        val target = if (loginMode) binding.rvForecast else binding.rvSignForecast
        target.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        val bottom = y + target.height
        val right = x + target.width
        // The bounds come from the list's position in the window plus its size, and the
        // inequalities are strict, so a touch exactly on an edge counts as outside. For example, a
        // 300x200 list at (0,400) stays for a touch at (150,500) but is hidden for one at
        // (150,700).
        if (!(event.x > x && event.x < right && event.y > y && event.y < bottom)) {
            target.visibility = View.GONE
        }
    }

    companion object {
        const val defaultFlag = 0

        @JvmStatic
        fun showTip(view: TextView, visibility: Int, @StringRes resId: Int?) {
            view.visibility = visibility
            if (resId != null) {
                view.setText(resId)
            }
        }

        @JvmStatic
        fun hideTip(view: TextView) {
            // INVISIBLE keeps the tip's layout space, so hiding a tip does not shift the fields
            // around it.
            showTip(view, View.INVISIBLE, null)
        }
    }

}
