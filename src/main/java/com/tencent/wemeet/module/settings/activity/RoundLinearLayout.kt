/*
 * Clips the drawing of a LinearLayout's children to a rectangle with rounded corners of a fixed
 * 8dp radius. Each draw rebuilds one shared Path from the current measured size and applies it as
 * a canvas clip around the child drawing. Views too small for two corners per side are drawn
 * unclipped.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DisplayUtil

@WemeetModule(name = "settings")
class RoundLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    val cornerRadius = DisplayUtil.dip2px(8f).toFloat()
    @JvmField
    val clipPath = Path()

    init {
        // The whole layout is rendered in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val radius = cornerRadius.toInt()
        val width = measuredWidth
        val height = measuredHeight
        // 判断宽高足够以进行 round rect 绘制
        if (width < 2 * radius || height < 2 * radius) {
            super.dispatchDraw(canvas)
            return
        }

        clipPath.reset()
        clipPath.moveTo(cornerRadius, 0f)
        clipPath.lineTo(width - cornerRadius, 0f)
        // Each corner is a quadratic curve whose control point is the true corner, joining the two
        // straight edges one radius away from it.
        clipPath.quadTo(width.toFloat(), 0f, width.toFloat(), cornerRadius)
        clipPath.lineTo(width.toFloat(), height - cornerRadius)
        clipPath.quadTo(width.toFloat(), height.toFloat(), width - cornerRadius, height.toFloat())
        clipPath.lineTo(cornerRadius, height.toFloat())
        clipPath.quadTo(0f, height.toFloat(), 0f, height - cornerRadius)
        clipPath.lineTo(0f, cornerRadius)
        clipPath.quadTo(0f, 0f, cornerRadius, 0f)

        // Saving and restoring keeps the clip from affecting anything drawn after the children;
        // the layout's own background is drawn outside this clip.
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(count)
    }
}
