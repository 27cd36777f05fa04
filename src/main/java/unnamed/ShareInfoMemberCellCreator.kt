/*
 * Builds calendar book member cells from the calendar's share entries rather than member ids.
 * getVids returns an empty set, and getShareInfos lists calendarDetail.shares, or an empty list
 * when that is null. createCells wraps each share kept by takeLimited in a cell styled through
 * styleCell.
 */
package unnamed

import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookDetailMemberCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookDetailMemberCellCreator
import com.tencent.wework.foundation.model.pb.CalendarCgi

class ShareInfoMemberCellCreator : CalendarBookDetailMemberCellCreator() {
    override fun getVids(): Set<Long> {
        return emptySet()
    }

    override fun getShareInfos(): List<CalendarCgi.ShareInfo> {
        return calendarDetail.shares?.toList() ?: emptyList()
    }

    override fun createCells(): MutableList<CalendarBookDetailMemberCell> {
        return takeLimited(getShareInfos()).map {
            CalendarBookDetailMemberCell(it, callback)
                .also { cell ->
                    styleCell(cell)
                }
        }.toMutableList()
    }
}
