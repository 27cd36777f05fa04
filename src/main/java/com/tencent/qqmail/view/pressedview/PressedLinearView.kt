/*
 * A LinearLayout that changes its alpha whenever its pressed state is dispatched, handing the work
 * to the shared PressedAlphaHost delegate. pressedAlpha starts at ViewAlphas.dimAlpha. Every
 * constructor except the context-only one passes its attributes to the delegate.
 */
package com.tencent.qqmail.view.pressedview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import unnamed.PressedAlphaHost
import unnamed.ViewAlphas

class PressedLinearView : LinearLayout, PressedAlphaHost {
    /**
     * Initialized before any secondary constructor body, so the delegate can overwrite it during
     * construction.
     */
    override var pressedAlpha: Float = ViewAlphas.dimAlpha

    /**
     * Takes no attributes and skips initPressedAlpha, so the default alpha stays.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPressedAlpha(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPressedAlpha(context, attrs)
    }

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) {
        initPressedAlpha(context, attrs)
    }

    fun initPressedAlpha(context: Context?, attrs: AttributeSet?) {
        PressedAlphaHost.PressedAlphaDelegate.initPressedAlpha(this, context, attrs)
    }

    /**
     * Overloads View.setAlpha(Float) rather than overriding it. The delegate gets both this host
     * and the view whose alpha changes.
     */
    fun setAlpha(view: View, pressed: Boolean) {
        PressedAlphaHost.PressedAlphaDelegate.updateAlpha(this, view, pressed)
    }

    /**
     * super dispatches the pressed state to children first, then this layout's alpha follows.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        setAlpha(this, pressed)
    }
}
