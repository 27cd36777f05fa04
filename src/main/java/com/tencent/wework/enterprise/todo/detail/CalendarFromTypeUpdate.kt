/*
 * Update run inside copyAndModify that stores the fragment's from-type on the state and logs it,
 * used for ACTION_CALENDAR_FROM_TYPE_CHANGED.
 */
package com.tencent.wework.enterprise.todo.detail

import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailViewModel.Companion.TAG
import unnamed.Logger

internal class CalendarFromTypeUpdate(private val fromType:Int) : (CalendarBookDetailState) -> Unit {
    override fun invoke(it: CalendarBookDetailState) {
        it.calendarBookFromType = fromType
        Logger.info(TAG, CalendarAction.ACTION_CALENDAR_FROM_TYPE_CHANGED, fromType)
    }
}
