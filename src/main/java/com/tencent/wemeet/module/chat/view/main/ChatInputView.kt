/*
 * Lays out the chat input row as a horizontal LinearLayout with children centred vertically. It
 * also supplies the text watcher that ChatInputContainer uses to track whether the field is empty.
 * During measuring, the red-dot child is given an exact size of 0 by 0, and every other child
 * measures normally.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import unnamed.CollectionEditItemBinding

@WemeetModule(name = "chat")
internal class ChatInputView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    val binding: CollectionEditItemBinding = CollectionEditItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER_VERTICAL
    }
    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // The red dot is measured at exactly 0 by 0, so its own measured size adds nothing to the
        // row.
        if (child == binding.inputMoreRedDot) {
            val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            child.measure(spec, spec)
        } else {
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    /**
     * Reports only changes in emptiness. Typing "a" into an empty field gives before 0, count 1,
     * length 1, so it reports false. Deleting it gives length 0 with before 1, so it reports true.
     * Typing a second character gives length 2, which differs from count 1, so nothing is
     * reported.
     */
    abstract class InputTextWatcher: TextWatcher {
        final override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        final override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isEmpty() && before > 0) {
                onEmptyStateChanged(true)
            } else if (before == 0 && count > 0 && s.length == count) {
                onEmptyStateChanged(false)
            }
        }

        final override fun afterTextChanged(s: Editable) {}

        abstract fun onEmptyStateChanged(isEmpty: Boolean)
    }
}
