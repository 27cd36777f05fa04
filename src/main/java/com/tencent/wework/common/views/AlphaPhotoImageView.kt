/*
 * An image view whose opacity follows its state: 1.0 when enabled and idle, and 0.4 when pressed
 * or disabled. Presses are ignored while disabled, so a disabled view stays at 0.4.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.util.AttributeSet

class AlphaPhotoImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : PhotoImageView(context, attrs) {
    val ALPHA_NORMAL: Float = 1.0f
    val ALPHA_PRESSED = 0.4f
    val ALPHA_DISABLE = 0.4f
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setAlpha(if (enabled) ALPHA_NORMAL else ALPHA_DISABLE)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (isEnabled) {
            setAlpha(if (pressed) ALPHA_PRESSED else ALPHA_NORMAL)
        }
    }
}
