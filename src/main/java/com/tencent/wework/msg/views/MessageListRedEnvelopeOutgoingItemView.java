/*
 * Outgoing red envelope row that keeps the behaviour of
 * MessageListRandomRedEnvelopeOutgoingItemView and reports view type 32.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

public class MessageListRedEnvelopeOutgoingItemView extends MessageListRandomRedEnvelopeOutgoingItemView {
    public MessageListRedEnvelopeOutgoingItemView(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 32;
    }
}
