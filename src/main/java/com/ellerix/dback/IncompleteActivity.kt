/*
 * Lists contacts loaded by ContactScanViewModel and offers select-all and delete actions on them.
 * initEvent asks the ViewModel to load contacts with argument 2 and launches three collectors in
 * lifecycleScope, each receiving this activity. initView wires the back, select-all and delete
 * clicks to IncompleteClickListener with indices 0, 1 and 2, and builds the adapter from
 * selectedContacts and an IncompleteListener. The dialog, flags, adapter and selection are public
 * fields, so the objects given this activity can reach them.
 */
package com.ellerix.dback

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.membership.ui.IncompleteContactAdapter
import app.ui.IncompleteCollector
import app.ui.IncompleteClickListener
import app.ui.IncompleteListener
import app.ui.IncompleteStateCollector
import app.ui.IncompleteStateObserver
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityIncompleteBinding
import contacts.ContactScanViewModel
import dialog.CommonDialog
import kotlinx.coroutines.launch
import purchase.LoadingDialogHolder
import unnamed.ContactBean

class IncompleteActivity : BaseActivity<ActivityIncompleteBinding>() {
    val viewModel by lazy { ViewModelProvider(this)[ContactScanViewModel::class.java] }
    /**
     * deleteDialog and selectAllFlag are the screen's state, driven through the click listeners
     * that receive this activity.
     */
    var deleteDialog: CommonDialog? = null
    val loadingDialog = LoadingDialogHolder(24, 0)
    var selectAllFlag = false
    var contactAdapter: IncompleteContactAdapter? = null
    val selectedContacts: ArrayList<ContactBean> = arrayListOf()

    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        binding.title.root.updatePadding(top = insets.top)
        binding.root.updatePadding(bottom = insets.bottom)
    }

    override fun initEvent() {
        //查询联系人列表
        viewModel.updateContacts(this.contentResolver, 2)

        // The list, the delete result and the busy flag of ContactScanViewModel.
        lifecycleScope.launch { IncompleteCollector(this@IncompleteActivity).collect() }
        // Here the collector object itself is passed as the launch block, so its type has to be a
        // suspending function on CoroutineScope; the next line instead calls its object as a
        // function inside a block.
        lifecycleScope.launch(block = IncompleteStateCollector(this))
        lifecycleScope.launch { IncompleteStateObserver(this@IncompleteActivity)() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.ivBack.setOnClickListener(IncompleteClickListener(this, 0))
        binding.title.tvTitle.visibility = View.VISIBLE
        binding.title.tvTitle.text = getString(R.string.incomplete_contacts)
        binding.title.tvRight.visibility = View.VISIBLE
        binding.title.tvRight.text = getString(R.string.select_all)
        binding.title.tvRight.setOnClickListener(IncompleteClickListener(this, 1))
        // The adapter is stored in contactAdapter and then attached to the RecyclerView with a
        // vertical LinearLayoutManager.
        contactAdapter = IncompleteContactAdapter(selectedContacts, IncompleteListener(this))
        binding.rvContact.adapter = contactAdapter
        binding.rvContact.layoutManager = LinearLayoutManager(this)
        //删除按钮
        binding.tvDelete.setOnClickListener(IncompleteClickListener(this, 2))
    }
}
