/*
 * A ConfigurableTextView that changes its own alpha whenever its pressed state is dispatched,
 * handing the work to the shared PressedAlphaHost delegate. pressedAlpha starts at
 * ViewAlphas.dimAlpha. It has only three constructors, and the two that take attributes forward
 * them to the delegate.
 */
package com.tencent.qqmail.view.pressedview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.PressedAlphaHost
import unnamed.ViewAlphas

class PressedTextView : ConfigurableTextView, PressedAlphaHost {
    override var pressedAlpha: Float = ViewAlphas.dimAlpha

    /**
     * Takes no attributes and skips initPressedAlpha, so pressedAlpha keeps its default.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPressedAlpha(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPressedAlpha(context, attrs)
    }

    fun initPressedAlpha(context: Context?, attrs: AttributeSet?) {
        PressedAlphaHost.PressedAlphaDelegate.initPressedAlpha(this, context, attrs)
    }

    /**
     * Overloads View.setAlpha(Float) and passes this host with the target view to the delegate.
     */
    fun setAlpha(view: View, pressed: Boolean) {
        PressedAlphaHost.PressedAlphaDelegate.updateAlpha(this, view, pressed)
    }

    /**
     * The pressed state reaches children through super first, then the alpha is updated.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        setAlpha(this, pressed)
    }
}
