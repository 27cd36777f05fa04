/*
 * Represents a QyDisk app message in the chat list. It parses QyCloudDiskAppMsg bytes and uses
 * row1Text as the displayed content.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.qydisk.proto.QyDiskProto
import unnamed.ContentResult
import unnamed.StringUtil

open class QyDiskMessageItem : MessageItem<QyDiskProto.QyCloudDiskAppMsg>() {
    override fun doRefreshContent(): ContentResult {
        // The view type is set again on every refresh, before the content is built.
        setViewType(231)

        val contentResult = ContentResult()
        // row1Text may be null when the entity is missing.
        contentResult.setContent(StringUtil.toText(messageEntity?.row1Text))
        return contentResult
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return QyDiskProto.QyCloudDiskAppMsg.parseFrom(originalData)
    }
}
