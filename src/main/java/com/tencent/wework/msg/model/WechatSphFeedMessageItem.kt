/*
 * Renders a link message that carries a feed extension. getMessageExtension pulls that extension
 * out of the parsed LinkMessage, and doRefreshContent turns it into a one-line summary behind a
 * shared label prefix. getPreviewImage hands the same extension to MessageManager2 to get a cover
 * URL. The item allows favoriting, original forwarding and merged forwarding, but not mail
 * forwarding.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.ExtendableMessageNano
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.LinkMessageProto.LinkMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage.WechatSphFeedMessage
import com.tencent.wework.msg.api.ILinkMessageItem
import unnamed.ContentResult
import unnamed.MessageManager2
import unnamed.ResourceIds11

class WechatSphFeedMessageItem : MessageItem<LinkMessage>(), ILinkMessageItem {

    override fun doRefreshContent(): ContentResult {

        val result = ContentResult()
        val feedMessage: WechatSphFeedMessage = getMessageExtension()
        // Feed type 9 shows the formatted nickname and every other type shows desc. A null field
        // becomes an empty string, so the prefix is always present.
        if (feedMessage.feedType == 9) {
            result.add(WwUtil.getFormattedString(ResourceIds11.summary_prefix_format, WwUtil.getString(ResourceIds11.sph_feed_label)) + WwUtil.getFormattedString(ResourceIds11.sph_feed_nickname_format
                    , feedMessage.nickname ?: ""))
        } else {
            result.add(WwUtil.getFormattedString(ResourceIds11.summary_prefix_format, WwUtil.getString(ResourceIds11.sph_feed_label)) + (feedMessage.desc ?: ""))
        }
        return result
    }

    /**
     * Never returns null. A non-extendable entity or a missing extension yields a new empty
     * message, so callers read default field values.
     */
    fun getMessageExtension(): WechatSphFeedMessage {
        val messageEntity: ExtendableMessageNano<LinkMessage>? = messageEntity as? ExtendableMessageNano<LinkMessage>
        return messageEntity?.getExtension(LinkMessageProto.sPHFEEDMESSAGE)
                ?: return WechatSphFeedMessage()
    }

    fun getPreviewImage(): String {
        return MessageManager2.getSphCoverUrl(getMessageExtension())
    }

    override fun getViewType(isOutgoing: Boolean): Int {
        // Outgoing messages use view type 264 and incoming ones use 265.
        return if (isOutgoing) 264 else 265
    }

    override fun getQuoteSummary(): CharSequence {
        return summary?.toString() ?: ""
    }

    /**
     * Parse errors are not caught here and reach the caller.
     */
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return LinkMessage.parseFrom(originalData)
    }

    override fun buildMockData(): LinkMessage {
        val m = LinkMessage()
        m.setExtension(LinkMessageProto.sPHFEEDMESSAGE, WechatSphFeedMessage().apply {
            coverUrl = "https://img.ivsky.com/img/tupian/pre/201907/15/xingkong-018.jpg"
            nickname = "三个设计师"
            desc = "Morgan"
            url = "http://www.portal.example"
        })
        return m
    }

    override fun isCanFavorite(): Boolean {
        return true;
    }

    override fun isSupportOriginalForward(): Boolean {
        return true
    }

    override fun isSupportOriginalMergeForward(): Boolean {
        return true
    }

    override fun isSupportMailForward(): Boolean {
        return false
    }
}
