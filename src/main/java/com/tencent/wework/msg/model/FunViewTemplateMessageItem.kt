/*
 * Holds a template message parsed from TemplateMessage, with content type 212. doRefreshContent
 * recounts the @-mentions into two counters that the mention getters return, then builds the
 * preview text from the title. isMessageValid reports whether the entity carries a template
 * source.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwTemplateMessage
import com.tencent.wxfun.business.RobotPreviewHelper
import unnamed.AccountProvider
import unnamed.ContentResult

class FunViewTemplateMessageItem : MessageItem<WwTemplateMessage.TemplateMessage> {

    constructor() {
        setContentType(212)
    }

    override fun getViewType(isOutgoing: Boolean): Int {
        // 245 for outgoing and 244 for incoming.
        return if (isOutgoing) {
            245
        } else {
            244
        }
    }

    override fun parseMessage(originalData: ByteArray?): MessageNano? {
        // Malformed bytes give null instead of throwing.
        return try {
            WwTemplateMessage.TemplateMessage.parseFrom(originalData)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * These hold values only after doRefreshContent, which resets them to 0 so that repeated
     * refreshes do not double-count.
     */
    private var atMeCount2 = 0
    private var atAllCount2 = 0
    override fun getAtAllCount(): Int = atAllCount2
    override fun getAtMeCount(): Int = atMeCount2

    override fun doRefreshContent(): ContentResult {
        atMeCount2 = 0
        atAllCount2 = 0
        val ac = AccountProvider.get()
        val vid = ac.currentVid
        val entity = messageEntity
        if (entity != null) {
            entity.atMessages?.forEach {
                // A uin of 0 counts as @all, and the current vid counts as @me. For example, uins
                // [0, vid, 0, 7] give atAll 2 and atMe 1. The first matching branch wins.
                when (it.uin) {
                    0L -> atAllCount2 += 1

                    vid -> atMeCount2 += 1
                }
            }
        }

        return ContentResult().apply {
            setText(
                messageEntity?.messageTitle.let {
                    if (!it.isNullOrEmpty()) {
                        RobotPreviewHelper.getMessagePreview(it)
                    } else {
                        ""
                    }
                }
            )
        }
    }

    override fun isSupportMultiSelect(): Boolean {
        return true
    }

    override fun getQuoteSummary(): CharSequence {
        // A null summary becomes empty text.
        return summary ?: ""
    }

    fun isMessageValid(): Boolean {
        messageEntity?.let {
            // Either a non-empty URL or non-empty inline content is enough; a null entity gives
            // false.
            if (!it.templateUrl.isNullOrEmpty()) return true
            if (it.templateContent?.isNotEmpty() == true) return true

        }

        return false
    }
}
