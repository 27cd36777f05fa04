/*
 * Renders a link message that carries a profile extension. doRefreshContent shows a prefix
 * followed by the profile name, and the H5 representation reuses that summary. getMessageExtension
 * falls back to an empty profile, so the summary can still be built when the extension is absent.
 * The item allows favoriting and original and merged forwarding, and uses separate view types for
 * outgoing and incoming messages.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.ExtendableMessageNano
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.LinkMessageProto.LinkMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage.WechatSphProfileMessage
import unnamed.ContentResult
import unnamed.H5Context
import unnamed.ResourceIds11

class WechatSphProfileMessageItem : MessageItem<LinkMessage>() {

    override fun doRefreshContent(): ContentResult {
        val result = ContentResult()
        // The name is appended without a null check. With the empty fallback profile, the result
        // is the prefix plus the default name.
        result.add(WwUtil.getString(ResourceIds11.sph_profile_prefix) + getMessageExtension().name)
        return result
    }

    /**
     * Both ctx and slectType are ignored, and a null summary gives an empty string.
     */
    override fun getH5RepresentString(ctx: H5Context?, slectType: Int): String {
        return summary?.toString() ?: ""
    }

    /**
     * Returns a new empty profile both when the entity is not extendable and when the extension is
     * absent, so the result is never null.
     */
    fun getMessageExtension(): WechatSphProfileMessage {
        val messageEntity = messageEntity as? ExtendableMessageNano<LinkMessage>
        messageEntity?.let {
            return (it.getExtension(LinkMessageProto.sPHPROFILEMESSAGE) as WechatSphProfileMessage?)
                    ?: return WechatSphProfileMessage()
        }
        return WechatSphProfileMessage()
    }

    override fun getViewType(isOutgoing: Boolean): Int {
        return if (isOutgoing) 266 else 267
    }

    /**
     * Parse errors are not caught here and reach the caller.
     */
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return LinkMessage.parseFrom(originalData)
    }

    override fun buildMockData(): LinkMessage {
        val m = LinkMessage()

        m.setExtension(LinkMessageProto.sPHPROFILEMESSAGE, WechatSphProfileMessage().apply {
            name = "三个设计师feiwfhiwefehgheghhngihwegh"
            // authJob is set only when the current millisecond count is even, so the built sample
            // has it only about half the time.
            if (System.currentTimeMillis() % 2 == 0L) {
                authJob = "设计美学自媒体"
            }
            avatar = "https://static-s.aa-cdn.net/img/ios/1233010717/51f988022d5a4aaef875470c67228b70"
            authIconUrl = "https://static-s.aa-cdn.net/img/ios/1233010717/51f988022d5a4aaef875470c67228b70"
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

}
