/*
 * Wraps a document share-application card as a chat message item. When parseMessage decodes the
 * raw bytes successfully, it keeps the card in cardMessage, which getSummary and getMessageRaw
 * read, and setMessageRaw can replace it from outside. doRefreshContent returns an empty
 * ContentResult, so the summary text comes only from getSummary.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwRichmessage
import unnamed.ContentResult
import unnamed.Logger2
import unnamed.StringUtil3

class DocShareApplyMessageItem : MessageItem<WwRichmessage.ShareApplyCard>() {
    companion object {
        private const val logTag = "DocShareApplyMessageItem"
    }

    override fun doRefreshContent(): ContentResult {
        return ContentResult()
    }

    var messageItem: MessageItem<*>? = null
    var cardMessage: WwRichmessage.ShareApplyCard? = null
        private set
    override fun getViewType(isOutgoing: Boolean): Int {
        return 232
    }

    fun getMessageRaw(): WwRichmessage.ShareApplyCard? {
        return this.cardMessage
    }

    fun setMessageRaw(messageRaw: WwRichmessage.ShareApplyCard?) {
        this.cardMessage = messageRaw
    }

    override fun getSummary(): CharSequence {
        // The title and the description are joined directly, with no separator between them.
        return this.cardMessage.let {
            StringUtil3.utf8String(it?.title)
        } + this.cardMessage.let {
            StringUtil3.utf8String(it?.description)
        }
    }

    override fun parseMessage(originalData: ByteArray): MessageNano? {
        var card: WwRichmessage.ShareApplyCard? = null
        // A parse failure is logged rather than thrown; cardMessage keeps its earlier value and
        // the method returns null.
        try {
            card = WwRichmessage.ShareApplyCard.parseFrom(originalData)
            this.cardMessage = card
        } catch (e: Exception) {
            Logger2.e(logTag, "parseMessage", e)
        }
        return card
    }
}
