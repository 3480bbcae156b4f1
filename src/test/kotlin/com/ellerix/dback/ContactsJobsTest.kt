/*
 * Runs the contact screens against a contacts provider that ContactsTesting registers and fills,
 * each contacts() argument being one contact: a name followed by its phones. Each test builds a
 * screen and waits until its background load has filled the adapter or counters. It then taps
 * rows, title buttons and the delete dialog, and finally checks with stored() what remains in the
 * provider. The top-level helpers idle the looper before looking a row up, and they press the
 * negative button of the latest CommonDialog, which these screens use for delete. Child screens
 * are followed through the Intents Robolectric recorded, and results are fed back with
 * receiveResult.
 */
package com.ellerix.dback

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.decor.ContactSectionDecoration
import app.membership.ui.ContactHolder
import app.membership.ui.IncompleteContactHolder
import app.membership.ui.MergeGroupHolder
import app.membership.ui.MergeInfoHolder
import app.membership.ui.MergePhoneHolder
import com.ellerix.dback.ContactsTesting.contacts
import com.ellerix.dback.ContactsTesting.stored
import com.ellerix.dback.ContactsTesting.waitFor
import dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ContactBean

/** A row as laid out on the screen. */
fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
    // Idling first lets pending adapter updates and layout run, so the holder exists; !! fails the
    // test when the row is not laid out.
    shadowOf(Looper.getMainLooper()).idle()
    return findViewHolderForAdapterPosition(position)!!
}

/** The open confirm dialog's negative button: "delete". */
fun confirmDelete() = (ShadowDialog.getLatestDialog() as CommonDialog).binding.tvNegative.performClick()

