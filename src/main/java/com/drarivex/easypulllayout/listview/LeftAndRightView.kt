/*
 * Wraps the layout resource LayoutIds15.left_and_right_view in a LinearLayout so it can be
 * declared in XML or built in code.
 */
package com.drarivex.easypulllayout.listview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import unnamed.LayoutIds15

class LeftAndRightView : LinearLayout {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Each constructor ends here, and inflating with this as root and attachToRoot true adds
        // the inflated children directly to this layout.
        LayoutInflater.from ( getContext() ).inflate (LayoutIds15.left_and_right_view, this, true )
    }

}
