/*
 * Reads booking options from RoomBookingService and builds the default meeting room filter from
 * today's date and saved location settings.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.RoomBooking
import java.text.SimpleDateFormat

object RoomBookingHelper {
    fun isRepeatBookAllowed() = RoomBookingService.getService().GetRoomInfoOptions().allowRepeatBook

    fun getDefaultFilter(): RoomBooking.MeetingRoomFilter {
        val meetingRoomFilter = RoomBooking.MeetingRoomFilter()
        // Today's start is formatted as yyyyMMdd and parsed, so the filter date is an eight-digit
        // integer in that order.
        val s = SimpleDateFormat("yyyyMMdd").format(DateUtil2.todayStartTime().toMillis(true))
        meetingRoomFilter.date = Integer.parseInt(s)
        val config = ConfigFactory.getInstance().commonConfig
        // City, building and floor are taken only when all three keys exist. Otherwise the filter
        // keeps its defaults for them.
        if (config.contains("book_meeting_config_city_id") && config.contains("book_meeting_config_build_id") && config.contains("book_meeting_config_floor_id")) {
            meetingRoomFilter.cityid = config.getLong("book_meeting_config_city_id", 0L)
            meetingRoomFilter.buildid = config.getLong("book_meeting_config_build_id", 0L)
            meetingRoomFilter.floorid = config.getLong("book_meeting_config_floor_id", 0L)
            Logger3.log(
                "getDefaultFilter,cityid" + meetingRoomFilter.cityid + " | buildid" + meetingRoomFilter.buildid + " | floorid" + meetingRoomFilter.floorid
            )
        }
        meetingRoomFilter.needsproom = 1
        return meetingRoomFilter
    }

    fun getMaxBookingText(): String {
        val roomInfoOptions = RoomBookingService.getService().GetRoomInfoOptions()
        val maxBookingDays = roomInfoOptions.maxBookingdays
        // From 30 days on, the limit is shown in 30-day months rounded up. For example, 45 days
        // gives ceil(1.5) = 2 months and 30 gives 1, while 29 stays 29 days.
        return if (maxBookingDays >= 30) {
            val i = kotlin.math.ceil(maxBookingDays / 30.0).toInt()
            WwUtil.getString(StringRes9.calendar_months, i)
        } else {
            WwUtil.getString(StringRes9.calendar_days, maxBookingDays)
        }
    }

}
