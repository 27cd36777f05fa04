/*
 * Wraps a document share-approval card as a chat message item. When parseMessage decodes the raw
 * bytes successfully, it stores the card in cardMessage for getSummary and getMessageRaw, and
 * setMessageRaw lets callers replace it. doRefreshContent returns an empty ContentResult, so the
 * summary comes only from getSummary.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.ShareApproveCardProto
import unnamed.ContentResult
import unnamed.Logger2
import unnamed.StringUtil3

class DocShareApproveMessageItem : MessageItem<ShareApproveCardProto.ShareApproveCard>() {
    companion object {
        private const val logTag = "DocShareApplyMessageItem"
    }

    override fun doRefreshContent(): ContentResult {
        return ContentResult()
    }

    var messageItem: MessageItem<*>? = null
    var cardMessage: ShareApproveCardProto.ShareApproveCard? = null
        private set
    override fun getViewType(isOutgoing: Boolean): Int {
        return 233
    }

    fun getMessageRaw(): ShareApproveCardProto.ShareApproveCard? {
        return this.cardMessage
    }

    fun setMessageRaw(messageRaw: ShareApproveCardProto.ShareApproveCard?) {
        this.cardMessage = messageRaw
    }

    override fun getSummary(): CharSequence {
        // Only the card's row1 field feeds the summary; no other field of the card is used here.
        return this.cardMessage.let { StringUtil3.utf8String(it?.row1) }
    }

    override fun parseMessage(originalData: ByteArray): MessageNano? {
        var card: ShareApproveCardProto.ShareApproveCard? = null
        // Decoding errors are caught and logged, so the caller gets null and any card stored
        // earlier stays in place.
        try {
            card = ShareApproveCardProto.ShareApproveCard.parseFrom(originalData)
            this.cardMessage = card
        } catch (e: Exception) {
            Logger2.e(logTag, "parseMessage", e)
        }
        return card
    }
}
