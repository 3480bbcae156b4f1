/*
 * Drives a reset-password form with four inputs: email, verification code, new password and its
 * confirmation. Each input gets a text watcher, and this activity is the focus listener for all
 * four. When a field loses focus, onFocusChange shows a tip under it if it fails its check, then
 * updateSubmitButton re-runs every check so submit is enabled only when all fields pass. Clicks on
 * submit, get-code and back go to listener objects built with this activity and an index.
 * Coroutines in lifecycleScope collect the ViewModel's toast messages and the get-code button's
 * enabled state and label, and the countdown timer made in initEvent is cancelled in onDestroy.
 */
package com.ellerix.dback

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.content.Intent
import app.ui.ForgetPswBackClickListener
import app.ui.ForgetPswClickListener
import app.ui.ForgetPswCollectTask
import app.ui.ForgetPswFlowCollector
import app.ui.ForgetPswInputWatcher
import app.ui.PasswordStateListener
import app.ui.VerifyCodeTimer
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityForgetPswBinding
import contacts.ForgetPswViewModel
import kotlinx.coroutines.launch
import purchase.LoadingDialogHolder
import java.util.regex.Pattern

class ForgetPswActivity :
    BaseActivity<ActivityForgetPswBinding>(),
    View.OnFocusChangeListener {
    val loadingDialog = LoadingDialogHolder(24, 0)
    /**
     * Nullable because it is only assigned in initEvent; onDestroy uses a safe call, so an
     * activity destroyed before initEvent ran does not throw.
     */
    var countDownTimer: VerifyCodeTimer? = null
    /**
     * Resolved lazily on first access through the activity's ViewModelProvider, so the same
     * ViewModel instance is returned for this activity's ViewModelStore.
     */
    val viewModel by lazy { ViewModelProvider(this)[ForgetPswViewModel::class.java] }

    /**
     * The title bar takes the top system inset as padding and the root takes the bottom one, so
     * content clears the status and navigation bars.
     */
    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        binding.title.root.updatePadding(top = insets.top)
        binding.root.updatePadding(bottom = insets.bottom)
    }

    /**
     * 设置设置按钮状态
     */
    fun updateSubmitButton() {
        // Starts enabled, and each failed check clears it; no check sets it back to true, so a
        // single failure disables submit. Example: a valid email and code, with password "abc123"
        // and confirmation "abc124", pass both isValidPassword calls but differ, so the last
        // branch disables the button.
        var isEnable = true
        //邮箱
        if (!isValidEmail(binding.etEmail.text.toString())) {
            isEnable = false
        }
        //验证码
        if (TextUtils.isEmpty(binding.etVerifyCode.text.toString())) {
            isEnable = false
        }
        //密码
        if (!isValidPassword(binding.etPassword.text.toString())) {
            isEnable = false
        } else if (!isValidPassword(binding.etConfirmPassword.text.toString())) {
            isEnable = false
        } else if (!binding.etConfirmPassword.text.toString().contentEquals(binding.etPassword.text.toString())) {
            isEnable = false
        }
        binding.tvSubmit.isEnabled = isEnable
    }

    override fun initEvent() {
        // Each input gets its own watcher, told apart by index 0 to 3 in field order: email, code,
        // password, confirmation.
        binding.etEmail.addTextChangedListener(
            ForgetPswInputWatcher(this, 0),
        )
        binding.etVerifyCode.addTextChangedListener(
            ForgetPswInputWatcher(this, 1),
        )
        binding.etPassword.addTextChangedListener(
            ForgetPswInputWatcher(this, 2),
        )
        binding.etConfirmPassword.addTextChangedListener(
            ForgetPswInputWatcher(this, 3),
        )
        // Built after the watchers and before the collectors are launched; onDestroy cancels it.
        countDownTimer = VerifyCodeTimer(this)
        lifecycleScope.launch { ForgetPswCollectTask(this@ForgetPswActivity).execute() }
        lifecycleScope.launch { ForgetPswFlowCollector(this@ForgetPswActivity) }

        // 收集表单状态
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
            }
        }

        // 收集消息事件
        lifecycleScope.launch {
            // Each message is shown as a short Toast; collection stops when lifecycleScope is
            // cancelled at destroy.
            viewModel.messageEvent.collect { message ->
                Toast.makeText(this@ForgetPswActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
        lifecycleScope.launch {
            // One event toggles whether the get-code button can be clicked; the other replaces its
            // label.
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is ForgetPswViewModel.UiEvent.EnableSendVerifyCode ->{
                        binding.tvGetVerifyCode.isEnabled = event.enable
                    }
                    is ForgetPswViewModel.UiEvent.UpdateSendVerifyCodeText ->{
                        binding.tvGetVerifyCode.text =  event.text
                    }
                }

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The back arrow and the back-to-login link share one listener type, told apart by index 0
        // and 1.
        binding.title.ivBack.setOnClickListener(ForgetPswBackClickListener(this, 0))
        binding.tvBackLogin.setOnClickListener(ForgetPswBackClickListener(this, 1))

        // Submit and get-code share ForgetPswClickListener, which also receives the binding, with
        // index 0 for submit and 1 for get-code.
        binding.tvSubmit.setOnClickListener(ForgetPswClickListener(this, binding, 0))
        binding.tvGetVerifyCode.setOnClickListener(ForgetPswClickListener(this, binding, 1))

        // Because one listener serves all four inputs, onFocusChange has to tell them apart by
        // comparing the view.
        binding.etEmail.onFocusChangeListener = this
        binding.etVerifyCode.onFocusChangeListener = this
        binding.etPassword.onFocusChangeListener = this
        binding.etConfirmPassword.onFocusChangeListener = this

        //密码状态监听
        binding.etConfirmPassword.onStateChange = PasswordStateListener(this, 0)
        // The confirmation field gets index 0 and the password field index 1, the reverse of their
        // order on screen.
        binding.etPassword.onStateChange = PasswordStateListener(this, 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        //activity销毁时关闭计时器
        countDownTimer?.cancel()
    }

    /**
     * Validates a field only when it loses focus, and its branches only make a tip visible; none
     * of them hides a tip again. updateSubmitButton runs after every focus change, whether focus
     * was gained or lost.
     */
    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean,
    ) {
        when (view) {
            binding.etEmail -> {
                if (!hasFocus) {
                    isValidEmail((view as EditText).text.toString())
                    // Empty and malformed emails get different tips, and the pattern here is the
                    // same one isValidEmail uses. Example: "user@mail" fails because the domain
                    // needs at least one label ending in a dot before a final run of two or more
                    // letters, so email_invalid is shown.
                    if (binding.etEmail.text.isEmpty()) {
                        setTipText(
                            binding.tvEmailTip,
                            View.VISIBLE,
                            R.string.please_enter_an_email_address,
                        )
                    } else if (!Pattern
                            .compile("^[a-z0-9A-Z+\\-._]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")
                            .matcher(binding.etEmail.text)
                            .matches()
                    ) {
                        setTipText(binding.tvEmailTip, View.VISIBLE, R.string.email_invalid)
                    }
                }
            }

            binding.etVerifyCode -> {
                if (!hasFocus) {
                    // Only emptiness is checked for the code; its format is not validated here.
                    if (TextUtils.isEmpty(
                            binding.etVerifyCode.text
                                .toString(),
                        )
                    ) {
                        setTipText(
                            binding.tvVerifyCodeTip,
                            View.VISIBLE,
                            R.string.enter_a_verification_code,
                        )
                    }
                }
            }

            binding.etPassword -> {
                if (!hasFocus) {
                    if (!isValidPassword((view as EditText).text.toString())) {
                        setTipText(
                            binding.tvPasswordTip,
                            View.VISIBLE,
                            R.string.password_verify_tip,
                        )
                    }
                }
            }

            binding.etConfirmPassword -> {
                if (!hasFocus) {
                    // Both values are Editable, and contentEquals compares them character by
                    // character. The empty case is tested first, so an empty confirmation shows
                    // please_enter_password rather than the mismatch tip.
                    val password = binding.etPassword.text
                    val confirmPassword = binding.etConfirmPassword.text
                    when {
                        TextUtils.isEmpty(confirmPassword) -> {
                            setTipText(
                                binding.tvConfirmPasswordTip,
                                View.VISIBLE,
                                R.string.please_enter_password,
                            )
                        }

                        !password.contentEquals(confirmPassword) -> {
                            setTipText(
                                binding.tvConfirmPasswordTip,
                                View.VISIBLE,
                                R.string.two_password_not_match,
                            )
                        }
                    }
                }
            }
        }

        updateSubmitButton()
    }

    companion object {
        /** The screen's opener, from the login panel's forgot link. */
        fun start(context: Context) = context.startActivity(Intent(context, ForgetPswActivity::class.java))

        /**
         * Empty input returns false without compiling the pattern; otherwise the whole string must
         * match. Example: "a.b+c@my-mail.example.com" passes, because "my-mail." and "example."
         * are labels with at most one hyphen group and "com" supplies the two or more closing
         * letters.
         */
        fun isValidEmail(email: String): Boolean {
            if (email.isNotEmpty()) {
                val emailPattern = "^[a-z0-9A-Z+\\-._]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"
                return Pattern
                    .compile(emailPattern)
                    .matcher(email)
                    .matches()
            }
            return false
        }

        /**
         * Null or empty returns false; otherwise the whole string must be 6 to 16 characters drawn
         * from ASCII letters, digits and Unicode symbol or punctuation characters. Example:
         * "abc12" fails on length 5, and "abc 123" fails on the space.
         */
        fun isValidPassword(password: String?): Boolean {
            if (password.isNullOrEmpty()) return false
            val passwordPattern = "[A-Za-z\\d\\p{S}\\p{P}]{6,16}"
            val pattern = Pattern.compile(passwordPattern)
            val matcher = pattern.matcher(password)
            return matcher.matches()
        }

        /**
         * Visibility is always applied, but the text changes only when a resource id is given, so
         * passing null keeps the previous text.
         */
        fun setTipText(
            textView: TextView,
            visibility: Int,
            textResId: Int?,
        ) {
            textView.visibility = visibility
            textResId?.let { textStringId ->
                textView.setText(textStringId)
            }
        }
    }
}
