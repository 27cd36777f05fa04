/*
 * Wraps a given view config as a list cell with no divider. It also offers one sample: a
 * full-width strip 10dp high with a fixed background color.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import unnamed.ColorIds
import unnamed.ListItem5
import unnamed.ViewConfigData
import unnamed.setNoDivider

class FrameLayoutCellData(viewData: ViewConfigData<View>) : BaseCellData("") {
    init {
        contentView = viewData
        // dataId is set from this object's toString() rather than from the constructor argument.
        dataId = toString()
        setNoDivider()
    }

    companion object {
        fun createSamples(): Array<ListItem5?> {
            return arrayOf(
                    FrameLayoutCellData(ViewConfigData(width = ViewGroup.LayoutParams.MATCH_PARENT, height = dpToPx(10), bgColor = getColorRes(ColorIds.sampleFrameBackground)))
            )
        }
    }
}
