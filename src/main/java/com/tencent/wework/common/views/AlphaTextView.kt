/*
 * A text view that fades to 0.6 opacity when disabled or pressed and returns to 1.0 otherwise,
 * unless the AlphaTextView style attributes turn off the disabled fade.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import unnamed.AttrIdConstants

class AlphaTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
) : ConfigurableTextView(context, attrs) {
    private var noAlphaEffect = false

    init {
        if (context != null) {
            val typedArray = context.obtainStyledAttributes(attrs, AttrIdConstants.AlphaTextView)
            if (typedArray != null) {
                val indexCount = typedArray.indexCount
                for (index in 0 until indexCount) {
                    val currentIndex = typedArray.getIndex(index)
                    // Every attribute found in the set is read as a boolean into noAlphaEffect, so
                    // the last one read decides the value.
                    noAlphaEffect = typedArray.getBoolean(currentIndex, false)
                }
                typedArray?.recycle()
            }
        }
    }

    fun setDisable(disable: Boolean) {
        super.setEnabled(!disable)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (Build.VERSION.SDK_INT > 11 && !noAlphaEffect) {
            alpha = if (enabled) 1.0f else 0.6f
        }
    }

    /**
     * Unlike setEnabled, the press fade ignores noAlphaEffect, and while disabled the current
     * alpha is kept unchanged.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha =
            if (isEnabled) if (pressed) 0.6f else 1.0f else alpha
    }
}
