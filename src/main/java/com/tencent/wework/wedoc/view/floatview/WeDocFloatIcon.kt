/*
 * Lists the floating icon styles, each with background, loading and foreground drawables plus
 * margins and a y offset given in dp.
 */
package com.tencent.wework.wedoc.view.floatview

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.wedoc.R

enum class WeDocFloatIcon(
    var backgroundId: Int,
    var loadingId: Int,
    var foregroundId: Int,
    hdp: Int = 0,
    // 如果没有？默认是 0dp
    vdp: Int = 0,
    yOffset: Int = 0
) {
    DOC(R.drawable.floating_service_bg, 0, R.drawable.floating_service_ic);

    // dp 转成 px
    var hMargin = if (hdp != 0) WwUtil.dip2px(hdp) else 0 // horizontal
    var vMargin = if (vdp != 0) WwUtil.dip2px(vdp) else 0 // vertical
    /**
     * Here yOffset refers to the constructor parameter. DOC passes no dp values, so all three
     * fields stay 0 px.
     */
    var yOffset = if (yOffset != 0) WwUtil.dip2px(yOffset) else 0
}