/**
 * Each test fills the provider through contacts() before building its screen, so the counts come
 * only from the lines it passes.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsJobsTest {

    @Test
    fun j5CountsCardsAndRefreshAfterAChildScreen() {
        contacts("Ann, 1", "Ann, 2", "Bob", "Cid, 3")
        val activity = Robolectric.buildActivity(ContactManagerActivity::class.java).setup().get()
        val b = activity.binding
        // Of four contacts, two are named Ann. The delete card counts all 4, merge counts 1
        // duplicate group, and detect counts 1, because Bob has no phone.
        waitFor { b.tvDeleteNum.text.toString() == "4" && b.tvMergeContactNum.text.toString() == "1" }
        assertEquals("1", b.tvDetectContactNum.text.toString())
        assertTrue(b.tvDeleteView.isEnabled && b.tvDetectView.isEnabled && b.tvMergeView.isEnabled)

        b.tvDetectView.performClick()
        val incomplete = shadowOf(activity).nextStartedActivity
        assertEquals(IncompleteActivity::class.java.name, incomplete.component!!.className)
        val cr = RuntimeEnvironment.getApplication().contentResolver
        // Sorted by sort_key, Ann, Ann, Bob, Cid puts Bob at position 2; the first column is read
        // as the id that delete takes.
        val bob = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "sort_key")!!.use { it.moveToPosition(2); it.getLong(0) }
        cr.delete(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, bob), null, null)
        shadowOf(activity).receiveResult(incomplete, Activity.RESULT_OK, null)
        // The result from the detect screen makes the manager reload: 3 contacts remain, and with
        // no incomplete contact left the detect card is disabled.
        waitFor { b.tvDeleteNum.text.toString() == "3" }
        assertTrue(!b.tvDetectView.isEnabled)

        b.tvDeleteView.performClick()
        assertEquals(DeleteContactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun j6DeleteListWithSectionsLetterIndexSelectAndDelete() {
        // AA to ZZ each get a phone, while aa2 and 7up have no comma and so no phone, giving 28
        // rows.
        contacts(*(('A'..'Z').map { "$it$it, 1$it" } + listOf("aa2", "7up")).toTypedArray())
        val activity = Robolectric.buildActivity(DeleteContactActivity::class.java).setup().get()
        val b = activity.binding
        waitFor { activity.contactAdapter!!.itemCount == 28 }
        val sections = b.rvContact.getItemDecorationAt(0) as ContactSectionDecoration
        // 7up sorts first under #, followed by AA and aa2, both under A.
        assertEquals(listOf("#", "A", "A", "B"), (0..3).map(sections::getSectionLetter))

        b.title.tvRight.performClick()
        assertEquals(activity.getString(R.string.cancel), b.title.tvRight.text.toString())
        b.title.tvRight.performClick()
        // After the two taps on the title button, delete stays disabled until rows are picked.
        // Rows 0 and 2 are 7up and aa2, as the final stored list shows.
        assertTrue(!b.tvDelete.isEnabled)
        (b.rvContact.holder(0) as ContactHolder).selectIcon.performClick()
        (b.rvContact.holder(2) as ContactHolder).selectIcon.performClick()
        assertTrue(b.tvDelete.isEnabled)

        // Index row 12 is M, and pressing it shows the M bubble. The list scrolls to MM at 14:
        // 7up, AA and aa2 take 0 to 2, and BB to LL take 3 to 13.
        val m = b.rvContactLetter.holder(12).itemView
        b.rvContactLetter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, m.x + 2, m.y + 2, 0))
        assertEquals("M", b.tvLetterSelect.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(14, (b.rvContact.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        b.rvContactLetter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, m.x + 2, m.y + 2, 0))
        // Lifting the finger hides the bubble again.
        assertEquals(View.GONE, b.tvLetterSelect.visibility)

        b.tvDelete.performClick()
        confirmDelete()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The confirmed delete finishes the screen with RESULT_OK and leaves only the 26 contacts
        // with phones.
        assertEquals(('A'..'Z').map { "$it$it:1$it" }, stored())
    }

    @Test
    fun j7IncompleteListDeletesExactlyTheSelectedThenShowsEmpty() {
        // The comma-only line makes a contact with no name and no phone, and Bea and Cid have no
        // phone. These three fill the incomplete list, the nameless one shown as no_name.
        contacts("Ann, 1", "Bea", ",", "Cid", "Dan, 2")
        val screen = Robolectric.buildActivity(IncompleteActivity::class.java).setup()
        val activity = screen.get()
        val b = activity.binding
        waitFor { activity.contactAdapter!!.itemCount == 3 }
        val rows = (0..2).map { b.rvContact.holder(it) as IncompleteContactHolder }
        assertEquals(listOf(activity.getString(R.string.no_name), "Bea", "Cid"), rows.map { it.nameText.text.toString() })

        rows[2].checkIcon.performClick()
        b.tvDelete.performClick()
        confirmDelete()
        waitFor { activity.contactAdapter!!.itemCount == 2 }
        // Only the checked row, Cid, is removed. The screen sets RESULT_OK already while it stays
        // open.
        assertEquals(listOf("null:", "Ann:1", "Bea:", "Dan:2"), stored())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        b.title.tvRight.performClick()
        b.tvDelete.performClick()
        confirmDelete()
        waitFor { b.tvEmptyTip.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.rvContact.visibility)
        // The title button followed by delete removes both remaining rows, and the empty tip then
        // replaces the list.
        assertEquals(listOf("Ann:1", "Dan:2"), stored())

        // the loading dialog each delete showed closes with the screen when shown once more
        activity.loadingDialog.show(activity)
        screen.destroy()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Starts the duplicate groups screen and taps "merge" on the first group: the Intent it sends. */
    private fun mergeIntentOfFirstGroup(): Pair<MergeContactListActivity, Intent> {
        val list = Robolectric.buildActivity(MergeContactListActivity::class.java).setup().get()
        // Two groups must load. Not-merge on the second removes only it from the list, and merge
        // on the one left starts MergeContactActivity for a result.
        waitFor { list.groups.size == 2 }
        (list.binding.rvContactGroup.holder(1) as MergeGroupHolder).notMergeText.performClick()
        assertEquals(1, list.groups.size)
        (list.binding.rvContactGroup.holder(0) as MergeGroupHolder).mergeText.performClick()
        return list to shadowOf(list).nextStartedActivityForResult.intent
    }

    @Test
    fun j8GroupsOfTheSameNameNotMergeAndMerge() {
        // The groups are Ann with phones 1 and 2, and Bob with 3 and one contact without a phone;
        // Cid stands alone.
        contacts("Ann, 1", "Bob, 3", "Ann, 2", "Bob", "Cid, 4")
        val (list, intent) = mergeIntentOfFirstGroup()
        assertEquals(MergeContactActivity::class.java.name, intent.component!!.className)
        // the group crosses a parcel, as between processes
        val parcel = Parcel.obtain().apply { writeBundle(intent.extras); setDataPosition(0) }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val group = parcel.readBundle(javaClass.classLoader)!!.getSerializable("INTENT_MERGE_CONTACT_INFO") as List<ContactBean>
        assertEquals(listOf("Ann" to "1", "Ann" to "2"), group.map { it.name to it.phones!!.single().number })

        // a contact taken out stays out when its group is bound again (scrolled away and back)
        val contactList = (list.binding.rvContactGroup.holder(0) as MergeGroupHolder).contactList
        (contactList.holder(1) as MergeInfoHolder).checkIcon.performClick()
        // Rebinding the group must keep the second Ann unchecked, so one contact stays selected
        // and merge refuses with a toast, starting nothing.
        list.groupAdapter!!.notifyItemChanged(0)
        (list.binding.rvContactGroup.holder(0) as MergeGroupHolder).mergeText.performClick()
        assertEquals(list.getString(R.string.please_select_more_than_contact), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(list).nextStartedActivityForResult)
    }

    @Test
    fun j9MergeKeepsTheSelectedPhonesOnTheFirstContact() {
        // The first Ann has 111 and 222 and the second has 333, so the merge list shows 3 phone
        // rows. Tapping row 1 drops 222: the first Ann ends with 111 and 333, and the second is
        // left as it was.
        contacts("Ann, 111, 222", "Ann, 333", "Bob, 4", "Bob, 5")
        val (list, intent) = mergeIntentOfFirstGroup()
        val merge = Robolectric.buildActivity(MergeContactActivity::class.java, intent).setup().get()
        assertEquals(3, merge.mergeAdapter.itemCount)
        (merge.binding.rvMerge.holder(1) as MergePhoneHolder).checkIcon.performClick()
        merge.binding.tvMerge.performClick()
        waitFor { merge.isFinishing }
        assertEquals("merge success", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Ann:111 333", "Ann:333", "Bob:4", "Bob:5"), stored())

        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        // RESULT_OK passed back makes the list set its own result and reload, and the reload finds
        // both groups again.
        waitFor { list.groups.size == 2 }
    }
}
