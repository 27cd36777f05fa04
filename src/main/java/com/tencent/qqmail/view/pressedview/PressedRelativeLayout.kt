/*
 * A RelativeLayout, open for subclassing, that changes its alpha whenever its pressed state is
 * dispatched, handing the work to the shared PressedAlphaHost delegate. pressedAlpha starts at
 * ViewAlphas.dimAlpha. Every constructor except the context-only one forwards its attributes to
 * initPressedAlpha.
 */
package com.tencent.qqmail.view.pressedview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import unnamed.PressedAlphaHost
import unnamed.ViewAlphas

open class PressedRelativeLayout : RelativeLayout, PressedAlphaHost {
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

    /**
     * Called from the constructors, so an override in a subclass runs before that subclass's own
     * property initializers have run.
     */
    open fun initPressedAlpha(context: Context?, attrs: AttributeSet?) {
        PressedAlphaHost.PressedAlphaDelegate.initPressedAlpha(this, context, attrs)
    }

    /**
     * Open, so a subclass may change how the alpha reacts; dispatchSetPressed always routes
     * through this method.
     */
    open fun setAlpha(view: View, pressed: Boolean) {
        PressedAlphaHost.PressedAlphaDelegate.updateAlpha(this, view, pressed)
    }

    /**
     * Children get the pressed state through super before the alpha is updated.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        setAlpha(this, pressed)
    }
}
