/*
 * Wraps a TabLayoutBinder as the data of a tab-layout list cell and supplies three sample cells,
 * ranging from plain tabs to a fully styled layout. All instances pass the same fixed id to
 * BaseCellData, so each sample calls setCellDataId to give itself a distinct id. The value
 * returned by that call is what goes into the array.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.content.res.ColorStateList
import android.graphics.Rect
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.data.setCellDataId
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import unnamed.ColorIds
import unnamed.DrawableRes3
import unnamed.TabItemData
import unnamed.TabLayoutBinder

class TabLayoutCellData(val tabLayoutData: TabLayoutBinder) : BaseCellData("TabLayoutCellData"), ITabCellData {

    companion object {
        fun createDemos(): Array<TabLayoutCellData> {
            // The first sample has three tabs built only from their titles, with every other
            // binder setting left at its default.
            return arrayOf(
                TabLayoutCellData(
                    TabLayoutBinder(
                        mutableListOf(
                            TabItemData("TAB1"),
                            TabItemData("TAB2"),
                            TabItemData("TAB3")
                        )
                    )
                ).setCellDataId("TabLayoutCellData0"),
                TabLayoutCellData(
                    TabLayoutBinder((0..10).map {
                        TabItemData("TAB$it")
                    }.toMutableList(),
                        tabMode = 0
                    )
                ).setCellDataId("TabLayoutCellData1"),
                TabLayoutCellData(
                    TabLayoutBinder((0..10).map {
                        // Each title is "tab" followed by the digits 0 up to it - 1, so labels
                        // grow in length: it = 0 gives "tab", it = 3 gives "tab012" and it = 10
                        // gives "tab0123456789". Every tab also gets the same icon and subtitle.
                        TabItemData(
                            StringBuilder("tab").apply {
                                for (i in 0 until it) {
                                    append(i)
                                }
                            },
                            DrawableRes3.tabIcon,
                            subTitle = "123321"
                        )
                    }.toMutableList(),
                        tabStyle = 6,
                        textColor = TabLayoutBinder.createColorStateList(
                            getColorRes(ColorIds.tabText),
                            getColorRes(ColorIds.tabTextSelected)
                        ),
                        tabMode = 2,
                        tabBackgroundColor = ColorStateList.valueOf(getColorRes(ColorIds.tabBackground)),
                        tabPadding = Rect(dpToPx(20), dpToPx(10), dpToPx(20), dpToPx(10)),
                        subTitleColor = ColorStateList.valueOf(getColorRes(ColorIds.tabSubTitle)),
                        subSelectedBackground = getColorRes(ColorIds.tabSubSelectedBackground),
                        subSelectedRadius = dpToPx(5),
                        dividerThickness = 1,
                        textBold = false,
                        indicatorColor = getColorRes(ColorIds.tabIndicator)
                    )
                ).setCellDataId("TabLayoutCellDataX")
            )
        }
    }

}
