/*
 * A Button that changes its own alpha whenever its pressed state is dispatched, handing the work
 * to the shared PressedAlphaHost delegate. pressedAlpha starts at ViewAlphas.dimAlpha. Every
 * constructor except the context-only one passes its XML attributes to the delegate.
 */
package com.tencent.qqmail.view.pressedview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.annotation.RequiresApi
import unnamed.PressedAlphaHost
import unnamed.ViewAlphas

class PressedButton : Button, PressedAlphaHost {
    /**
     * Property initializers run before any secondary constructor body, so the delegate called from
     * those bodies can overwrite this default.
     */
    override var pressedAlpha: Float = ViewAlphas.dimAlpha

    /**
     * Takes no attributes, so initPressedAlpha is not called and pressedAlpha keeps its default.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPressedAlpha(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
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
     * Overloads View.setAlpha(Float) with a different signature. The delegate receives this host
     * together with the view whose alpha should change.
     */
    fun setAlpha(view: View, pressed: Boolean) {
        PressedAlphaHost.PressedAlphaDelegate.updateAlpha(this, view, pressed)
    }

    /**
     * super runs first so children get the pressed state, then this view's alpha is updated.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        setAlpha(this, pressed)
    }
}
