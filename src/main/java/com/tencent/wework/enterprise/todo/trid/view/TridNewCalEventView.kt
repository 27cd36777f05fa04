/*
 * Builds a fixed-size vertical block, COLUMN_WIDTH wide and ITEM_SIZE tall, from an inflated
 * layout with the new-event background. Every constructor goes through init, which inflates the
 * layout into this view, then sets the orientation, size and background, and finally calls
 * onInflated.
 */
package com.tencent.wework.enterprise.todo.trid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import unnamed.DrawableIds
import unnamed.LayoutDimens
import unnamed.LayoutIds

class TridNewCalEventView : LinearLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        View.inflate(context, LayoutIds.tridNewCalEventView, this)
        val layoutParams = FrameLayout.LayoutParams(LayoutDimens.COLUMN_WIDTH, LayoutDimens.ITEM_SIZE)
        orientation = VERTICAL
        setLayoutParams(layoutParams)
        background = WwUtil.getDrawable(DrawableIds.newEventBackground)
        onInflated()
    }

    protected open fun onInflated() {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }
}
