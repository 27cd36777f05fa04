/*
 * Outgoing variant of the vote card. It reports the outgoing bubble side and type 276, and after
 * the parent's clipping it sets clip type 3 with true on a Clippable content view.
 */
package com.tencent.wework.msg.views

import android.content.Context
import com.tencent.wework.common.model.ViewGroupLayoutHelper

class MessageListCollectionVoteOutgoingItemView(context: Context?) : MessageListCollectionVoteBaseItemView(context) {
    override fun getBubbleType(): Int {
        return MessageListBaseItemView.BubbleType.OUTGOING
    }

    override fun applyClipType() {
        super.applyClipType()
        val content = contentView
        // A content view that is not Clippable keeps the clipping the parent applied.
        if (content !is ViewGroupLayoutHelper.Clippable) {
            return
        }
        content.setClipType(3, true)
    }

    override fun getType(): Int {
        return 276
    }
}
