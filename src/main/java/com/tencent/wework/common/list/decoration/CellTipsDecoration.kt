/*
 * Wraps a tips string in a TextView decoration attached to a list cell. The constructor hands all
 * the text styling to TipsViewFactory and passes only the position and height to ViewDecoration.
 * The Factory companion fills in the usual tips styling and always places the tips at
 * DecorationPos.END. Its short overload takes three cell-specific values and forwards them into
 * the padding slots of the full overload.
 */
package com.tencent.wework.common.list.decoration

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import com.tencent.wework.common.utils.WwUtil
import unnamed.ThemeColors
import unnamed.ViewDecoration

class CellTipsDecoration(
    tips: CharSequence,
    decorationPos: DecorationPos,
    textSizeSp: Int,
    @ColorInt textColor: Int,
    height: Int,
    leftPadding: Int,
    topPadding: Int,
    rightPadding: Int,
    bottomPadding: Int,
    gravity: Int,
    textStyle: Int,
    @ColorInt bgColor: Int
) : ViewDecoration<TextView>(
    TipsViewFactory(
        tips,
        textSizeSp,
        textColor,
        leftPadding,
        topPadding,
        rightPadding,
        bottomPadding,
        gravity,
        bgColor,
        textStyle
    ),
    decorationPos,
    height = height
) {
    companion object Factory {
        /**
         * Defaults: 13sp text in the theme tips color, wrap_content height, and
         * left/top/right/bottom padding of 14/4/14/8 dp converted to pixels with WwUtil.dip2px.
         * Gravity is left|top, the style is normal and bgColor is 0. The position is always END,
         * so this factory cannot place tips anywhere else.
         */
        fun create(
            tips: CharSequence,
            textSizeSp: Int = 13,
            @ColorInt textColor: Int = WwUtil.getColor(ThemeColors.tipsText),
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            leftPadding: Int = WwUtil.dip2px(14f),
            topPadding: Int = WwUtil.dip2px(4f),
            rightPadding: Int = WwUtil.dip2px(14f),
            bottomPadding: Int = WwUtil.dip2px(8f),
            gravity: Int = Gravity.LEFT or Gravity.TOP,
            textStyle: Int = Typeface.NORMAL,
            @ColorInt bgColor: Int = 0
        ) = CellTipsDecoration(
            tips,
            DecorationPos.END,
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

        /**
         * The tips under a calendar-book cell, in the cell's own names: the text indented by
         * bottomDp, topDp above it and paddingTopDp below it (the public-calendar cell gives
         * 32/8/16, as the subscribe-range cell beside it gives left/top/bottom).
         */
        fun create(tips: CharSequence, bottomDp: Int, topDp: Int, paddingTopDp: Int) =
            create(tips, leftPadding = bottomDp, topPadding = topDp, bottomPadding = paddingTopDp)
    }
}
