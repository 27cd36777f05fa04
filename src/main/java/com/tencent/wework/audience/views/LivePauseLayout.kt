/*
 * Full-size vertical container that inflates the pause layout into itself, paints the pause
 * background color and centers its children.
 */
package com.tencent.wework.audience.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorRes5
import unnamed.LayoutRes5

class LivePauseLayout : LinearLayout {
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        initView()
    }

    /**
     * Run by every constructor. The layout params set here are replaced if a parent later adds
     * this view with params of its own.
     */
    private fun initView() {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        View.inflate(context, LayoutRes5.live_pause_layout, this)
        setBackgroundColor(WwUtil.V(ColorRes5.pause_background))
        // Set after inflation, so the inflated children are stacked top to bottom and centered
        // both ways.
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
}
