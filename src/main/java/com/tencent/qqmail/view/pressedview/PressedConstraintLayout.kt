/*
 * A ConstraintLayout that changes its alpha whenever its pressed state is dispatched, using the
 * shared PressedAlphaHost delegate. Through @JvmOverloads every constructor runs the init block,
 * so XML attributes, or null, always reach the delegate.
 */
package com.tencent.qqmail.view.pressedview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.PressedAlphaHost
import unnamed.ViewAlphas

class PressedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PressedAlphaHost {

    /**
     * Declared above the init block, so in Kotlin's declaration order this default is set before
     * initPressedAlpha can overwrite it.
     */
    override var pressedAlpha: Float = ViewAlphas.dimAlpha

    init {
        initPressedAlpha(context, attrs)
    }

    fun initPressedAlpha(context: Context?, attrs: AttributeSet?) {
        PressedAlphaHost.PressedAlphaDelegate.initPressedAlpha(this, context, attrs)
    }

    fun setAlpha(view: View, pressed: Boolean) {
        PressedAlphaHost.PressedAlphaDelegate.updateAlpha(this, view, pressed)
    }

    /**
     * The pressed state is passed to children first, then the delegate updates this layout's
     * alpha.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        setAlpha(this, pressed)
    }
}
