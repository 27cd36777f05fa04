/*
 * Incoming variant of the vote card. It reports the incoming bubble side and type 277, and after
 * the parent's clipping it sets clip type 2 with true on a Clippable content view.
 */
package com.tencent.wework.msg.views

import android.content.Context
import com.tencent.wework.common.model.ViewGroupLayoutHelper

class MessageListCollectionVoteIncomingItemView(context: Context?) : MessageListCollectionVoteBaseItemView(context) {
    override fun getBubbleType(): Int {
        return MessageListBaseItemView.BubbleType.INCOMING
    }

    override fun applyClipType() {
        super.applyClipType()
        val content = getContentView()
        // A content view that is not Clippable keeps the clipping the parent applied.
        if (content !is ViewGroupLayoutHelper.Clippable) {
            return
        }
        content.setClipType(2, true)
    }

    override fun getType(): Int {
        return 277
    }
}
