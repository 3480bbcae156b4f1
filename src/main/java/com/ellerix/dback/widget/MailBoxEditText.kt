/*
 * Suggests full addresses while an address is typed: each text change builds candidates from
 * emailList, puts them into the adapter, and shows or hides the suggestion list. setSuggestionList
 * must be called before suggestions can be displayed. visibilityCallBack receives the same GONE or
 * VISIBLE state as the list.
 */
package com.ellerix.dback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R
import app.ui.view.MailBoxNameAdapter
import app.ui.view.MailBoxNameLazy

class MailBoxEditText : AppCompatEditText {

    var suggestionList: RecyclerView? = null

    private val emailList = lazy {
        MailBoxNameLazy(this, 0)() as Array<String>
    }

    private val mailBoxAdapter = lazy {
        MailBoxNameLazy(this, 1)() as MailBoxNameAdapter
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Changes made while the field lacks focus, such as text set in code, are ignored.
        if (text != null && hasFocus()) {
            if (text.isEmpty()) {
                suggestionList?.isVisible = false
                visibilityCallBack?.invoke(View.GONE)
                return
            }
            val str = text.toString()
            // lastText is only compared here; while it equals the text, the list is left as it
            // was.
            if (str == lastText) return
            val contains = mutableListOf<String>()
            if (str.contains("@")) {
                val subStr = str.substring(str.lastIndexOf('@'))
                emailList.value.forEach { email ->
                    if (email.contains(subStr)) {
                        contains.add(
                            str.substringBefore(subStr) + email
                        )
                    }
                }
            } else {
                // With no '@', every entry is appended to the whole text, so there is one
                // candidate per entry.
                emailList.value.forEach { email ->
                    contains.add(
                        str + email
                    )
                }
            }
            mailBoxAdapter.value.items = contains
            mailBoxAdapter.value.notifyDataSetChanged()
            suggestionList?.isVisible = contains.isNotEmpty()
            visibilityCallBack?.invoke(if (contains.isEmpty()) View.GONE else View.VISIBLE)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, resId: Int) : super(context, attrs, resId) {
        isFocusableInTouchMode = true
    }

    fun setSuggestionList(lv: MaxHeightRecyclerView) {
        // Detaches the adapter from any previous list, so the old list stops showing suggestions.
        this@MailBoxEditText.suggestionList?.adapter = null
        this@MailBoxEditText.suggestionList = lv
        this@MailBoxEditText.suggestionList?.layoutManager = LinearLayoutManager(lv.context)
        this@MailBoxEditText.suggestionList?.adapter = mailBoxAdapter.value
    }

    var lastText: String? = null

    var visibilityCallBack : ((visibility: Int) -> Unit)? = null

}
