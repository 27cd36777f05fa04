/*
 * A data class that bundles a meeting tab notification with its send time, read state, end-of-list
 * flag and an optional message.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.model.Message

data class MeetingMsgBoxListMsgItem(
    val meetingTabNotify: TencentMeetingProtocol.MeetingTabNotify,
    val sendTime: Int,
    val isUnread: Boolean,
    val message: Message?,
    val noMoreMsg: Boolean
)
