package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.ResourceIds6;

/**
 * Outgoing document row: type 158 with the outgoing bubble and layout.
 */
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
        return MessageListBaseItemView.ResourceIds.BUBBLE_TYPE_OUTGOING_MSG;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds6.message_list_tcntdoc_outgoing_item_view;
    }
}
