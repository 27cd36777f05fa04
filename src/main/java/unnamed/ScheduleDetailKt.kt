package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi

/**
 * Callers share the create vid rule in ScheduleLogger.getEffectiveCreateVid.
 */
fun CalendarCgi.ScheduleDetail.getCreateVid(): Long =
    ScheduleLogger.getEffectiveCreateVid(this)

/** The function form of [getCreateVid], as callers write it. */
@JvmName("createVidOf") fun getCreateVid(detail: CalendarCgi.ScheduleDetail): Long = detail.getCreateVid()
