/*
 * Presents a room template notification message. The parsed protobuf's title, go config, content
 * and template name are exposed as UTF-8 decoded strings, and the title alone becomes the content.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwRichmessage

import unnamed.ContentResult
import unnamed.toUtf8StringAlt

class RoomTemplateNotificationMessageItem : MessageItem<WwRichmessage.RoomTemplteNotifyMsg>() {

    override fun doRefreshContent(): ContentResult {
        val contentResult = ContentResult()
        contentResult.content = notifyTitle
        return contentResult
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return WwRichmessage.RoomTemplteNotifyMsg.parseFrom(originalData)
    }

    /**
     * Returns 262 for incoming and outgoing alike, instead of setting the type during refresh.
     */
    override fun getViewType(isOutgoing: Boolean): Int {
        return 262
    }


    /**
     * Each getter decodes again on every read and gives an empty string when the entity or its
     * field is null.
     */
    val notifyTitle: String
        get() = messageEntity?.title?.toUtf8StringAlt() ?: ""

    val button: String
        get() = messageEntity?.goConfig?.toUtf8StringAlt() ?: ""

    val notifyContent:String
        get() = messageEntity?.content?.toUtf8StringAlt() ?: ""

    val templateName:String
        get() = messageEntity?.templateName?.toUtf8StringAlt() ?: ""

}
