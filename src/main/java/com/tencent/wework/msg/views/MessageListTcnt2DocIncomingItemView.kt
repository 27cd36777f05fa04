/*
 * Incoming variant of the custom online-document message item, giving the INCOMING layout type,
 * view type 235 and its own layout.
 */
package com.tencent.wework.msg.views

import android.content.Context

import unnamed.ResourceIds6

/**
 * 自定义类型的在线文档消息
 */
class MessageListTcnt2DocIncomingItemView(context: Context) : MessagelistTcnt2DocBaseItemView(context) {

    override fun getLayoutType(): Int = MessageListBaseItemView.LayoutType.INCOMING

    override fun getType(): Int = 235

    override fun getContentLayoutId(): Int = ResourceIds6.message_list_tcnt2_doc_incoming_item
}
