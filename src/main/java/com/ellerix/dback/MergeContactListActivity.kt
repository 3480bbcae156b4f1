/*
 * Lists groups of duplicate contacts and reloads them after a merge. initView puts a MergeAdapter
 * over groups, with a MergeContactHelper that gets this activity and its binding. initEvent first
 * asks ContactScanViewModel to sync contacts and then launches MergeContactListCollector in the
 * lifecycle scope. When the screen opened with request 10009 returns OK, this activity reports OK
 * to its own caller and syncs again.
 */
package com.ellerix.dback

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityMergeContactListBinding
import app.membership.ui.MergeAdapter
import app.ui.MergeContactHelper
import app.ui.MergeContactListCollector
import contacts.ContactScanViewModel
import androidx.lifecycle.ViewModelProvider
import lifecycle.LifecycleScopeProvider
import launcher.CoroutineLauncher

class MergeContactListActivity : BaseActivity<ActivityMergeContactListBinding>() {
    
    companion object {
        const val defaultRequestCode = 0
    }
    
    lateinit var groupAdapter: MergeAdapter
    
    /**
     * Untyped item list owned by this activity and passed to the adapter.
     */
    val groups = ArrayList<Any>()
    
    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            title.ivBack.setOnClickListener(
                { finish() }
            )
            title.tvTitle.visibility = View.VISIBLE
            title.tvTitle.text = getString(R.string.duplicate_contacts)
            
            groupAdapter = MergeAdapter(groups, MergeContactHelper(this@MergeContactListActivity, binding))
            rvContactGroup.adapter = groupAdapter
            rvContactGroup.layoutManager = LinearLayoutManager(this@MergeContactListActivity, RecyclerView.VERTICAL, false)
        }
    }
    
    val lazyViewModel = lazy { ViewModelProvider(this)[ContactScanViewModel::class.java] }
    
    override fun initEvent() {
        // The sync is requested before the collector starts, on the first access that creates the
        // ViewModel.
        lazyViewModel.value.syncContacts(contentResolver, true)
    
        CoroutineLauncher.launch(
            LifecycleScopeProvider.getScope(this),
            null,
            0,
            { MergeContactListCollector(this@MergeContactListActivity).collect() },
            3
        )
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A non-OK result is ignored. On OK the result is passed up via setResult, so the
            // caller of this screen also learns that contacts changed.
            10009 -> {
                if (resultCode == RESULT_OK) {
                    this.setResult(RESULT_OK)
                    // Re-syncing reloads the groups after a merge.
                    lazyViewModel.value.syncContacts(contentResolver, true)
                }
            }
        }
    }
    
    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        // keep the title below the status bar
        binding.title.root.setPadding(
            binding.title.root.paddingLeft,
            insets.top,
            binding.title.root.paddingRight,
            binding.title.root.paddingBottom,
        )
    
    }
}
