/*
 * Handles a click on the meeting card button. When the meeting manager's check passes, it opens a
 * password dialog through RefreshPasswordDialogDelegate if the owner needs a password, and joins
 * directly otherwise.
 */
package com.tencent.wework.msg.views

import android.view.View
import com.tencent.wework.common.utils.toUnsignedString
import com.tencent.wework.msg.controller.MessageListInputDialogHelperActivity
import com.tencent.wework.statistics.SS
import unnamed.MeetingManager

class RefreshMeetingCardClickListener constructor(private val owner: MessageListMeetingDetailBaseItemView<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        if (MeetingManager.getInstance().checkMeetingEnableAndNotice()) {
            if (owner.needPassword()) {
                SS.addCount(79506198, "nmeeting_add_card_password_show", 1)
                SS.addCount(79506198, "nmeeting_add_password_show", 1)
                MessageListInputDialogHelperActivity.show(owner.getActivity(), RefreshPasswordDialogDelegate(owner))
            } else {
                owner.joinMeeting()
            }
        }

        // These reports run on every click, even when the check above fails.
        SS.addCountWithExtra(79506198, "nmeeting_card_button_click",
                MeetingManager.getInstance().toUint64String(owner.getMeetingId()),
                1)

        // The extra value is the conversation id and the unsigned meeting id, joined by an
        // underscore.
        SS.reportValue(79506198, "nmeeting_tmjx_add", 0L,
                "${owner.getConversationId()}_${owner.getMeetingId().toUnsignedString()}")

        if (owner.isAlwaysRecognized()) {
            SS.reportValue(79506198, "nmeeting_wwlink_card_add_click", 1L,
                    "${owner.getConversationId()}_${owner.getMeetingId().toUnsignedString()}")
        }
    }
}
