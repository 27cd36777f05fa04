/*
 * Incoming variant of the document row: row type 159, the incoming bubble and the incoming content
 * layout, with all binding and menu logic taken from MessageListTcntDocBaseItemView.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.ResourceIds6;

public class MessageListTcntDocIncomingItemView extends MessageListTcntDocBaseItemView {

    public MessageListTcntDocIncomingItemView(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 159;
    }

    @Override
    public int getBubbleType() {
        return MessageListBaseItemView.LayoutType.INCOMING;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.message_list_tcntdoc_incoming_item_view;
    }
}
