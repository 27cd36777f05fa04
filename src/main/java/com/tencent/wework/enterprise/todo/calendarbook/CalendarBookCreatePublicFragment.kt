/*
 * Public variant of the calendar-creation screen: it inserts a subscribe-range cell right after
 * the name cell and, on save, sets flag bit 32768 and fills the detail's public range from that
 * cell's chosen contacts before the base save runs. The range cell instance is carried over across
 * refreshes rather than rebuilt.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.app.Activity
import android.view.View
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookCreateNameCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookSubscribeRangeCell
import com.tencent.wework.foundation.model.pb.CalendarCgi
import unnamed.setBackIconWithTitle

class CalendarBookCreatePublicFragment : CalendarBookCreateFragment() {
    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        // The back button (which 1) first lets handleBackKeyClicked consume the event, and
        // onBackClick runs only when it returns false.
        topBarView.setBackIconWithTitle(getStringRes(R.string.calendar_create_public_title)) { v, which ->
            when (which) {
                1 -> {
                    if (handleBackKeyClicked()) return@setBackIconWithTitle
                    onBackClick()
                }
            }
        }
    }

    override fun onSaveClick(v: View) {
        // With no range cell or no detail value, nothing is changed and the base save still runs.
        adapter.cells.filterIsInstance<CalendarBookSubscribeRangeCell>().firstOrNull()?.let { cell ->
            viewModel.calendarBookDetail.value?.let { detail ->
                // mark the calendar as public
                detail.flag = detail.flag or 32768L
                val memberList = mutableListOf<Long>()
                val partyList = mutableListOf<Long>()
                // Contacts are split by dataType: 1 goes to vids, 2 to partyids, and any other
                // type is dropped. For example, ids 11 (type 1), 22 (type 2) and 33 (type 3) give
                // vids [11] and partyids [22].
                cell.selectedContacts.forEach {
                    when (it.dataType) {
                        1 -> memberList.add(it.id)
                        2 -> partyList.add(it.id)
                    }
                }

                detail.publicRange = CalendarCgi.PublicRangeInfo().apply {
                    vids = memberList.toLongArray()
                    partyids = partyList.toLongArray()
                }
            }
        }

        // Called last, so the base save sees the updated flag and publicRange.
        super.onSaveClick(v)
    }

    override fun onDataRefresh() {
        adapter.beginChange()

        // Looked up before super.onDataRefresh, so the same instance, with its selectedContacts,
        // is the one reinserted afterwards.
        val rangeCell = adapter.cells.filterIsInstance<CalendarBookSubscribeRangeCell>().firstOrNull()
            ?: CalendarBookSubscribeRangeCell()

        super.onDataRefresh()

        val index = adapter.cells.indexOfFirst { it is CalendarBookCreateNameCell }

        // If there is no name cell, indexOfFirst gives -1, so the range cell lands at position 0.
        adapter.cells.add(index + 1, rangeCell)

        adapter.endChange(true)
    }

    companion object {
        fun start(activity: Activity, requestCode: Int) {
            BaseContentActivity.startFragmentForResult(
                activity,
                CalendarBookCreatePublicFragment::class.java.name,
                requestCode
            )
        }
    }
}
