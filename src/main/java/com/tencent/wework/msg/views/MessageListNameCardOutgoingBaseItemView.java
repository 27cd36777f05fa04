/*
 * Outgoing business-card item: it adds the outgoing bubble background, the outgoing outer layout,
 * the same name-card content layout as the incoming variant, and type 57.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.DrawableRes2;
import unnamed.ResourceIds6;

public class MessageListNameCardOutgoingBaseItemView extends MessageListNameCardBaseItemView {
    public MessageListNameCardOutgoingBaseItemView(final Context context) {
        super(context);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Runs after the base setup so the outgoing bubble replaces any earlier background.
        getContentView().setBackgroundResource(DrawableRes2.outgoingBubbleBackground);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.outgoingLayout;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.nameCardItemLayout;
    }

    @Override
    public int getType() {
        // Type 57, one above the incoming variant's 56.
        return 57;
    }
}
