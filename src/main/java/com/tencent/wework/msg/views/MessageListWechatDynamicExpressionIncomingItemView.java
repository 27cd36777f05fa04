package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;

import unnamed.ItemHolder;
import unnamed.TpfEventHandler2;

/**
 * Overrides only the sizing, the type value and the TPF event hook of the incoming
 * dynamic-expression item.
 */
public class MessageListWechatDynamicExpressionIncomingItemView extends MessageListDynamicExpressionIncomingItemView {
    public MessageListWechatDynamicExpressionIncomingItemView(Context context) {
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
        // The outgoing counterpart returns 118.
        return 119;
    }

    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        // Delegates to the interface's default implementation
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }
}
