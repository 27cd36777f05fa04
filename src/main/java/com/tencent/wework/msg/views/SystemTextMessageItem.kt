/*
 * Provides a system message item whose text is the raw message data decoded as UTF-8. For SaaS
 * messages, extensions in the message's extra content pick a special view type. The local
 * text-control extension also swaps the displayed content for text from the message helper.
 */
package com.tencent.wework.msg.views

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.msg.model.SystemMessageItem
import unnamed.ContentResult
import unnamed.StringUtil

open class SystemTextMessageItem : SystemMessageItem<MessageNano>() {
    /**
     * Decodes originalData, stores it as the item's content and appends the same text to the
     * returned result.
     */
    override fun doRefreshContent(): ContentResult {
        ContentResult().apply {
            val annotationTextItems = StringUtil.utf8String(originalData)

            this@SystemTextMessageItem.content = annotationTextItems
            append(this@SystemTextMessageItem.content)

            return this
        }
    }

    /**
     * The extensions are checked in a fixed order: refresh token, then invite-more-parents, then
     * text control. The first one present decides the type. Non-SaaS messages, and SaaS messages
     * without any of these extensions, fall back to the superclass.
     */
    override fun getViewType(isOutgoing: Boolean): Int {
        if (message.isSaasMessage()) {
            // Missing info or extraContent returns the superclass view type straight away.
            val extraContent = message?.info?.extraContent ?: return super.getViewType(isOutgoing)
            // system view types: refresh token, invite more parents, text control
            if (extraContent.getExtension(WwMessage.isNeedRefreshToken) != null) {
                return 171
            } else if (extraContent.getExtension(WwMessage.isInviteMoreParentFlag) != null) {
                return 172
            } else if (extraContent.getExtension(WwMessage.localTextControlType) != null) {
                return 241
            }
        }

        return super.getViewType(isOutgoing)
    }

    /**
     * When the text-control extension is present, the passed content is ignored and the helper's
     * text-control content is used instead.
     */
    override fun setContent(content: CharSequence) {
        message?.info?.extraContent?.run {
            if (this.getExtension(WwMessage.localTextControlType) != null) {
                super.setContent(WwUtil.messageHelper.getTextControlContent())
                return
            }
        }
        super.setContent(content)
    }
}
