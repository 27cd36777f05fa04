/*
 * Incoming journal row: it uses the incoming layout, lays the incoming bubble background over the
 * base background, reports itself as incoming, returns type 63 and shares the journal content
 * layout with the outgoing row.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.DrawableRes;
import unnamed.LayoutIds;

public class MessageListJournalInComingItemView extends MessageListJournalBaseItemView {
    public MessageListJournalInComingItemView(Context context)
    {
        super(context);
    }

    @Override
    public void onSetBackground() {
        super.onSetBackground();
        // Runs after super.onSetBackground, so this bubble replaces any background the base set on
        // the content view.
        getContentView().setBackgroundResource(DrawableRes.incomingBubbleBackground);
    }

    @Override
    public int getLayoutId() {
        return MessageListBaseItemView.ItemIds.incomingLayout;
    }

    @Override
    public boolean isIncomingMessage() {
        return true;
    }

    @Override
    public int getType() {
        return 63;
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds.journalMessageItem;
    }
}
