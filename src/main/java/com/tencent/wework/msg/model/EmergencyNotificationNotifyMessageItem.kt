/*
 * Wraps an urgent-message card whose content bytes hold a nested emergency message. parseMessage
 * decodes the outer UrgentMsgCard and throws on bad data. doRefreshContent then decodes the inner
 * EmergencyMsg from the card's content, and the title, content and search getters read that inner
 * message. The inner title also becomes the item's title and summary.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.weworklocal.foundation.model.pb.WwEmergency
import unnamed.ContentResult
import unnamed.StringUtil3

class EmergencyNotificationNotifyMessageItem : MessageItem<WwEmergency.UrgentMsgCard>() {
    /**
     * Starts as a new message so the getters have an object to read until the first refresh
     * replaces it.
     */
    var mEmergencyMsg: WwEmergency.EmergencyMsg = WwEmergency.EmergencyMsg()

    val emergencyMsg: WwEmergency.EmergencyMsg
        get() = mEmergencyMsg

    override fun getViewType(isOutgoing: Boolean): Int {
        return 256
    }

    fun getBtnText(): String {
        return StringUtil3.utf8String(getMessageEntity()?.btnText)
    }

    override fun doRefreshContent(): ContentResult {
        mEmergencyMsg = WwEmergency.EmergencyMsg.parseFrom(getMessageEntity()?.content)
        val result = ContentResult()
        val msgTitle = getMsgTitle()
        // keeps the parsed title on the item itself
        title = msgTitle
        result.setSummary(msgTitle ?: "")
        return result
    }

    fun getMsgTitle(): String {
        return StringUtil3.utf8String(this.mEmergencyMsg.title)
    }

    fun getMsgContent(): String {
        return StringUtil3.utf8String(this.mEmergencyMsg.content)
    }

    override fun getQuoteSummary(): CharSequence {
        // For quotes, an empty summary falls back to the message content; otherwise the summary is
        // used as it is.
        return if (summary != null && summary.isEmpty()) getMsgContent() else summary
    }

    override fun getSearchSummary(): CharSequence {
        return getMsgTitle()
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return WwEmergency.UrgentMsgCard.parseFrom(originalData)
    }
}
