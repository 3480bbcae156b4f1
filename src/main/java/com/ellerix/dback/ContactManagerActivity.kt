/*
 * Screen that offers the contact clean-up actions and keeps ContactScanViewModel loaded from the
 * device contacts. initEvent first reloads the contacts, then launches ContactFlowCollector and
 * ContactNumFlowCollector on the activity's lifecycle scope. initView sets the title and binds
 * four views to ContactManagerClickListener instances, which are told apart by an index. Returning
 * screens come back through the two result launchers and through onActivityResult, where a
 * successful CONTACT_REQUEST_CODE result triggers refreshContacts again.
 */
package com.ellerix.dback

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ui.ContactManagerContract
import app.ui.ContactFlowCollector
import app.ui.ContactManagerClickListener
import app.ui.ContactManagerResultCallback
import app.ui.ContactNumFlowCollector
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityContactManagerBinding
import contacts.ContactScanViewModel
import launcher.CoroutineLauncher
import lifecycle.LifecycleScopeProvider

class ContactManagerActivity : BaseActivity<ActivityContactManagerBinding>() {

    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so the same
     * instance survives configuration changes.
     */
    val contactManager: ContactScanViewModel by lazy { ViewModelProvider(this)[ContactScanViewModel::class.java] }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; the integers passed set this launcher apart from incompleteLauncher.
     */
    val deleteLauncher = registerForActivityResult(ContactManagerContract(1), ContactManagerResultCallback(this, 0))

    val incompleteLauncher = registerForActivityResult(ContactManagerContract(2), ContactManagerResultCallback(this, 1))

    fun refreshContacts() {
        // Shared by first setup and by a successful contact result, so both reload the same way:
        // first with the fixed PAGE value, then a sync with false, each through this activity's
        // content resolver.
        contactManager.updateContacts(contentResolver, PAGE)
        contactManager.syncContacts(contentResolver, false)
    }

    override fun initEvent() {
        refreshContacts()
        val scope = LifecycleScopeProvider.getScope(this)
        CoroutineLauncher.launch(scope, null, 0, { ContactFlowCollector(this@ContactManagerActivity).emit() }, 3)
        CoroutineLauncher.launch(scope, null, 0, { ContactNumFlowCollector(this@ContactManagerActivity).emit() }, 3)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            title.tvTitle.isVisible = true
            title.tvTitle.text = getString(R.string.delete_contacts)
            title.ivBack.setOnClickListener(ContactManagerClickListener(this@ContactManagerActivity, 0))
            tvMergeView.setOnClickListener(ContactManagerClickListener(this@ContactManagerActivity, 1))
            tvDetectView.setOnClickListener(ContactManagerClickListener(this@ContactManagerActivity, 2))
            tvDeleteView.setOnClickListener(ContactManagerClickListener(this@ContactManagerActivity, 3))
        }
    }

    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        with(binding.title.root) {
            // Only the top padding is replaced by the inset; the other sides keep their layout
            // values.
            setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for CONTACT_REQUEST_CODE reloads; other codes and cancelled results leave
        // the data as it is.
        if (requestCode == CONTACT_REQUEST_CODE && resultCode == RESULT_OK) {
            refreshContacts()
        }
    }

    companion object {
        const val PAGE = 1
        const val CONTACT_REQUEST_CODE = 10010

        fun start(context: Context) = context.startActivity(Intent(context, ContactManagerActivity::class.java))
    }
}
