/*
 * Incoming variant of the file message row. The shared file behaviour is inherited, and this class
 * only supplies its type code, the incoming layout and item layout, and marks itself as incoming.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.ResourceIds6;

public class MessageListIncomingFileItemView extends MessageListFileBaseItemView {
    @Override
    public int getType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.INCOMING;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds6.incoming_file_item;
    }

    @Override
    public boolean isIncomingMessage() {
        return true;
    }

    public MessageListIncomingFileItemView(Context context) {
        super(context);
    }
}
