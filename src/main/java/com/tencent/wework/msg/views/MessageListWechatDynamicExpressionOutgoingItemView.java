package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;

import unnamed.ItemHolder;
import unnamed.TpfEventHandler2;

/**
 * Overrides only the sizing, the type value and the TPF event hook of the outgoing
 * dynamic-expression item.
 */
public class MessageListWechatDynamicExpressionOutgoingItemView extends MessageListDynamicExpressionOutgoingItemView {
    public MessageListWechatDynamicExpressionOutgoingItemView(Context context) {
        super(context);
    }

    @Override
    public Point adjustSize(Point point) {
        scaleDownIfLarge(point);
        // Returns the same Point instance that scaleDownIfLarge received, not a copy.
        return point;
    }

    @Override
    public int getType() {
        // The incoming counterpart returns 119.
        return 118;
    }

    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        // Delegates to the interface's default implementation
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }
}
