/*
 * Wraps callback-based calendar service calls as suspend functions, so a coroutine can wait for
 * reminders or an event's schedule detail in sequence. Each function opens a suspendCoroutine,
 * passes an anonymous callback to a service or helper, and resumes the coroutine from inside that
 * callback. Non-success results come back as an empty collection or null, so callers check for
 * emptiness instead of catching errors.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.CalendarProtocolService
import com.tencent.weworklocal.foundation.logic.CalendarService
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object CalendarCoroutineApi {
    /**
     * Resumes with the service's reminders between beginTime and endTime, or with an empty array
     * when the callback delivers null.
     */
    suspend fun fetchRemindersInRange(beginTime: Long, endTime: Long) =
        suspendCoroutine<Array<WwCalendar.CalReminder>> { cont ->
            CalendarProtocolService.getService()
                .GetReminders(beginTime, endTime, object : CalendarProtocolService.ICalendarRemindersCallback {
                    override fun onGetReminders(reminders: Array<WwCalendar.CalReminder>?) {
                        cont.resume(reminders ?: arrayOf())
                    }
                })
        }

    /**
     * Returns the parsed ScheduleDetail when the result code is 0 and null for any other code;
     * useCache is passed through as fetchEvent's last argument.
     */
    suspend fun fetchScheduleDetail(eventId: String, useCache: Boolean) =
        suspendCoroutine<CalendarCgi.ScheduleDetail?> { cont ->
            CalendarService.getService()
                .fetchEvent(eventId, object : ICommonResultDataCallback {
                    override fun onResult(result: Int, data: ByteArray?) {
                        if (result == 0) {
                            cont.resume(CalendarCgi.ScheduleDetail.parseFrom(data))
                        } else {
                            cont.resume(null)
                        }
                    }
                }, useCache)
        }

    suspend fun fetchReminders(eventId: Long) = suspendCoroutine<List<RemindWrapper>> { cont ->
        CalendarReminderUtil.HELPER.queryUnreadReminders(eventId, object : ItemsCallback {
            override fun onItems(reminds: ArrayList<RemindWrapper>) {
                cont.resume(reminds)
            }
        })
    }

    /**
     * A non-zero errorCode yields an empty list, so callers cannot tell a failed load from having
     * no reminders.
     */
    suspend fun fetchAllReminders() = suspendCoroutine<List<WwCalendar.CalReminder>> { cont ->
        ServerCalendarManager.loadReminders(object : ServerCalendarManager.ReminderResultCallback {
            override fun onResult(errorCode: Int, data: List<WwCalendar.CalReminder>) {
                cont.resume(if (errorCode != 0) {
                    // request failed
                    emptyList()
                } else {
                    data
                })
            }
        })
    }
}
