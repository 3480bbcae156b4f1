/*
 * Shows every phone number of a set of duplicate contacts passed in through the intent, so that
 * they can be merged. initView reads the contact list from the extra, flattens all their phones
 * into phoneBeans and only then builds the MergeAdapter over that list. The same initView titles
 * the page with the first contact's name and routes back, cancel and merge taps to
 * MergeContactClickListener by index. initEvent starts two independent collectors in the lifecycle
 * scope.
 */
package com.ellerix.dback

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityMergeContactBinding
import app.membership.ui.MergeAdapter
import app.ui.MergeContactClickListener
import app.ui.collectMergeResult
import app.ui.MergeContactFlowCollector
import purchase.LoadingDialogHolder
import androidx.lifecycle.ViewModelProvider
import contacts.ContactsViewModel
import lifecycle.LifecycleScopeProvider
import launcher.CoroutineLauncher
import unnamed.ContactBean
import unnamed.ContactPhoneBean

class MergeContactActivity : BaseActivity<ActivityMergeContactBinding>() {
    
    companion object {
        const val defaultRequestCode = 0
    }
    
    lateinit var mergeAdapter: MergeAdapter
    val loadingDialog = LoadingDialogHolder(24, 0)
    /**
     * One flat list of the phones of all passed contacts, in contact order, handed to the adapter.
     */
    val phoneBeans = ArrayList<ContactPhoneBean>()
    
    override fun initView(savedInstanceState: Bundle?) {
        intent?.let {
            @Suppress("UNCHECKED_CAST")
            val contactBeans = it.getSerializableExtra("INTENT_MERGE_CONTACT_INFO") as List<ContactBean>
            
            // Cleared first so that a second initView call does not append the same numbers twice.
            phoneBeans.clear()
            
            for (i in contactBeans.indices) {
                val phones = contactBeans[i].phones
                // Contacts with a null or empty phone list add nothing; contacts with 2, 0 and 1
                // phones give 3 entries.
                if (!phones.isNullOrEmpty()) {
                    contactBeans[i].phones?.let {
                        for (bean in it) {
                            phoneBeans.add(bean)
                        }
                    }
                }
            }
        }
        
        binding.apply {
            title.ivBack.setOnClickListener(MergeContactClickListener(this@MergeContactActivity, 0))
            tvCancel.setOnClickListener(MergeContactClickListener(this@MergeContactActivity, 1))
            title.tvTitle.visibility = View.VISIBLE
            title.tvTitle.text = getString(R.string.duplicate_contacts)
            
            intent?.let {
                @Suppress("UNCHECKED_CAST")
                val merges = it.getSerializableExtra("INTENT_MERGE_CONTACT_INFO") as List<ContactBean>
                // An empty list leaves tvName with its layout text.
                if(merges.isNotEmpty()) {
                    tvName.text = merges[0].name
                }
            }
            
            // Created after the loop above, so the adapter starts with the phone list already
            // filled.
            mergeAdapter = MergeAdapter(1, phoneBeans)
            rvMerge.adapter = mergeAdapter
            
            rvMerge.layoutManager = LinearLayoutManager(
                this@MergeContactActivity, RecyclerView.VERTICAL, false
                )
            
            tvMerge.setOnClickListener(MergeContactClickListener(this@MergeContactActivity, 2))
        }
    }
    
    /**
     * The ViewModel is only fetched on the first .value access and is scoped to this activity.
     */
    val lazyViewModel = lazy { ViewModelProvider(this)[ContactsViewModel::class.java] }
    
    override fun initEvent() {
        val scope = LifecycleScopeProvider.getScope(this)
        CoroutineLauncher.launch(scope, null, 0, { MergeContactFlowCollector() }, 3)
        // Both collectors share the lifecycle scope but run as separate coroutines, so neither
        // waits for the other.
        CoroutineLauncher.launch(scope, null, 0, { collectMergeResult() }, 3)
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
    
        // Bottom system inset becomes root bottom padding, keeping the content above the
        // navigation area; other paddings are preserved.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            insets.bottom,
        )
    }
}
