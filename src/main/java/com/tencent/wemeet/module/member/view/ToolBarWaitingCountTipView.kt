/*
 * A compact constraint layout whose content comes from its view binding, sized to wrap its width
 * and fixed at 14 dp tall.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import unnamed.ToolBarWaitingCountTipViewBinding

@WemeetModule("member")
class ToolBarWaitingCountTipView : ConstraintLayout {
    /**
     * This property initializer runs before the constructor body, so the layout is inflated into
     * this view before the layout params below are assigned.
     */
    val binding: ToolBarWaitingCountTipViewBinding =
        ToolBarWaitingCountTipViewBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtil.dp2px(14f))
    }
}
