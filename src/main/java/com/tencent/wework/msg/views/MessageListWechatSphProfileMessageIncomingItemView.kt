/*
 * Incoming form of the channels profile card, using the incoming bubble background, message type
 * 267 and clip type 2.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.View
import com.tencent.wework.common.model.ViewGroupLayoutHelper

class MessageListWechatSphProfileMessageIncomingItemView(context: Context?) : MessageListWechatSphProfileMessageBaseItemView(context) {
    override fun getBackgroundResourceId(): Int {
        return MessageListBaseItemView.ResourceIds.incomingBubble
    }

    override fun initViews() {
        super.initViews()
        val layoutStyle: View? = getBubbleView()
        // The clip type is applied only when the bubble view is a ClipView; otherwise the bubble
        // is left unclipped.
        if (layoutStyle is ViewGroupLayoutHelper.ClipView) {
            layoutStyle.setClipType(2, true)
        }
    }

    override fun getType(): Int {
        return 267
    }
}
