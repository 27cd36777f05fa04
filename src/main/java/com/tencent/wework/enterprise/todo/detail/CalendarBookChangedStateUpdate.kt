/*
 * Builds the detail screen's state from a calendar sent by the server. It runs on the state passed
 * to copyAndModify. Colour, role and permission come from the view model's calculate methods, and
 * the other values come from the calendar's fields and flag bits.
 */
package com.tencent.wework.enterprise.todo.detail

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailViewModel.Companion.TAG
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount
import unnamed.CalendarBookManager
import unnamed.Logger
import unnamed.toUtf8String

/**
 * The incoming state is kept on its own so that calendarNotExisted lasts: once it is true, a later
 * calendar update cannot clear it.
 */
internal class CalendarBookChangedStateUpdate(private val viewModel:CalendarBookDetailViewModel,private val calendar:CalendarCgi.CalendarDetail,private val state:CalendarBookDetailState): (CalendarBookDetailState) -> Unit {
    override fun invoke(it: CalendarBookDetailState) {
        with(it) {
            color = viewModel.calculateColor(calendar)
            title = calendar.title.toUtf8String()
            description = calendar.describe.toUtf8String()
            calendarPublic = WwUtil.hasFlag(calendar.flag, 32768)
            corpPublic = WwUtil.hasFlag(calendar.flag, 8)
            // Counts 0 when subscriber or infos is null.
            subscribeNumber = (calendar.subscriber?.infos?.size?:0)
            creatorVID = calendar.createVid
            subscribed = WwUtil.hasFlag(calendar.usrCal?.flag?:0L, 65536)

            role = viewModel.calculateCalendarRole(calendar)
            sharedPermission = viewModel.calculateUserPermission(calendar)

            // True only when the calendar ID's text equals the current account's vid written in
            // decimal, e.g. calId "1688" with vid 1688.
            initialCalendarBook = calendar.calId.toUtf8String() == IAccount.get().currentVid.toString()

            syncedCalendarBook = CalendarBookManager.let {
                it.isInCorp(calendar) || it.isCreatedByOthers(calendar)
            }
            calendarNotExisted = state.calendarNotExisted || WwUtil.hasFlag(calendar.flag, 1L)

            Logger.info(TAG, CalendarAction.ACTION_CALENDAR_BOOK_CHANGED, it)
        }
    }
}
