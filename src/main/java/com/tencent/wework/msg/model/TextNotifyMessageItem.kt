/*
 * Turns a parsed TextNotifyMessage into display text, a view type and a default icon, based on
 * whether its type is 1. The image URL is read on demand from a cached value or from the message
 * body.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwRichmessage.TextNotifyMessage
import unnamed.ContentResult
import unnamed.DrawableRes2
import unnamed.ResourceIds11
import unnamed.StringUtil

class TextNotifyMessageItem : MessageItem<TextNotifyMessage>() {

    override fun doRefreshContent(): ContentResult {
        val result = ContentResult()
        // With no parsed message, the result is returned empty and displayText and defaultImage
        // stay unchanged.
        messageEntity?.apply {
            // Any type other than 1 shows the content decoded as UTF-8, or an empty string when
            // content is missing; type 1 shows a default text and icon instead.
            if (type != 1) {
                setViewType(4)

                displayText = content?.let { StringUtil.toUtf8String(it) } ?: ""
                result.setContent(content?.let { StringUtil.toUtf8String(it) } ?: "")
            } else {
                setViewType(174)

                displayText = WwUtil.getString(ResourceIds11.text_notify_default)
                defaultImage = DrawableRes2.default_notify_icon
                result.setContent(displayText)
            }
        }

        return result
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray): MessageNano? {
        return TextNotifyMessage.parseFrom(originalData)
    }

    private var cachedImageUrl: String? = null

    /**
     * 未缓存时从消息体中读取，不回写缓存
     */
    val imageUrl: String
        get() = cachedImageUrl ?: messageEntity?.imageUrl?.let { StringUtil.toUtf8String(it) } ?: ""

    /**
     * Drawable resource id; it stays 0 until a type-1 message is refreshed.
     */
    var defaultImage: Int = 0
        private set

    /**
     * The shown text: the content decoded as UTF-8, or the default text for type 1.
     */
    var displayText: String = ""
        private set
}
