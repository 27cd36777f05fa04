/*
 * Reacts to the "more ways to attend" cell being folded or unfolded. Unfolding reports click
 * statistics and applies the selected update to the cell's view data. Folding applies the
 * unselected update.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.common.list.datalist.celldata.FoldableCellData
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.statistics.SS
import kotlin.jvm.internal.Ref
import unnamed.update

/**
 * hasTencentMeetingEnter is a shared Ref, so its value is read on each call, not fixed at
 * construction.
 */
class MoreAttendMethodFoldHandler(val foldableCellData: FoldableCellData, val hasTencentMeetingEnter: Ref.BooleanRef) : (Boolean) -> Unit {

    override operator fun invoke(isFolded: Boolean) {
        if(!isFolded) {
            SS.report(79506198, "nmeeting_detail_moreway_click", 1);
            // The two extra reports are sent only if the flag is true at the moment of unfolding.
            if (hasTencentMeetingEnter.element) {
                SS.report(79506198, "nmeeting_txjoin_detail_moreway_click", 1);
                SS.report(79506198, "nmeeting_txjoin_show", 1);
            }
            // The cast throws ClassCastException if the wrapped cell is another type; a null
            // viewData skips the update.
            val cellData = foldableCellData.cellData as ImgPhotoTextImgCellData
            cellData.viewData()?.update(MoreAttendSelectedUpdate)
        } else {
            val cellData = foldableCellData.cellData as ImgPhotoTextImgCellData
            cellData.viewData()?.update(MoreAttendUnselectedUpdate)
        }
    }
}
