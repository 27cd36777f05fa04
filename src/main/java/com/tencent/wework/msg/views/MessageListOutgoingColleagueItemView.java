/*
 * Outgoing colleague-card item: it puts the outgoing bubble on the content view and supplies the
 * outgoing base layout and type 55.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.DrawableRes2;

public class MessageListOutgoingColleagueItemView extends MessageListColleagueItemView {

    public MessageListOutgoingColleagueItemView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Set after the base initViews so this background replaces any background the base
        // applied.
        getContentView().setBackgroundResource(DrawableRes2.outgoingBubbleBackground);
    }

    @Override
    public int getBaseLayoutId() {
        return ResourceIds.outgoingLayout;
    }

    @Override
    public int getType() {
        // Type 55, apart from the name-card codes 56 and 57.
        return 55;
    }

}
