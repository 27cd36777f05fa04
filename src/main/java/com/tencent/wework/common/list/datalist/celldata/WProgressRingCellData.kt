/*
 * Supplies two demo progress ring rows from createCells, both with 20 dp side and 8 dp vertical
 * padding. The first is a ring left at its default size and gravity; the second is a 48 dp square
 * indeterminate-style ring aligned to the bottom, with rateMode off.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import android.view.Gravity

import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.dpToPx

import unnamed.CommonConstants
import unnamed.ListItem5
import unnamed.ProgressRingParams

/**
 * Every instance passes the same fixed key "WProgressRingCellData" to BaseCellData, whatever its
 * params hold.
 */
class WProgressRingCellData(

    val wProgressRingData: ProgressRingParams

) : BaseCellData("WProgressRingCellData") {

    companion object FACTORY {
        fun createCells(): Array<ListItem5> {
            val padding = Rect(20.dpToPx(), 8.dpToPx(), 20.dpToPx(), 8.dpToPx())
            return arrayOf<ListItem5>(
                WProgressRingCellData(wProgressRingData = ProgressRingParams(
                    ringStyle = CommonConstants.progressRingStyle,
                    progress = 1,

                    padding = padding
                )),
                WProgressRingCellData(wProgressRingData = ProgressRingParams(
                    layoutGravity = Gravity.BOTTOM,
                    width = 48.dpToPx(),
                    height = 48.dpToPx(),
                    ringStyle = CommonConstants.indeterminateProgressRingStyle,
                    progress = 1,
                    rateMode = false,

                    padding = padding
                ))
            )
        }
    }
}
