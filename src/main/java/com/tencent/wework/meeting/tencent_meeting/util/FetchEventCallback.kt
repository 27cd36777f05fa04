/*
 * Turns a raw schedule-detail response into a WwCalendar.CalOccurrence for a suspended coroutine,
 * making a second request for the owning calendar's details before it resumes. The outer callback
 * parses ScheduleDetail bytes and fills in the times and the event. The nested
 * GetCalendarDetailList callback then attaches the calendar book and resumes. A failure at either
 * stage resumes the coroutine with a RuntimeException that names the error code.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import unnamed.AccountProvider
import unnamed.Logger3
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * 根据日历id请求日程信息的回调
 */
class FetchEventCallback(
    private val continuation: Continuation<WwCalendar.CalOccurrence>
) : ICommonResultDataCallback {
    override fun onResult(b: Int, data: ByteArray?) {
        Logger3.info("MeetingOpenApiService", "FetchEvent", b)
        // Success needs both a zero code and non-empty bytes; a zero code with no data is treated
        // as a failure.
        if (b == 0 && !WwUtil.isEmpty(data)) {
            val calOccurrence = WwCalendar.CalOccurrence()
            val record = CalendarCgi.ScheduleDetail.parseFrom(data)
            // Missing index info leaves the start and end times at 0.
            calOccurrence.starttime = record.idxinfo?.starttime ?: 0L
            calOccurrence.endtime = record.idxinfo?.endtime ?: 0L
            calOccurrence.event = record

            // 默认取日程的 sourceId；命中该标记位时改用当前用户作为参与者的日历
            var ownerCalendarId = record.sourceId
            // When the flag matches, the attendee whose vid equals the current account's vid
            // supplies the calendar id; if several match, the last one wins, and if none match,
            // sourceId stays.
            if (WwUtil.hasFlag(record.flag, 4194304)) {
                record.attendees?.forEach {
                    if (it.vid == AccountProvider.get().currentVid) {
                        ownerCalendarId = it.calId
                    }
                }
            }

            val service = CalendarService.getService()
            val req = CalendarCgi.GetCalendarDetailListReq().apply {
                calId = arrayOf(ownerCalendarId)
            }
            val callback = object : CalendarService.GetCalendarDetailListCallback {
                override fun onResult(
                    b: Int,
                    s: String?,
                    rsp: CalendarCgi.GetCalendarDetailListRsp?
                ) {
                    if (b == 0 &&
                        rsp != null &&
                        !rsp.details.isNullOrEmpty()
                    ) {
                        // Only the first detail is read, since the request asks for a single
                        // calendar id.
                        val detail = rsp.details.first()
                        calOccurrence.calendarBook = WwCalendar.CalCalendarBook().apply {
                            id = detail.calId
                            title = detail.title
                            type = 2
                        }
                        continuation.safeResume(calOccurrence)
                    } else {
                        continuation.resumeWithException(RuntimeException("GetCalendarDetailList ErrorCode: $b"))
                    }
                }
            }

            service.GetCalendarDetailList(req, callback)
        } else {
            continuation.resumeWithException(RuntimeException("ErrorCode: $b"))
        }
    }
}
