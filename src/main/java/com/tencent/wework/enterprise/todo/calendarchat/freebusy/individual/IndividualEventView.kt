/*
 * Inflates one event block layout into a frame and lets a caller give it a size and a position,
 * where the position is applied as a translation offset rather than through layout.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy.individual

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import unnamed.Layouts

class IndividualEventView : FrameLayout {
    constructor(context: Context) : super(context) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        this.initView()
    }

    fun initView() {
        inflate(context, Layouts.individual_event_view, this)
        setLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Height and width are written into the existing layout params, so this relies on initView
     * having already set them; the x and y offsets are applied after requesting layout.
     */
    fun setAttr(height: Int, width: Int, xPos: Float, yPos: Float) {
        layoutParams.height = height
        layoutParams.width = width
        requestLayout()
        translationX = xPos
        translationY = yPos
    }

}
