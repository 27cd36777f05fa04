/*
 * Incoming red envelope row that keeps the behaviour of
 * MessageListRandomRedEnvelopeIncomingItemView and reports view type 33.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

public class MessageListRedEnvelopeIncomingItemView extends MessageListRandomRedEnvelopeIncomingItemView {
    public MessageListRedEnvelopeIncomingItemView(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 33;
    }
}
