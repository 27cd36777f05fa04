/*
 * Join-meeting control message row built on the system info row. setupViews makes this view the
 * span click listener of the inner info view, so taps on linked text reach onSpanClick. A tap
 * whose text equals the meeting subject opens the subject's href through the activity stack
 * manager. It then reports a click keyed by the conversation and meeting; every other tap goes to
 * the base handler.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.msg.model.MeetingJoinControlMsgItem
import com.tencent.wework.statistics.SS
import unnamed.ActivityStackManager
import unnamed.MeetingManager

/**
 * 入会控制消息项
 */
class MessageListJoinMeetingMessageItemView(context: Context?) : MessageListSystemInfoItemView<MeetingJoinControlMsgItem>(context) {
    override fun getType(): Int {
        return 279
    }

    override fun setupViews() {
        super.setupViews()
        // If the base class supplies no info view, no span listener is registered.
        val itemView: MessageListInfoItemView? = contentItemView
        if (itemView != null) {
            itemView.setMessageIntentSpanClickLisener(this)
        }
    }

    override fun onSpanClick(intent: Intent?, text: String?): Boolean {
        // The entity is cast to the control message type; a null item or entity yields a null
        // subject.
        val controlMsgObj: WwMessage.MeetingJoionControlMsg? = messageItem?.messageEntity as WwMessage.MeetingJoionControlMsg?
        val topicArray: ByteArray? = controlMsgObj?.meetingSubject
        val topicText: String? = if (topicArray != null) toUtf8String(topicArray) else null
        // Matching is exact string equality between the tapped span text and the UTF-8 decoded
        // subject.
        if (text == topicText) {
            val launch = ActivityStackManager.getInstance()
            val hrefMsgObj: WwMessage.MeetingJoionControlMsg? = messageItem?.messageEntity as WwMessage.MeetingJoionControlMsg?
            val hrefArray: ByteArray? = hrefMsgObj?.meetingSubejectHrefUrl
            // A missing href byte array passes null to handleSchemeJumpTo.
            launch.handleSchemeJumpTo(context, if (hrefArray != null) toUtf8String(hrefArray) else null)
            SS.reportWithExtra(79506198, "nmeeting_txcard_cchat_click", reportMeetingStr, 1)
            // Returning true marks the tap as handled, so the base span handler is skipped.
            return true
        }

        return super.onSpanClick(intent, text)
    }

    /**
     * Builds "<remoteId>_<meetingId>". For example, remote id 42 gives "42_" followed by the
     * meeting id formatted by toUint64String. A missing conversation or meeting id falls back to
     * 0.
     */
    private val reportMeetingStr: String
        get() {
            val builder = StringBuilder()
                .append(conversationItem?.remoteId ?: 0L)
                .append('_')
            val meeting = MeetingManager.getInstance()
            val controlMsgObj: WwMessage.MeetingJoionControlMsg? = messageItem?.messageEntity as WwMessage.MeetingJoionControlMsg?
            return builder.append(meeting.toUint64String(controlMsgObj?.meetingId ?: 0L)).toString()
        }
}
