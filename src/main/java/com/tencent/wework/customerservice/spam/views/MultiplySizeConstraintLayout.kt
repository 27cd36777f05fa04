/*
 * Constraint layout that rounds its measured height up to a multiple of the height it is offered.
 * It first measures with an unspecified height to get the content's natural size and snaps that
 * size with snapToMultiple. It then measures again with the snapped height, but only when the
 * parent's height mode is EXACTLY.
 */
package com.tencent.wework.customerservice.spam.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.Logger2

class MultiplySizeConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val theoried = widthMeasureSpec
        val unitSize = MeasureSpec.getSize(theoried)
        val theoriedV = heightMeasureSpec
        val unitSizeV = MeasureSpec.getSize(theoriedV)
        Logger2.log("MultiplySizeConstraintLayout", "width unit size: ${unitSize}, height unit size: ${unitSizeV}")
        // Leaving the height unconstrained makes measuredHeight reflect the content rather than
        // the offered size.
        val nextWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        super.onMeasure(widthMeasureSpec, nextWidthSpec)
        val width = measuredWidth
        val height = measuredHeight
        Logger2.log("MultiplySizeConstraintLayout", "measured: ${width}, ${height}")
        val nextSize = snapToMultiple(unitSize, width)
        val nextSizeV = snapToMultiple(unitSizeV, height)
        Logger2.log("MultiplySizeConstraintLayout", "next value: ${nextSize}, ${nextSizeV}")
        val nextHeightSpec = MeasureSpec.makeMeasureSpec(nextSizeV, MeasureSpec.EXACTLY)
        // Example: offered EXACTLY 100 with content 230 gives 300; for any other mode the original
        // spec is passed, so no rounding applies.
        super.onMeasure(widthMeasureSpec, if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) nextHeightSpec else heightMeasureSpec)
    }

    // Smallest multiple of unit that reaches target, allowing one pixel of slack
    fun snapToMultiple(unit: Int, target: Int): Int {
        // A zero unit, as from an UNSPECIFIED spec, returns target unchanged; otherwise the result
        // is at least one unit, even for a target of 0.
        if (unit <= 0) {
            return target
        }
        var t = unit;
        while (t < target - 1) {
            t += unit
        }
        return t;
    }
}
