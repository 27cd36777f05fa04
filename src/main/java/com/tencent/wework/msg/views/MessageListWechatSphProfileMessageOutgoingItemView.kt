/*
 * Outgoing form of the channels profile card, using the outgoing bubble background, message type
 * 266 and clip type 3.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.View
import com.tencent.wework.common.model.ViewGroupLayoutHelper

class MessageListWechatSphProfileMessageOutgoingItemView(context: Context?) : MessageListWechatSphProfileMessageBaseItemView(context) {
    override fun getBackgroundResourceId(): Int {
        return MessageListBaseItemView.ResourceIds.outgoingBubble
    }

    override fun initViews() {
        super.initViews()
        val layoutStyle: View? = getBubbleView()
        // The clip type is applied only when the bubble view is a ClipView; otherwise the bubble
        // is left unclipped.
        if (layoutStyle is ViewGroupLayoutHelper.ClipView) {
            layoutStyle.setClipType(3, true)
        }
    }

    override fun getType(): Int {
        return 266
    }
}
