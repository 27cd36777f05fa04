/*
 * Mail card comment row for outgoing messages. It pairs the outgoing bubble layout with the
 * outgoing comment content layout and reports type 0.
 */
package com.tencent.wework.msg.views

import android.content.Context
import unnamed.ResourceIds6

/**
 * 邮件卡片评论
 */
class MessageListMailDocDiscussOutgoingItemView(context: Context?) : MessageListMailDocDiscussBaseItemView(context) {
    override fun getLayoutId(): Int {
        return MessageListBaseItemView.ResourceIds.outgoingLayout
    }

    override fun getContentLayoutId(): Int {
        return ResourceIds6.mailDocDiscussOutgoingContent
    }

    override fun getType(): Int {
        return 0
    }
}
