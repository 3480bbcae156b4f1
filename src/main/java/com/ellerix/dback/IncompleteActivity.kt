package com.ellerix.dback

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.membership.ui.ContactAdapter2
import app.ui.IncompleteClickListener
import app.ui.IncompleteListener
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityIncompleteBinding
import contacts.ContactsViewModel2
import dialog.CommonDialog
import kotlinx.coroutines.launch
import purchase.PurchaseDataHolder

class IncompleteActivity : BaseActivity<ActivityIncompleteBinding>() {
    private val viewModel by lazy { ViewModelProvider(this)[ContactsViewModel2::class.java] }
    /**
     * deleteHelper and selectAllFlag are the screen's state, driven through the click listeners
     * that receive this activity.
     */
    private var deleteHelper: CommonDialog? = null
    private val requestHelper = PurchaseDataHolder(24, 0)
    private var selectAllFlag = false
    private var contactAdapter: ContactAdapter2? = null
    private val selectedContacts: ArrayList<ContactItem> = arrayListOf()

    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        binding.title.root.updatePadding(top = insets.top)
        binding.root.updatePadding(bottom = insets.bottom)
    }

    override fun initEvent() {
        //查询联系人列表
        viewModel.updateContacts(this.contentResolver, 2)

        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                contactAdapter?.submitList(state.contacts)
                // An empty list sets the flag and resets the right title button to "select all".
                // The flag is not cleared here when contacts come back.
                if (state.contacts.size == 0) {
                    selectAllFlag = true
                    binding.title.tvRight.text = getString(R.string.select_all)
                }
            }
        }

        lifecycleScope.launch {
            // Delete is enabled only while at least one contact is selected.
            viewModel.selectionState.collect { state ->
                binding.tvSelectTip.text = getString(R.string.incomplete_tip, state.selectedCount)

                binding.tvDelete.isEnabled = state.selectedCount > 0
            }
        }

        lifecycleScope.launch {
            // 观察选择状态
            viewModel.selectionState.collect { state ->
                selectedContacts.clear()
                selectedContacts.addAll(state.selectedContacts)
                // Rows are redrawn with a payload instead of reloading items. The range size is
                // taken from the selection state's contact list.
                contactAdapter?.notifyItemRangeChanged(0, state.contacts.size, "payload: selected")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.ivBack.setOnClickListener(IncompleteClickListener(this, 0))
        binding.title.tvTitle.visibility = View.VISIBLE
        binding.title.tvTitle.text = getString(R.string.incomplete_contacts)
        binding.title.tvRight.visibility = View.VISIBLE
        binding.title.tvRight.text = getString(R.string.select_all)
        binding.title.tvRight.setOnClickListener((IncompleteClickListener(this, 1)))
        // The collectors reach the adapter through contactAdapter?, so any emission that arrives
        // before this assignment skips the adapter update.
        contactAdapter = ContactAdapter2(selectedContacts, IncompleteListener(this))
        binding.rvContact.adapter = contactAdapter
        binding.rvContact.layoutManager = LinearLayoutManager(this)
        //删除按钮
        binding.tvDelete.setOnClickListener(IncompleteClickListener(this, 2))
    }
}
