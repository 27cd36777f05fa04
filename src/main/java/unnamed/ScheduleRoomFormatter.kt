/*
 * Formats a schedule's booked meeting room as "room(building-floor)". It returns an empty string
 * when the booking does not belong to the requested time.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi
import java.util.Calendar

object ScheduleRoomFormatter {

    /**
     * Packs the local calendar date of a time in seconds as year*10000 + month*100 + day.
     * Calendar.MONTH is zero-based, hence the +1. The seconds are widened to Long before
     * multiplying so large values cannot overflow Int.
     */
    fun toDateInt(timeSec: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeSec * 1000L
        return calendar.get(Calendar.YEAR) * 10000 +
            (calendar.get(Calendar.MONTH) + 1) * 100 +
            calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun formatMeetingRoom(
        scheduleDetail: CalendarCgi.ScheduleDetail?,
        scheduleStartTime: Int,
        scheduleEndTime: Int
    ): String {
        val strbuf = StringBuilder()
        // With no booked items, the booking must exist and its date must equal the start time's
        // packed date. With items, one of them must match both start and end exactly.
        if (scheduleDetail?.meetingRoombooked?.items?.size ?: 0 <= 0) {
            val reqDate = toDateInt(scheduleStartTime)
            val scheduleStartDate = scheduleDetail?.meetingRoombooked?.date
            if (scheduleDetail == null || scheduleDetail.meetingRoombooked == null || reqDate != scheduleStartDate) {
                return strbuf.toString()
            }
        } else {
            if (scheduleDetail?.meetingRoombooked?.items?.any {
                    it.startTime == scheduleStartTime && it.endTime == scheduleEndTime
                } == false) {
                return strbuf.toString()
            }
        }
        scheduleDetail?.meetingRoombooked?.run {
            strbuf.append(ByteStringUtil.bytesToString(roomname))

            // With neither a building nor a floor name, only the room name is returned. Otherwise
            // the names go in parentheses, joined by "-" only when both are non-empty.
            if (buildingname?.isNotEmpty() != true && floorname?.isNotEmpty() != true) return strbuf.toString()
            strbuf.append("(")
            strbuf.append(buildingname?.let { ByteStringUtil.bytesToString(it) })
            if (buildingname?.isNotEmpty() == true && floorname?.isNotEmpty() == true) {
                strbuf.append("-")
            }
            strbuf.append(floorname?.let { ByteStringUtil.bytesToString(it) })
            strbuf.append(")")
        }
        return strbuf.toString()

    }
}
