/*
 * An ImageView that changes its own alpha whenever its pressed state is dispatched, handing the
 * work to the shared PressedAlphaHost delegate. pressedAlpha starts at ViewAlphas.dimAlpha. All
 * constructors except the context-only one forward their possibly null attributes to the delegate.
 */
package com.tencent.qqmail.view.pressedview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import unnamed.PressedAlphaHost
import unnamed.ViewAlphas

class PressedImageView : ImageView, PressedAlphaHost {
    /**
     * Set before any secondary constructor body runs, so the delegate's initPressedAlpha call can
     * replace it.
     */
    override var pressedAlpha: Float = ViewAlphas.dimAlpha

    /**
     * Takes no attributes and skips initPressedAlpha, leaving the default pressedAlpha.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPressedAlpha(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPressedAlpha(context, attrs)
    }

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) {
        initPressedAlpha(context, attrs)
    }

    fun initPressedAlpha(context: Context?, attrs: AttributeSet?) {
        PressedAlphaHost.PressedAlphaDelegate.initPressedAlpha(this, context, attrs)
    }

    /**
     * A separate overload from View.setAlpha(Float). It passes this host and the target view to
     * the delegate.
     */
    fun setAlpha(view: View, pressed: Boolean) {
        PressedAlphaHost.PressedAlphaDelegate.updateAlpha(this, view, pressed)
    }

    /**
     * Children receive the pressed state through super before this view's alpha is updated.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        setAlpha(this, pressed)
    }
}
