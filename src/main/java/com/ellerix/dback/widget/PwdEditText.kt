/*
 * A password field with a right-side icon that toggles masking: touching the icon switches between
 * masked and plain text, swaps the icon, and reports the new state. The hidden state is not stored
 * in a field; it is read from the current transformation method each time.
 */
package com.ellerix.dback.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.ui.view.PwdVisibilityIcon

class PwdEditText : AppCompatEditText {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, resId: Int) : super(context, attrs, resId)

    /**
     * Bounds are set here because setCompoundDrawables, unlike its intrinsic-bounds variant, draws
     * with the drawable's own bounds.
     */
    private val drawableRightShow = lazy {
        PwdVisibilityIcon(this, 1).createIcon().apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    private val drawableRightHide = lazy {
        PwdVisibilityIcon(this, 0).createIcon().apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    init {
        // make EditText focusable
        isFocusableInTouchMode = true
        transformationMethod = PasswordTransformationMethod.getInstance()
        inputType = InputType.TYPE_CLASS_TEXT
        // Derives the starting state from the transformation method, then applies the matching
        // icon and transformation.
        setPasswordHidden(transformationMethod !is HideReturnsTransformationMethod)
    }

    fun setPasswordHidden(hidden: Boolean) {
        if (hidden) {
            setCompoundDrawables(null, null, drawableRightHide.value, null)
            transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            setCompoundDrawables(null, null, drawableRightShow.value, null)
            transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Keeps the cursor at the end of the text after the switch; with null text it goes to 0.
        setSelection(text?.length ?: 0)
    }

    var onStateChange: ((hidden: Boolean) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var hidden = transformationMethod !is HideReturnsTransformationMethod
        // compoundDrawables[2] is the right drawable. Only a finger lifted inside the band between
        // the total right padding and the plain right padding, where that icon sits, toggles the
        // state.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null) {
            // 对点击的坐标进行判断了，如果是在EditText的显示的有图片的位置点击则会进行相应的点击事件，否则不会触发
            if (event.x > width - totalPaddingRight
                && event.x < width - paddingRight
            ) {
                hidden = !hidden
                setPasswordHidden(hidden)
                // Fires only for toggles made by touch, not for direct setPasswordHidden calls.
                onStateChange?.invoke(hidden)
            }
        }
        // The base handler still runs for every event, so focus and cursor placement work as
        // usual.
        return super.onTouchEvent(event)
    }
}
