/*
 * Shows a view-binding dialog tied to its activity's lifecycle: onStart registers the dialog as an
 * observer of the activity, a destroy event dismisses it, and dismiss unregisters it. onCreate
 * sets the binding root as content and stretches the window to full width, then calls setupViews,
 * so subclasses adjust views after the base layout is applied.
 */
package com.ellerix.dback.widget

import android.app.Dialog
import android.content.ContextWrapper
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.ellerix.dback.R
import com.ellerix.dback.base.BaseActivity

abstract class BaseDialog<VB : ViewBinding>(context: BaseActivity<*>) :
    Dialog(context, R.style.Theme_NoTitle_Dialog), LifecycleEventObserver {

    /**
     * Created on first read, which onCreate does, so createBinding runs once per dialog instance.
     */
    val binding = lazy {
        createBinding()
    }

    abstract fun createBinding(): VB

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only a showing dialog is dismissed, and dismiss also removes this observer.
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }

    override fun dismiss() {
        (if (context is ContextWrapper) (context as ContextWrapper).baseContext else context)?.run {
            if (this is LifecycleOwner) {
                lifecycle.removeObserver(this@BaseDialog)
            }
        }
        super.dismiss()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        window?.run {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        setupViews()
    }

    abstract fun setupViews()

    /**
     * Runs on every show, after onCreate on the first: dismiss removes the observer, so each show
     * adds it.
     */
    override fun onStart() {
        super.onStart()
        // 添加 lifecycle 监听
        (if (context is ContextWrapper) (context as ContextWrapper).baseContext else context)?.run {
            if (this is LifecycleOwner) {
                lifecycle.addObserver(this@BaseDialog)
            }
        }
    }

}
