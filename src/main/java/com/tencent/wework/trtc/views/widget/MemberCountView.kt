/*
 * A horizontal container that inflates its member-count layout into itself and applies a fixed
 * width, full parent height, a drawable background and padding. Each constructor runs initLayout
 * once, so these settings are in place as soon as the view exists.
 */
package com.tencent.wework.trtc.views.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import unnamed.DrawableRes5
import unnamed.LayoutRes5

class MemberCountView : LinearLayout {
    constructor(context: Context?) : super(context){
        initLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        initLayout()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        initLayout()
    }

    fun initLayout() {
        val lp = LayoutParams(WwUtil.x(112.0f), LayoutParams.MATCH_PARENT)
        layoutParams = lp
        orientation = HORIZONTAL
        background = WwUtil.j0(DrawableRes5.bg_member_count_view)
        // Padding is horizontal only; top and bottom are zero.
        setPadding(WwUtil.x(20.0f),WwUtil.x(0.0f),WwUtil.x(20.0f),WwUtil.x(0.0f))
        View.inflate(context, LayoutRes5.view_member_count, this)
    }
}
