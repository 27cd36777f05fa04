/*
 * Incoming task card row. The task card behaviour is inherited, and this class supplies only its
 * type code and the incoming task card layout.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.ResourceIds6;

public class MessageListIncomingTaskCardItemView extends MessageListTaskBaseItemView {

    @Override
    public int getType() {
        return 43;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds6.incoming_task_card_item;
    }

    public MessageListIncomingTaskCardItemView(Context context) {
        super(context);
    }
}
