/*
 * On a successful card-member fetch, passes the response to the owning view. Unless the view's
 * meeting message type is 3, it then copies three card flags onto the view, logs them and
 * refreshes the card state when the view asks for it. A missing field falls back to a default
 * value rather than failing.
 */
package com.tencent.wework.msg.views

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.model.Message
import org.jdeferred.DoneCallback
import unnamed.Logger
import unnamed.MeetingManager

class MeetingCardMemberCallback<D> constructor(private val message: Message, private val view: MessageListMeetingDetailBaseItemView<*>, b: Boolean) : DoneCallback<Any?> {
    override fun onDone(msg: Any?) {
        // The cast allows null, so a null result still reaches the handler and takes the defaults
        // below.
        applyMeetingCardMember(msg as TencentMeetingProtocol.GetMeetingCardMemberRsp?)
    }

    private fun applyMeetingCardMember(rsp: TencentMeetingProtocol.GetMeetingCardMemberRsp?) {
        MessageListMeetingDetailBaseItemView.onCardMemberFetched(view, message, rsp)

        if (MessageListMeetingDetailBaseItemView.getMeetingMsgType(view) != 3) {
            // With no response or no card info, the view gets false, -1 and false for the three
            // flags.
            MessageListMeetingDetailBaseItemView.setDisableShowMoreEntry(view, rsp?.cardInfo?.disableShowMoreEntry ?: false)

            MessageListMeetingDetailBaseItemView.setButtonType(view, rsp?.cardInfo?.buttonType ?: -1)

            MessageListMeetingDetailBaseItemView.setUserInMeeting(view, rsp?.cardInfo?.userInMeeting ?: false)

            Logger.info("MessageListMeetingDetailBaseItemView",
                    "meetingId", MeetingManager.getInstance().toUint64String(view.getMeetingId()),
                    "disableShowMoreEntry", MessageListMeetingDetailBaseItemView.getDisableShowMoreEntry(view),
                    "buttonType", MessageListMeetingDetailBaseItemView.getButtonType(view),
                    "isUserInMeeting", MessageListMeetingDetailBaseItemView.isUserInMeeting(view)
            )

            if (MessageListMeetingDetailBaseItemView.shouldRefreshCardState(view)) {
                MessageListMeetingDetailBaseItemView.refreshCardState(view)
            }
        }
    }
}
