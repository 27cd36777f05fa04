/*
 * Intent parameter object carrying an optional array of room-booking meeting infos.
 */
package unnamed

import com.tencent.wework.common.controller.EasyIntentParam
import com.tencent.wework.foundation.model.pb.RoomBooking

class MeetingBookingParam : EasyIntentParam() {

    var bookMeetingInfos: Array<RoomBooking.BookMeetingInfo>? = null
}
