/*
 * Incoming business-card item: it adds the incoming bubble background, the incoming outer layout,
 * the shared name-card content layout and type 56, and reports that translation is available.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.DrawableRes2;
import unnamed.ResourceIds6;

public class MessageListNameCardInComingBaseItemView extends MessageListNameCardBaseItemView
{

    public MessageListNameCardInComingBaseItemView(final Context context)
    {
        super(context);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // The bubble background is applied after the base setup so it replaces whatever background
        // the base set.
        getContentView().setBackgroundResource(DrawableRes2.incomingBubbleBackground);
    }

    @Override
    public boolean canTranslate() {
        // Always allows translation; the outgoing variant keeps the base answer.
        return true;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.incomingLayout;
    }

    @Override
    public int getContentLayoutId()
    {
        return ResourceIds6.nameCardItemLayout;
    }

    @Override
    public int getType()
    {
        // Type 56, one below the outgoing variant's 57.
        return 56;
    }

}
