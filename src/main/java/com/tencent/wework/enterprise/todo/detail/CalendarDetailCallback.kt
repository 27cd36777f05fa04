/*
 * Resumes a waiting coroutine with the detail given to onGetCalendar, always as a success.
 * resultCode and serverCode are ignored, so a failed call yields that detail, which may be null.
 */
package com.tencent.wework.enterprise.todo.detail

import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.wework.foundation.model.pb.CalendarCgi
import kotlin.coroutines.Continuation

internal class CalendarDetailCallback(private val continuation: Continuation<CalendarCgi.CalendarDetail?>): CalendarService.ICalendarCallback3 {
    override fun onGetCalendar(calendarDetail: CalendarCgi.CalendarDetail?, resultCode: Int, serverCode: String?) {
        continuation.resumeWith(Result.success(calendarDetail))
    }
}
