/*
 * Data holder that pairs a calendar occurrence with its color, origin flag, permission and
 * readability; the var fields can be set after construction.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCalendar

data class WrapCalOccurrence(
        val isFromSystem: Boolean,
        val occurrence: WwCalendar.CalOccurrence,
        val color: Int,
        val permissionType: Int = 2,
        val isReadable: Boolean = true,
        var sourceCalendar: String = "",
        var weekDay: String = "",
        var sonar:Int = -1
)
