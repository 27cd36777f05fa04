/*
 * Incoming app card item: it inflates the incoming card layout into itself and reports a constant
 * type code, and leaves binding and clicks to the base class.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.ResourceIds6;

public class MessageListAppCardIncomingItemView extends MessageListAppCardBaseItemView {
    public MessageListAppCardIncomingItemView(Context context) {
        super(context);
    }

    @Override
    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.appCardIncomingLayout, this);
    }

    @Override
    public int getType() {
        return 29;
    }
}
