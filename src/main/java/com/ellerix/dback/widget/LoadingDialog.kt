/*
 * A non-cancelable, centered spinner dialog whose drawable animates while shown: show starts it
 * and dismiss stops it.
 */
package com.ellerix.dback.widget

import android.view.Gravity
import android.view.ViewGroup
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.DialogLoadingBinding
import app.ui.view.LoadingDrawable

class LoadingDialog(context: BaseActivity<*>) : BaseDialog<DialogLoadingBinding>(context) {

    override fun createBinding(): DialogLoadingBinding = DialogLoadingBinding.inflate(layoutInflater)


    override fun setupViews() {
        window?.run {
            setGravity(Gravity.CENTER)
            // Overrides the full-width size that BaseDialog.onCreate sets just before calling
            // setupViews.
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.value.root.setImageDrawable(loadingDrawable.value)
        window?.setWindowAnimations(0)
    }

    private val loadingDrawable = lazy { LoadingDrawable(context) }

    override fun dismiss() {
        super.dismiss()
        // Cancel and dim settings are reapplied after each dismiss, ready for the next show.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setDimAmount(0.5f)
        // Reading loadingDrawable here builds the drawable even if show never ran.
        loadingDrawable.value.stop()
    }

    override fun show() {
        super.show()
        loadingDrawable.value.start()
    }
}
