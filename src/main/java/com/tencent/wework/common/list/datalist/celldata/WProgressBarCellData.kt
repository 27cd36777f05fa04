/*
 * Supplies one demo progress bar row: createCells wraps a ProgressBarParams with a fixed data id,
 * progress 50, a 300 dp width and horizontal centering.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import android.view.Gravity

import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.dpToPx

import unnamed.CommonConstants
import unnamed.ListItem5
import unnamed.ProgressBarParams

/**
 * The params' dataId becomes the key passed to BaseCellData, so the demo row passes
 * "WProgressBarCellDatademo".
 */
class WProgressBarCellData(
    val wProgressBarData: ProgressBarParams
) : BaseCellData(wProgressBarData.dataId) {
    companion object FACTORY {
        fun createCells(): Array<ListItem5> {
            val padding = Rect(20.dpToPx(), 8.dpToPx(), 20.dpToPx(), 8.dpToPx())
            val width = 300.dpToPx()
            return arrayOf<ListItem5>(
                WProgressBarCellData(wProgressBarData = ProgressBarParams(
                    dataId = "WProgressBarCellDatademo",
                    progress = 50,
                    barStyle = CommonConstants.progressBarStyle,
                    layoutGravity = Gravity.CENTER_HORIZONTAL,

                    width = width,
                    padding = padding
                ))
            )
        }
    }
}
