/*
 * Wraps a document-assistant @-mention card as a chat message item. parseMessage decodes the raw
 * bytes into a Tcntdoc.DocAssistantAtCard. doRefreshContent copies the entity into the
 * docAtMessage cache and then asks getSummary for the summary text, because getSummary and
 * getTitle both read that cache. buildMockData builds a filled-in sample card from string
 * resources.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Tcntdoc
import unnamed.ContentResult
import unnamed.Logger3
import unnamed.ResourceIds11
import unnamed.StringUtil3
import unnamed.toUtf8BytesAlt

/*
 * Message item for a document assistant @-mention card.
 */
class DocAssistantCardMessageItem : MessageItem<Tcntdoc.DocAssistantAtCard>() {
    companion object {
        private const val logTag = "DocAssistantCardMessageItem"
    }
    /**
     * Cached copy of the entity, set only by doRefreshContent; it stays null until the first
     * refresh.
     */
    private var docAtMessage:Tcntdoc.DocAssistantAtCard? = null

    override fun doRefreshContent(): ContentResult {
        // This must run before summary is read, because getSummary builds its text from this
        // field.
        docAtMessage = getMessageEntity()
        val contentResult = ContentResult()
        contentResult.setSummary(summary)
        return contentResult
    }

    override fun buildMockData(): Tcntdoc.DocAssistantAtCard {
        val docAssistantAtCard = Tcntdoc.DocAssistantAtCard()
        docAssistantAtCard.title = WwUtil.getString(ResourceIds11.test).toByteArray()
        docAssistantAtCard.content = WwUtil.getString(ResourceIds11.test_long).toByteArray()
        docAssistantAtCard.vid = 1688852792312821L
        var mAtTitleMsg = Tcntdoc.AtTitleMsg()
        // The title message holds an array of byte strings; the sample fills one slot so
        // getSummary has a first entry to read.
        var mByteArrays = Array<ByteArray?>(1){ null }
        mByteArrays[0] = WwUtil.getString(ResourceIds11.test_long).toUtf8BytesAlt()
        mAtTitleMsg.content = mByteArrays
        docAssistantAtCard.titleMsg = mAtTitleMsg
        return docAssistantAtCard
    }

    override fun getViewType(isOutgoing: Boolean): Int {
        return 238
    }

    fun getMessageRaw(): Tcntdoc.DocAssistantAtCard? {
        return docAtMessage
    }

    override fun getSummary(): CharSequence {
        // Returns an empty summary when there is no entity, no title message, or an empty content
        // array, so content[0] below always exists.
        return if (null == getMessageEntity() || null == docAtMessage?.titleMsg || null == docAtMessage?.titleMsg?.content || 0 == docAtMessage?.titleMsg?.content?.size) {
            Logger3.e(logTag, "getSummary null entity")
            ""
        } else {
            // Joins the first title-message entry and the card title with one space; for example,
            // entry "A" and title "B" give "A B".
            buildString {
                append(StringUtil3.utf8String(docAtMessage?.titleMsg!!.content[0]))
                append(" ")
                append(StringUtil3.utf8String(docAtMessage?.title))
            }
        }
    }

    override fun getTitle(): CharSequence {
        return if (null == getMessageEntity()) {
            Logger3.e(logTag, "getTitle null entity")
            ""
        } else {
            StringUtil3.utf8String(docAtMessage!!.title)
        }
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray): MessageNano? {
        return Tcntdoc.DocAssistantAtCard.parseFrom(originalData)
    }
}
