package com.ellerix.dback

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.content.pm.PackageManager
import server.MembershipServer
import java.io.File
import kotlin.system.exitProcess

/**
 * The start, as the app's user would run it (README): boots App under Robolectric, opens the
 * launcher activity, prints the screen, then reads commands from standard input, one a line —
 * `tap <id>`, `long <id>`, `type <id> <text>`, `pick <file>`, `allow`, `deny`, `back`,
 * `server <admin command>`, `quit` — and prints the screen after each. -Ddback.contacts=<file> fills the
 * contacts provider stand-in (one contact a line: name, phone, phone...). It runs the membership server replacement in-process unless -Ddback.server is set.
 * Not run by a plain `mvn test` (no *Test name).
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var toasts = 0
    private val top get() = stack.last().get()

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // the membership server replacement runs in this process unless -Ddback.server names one
        val server = if (System.getProperty("dback.server") == null) MembershipServer().start() else null
        server?.let { System.setProperty("dback.server", it.url); println("-- membership server on ${it.url}") }
        // the contacts provider stand-in, filled from the file -Ddback.contacts names (one contact a line)
        ContactsTesting.contacts().apply { System.getProperty("dback.contacts")?.let { fill(File(it)) } }
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        while (true) {
            print("> ")
            val line = readLine()?.trim() ?: break
            val words = line.split(" ", limit = 3)
            when (words[0]) {
                "quit" -> break
                // the view, or the nearest parent that listens (a list row, e.g. tap tv_name 2)
                "tap" -> find(words.getOrNull(1), words.getOrNull(2)?.toIntOrNull() ?: 1)?.let { v ->
                    generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
                        ?.let { if (it.isEnabled) it.performClick() else println("it is off") }
                }
                "type" -> (find(words.getOrNull(1)) as? EditText)?.setText(words.getOrElse(2) { "" })
                "back" -> dialog()?.dismiss() ?: top.onBackPressed()
                "long" -> find(words.getOrNull(1))?.performLongClick()
                // Answers the screen's open pick request (the gallery) with that file.
                "pick" -> shadowOf(top).peekNextStartedActivityForResult()?.let {
                    shadowOf(top).receiveResult(it.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(words.getOrElse(1) { "" }))))
                }
                // answers the open permission request
                "allow", "deny" -> shadowOf(top).lastRequestedPermission?.let { request ->
                    if (words[0] == "allow") shadowOf(top.application).grantPermissions(*request.requestedPermissions)
                    val result = if (words[0] == "allow") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                    // the request ends here, as the system's answer would end it
                    Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(top, false)
                    top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
                }
                "contacts" -> ContactsTesting.stored().forEach(::println)
                "server" -> println(server?.admin(line.removePrefix("server").trim()) ?: "the server runs elsewhere")
                "" -> {}
                else -> println("commands: tap <id> [n] | long <id> | type <id> <text> | pick <file> | allow | deny | contacts | back | server <admin command> | quit")
            }
            settle()
        }
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs the main looper while background work lands, follows started and finished activities, prints. */
    private fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        while (true) {
            val next = shadowOf(top).nextStartedActivity ?: break
            val own = next.component?.packageName == top.packageName
            println("-- started: " + (next.component?.className ?: "${next.action} ${next.data ?: ""}"))
            if (own) open(next)
            shadowOf(Looper.getMainLooper()).idle()
        }
        while (stack.size > 1 && top.isFinishing) {
            val child = stack.removeAt(stack.size - 1)
            val result = shadowOf(child.get())
            println("-- finished: ${child.get().javaClass.simpleName}")
            child.pause().stop().destroy()
            val parent = shadowOf(top)
            parent.peekNextStartedActivityForResult()?.let {
                parent.receiveResult(it.intent, result.resultCode, result.resultIntent)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        if (stack.size == 1 && top.isFinishing) {
            println("-- the app closed"); exitProcess(0)
        }
        printScreen()
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The nth (from 1) visible view with that id, in the dialog if one is open, else on the screen. */
    private fun find(name: String?, nth: Int = 1): View? {
        val app = RuntimeEnvironment.getApplication()
        val id = app.resources.getIdentifier(name ?: "", "id", app.packageName)
        val views = ArrayList<View>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v.id == id) views.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect((dialog()?.window ?: top.window).decorView)
        val view = views.getOrNull(nth - 1)
        if (id == 0 || view == null) println("no view @id/$name on screen")
        return view
    }

    private fun printScreen() {
        println("== ${top.javaClass.simpleName}")
        dump(top.window.decorView, "")
        dialog()?.let { println("== dialog"); dump(it.window!!.decorView, "") }
        val shown = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        if (shown.size > toasts) println("== toast \"${ShadowToast.getTextOfLatestToast()}\"")
        toasts = shown.size
    }

    private fun dump(v: View, indent: String) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id ushr 24 == 0x7f) runCatching { "@id/" + v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        val shown = id != null || text != null
        if (shown) println(indent + listOfNotNull(id ?: v.javaClass.simpleName, text?.let { "\"$it\"" }, "(off)".takeIf { !v.isEnabled }).joinToString(" "))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), if (shown) "$indent  " else indent)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            exitProcess(if (JUnitCore.runClasses(Launcher::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
