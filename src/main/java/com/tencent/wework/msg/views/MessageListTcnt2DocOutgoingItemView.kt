/*
 * Outgoing variant of the custom online-document message item, giving the OUTGOING layout type,
 * view type 234 and its own layout.
 */
package com.tencent.wework.msg.views

import android.content.Context

import unnamed.ResourceIds6

/**
 * 自定义类型的在线文档消息
 */
class MessageListTcnt2DocOutgoingItemView(context: Context) : MessagelistTcnt2DocBaseItemView(context) {

    override fun getLayoutType(): Int = MessageListBaseItemView.LayoutType.OUTGOING

    override fun getType(): Int = 234

    override fun getContentLayoutId(): Int = ResourceIds6.message_list_tcnt2_doc_outgoing_item
}
