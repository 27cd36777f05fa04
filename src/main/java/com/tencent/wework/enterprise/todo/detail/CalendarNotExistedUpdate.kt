/*
 * Stateless update that sets calendarNotExisted to true. CalendarBookChangedStateUpdate keeps that
 * flag, so later calendar updates cannot clear it.
 */
package com.tencent.wework.enterprise.todo.detail

import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailViewModel.Companion.TAG
import unnamed.Logger

internal object CalendarNotExistedUpdate : (CalendarBookDetailState) -> Unit {
    override fun invoke(it: CalendarBookDetailState) {
        it.calendarNotExisted = true

        Logger.info(TAG, CalendarAction.ACTION_CALENDAR_NOT_EXISTED,it.calendarNotExisted)
    }
}
