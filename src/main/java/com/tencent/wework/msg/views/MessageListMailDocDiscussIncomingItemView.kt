/*
 * Mail card comment row for incoming messages. It pairs the incoming bubble layout with the
 * incoming comment content layout and reports type 0.
 */
package com.tencent.wework.msg.views

import android.content.Context
import unnamed.ResourceIds6

/**
 * 邮件卡片评论
 */
class MessageListMailDocDiscussIncomingItemView(context: Context?) : MessageListMailDocDiscussBaseItemView(context) {
    override fun getLayoutId(): Int {
        return MessageListBaseItemView.ResourceIds.incomingLayout
    }

    override fun getContentLayoutId(): Int {
        return ResourceIds6.mailDocDiscussIncomingContent
    }

    override fun getType(): Int {
        return 0
    }
}
