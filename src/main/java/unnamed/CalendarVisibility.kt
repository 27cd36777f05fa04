/*
 * Decides whether a calendar occurrence shows in the content list: its event's flag 1 must be
 * unset, and it must start and end on the same day.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCalendar

val WrapCalOccurrence.isShowInContentRv get() = occurrence.isShow

/**
 * Start and end times are in seconds and are scaled to milliseconds before the day indexes are
 * compared.
 */
val WwCalendar.CalOccurrence.isShow
    get() = !WwUtil.hasFlag(event.flag, 1L)
            && CalendarTimeUtil.getDayIndexOfMillis(event.idxinfo.starttime * 1000L) ==
            CalendarTimeUtil.getDayIndexOfMillis(event.idxinfo.endtime * 1000L)
