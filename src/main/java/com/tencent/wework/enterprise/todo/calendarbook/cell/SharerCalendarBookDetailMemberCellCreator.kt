/*
 * Builds the member rows for a calendar book's detail list. For any role other than creator, it
 * moves the creator's entry and the current account's entry to the front. The creator's row is
 * locked and shows blank permission text, and a sharer's own row is locked. getShareInfos supplies
 * the ordered list, and createCells trims it with takeLimited and styles each cell.
 */
package com.tencent.wework.enterprise.todo.calendarbook.cell

import com.tencent.wework.enterprise.todo.detail.CalendarBookRole
import com.tencent.wework.enterprise.todo.detail.mapRole
import com.tencent.wework.foundation.model.pb.CalendarCgi
import unnamed.AccountHolder

class SharerCalendarBookDetailMemberCellCreator : CalendarBookDetailMemberCellCreator() {

    override fun createCells(): List<CalendarBookDetailMemberCell> {

        val shareInfos = getShareInfos()

        return takeLimited(shareInfos)
            .map { shareInfo ->
                val cell = CalendarBookDetailMemberCell(shareInfo, callback)
                // The creator check runs before the sharer rule, so the creator's row gets blank
                // permission text even when it is also the current account's row.
                if (shareInfo.vid == calendarDetail.createVid) {
                    cell.editable = false
                    cell.permissionText = { "" }
                } else if (role == CalendarBookRole.SHARER) {
                    if (shareInfo.vid == AccountHolder.get().currentVid) {
                        cell.editable = false
                    }
                }
                styleCell(cell)
                cell
            }
    }

    override fun getVids(): Set<Long>
        {
            return hashSetOf(calendarDetail.createVid, AccountHolder.get().currentVid)
        }

    // 非创建者视角：创建者和自己排在列表最前
    override fun getShareInfos(): List<CalendarCgi.ShareInfo>
        {
            // A null shares list becomes an empty list, so only the two front entries are returned
            // for non-creators.
            val shares = calendarDetail.shares?.toMutableList() ?: mutableListOf()
            val creatorShare = shares.firstOrNull { it.vid == calendarDetail.createVid }
                ?: CalendarCgi.ShareInfo().apply {
                    vid = calendarDetail.createVid
                }
            val executorShare = shares.firstOrNull { it.vid == AccountHolder.get().currentVid }
                ?: CalendarCgi.ShareInfo().apply {
                    vid = AccountHolder.get().currentVid
                }
            if (role != CalendarBookRole.CREATOR) {
                // The two entries are removed before they are inserted at the front, so the list
                // holds no duplicates for them.
                shares.removeAll {
                    it.vid == creatorShare.vid || it.vid == executorShare.vid
                }
            }
            if (role != CalendarBookRole.CREATOR) {
                shares.add(0, executorShare)
                // The creator is inserted last, so it lands at index 0. For example, [A, creator,
                // me] becomes [creator, me, A].
                shares.add(0, creatorShare)
            }
            return shares
        }

    val role: CalendarBookRole
        get() = calendarDetail.mapRole()
}
