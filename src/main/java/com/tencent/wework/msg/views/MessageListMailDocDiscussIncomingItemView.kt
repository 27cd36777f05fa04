package com.tencent.wework.msg.views

import android.content.Context

/**
 * 邮件卡片评论
 */
class MessageListMailDocDiscussIncomingItemView(context: Context?) : MessageListMailDocDiscussBaseItemView(context) {

    /**
     * Returns type 0, the same value the outgoing discuss view returns.
     */
    override fun getType(): Int {
        return 0
    }
}
