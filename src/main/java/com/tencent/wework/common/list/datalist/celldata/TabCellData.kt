/*
 * Deprecated data for a cell showing a row of tabs: it holds the tab array, the selected position
 * and a callback taking two Ints, and supplies one sample cell. Every instance passes the same
 * fixed id to BaseCellData, so all tab cells built from this class share that id.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import unnamed.ColorIds
import unnamed.DrawableRes3
import unnamed.TopTitleTabData

/**
 *@description Tab 单元格数据
 */
@Deprecated("")
open class TabCellData
    (
    var tabArray: Array<TopTitleTabData>,
    var selectedIndex: Int = 0,
    var onTabChangeListener: (Int, Int) -> Unit
) : BaseCellData("TabCellData"), ITabCellData {

    companion object {

        /**
         * 创建测试数据
         */
        fun demos(): Array<TabCellData> {
            // Only TAB1 gets custom styling, while TAB2 and TAB3 keep the TopTitleTabData
            // defaults.
            val testItems = arrayOf(
                TopTitleTabData("TAB1").apply {
                    warpBackgroundColor = ColorIds.tabWrapBackground
                    selectedBackground = WwUtil.getDrawable(DrawableRes3.tabSelectedBackground)
                    // The tab is padded by 2dp on every side, and the next call hides the underline.
                    padding = Rect(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2))
                    showUnderLine = false
                },
                TopTitleTabData("TAB2"),
                TopTitleTabData("TAB3")
            )

            // selectedIndex is left at its default of 0, so TAB1 starts selected, and the listener
            // ignores both of its arguments.
            return arrayOf<TabCellData>(
                TabCellData(
                    tabArray = testItems,
                    onTabChangeListener = { _, _ -> }
                )
            )
        }
    }

}
