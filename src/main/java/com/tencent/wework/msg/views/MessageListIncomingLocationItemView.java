/*
 * Incoming variant of the location message row. All location behaviour is inherited, and this
 * class returns its type code, the incoming layout and item layout, and reports itself as
 * incoming.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.ResourceIds6;

public class MessageListIncomingLocationItemView extends MessageListLocationBaseItemView {
    @Override
    public int getType() {
        return 14;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.INCOMING;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds6.incoming_location_item;
    }

    @Override
    public boolean isIncomingMessage() {
        return true;
    }

    public MessageListIncomingLocationItemView(Context context) {
        super(context);
    }
}
