/*
 * Provides a list view model that loads meeting room lists for a MeetingRoomFilter.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.enterprise.bookmeeting.model.BookMeetingRoomListRepository
import com.tencent.wework.foundation.model.pb.RoomBooking

class MeetingRoomListViewModel : EasyViewModel<RoomBooking.MeetingRoomFilter, RoomBooking.GetMeetingRoomListRsp>() {

    /**
     * Returns a new BookMeetingRoomListRepository each time the base class asks for one.
     */
    override fun initEaysRepository(): DataRepository<RoomBooking.MeetingRoomFilter, RoomBooking.GetMeetingRoomListRsp> {
        return BookMeetingRoomListRepository()
    }
}
