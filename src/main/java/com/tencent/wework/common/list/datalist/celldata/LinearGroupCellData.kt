/*
 * Wraps a fixed list of child cells into one cell laid out as a LinearLayout, vertical unless
 * orientation says otherwise, so several cells act as a single list item. The caller supplies the
 * dataId, and flags control whether the group may be reused, which children are kept out of reuse
 * and whether the group takes touches away from its children. The companion builds a demo of six
 * text rows over a top-to-bottom gradient.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import unnamed.ColorIds
import unnamed.ListItem5
import unnamed.TextViewConfig

/**
 * 横向/竖向线性布局ViewGroupCellData
 * @param interceptChildrenTouch 是否拦截点击事件，当你的cellDataList有可点击的item的时候，请设置为false
 * @param unCacheSet 不复用的View，如果不希望内部的cell被复用请放入该set
 */
class LinearGroupCellData(
    dataId: String,
    val cellDataList: List<ListItem5>,
    var enableReuse: Boolean = true,
    val unCacheSet: Set<ListItem5>? = null,
    var interceptChildrenTouch: Boolean = false,
    var orientation: Int = LinearLayout.VERTICAL
) : BaseCellData(dataId = dataId) {

    companion object {
        fun createSamples(): Array<ListItem5> {
            val textSize = 20
            val gravity = Gravity.CENTER
            val textColorRes = ColorIds.sampleTextColor
            val subTextSize = 14
            // Horizontal-only padding of 36dp on the left and right and 0 on the top and bottom,
            // used only by the last row.
            val rect = Rect(36.dpToPx(), 0, 36.dpToPx(), 0)

            // Every row shares the same gravity, colour and 50dp minimum height; only the final
            // explanatory row uses the smaller size 14 and the side padding.
            val datas = arrayOf(
                TextCellData(
                    TextViewConfig(
                        "渐",
                        gravity = gravity,
                        textSizeSp = textSize,
                        textColor = getColorRes(textColorRes),
                        minHeight = 50.dpToPx()
                    )
                ),
                TextCellData(
                    TextViewConfig(
                        "变",
                        gravity = gravity,
                        textSizeSp = textSize,
                        textColor = getColorRes(textColorRes),
                        minHeight = 50.dpToPx()
                    )
                ),
                TextCellData(
                    TextViewConfig(
                        "Cell",
                        gravity = gravity,
                        textSizeSp = textSize,
                        textColor = getColorRes(textColorRes),
                        minHeight = 50.dpToPx()
                    )
                ),
                TextCellData(
                    TextViewConfig(
                        "组",
                        gravity = gravity,
                        textSizeSp = textSize,
                        textColor = getColorRes(textColorRes),
                        minHeight = 50.dpToPx()
                    )
                ),
                TextCellData(
                    TextViewConfig(
                        "合",
                        gravity = gravity,
                        textSizeSp = textSize,
                        textColor = getColorRes(textColorRes),
                        minHeight = 50.dpToPx()
                    )
                ),
                TextCellData(
                    TextViewConfig(
                        "注意:group内部的cell，所有divider都会失效，可以自行用ViewCellData来实现分割线效果",
                        gravity = gravity,
                        textSizeSp = subTextSize,
                        textColor = getColorRes(textColorRes),
                        minHeight = 50.dpToPx(),
                        padding = rect
                    )
                )
            )

            // The spread turns the array into a List in row order. Orientation, reuse and touch
            // flags keep their defaults, so the rows stack vertically and the group does not
            // intercept its children's touches.
            val linearGroupCellData = LinearGroupCellData("gradientGroup", listOf(*datas))

            // The gradient is set on the group's contentView after construction; TOP_BOTTOM draws
            // the first colour in the array at the top and the second at the bottom.
            linearGroupCellData.contentView.backgroundDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(getColorRes(ColorIds.gradientStartColor), getColorRes(ColorIds.gradientEndColor))
            )
            return arrayOf(
                linearGroupCellData,
            )
        }
    }


}
