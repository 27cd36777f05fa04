package unnamed

import com.tencent.wework.foundation.model.pb.WwCalendar

/**
 * One calendar schedule entry: id, title, start and end times, and an optional occurrence.
 */
data class ScheduleData(val scheduleId: String, val title: String, val startTime: Long, val endTime: Long, val occurrence: WwCalendar.CalOccurrence?)
