/*
 * One meeting attendee record with optional User, name and email; attendee and user can be
 * replaced, and fromTm defaults to false.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.model.User

data class MeetingAttendance(
    var attendee: TencentMeetingProtocol.TmMeetingAttendees,
    var user: User? = null,
    val name: String? = null,
    val email: String? = null,
    val fromTm: Boolean = false
)
