/*
 * A chat-module receiver view built on ChatReceiverViewBase. It exposes the receiver-name text
 * view from the base binding and takes the "send to" text colour from ChatColorRes.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.tencent.wemeet.module.chat.view.base.ChatReceiverViewBase
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import unnamed.ChatColorRes

@WemeetModule(name = "chat")
class ChatReceiverView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : ChatReceiverViewBase(ctx, attrs, style) {
    val receiverNameView: TextView get() = binding.receiverName
    override fun getSendToTextColor(): Int = ChatColorRes.sendToText

    /**
     * Always reports the receiver name as visible.
     */
    override fun isNameVisible(): Boolean {
        return true
    }

}
