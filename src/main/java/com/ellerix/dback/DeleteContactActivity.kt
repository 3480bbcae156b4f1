package com.ellerix.dback

import android.graphics.Rect
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.decor.ContactSectionDecoration
import app.membership.ui.ContactAdapter
import app.lifecycle.ActivityStateListener
import app.lifecycle.ActivityStateManager
import app.ui.ContactDeleteHost
import app.ui.DeleteContactCallback
import app.ui.DeleteContactClickListener
import app.ui.DeleteContactCollector
import app.ui.DeleteContactFlowCollector
import app.ui.MultiTypeAdapter
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityDeleteContactBinding
import dialog.CommonDialog
import factory.DialogBlockFactory
import launcher.CoroutineLauncher
import lifecycle.LifecycleScopeProvider
import purchase.PurchaseDataHolder

class DeleteContactActivity : BaseActivity<ActivityDeleteContactBinding>(), ActivityStateListener {

    /**
     * The adapter fields stay null until initView() assigns them.
     */
    var letterAdapter: MultiTypeAdapter? = null
    var contactAdapter: ContactAdapter? = null
    var selectionHelper: CommonDialog? = null

    /**
     * Starts false, matching the select_all label shown on tvRight.
     */
    var selectAll: Boolean = false
    val purchaseData = PurchaseDataHolder(24, 0)
    val lazyHelper by lazy(DialogBlockFactory(this, 3))

    override fun initEvent() {
        val scope = LifecycleScopeProvider.lifecycleScope(this)
        CoroutineLauncher.launch(scope, null, 0, DeleteContactFlowCollector(this, null), 3)
        CoroutineLauncher.launch(scope, null, 0, DeleteContactCollector(this, null), 3)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.tvTitle.isVisible = true
        binding.title.tvTitle.text = getString(R.string.delete_contacts)
        binding.title.tvRight.isVisible = true
        binding.title.tvRight.text = getString(R.string.select_all)
        binding.rvContact.apply {
            layoutManager = LinearLayoutManager(context)
            // The decoration and the adapter each get their own ContactDeleteHost wrapping this
            // activity.
            addItemDecoration(
                ContactSectionDecoration(this@DeleteContactActivity, ContactDeleteHost(this@DeleteContactActivity))
            )
            contactAdapter = ContactAdapter(ContactDeleteHost(this@DeleteContactActivity))
            // The layout manager is set before the adapter.
            adapter = contactAdapter
        }

        binding.rvContactLetter.apply {
            layoutManager = LinearLayoutManager(context)
            letterAdapter = MultiTypeAdapter()
            adapter = letterAdapter
            letterAdapter?.apply {
                // Data is assigned before refresh(), so the letter list renders with it on first
                // layout.
                data = alphabetArray
                refresh()
            }

            setOnMoveClickListener(DeleteContactCallback(this@DeleteContactActivity, 0))
        }

        binding.apply {
            title.apply {
                ivBack.setOnClickListener(DeleteContactClickListener(this@DeleteContactActivity, 0))
                tvRight.setOnClickListener(DeleteContactClickListener(this@DeleteContactActivity, 1))
            }
            tvDelete.setOnClickListener(DeleteContactClickListener(this@DeleteContactActivity, 2))
        }
        // This activity receives ActivityStateManager callbacks only after initView() has run.
        ActivityStateManager.getInstance(this).register(this)
    }

    /**
     * The title bar takes the top inset and the root the bottom inset, so content clears both
     * system bars.
     */
    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        with(binding.title.root) {
            setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
        }
        // Only the bottom padding of the root changes; its other paddings are kept.
        with(binding.root) {
            setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
        }
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
