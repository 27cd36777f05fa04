/*
 * Text cell for tip lines, passing every setting to TextCellItem with tip-oriented defaults. The
 * constructor defaults to 8dp top and bottom padding and center-vertical-left gravity. create()
 * instead defaults to 4dp top padding and top-left gravity. A tip built with no arguments
 * therefore sits differently depending on which path made it. Text size, color and side padding
 * share the companion defaults.
 */
package unnamed

import android.graphics.Typeface
import android.view.Gravity
import androidx.annotation.ColorInt
import com.tencent.wework.common.utils.WwUtil

open class TipsTextView(
        tips: CharSequence,
        textSizeSp: Int = defaultTextSizeSp,
        @ColorInt
        textColor: Int = defaultTextColor,
        height: Int = -2,
        leftPadding: Int = defaultSidePadding,
        topPadding: Int = WwUtil.dip2px(8.0f),
        rightPadding: Int = defaultSidePadding,
        bottomPadding: Int = WwUtil.dip2px(8.0f),
        gravity: Int = Gravity.CENTER_VERTICAL or Gravity.LEFT,
        textStyle: Int = Typeface.NORMAL,
        @ColorInt
        bgColor: Int = 0
) : TextCellItem(tips, textSizeSp, textColor, height, leftPadding, topPadding, rightPadding, bottomPadding, gravity, textStyle, bgColor) {
    /**
     * These defaults are evaluated once, when the companion is first initialized, and the color
     * and dimension are resolved through WwUtil at that moment.
     */
    companion object {
        val defaultTextSizeSp = 13

        val defaultTextColor = WwUtil.getColor(R.color.ey)

        val defaultSidePadding = WwUtil.getDimensionPixelSize(R.dimen.jd)

        fun create(
            tips: CharSequence,
            textSizeSp: Int = defaultTextSizeSp,
            @ColorInt
            textColor: Int = defaultTextColor,
            height: Int = -2,
            leftPadding: Int = defaultSidePadding,
            topPadding: Int = WwUtil.dip2px(4.0f),
            rightPadding: Int = defaultSidePadding,
            bottomPadding: Int = WwUtil.dip2px(8.0f),
            gravity: Int = Gravity.TOP or Gravity.LEFT,
            textStyle: Int = Typeface.NORMAL,
            @ColorInt
            bgColor: Int = 0
        ): TipsTextView {
            // Forwards every argument unchanged; only the default values differ from the
            // constructor's.
            return TipsTextView(
                tips,
                textSizeSp,
                textColor,
                height,
                leftPadding,
                topPadding,
                rightPadding,
                bottomPadding,
                gravity,
                textStyle,
                bgColor
            )
        }


    }
}
