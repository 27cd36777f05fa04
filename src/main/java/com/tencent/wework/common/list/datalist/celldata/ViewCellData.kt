/*
 * Wraps one ViewConfigData as a cell's content view and supplies one sample with padding and a
 * divider color.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import unnamed.ColorIds
import unnamed.ListItem5
import unnamed.ViewConfigData
import unnamed.setNoDivider

/**
 * 存放 一个 View 的 cell 数据
 */
class ViewCellData(viewData: ViewConfigData<View>) : BaseCellData("") {

    companion object {
        fun createDemos(): Array<ListItem5> {
            return arrayOf(
                ViewCellData(
                    ViewConfigData(bgColor = -1,
                        paddingAround = dpToPx(10),
                        dividerColor = getColorRes(ColorIds.divider)
                    ))
            )
        }
    }

    /**
     * The id passed to BaseCellData is replaced by this instance's toString(), so the id comes
     * from the cell object rather than from its config. setNoDivider(this) runs last, after the
     * content view has been set.
     */
    init {
        contentView = viewData
        dataId = this.toString()
        setNoDivider(this)

    }
}
