package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi

/**
 * Callers share the create vid rule in ScheduleLogger.getEffectiveCreateVid.
 */
fun CalendarCgi.ScheduleDetail.getCreateVid(): Long =
    ScheduleLogger.getEffectiveCreateVid(this)
