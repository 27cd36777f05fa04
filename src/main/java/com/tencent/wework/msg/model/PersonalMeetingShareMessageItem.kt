/*
 * Models a shared personal meeting appointment as a chat message item. It parses
 * PFShowMeetingAppointMessage bytes and refreshes the list text from showMessage and the
 * description from showTitle. A label picked from the appointment feeds the forward summary and
 * the H5 text. getViewType maps outgoing to 178 and incoming to 179, matching the two row views.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.model.ResourceKey
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.VoipConference
import unnamed.ContentResult
import unnamed.H5Context
import unnamed.StringIds
import unnamed.toUtf8String

/**
 * 共享会议消息
 *
 */
class PersonalMeetingShareMessageItem : MessageItem<VoipConference.PFShowMeetingAppointMessage>() {
    /**
     * Filled by doRefreshContent and read by the row view's bindData.
     */
    var mMeetingDescContent = ""

    override fun doRefreshContent(): ContentResult {
        val contentResult = ContentResult()
        contentText = messageEntity?.showMessage?.toUtf8String()
        // A null entity or title falls back to the resource string.
        mMeetingDescContent = messageEntity?.showTitle?.toUtf8String()
            ?: WwUtil.getString(StringIds.ProductRdMeeingDetailNullTxt)

        contentResult.setContent(contentText)
        return contentResult
    }

    /**
     * Returns the VoipConf string when bOpenVideo is 1. Any other present appointment gives the
     * Text string, and no appointment keeps the default.
     */
    private fun getMeetingTypeText(): String {
        var viewTitleText = WwUtil.getString(StringIds.ProductRdMeeingNewDescTxt)
        if (messageEntity?.meetingAppoint?.bOpenVideo == 1) {
            viewTitleText = WwUtil.getString(StringIds.ProductRdVoipConfMeeingNewDescTxt)
        } else if (messageEntity?.meetingAppoint != null) {
            viewTitleText = WwUtil.getString(StringIds.ProductRdTextMeeingNewDescTxt)
        }

        return viewTitleText;
    }

    /**
     * Pairs the message content type with the meeting label.
     */
    override fun getForwardSummary(): ResourceKey = ResourceKey(contentType, getMeetingTypeText())

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return VoipConference.PFShowMeetingAppointMessage.parseFrom(originalData)
    }

    override fun getH5RepresentString(h5Context: H5Context?, index: Int): String {
        return WwUtil.getString(
            StringIds.ProductRdFedMsgPersonalMeeingTxt,
            getMeetingTypeText()
        )
    }

    /**
     * Must stay in step with getType of the outgoing and incoming row views.
     */
    override fun getViewType(isOutgoing: Boolean): Int {
        return if (isOutgoing) 178 else 179
    }

    override fun isSupportOriginalForward(): Boolean = true

    override fun isSupportMergeForward(): Boolean = true
}
