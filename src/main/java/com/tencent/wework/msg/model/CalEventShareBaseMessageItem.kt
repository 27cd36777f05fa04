/*
 * Builds the preview of a shared calendar-event card from the schedule detail that a subclass
 * supplies. doRefreshContent fills subject, description (the time range), repeatInfo, buttonText,
 * devInfo and emojiName, and returns a ContentResult with a single title line. The time range
 * first goes through getRealStartAndEndTime. For a recurring instance that isExceptionInfo does
 * not find among the exceptions, that method moves the range to the instance's own start.
 * Subclasses provide calendarDetail and may override isMeetingDetailCard, which picks the title
 * resource.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.logic.TimeFormatter
import kotlin.math.max
import unnamed.ContentResult
import unnamed.DateUtil2
import unnamed.EnterpriseProvider
import unnamed.ResourceIds11
import unnamed.getCreateVid2
import unnamed.toUtf8StringAlt

abstract class CalEventShareBaseMessageItem<T : MessageNano> : MessageItem<T>() {
    /**
     * Only doRefreshContent sets this; it stays empty until the first refresh, and each later
     * refresh overwrites it.
     */
    var repeatInfo = ""
        private set

    /**
     * calendarDetail is read again on each access, so a null detail gives empty text and zero
     * times, but a title line is still added.
     */
    override fun doRefreshContent(): ContentResult {
        val out = ContentResult()
        //日程卡片分享
        subject = calendarDetail?.subject?.toUtf8StringAlt() ?: ""
        // Both ends go through getRealStartAndEndTime, so a recurring instance shows its own date
        // rather than the series start.
        val realStartAndEndTime = getRealStartAndEndTime(
            calendarDetail?.idxinfo?.starttime ?: 0L,
            calendarDetail?.idxinfo?.endtime ?: 0L
        )
        // When the service disables the new formatter, the legacy enterprise formatter gets the
        // flag directly, and the all-day and same-day checks below are skipped.
        if (CalendarService.getService().isDisableNewTimeFormatter) {
            description = EnterpriseProvider.get().formatImCardDateAndTimeInRangeWithNoRepeatInfo(
                realStartAndEndTime[0],
                realStartAndEndTime[1],
                calendarDetail?.flag ?: 0L
            )
        } else {
            val isAllDay = WwUtil.W1(calendarDetail?.flag ?: 0L, 1L)
            // The times are multiplied by 1000 only for this check; the formatter below gets the
            // unscaled values.
            val onlyDay = DateUtil2.isSameDay(
                realStartAndEndTime[0] * 1000, realStartAndEndTime[1] * 1000
            )
            // All-day events use a date-only pattern and timed events a pattern with time; in both
            // cases the last argument is 0 for a same-day range and 2 otherwise.
            description = if (isAllDay) {
                TimeFormatter.GetFormattedTimeRange(
                    "date_week_3day",
                    realStartAndEndTime[0],
                    realStartAndEndTime[1],
                    if (onlyDay) 0 else 2
                )
            } else {
                TimeFormatter.GetFormattedTimeRange(
                    "date_week_3day_time",
                    realStartAndEndTime[0],
                    realStartAndEndTime[1],
                    if (onlyDay) 0 else 2
                )
            }
        }
        // Repeat info is built from the series start in idxinfo, not from the adjusted instance
        // start, and is kept apart from description.
        repeatInfo = EnterpriseProvider.get().formatCalendarRepeatInfo(
            calendarDetail?.idxinfo?.starttime ?: 0L,
            calendarDetail?.flag ?: 0L,
            calendarDetail?.extrainfo?.repeatinfo
        )
        buttonText = calendarDetail?.location?.toUtf8StringAlt() ?: ""
        calendarDetail?.let { devInfo = it.getCreateVid2() }
        // For source type 3, the email entry marked as sender supplies emojiName and sets devInfo
        // to -1. If several entries are senders the last one wins, and with none the creator set
        // above stays.
        if (calendarDetail?.sourceInfo?.sourceType == 3) {
            calendarDetail?.sourceInfo?.emails?.forEach {
                if (it.isSender) {
                    emojiName = it.name.toUtf8StringAlt()
                    devInfo = -1L
                }
            }
        }
        // Only the title goes into the result. Meeting cards wrap the subject in their own
        // resource, and other cards append it after the share label.
        if (isMeetingDetailCard()) {
            out.addLine(
                WwUtil.u1(
                    ResourceIds11.calnder_pritvacy_conference_default_title,
                    subject
                )
            )
        } else {
            out.addLine(
                WwUtil.u1(
                    ResourceIds11.calendar_share,
                    WwUtil.t1(ResourceIds11.calendar)
                ) + subject
            )
        }
        return out
    }

    /**
     * Null when the entity is not a CalEventNoticeCardMessage, in which case
     * getRealStartAndEndTime returns the times it was given.
     */
    val calEventNoticeCardMessage: WwCalendar.CalEventNoticeCardMessage?
        get() = messageEntity as? WwCalendar.CalEventNoticeCardMessage

    //日程时间
    // 1.普通日程：展示日程时间
    // 2.非例外重复日程：展示实例开始时间，如9.4 9:00-10:00，实例时间获取字段：m_sMessageEntity.repeatedEventtime
    fun getRealStartAndEndTime(sTime: Long, eTime: Long): LongArray {
        //如果是重复日程的实例，就用起始时间为本次重复的时间，终止时间为（字段#messageEntity.repeatedEventtime+日程终止时间减开始时间）
        val repeatedEventtime = calEventNoticeCardMessage?.repeatedEventtime ?: 0L
        // Example: repeatedEventtime 1000, starttime 100 and endtime 400 give [1000, 1300]; an
        // endtime below starttime clamps the span to 0, giving [1000, 1000]. A non-positive
        // instance time, or one matching an exception, returns sTime and eTime unchanged.
        if (repeatedEventtime > 0 && !isExceptionInfo(repeatedEventtime)) {
            val endtime = calendarDetail?.idxinfo?.endtime ?: 0L
            val starttime = calendarDetail?.idxinfo?.starttime ?: 0L
            //重复实例使用repeatedEventtime时间重排
            return longArrayOf(
                repeatedEventtime,
                repeatedEventtime + max(endtime - starttime, 0L)
            )
        }
        return longArrayOf(sTime, eTime)
    }

    //循环中有例外
    fun isExceptionInfo(repeatedEventTime: Long): Boolean {
        // Exceptions are searched only when W1 holds for flag and 0x800. Otherwise, or with a null
        // detail or no exception list, the instance counts as not excepted.
        if (calendarDetail != null && WwUtil.W1(calendarDetail!!.flag, 0x800L)) {
            return calendarDetail?.extrainfo?.exceptioninfo?.any { exceptionInfo ->
                exceptionInfo.exceptStartTime == repeatedEventTime
            } ?: false
        }
        return false
    }

    override fun isSupportOriginalForward() = true

    // 是否会议请示消息
    open fun isMeetingDetailCard() = false

    /**
     * Subclasses supply this; the refresh and time helpers read it on each access instead of
     * caching it.
     */
    abstract val calendarDetail: CalendarCgi.ScheduleDetail?

}
