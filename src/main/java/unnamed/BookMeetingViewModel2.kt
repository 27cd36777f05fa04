package unnamed

import androidx.lifecycle.ViewModel
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingIntentData
import com.tencent.wework.foundation.model.pb.RoomBooking

class BookMeetingViewModel2 : ViewModel() {
    var selectedRoom: SelectedMeetingRoom? = null
    /**
     * The filter starts at RoomBookingHelper.defaultFilter. The intent data starts empty until it
     * is assigned.
     */
    var meetingRoomFilter: RoomBooking.MeetingRoomFilter = RoomBookingHelper.defaultFilter
    var intentData: BookMeetingIntentData = BookMeetingIntentData()
}
