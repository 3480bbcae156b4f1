/*
 * Lists every device contact for deletion, grouped under section letters, with an A-to-# index
 * beside the list. initView wires the contact list, the letter index and the click listeners, then
 * starts loader 0. The list's adapter and section decoration share a ContactDeleteHost on this
 * activity. The loader's cursor arrives in onLoadFinished, which hands it to the adapter, shows or
 * hides the empty tip and rebuilds the letter-to-position map through the decoration. initEvent
 * launches two collectors on the lifecycle scope. The adapters, dialogs, selectAll flag and lazy
 * view model are public state for the helper classes built with this activity.
 */
package com.ellerix.dback

import android.database.Cursor
import android.graphics.Rect
import android.os.Bundle
import android.provider.ContactsContract
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.decor.ContactSectionDecoration
import app.membership.ui.ContactAdapter
import app.ui.ContactDeleteHost
import app.ui.DeleteContactCallback
import app.ui.DeleteContactClickListener
import app.ui.collectDeleteState
import app.ui.DeleteContactFlowCollector
import app.ui.MultiTypeAdapter
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityDeleteContactBinding
import dialog.CommonDialog
import contacts.DeleteContactViewModel
import launcher.CoroutineLauncher
import lifecycle.LifecycleScopeProvider
import purchase.LoadingDialogHolder

class DeleteContactActivity : BaseActivity<ActivityDeleteContactBinding>(), LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The adapter fields are created in initView and stay null before that, so they are only used
     * through safe calls.
     */
    var letterAdapter: MultiTypeAdapter? = null
    var contactAdapter: ContactAdapter? = null
    var deleteDialog: CommonDialog? = null

    var selectAll: Boolean = false
    val loadingDialog = LoadingDialogHolder(24, 0)
    /**
     * Held as a Lazy rather than a delegated property, so users call lazyViewModel.value, and the
     * view model is created on that first access.
     */
    val lazyViewModel = lazy { ViewModelProvider(this)[DeleteContactViewModel::class.java] }

    override fun initEvent() {
        val scope = LifecycleScopeProvider.getScope(this)
        CoroutineLauncher.launch(scope, null, 0, { DeleteContactFlowCollector() }, 3)
        CoroutineLauncher.launch(scope, null, 0, { collectDeleteState() }, 3)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.tvTitle.isVisible = true
        binding.title.tvTitle.text = getString(R.string.delete_contacts)
        binding.title.tvRight.isVisible = true
        binding.title.tvRight.text = getString(R.string.select_all)
        binding.rvContact.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ContactSectionDecoration(this@DeleteContactActivity, ContactDeleteHost(this@DeleteContactActivity))
            )
            // The adapter starts without a cursor; rows appear only once onLoadFinished assigns
            // one.
            contactAdapter = ContactAdapter(ContactDeleteHost(this@DeleteContactActivity))
            adapter = contactAdapter
        }

        binding.rvContactLetter.apply {
            layoutManager = LinearLayoutManager(context)
            letterAdapter = MultiTypeAdapter()
            adapter = letterAdapter
            letterAdapter?.apply {
                // The index always shows the 27 entries of alphabetArray, whichever letters the
                // contacts actually use.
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
        // This activity receives the loader callbacks only after initView() has run.
        LoaderManager.getInstance(this).initLoader(0, null, this)
    }

    /** Every contact in SORT_KEY_PRIMARY order, the order DeleteContactsTask maps the selection by. */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> = CursorLoader(
        this, ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY
    )

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // A null cursor leaves the adapter empty; notifyDataSetChanged redraws every row because
        // the whole result set is replaced.
        contactAdapter?.cursor = data
        contactAdapter?.notifyDataSetChanged()
        // With a null cursor, null == 0 is false, so the tip stays hidden until a real empty
        // result arrives.
        binding.tvEmptyTip.isVisible = data?.count == 0
        // The letter index scrolls to the first contact of each section.
        val sections = binding.rvContact.getItemDecorationAt(0) as ContactSectionDecoration
        // associateBy keeps the last value for each key, so walking the indices from high to low
        // leaves the lowest index per letter. For example, letters A, A, B at rows 0 to 2 give A
        // to 0 and B to 2. A null cursor gives an empty map.
        binding.rvContactLetter.letterPositions =
            (0 until (data?.count ?: 0)).reversed().associateBy(sections::getSectionLetter)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // Drops the cursor when the loader resets, so the adapter no longer reads a cursor the
        // loader is about to close.
        contactAdapter?.cursor = null
    }

    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        with(binding.title.root) {
            setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
        }
        // The root takes the bottom inset while the title takes the top one, keeping the delete
        // button clear of the bottom edge.
        with(binding.root) {
            setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
        }
    }

    companion object {
        const val DEFAULT_SELECTION = 0

        /** The letter index: A to Z, then # for names that start otherwise. */
        val alphabetArray = (('A'..'Z').map { it.toString() } + "#").toTypedArray()
    }
}
