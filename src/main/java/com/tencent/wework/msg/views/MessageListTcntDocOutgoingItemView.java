/*
 * Outgoing variant of the document row: row type 158, the outgoing bubble and the outgoing content
 * layout, with all binding and menu logic taken from MessageListTcntDocBaseItemView.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.ResourceIds6;

public class MessageListTcntDocOutgoingItemView extends MessageListTcntDocBaseItemView {

    public MessageListTcntDocOutgoingItemView(Context context){
        super(context);
    }

    @Override
    public int getType() {
        return 158;
    }

    @Override
    public int getBubbleType() {
        return MessageListBaseItemView.LayoutType.OUTGOING;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.message_list_tcntdoc_outgoing_item_view;
    }
}
