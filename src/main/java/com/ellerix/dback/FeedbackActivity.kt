/*
 * Feedback form with a question, an email and an optional picture. initView gives
 * FeedbackClickListener the add-picture and back buttons and FeedbackFormClickListener the
 * remove-picture and submit buttons. It also adds one FeedbackTextWatcher per field and makes this
 * activity the focus listener for both fields. initEvent launches three observers on the lifecycle
 * scope. The submit button's enabled state comes from isFormValid whenever a field loses focus or
 * a picture comes back. onActivityResult takes the picked image, stores its Uri and shows it
 * center-cropped in place of the add button.
 */
package com.ellerix.dback

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.FeedbackClickListener
import app.ui.FeedbackFormClickListener
import app.ui.FeedbackEventCollector
import app.ui.FeedbackMessageObserver
import app.ui.FeedbackStateObserver
import app.ui.FeedbackTextWatcher
import com.bumptech.glide.Glide
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityFeedbackBinding
import androidx.lifecycle.ViewModelProvider
import contacts.FeedbackViewModel
import launcher.CoroutineLauncher
import lifecycle.LifecycleScopeProvider
import purchase.LoadingDialogHolder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>(), View.OnFocusChangeListener {

    /**
     * Set from the result intent's data; null until a picture result arrives.
     */
    var imageUri: Uri? = null
    val loadingDialog = LoadingDialogHolder(24, 0)
    /**
     * Kept as a Lazy, so the view model is only created when something first reads
     * lazyViewModel.value.
     */
    val lazyViewModel = lazy { ViewModelProvider(this)[FeedbackViewModel::class.java] }

    override fun initEvent() {
        val scope = LifecycleScopeProvider.getScope(this)
        CoroutineLauncher.launch(scope, null, 0, { FeedbackStateObserver(this@FeedbackActivity)() }, 3)
        CoroutineLauncher.launch(scope, null, 0, { FeedbackEventCollector(this@FeedbackActivity)() }, 3)
        CoroutineLauncher.launch(scope, null, 0, { FeedbackMessageObserver(this@FeedbackActivity)() }, 3)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            ivAddPic.setOnClickListener(FeedbackClickListener(this@FeedbackActivity, 0))
            title.ivBack.setOnClickListener(FeedbackClickListener(this@FeedbackActivity, 1))
            title.tvTitle.isVisible = true
            title.tvTitle.text = getString(R.string.feedback)
            // Inside binding.apply, this is the binding, so the form listeners receive both the
            // activity and its views.
            ivDelete.setOnClickListener(FeedbackFormClickListener(this@FeedbackActivity, this, 0))
            etEmail.onFocusChangeListener = this@FeedbackActivity
            etQuestion.onFocusChangeListener = this@FeedbackActivity
            tvSubmit.setOnClickListener(FeedbackFormClickListener(this@FeedbackActivity, this, 1))
            etEmail.addTextChangedListener(FeedbackTextWatcher(this@FeedbackActivity, 0))
            etQuestion.addTextChangedListener(FeedbackTextWatcher(this@FeedbackActivity, 1))
        }
    }

    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        with(binding.title.root) {
            setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
        }
    }

    /**
     * Only emptiness is checked: a single space in each field already makes the form valid.
     */
    fun isFormValid(): Boolean {
        val question: String = binding.etQuestion.text.toString()
        val email: String = binding.etEmail.text.toString()
        return if (question.isEmpty() || email.isEmpty()) {
            false
        } else true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are cancelled or carry null data are ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // An OK result whose intent carries no Uri leaves the views unchanged but still resets
            // imageUri to null.
            imageUri = data.data
            imageUri?.let { uri ->
                with(binding) {
                    ivAddPic.visibility = View.GONE
                    ivCover.visibility = View.VISIBLE
                    ivDelete.visibility = View.VISIBLE
                    // No field loses focus here, so the submit state is refreshed directly after
                    // the picture appears.
                    tvSubmit.isEnabled = isFormValid()
                    Glide.with(this@FeedbackActivity)
                        .load(uri)
                        .apply(RequestOptions().transform(CenterCrop()))
                        .into(ivCover)
                }
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v === binding.etQuestion || v === binding.etEmail) {
            // Gaining focus changes nothing; validity is recomputed only on leaving either field,
            // and focus events from other views are ignored.
            if (!hasFocus) {
                binding.tvSubmit.isEnabled = isFormValid()
            }
        }
    }

    companion object {
        /**
         * onActivityResult reads only results that carry this request code.
         */
        const val REQUEST_CODE = 100
    }
}
