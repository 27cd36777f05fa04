/*
 * Holds a group notification card parsed from RoomDocNotice. doRefreshContent copies the entity
 * into messageRaw and sets both the text and the content from the summary. The summary, the
 * preview and the H5 string all follow one rule: external conversations get a "not supported"
 * string, and others get text built from the notice items. Because messageRaw is set only in
 * doRefreshContent, a summary requested before any refresh is built from null items.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto
import unnamed.ContentResult
import unnamed.ConversationManager2
import unnamed.GroupNotificationCardDrawHelper
import unnamed.H5Context
import unnamed.StringRes3

class GroupNotificationCardMessageItem : MessageItem<RoomDocNoticeProto.RoomDocNotice>() {
    /**
     * Null until doRefreshContent assigns it; the summary builders read its items.
     */
    var messageRaw: RoomDocNoticeProto.RoomDocNotice? = null

    override fun getViewType(isOutgoing: Boolean): Int {
        // Picks the view type from the item's own isOutgoing(): 271 for outgoing, 272 for
        // incoming.
        return if (isOutgoing()) {
            271
        } else {
            272
        }
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray): MessageNano? {
        // Malformed bytes throw InvalidProtocolBufferNanoException.
        return RoomDocNoticeProto.RoomDocNotice.parseFrom(originalData)
    }

    override fun doRefreshContent(): ContentResult {
        // This must run before getSummary(), which reads messageRaw.
        messageRaw = messageEntity as RoomDocNoticeProto.RoomDocNotice?
        val contentResult = ContentResult()
        contentResult.setText(getSummary())
        // content receives the same summary text as the result.
        content = getSummary()
        return contentResult
    }

    override fun getPreviewContent(): CharSequence {
        // External conversations show the not-supported string whatever the items are.
        return if (ConversationManager2.get().isExternal(conversationId)) {
            WwUtil.getString(StringRes3.messageNotSupport)
        } else {
            GroupNotificationCardDrawHelper.buildSummaryText(messageRaw?.items)
        }
    }

    override fun getSummary(): CharSequence {
        return if (ConversationManager2.get().isExternal(conversationId)) {
            WwUtil.getString(StringRes3.messageNotSupport)
        } else {
            GroupNotificationCardDrawHelper.buildSummaryText(messageRaw?.items)
        }
    }

    override fun getH5RepresentString(h5Context: H5Context?, offset: Int): String {
        // Uses the plain summary text.
        return getSummary().toString()
    }

    override fun isCanBatchFavorite(): Boolean {
        // Batch favoriting and both kinds of merge-forward are allowed.
        return true
    }

    override fun isSupportMergeForward(): Boolean {
        return true
    }

    override fun isSupportOriginalMergeForward(): Boolean {
        return true
    }
}
