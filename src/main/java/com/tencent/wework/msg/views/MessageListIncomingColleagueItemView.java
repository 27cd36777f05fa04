/*
 * Incoming variant of the colleague message row. It returns its own type code, uses the incoming
 * layout and, after the parent builds the views, gives the content view the incoming colleague
 * background.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.DrawableRes2;

public class MessageListIncomingColleagueItemView extends MessageListColleagueItemView {
    @Override
    public int getType() {
        return 54;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.INCOMING;
    }

    @Override
    public void initViews() {
        super.initViews();

        getContentView().setBackgroundResource(DrawableRes2.incoming_colleague_bg);
    }

    public MessageListIncomingColleagueItemView(Context context) {
        super(context);
    }
}
