package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.model.User

/**
 * 封装日程的参与用户信息
 */
data class ScheduleAttendance(
    var attendee: CalendarCgi.Attendees?,
    var user: User?,
    val name: String?,
    val email: String?
)
