/*
 * Incoming variant of the online-document discussion message item: it reports the INCOMING layout
 * type, view type 237 and its own content layout.
 */
package com.tencent.wework.msg.views

import android.content.Context

import unnamed.ResourceIds6

/**
 * 自定义消息 新版在线文档自定义消息（评论） 左侧
 */
class MessageListTcnt2DocDiscussIncomingItemView(context: Context?) : MessageListTcnt2DocDiscussBaseItemView(context) {

    override fun getLayoutType(): Int = MessageListBaseItemView.LayoutType.INCOMING


    override fun getType(): Int = 237

    override fun getContentLayoutId(): Int = ResourceIds6.message_list_tcnt2_doc_discuss_incoming_item

}
