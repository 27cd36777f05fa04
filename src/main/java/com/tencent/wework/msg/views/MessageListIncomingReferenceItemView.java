/*
 * Incoming variant of the reference message row. It returns its type code, the incoming layout and
 * item layout, and reports itself as incoming. Long clicks go to the parent's handler, and its
 * result is returned unchanged.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;

import unnamed.ResourceIds6;

public class MessageListIncomingReferenceItemView extends MessageListReferenceBaseItemView {
    @Override
    public int getType() {
        return 13;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.INCOMING;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds6.incoming_reference_item;
    }

    @Override
    public boolean onLongClick(View v) {
        v.getId();

        return super.onLongClick(v);
    }

    @Override
    public boolean isIncomingMessage() {
        return true;
    }

    public MessageListIncomingReferenceItemView(Context context) {
        super(context);
    }
}
