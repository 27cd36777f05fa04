/*
 * Extension that judges whether a calendar occurrence's end time is out of place for the day being
 * computed.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCalendar

/**
 * 判断日历事件对于当前正在计算的日期来说结束时间是否合法
 */
fun WwCalendar.CalOccurrence.isInValidEndDayPos(startDay: Long, nextDayTime: Long): Boolean {
    // All three conditions must hold; the millisecond day boundary is divided by 1000 before it is
    // compared with endtime.
    return WwUtil.hasFlag(event.flag, 1)
            && endtime < CalendarTimeUtil.getDayStartMillis(nextDayTime.toInt() + 1) / 1000 - 1
            && nextDayTime > startDay;
}
