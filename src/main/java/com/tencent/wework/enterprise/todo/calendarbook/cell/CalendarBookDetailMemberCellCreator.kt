package com.tencent.wework.enterprise.todo.calendarbook.cell

import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail
import com.tencent.wework.foundation.model.pb.CalendarCgi.ShareInfo
import unnamed.DividerItemDecoration3

/**
 * Builder for CalendarBookDetailMemberCell lists: subclasses supply the share infos and
 * create the cells, this class holds the shared settings for limiting and styling them.
 */
abstract class CalendarBookDetailMemberCellCreator {

    var calendarDetail: CalendarDetail = CalendarDetail()
    var callback: (ShareInfo) -> Unit = {}
    var decorationEnabled: Boolean = true
    var limited: Boolean = false
    var noTopSpacing: Boolean = false
    /**
     * -1 means no selection. Any value of 0 or more puts every styled cell in section 1.
     */
    var selectedPosition: Int = -1

    abstract fun getShareInfos(): List<ShareInfo>
    abstract fun getVids(): Set<Long>

    abstract fun createCells(): List<CalendarBookDetailMemberCell>

    fun List<ShareInfo>.withLimit(): List<ShareInfo> {
        // Keeps the first MEMBER_LIMIT entries, so five share infos become three.
        return if (limited) take(MEMBER_LIMIT) else this
    }

    /** withLimit in the form the creators call. */
    fun takeLimited(shareInfos: List<ShareInfo>): List<ShareInfo> = shareInfos.withLimit()

    fun CalendarBookDetailMemberCell.withStyle(): CalendarBookDetailMemberCell {
        if (!noTopSpacing) {
            marginHorizontal = 0
        }
        if (decorationEnabled) {
            setDividers(DividerItemDecoration3.createSpacing(16.dpToPx(), 16.dpToPx()))
        }
        if (selectedPosition >= 0) {
            withSectionId(1)
        }
        return this
    }

    /** withStyle in the form the creators call. */
    fun styleCell(cell: CalendarBookDetailMemberCell): CalendarBookDetailMemberCell = cell.withStyle()

    companion object {
        const val MEMBER_LIMIT = 3

        /**
         * Does not depend on limited. Four entries give true, three give false.
         */
        fun List<ShareInfo>.overLimit(): Boolean {
            return size > MEMBER_LIMIT
        }

        /** True when there is a share to list: the pages then add the member-count row that opens the whole list. */
        fun hasShares(shareInfos: List<ShareInfo>): Boolean {
            return shareInfos.isNotEmpty()
        }
    }

    /**
     * Runs the block on this instance and returns it, so the call can be chained.
     */
    fun configure(block: CalendarBookDetailMemberCellCreator.() -> Unit): CalendarBookDetailMemberCellCreator {
        block(this)
        return this
    }
}
