/*
 * Holds one user's time intervals for a single day position, with an optional type and an extra
 * name.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.model.User

data class IndividualOneDayEvents(
    val user: User?,
    val eventList: List<CalendarCgi.TimeInterval>,
    val dayPos: Int,
    val type: Int = 0,
    val extraName: String = ""
){

}
