package unnamed

import androidx.lifecycle.ViewModel
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingIntentData
import com.tencent.wework.foundation.model.pb.RoomBooking

class BookMeetingViewModel2 : ViewModel() {
    var selectedRoom: ActivityCallback? = null
    /**
     * The filter starts at RoomBookingHelper.getDefaultFilter(). The intent data starts empty until it
     * is assigned.
     */
    var meetingRoomFilter: RoomBooking.MeetingRoomFilter = RoomBookingHelper.getDefaultFilter()
    var intentData: BookMeetingIntentData = BookMeetingIntentData()
}
