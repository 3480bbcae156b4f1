/*
 * Checks two static screens, with the stub server started so the app's network calls have
 * somewhere to go. The help centre grid must hold its four string items in order in two columns.
 * The service guide pager steps through four pages with the matching progress marker selected,
 * copies its link on a long press, and closes on the last button.
 */
package com.ellerix.dback

import android.content.ClipboardManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Help centre and service guide. */
@RunWith(RobolectricTestRunner::class)
class PagesScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    init {
        StubServer.start()
    }

    /**
     * With 0 seconds only tasks already due run; a count also runs delayed ones, such as a page
     * scroll.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun helpCentreListsItsFourItems() {
        val page = Robolectric.buildActivity(HelpCenterActivity::class.java).setup().get()
        val grid = page.binding.rvContent
        // The grid binds its rows only once the looper has turned.
        idle()
        assertEquals(4, grid.adapter!!.itemCount)
        // Texts are read from laid-out children, so all four rows must be on screen at the default
        // size.
        val texts = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_content).text.toString() }
        assertEquals(listOf(R.string.help_center_content_one, R.string.help_center_content_two, R.string.help_center_content_three, R.string.help_center_content_four).map { app.getString(it) }, texts)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun serviceGuidePagesStepOnAndTheLinkCopies() {
        val page = Robolectric.buildActivity(ServiceGuideActivity::class.java).setup().get()
        val pager = page.binding.vpGuideContent
        // ViewPager2 keeps its pages in a RecyclerView as its first child; the holder at
        // currentItem is the page now shown.
        fun shown(id: Int) = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById<TextView>(id)
        idle()
        assertEquals("1", shown(R.id.tv_step_number).text.toString())
        // A long press on the link copies it to the clipboard and shows a toast, both checked
        // below.
        assertTrue(shown(R.id.tv_link).performLongClick())
        assertEquals("http://www.vendor.example/data-recovery-software/guide/", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast())
        for (step in 2..4) {
            shown(R.id.tv_btn_text).performClick()
            // Each button tap moves to the next page; idling a second lets the page change finish
            // before the step number is read.
            idle(1)
            assertEquals(step.toString(), shown(R.id.tv_step_number).text.toString())
            // The markers are listed in step order, so step n's marker is at index n - 1.
            assertTrue(listOf(page.binding.vStart, page.binding.vInstall, page.binding.vLogin, page.binding.vRecovery)[step - 1].isSelected)
        }
        // On the last page the button reads OK, and tapping it closes the guide.
        assertEquals(app.getString(R.string.ok), shown(R.id.tv_btn_text).text.toString())
        shown(R.id.tv_btn_text).performClick()
        assertTrue(page.isFinishing)
    }
}
