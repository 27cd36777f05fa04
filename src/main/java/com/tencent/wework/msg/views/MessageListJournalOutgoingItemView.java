/*
 * Outgoing journal row: it uses the outgoing layout and bubble, returns type 64 and shares the
 * journal content layout with the incoming row.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.DrawableRes;
import unnamed.LayoutIds;

public class MessageListJournalOutgoingItemView extends MessageListJournalBaseItemView {

    public MessageListJournalOutgoingItemView(Context context)
    {
        super(context);
    }

    @Override
    public void onSetBackground() {
        super.onSetBackground();
        getContentView().setBackgroundResource(DrawableRes.outgoingBubbleBackground);
    }

    @Override
    public int getLayoutId() {
        return MessageListBaseItemView.ItemIds.outgoingLayout;
    }

    @Override
    public void setStatus(int status) {
        // After the base status handling, setCommonStatus applies the shared status display for
        // this row.
        super.setStatus(status);
        setCommonStatus(status);
    }

    @Override
    public int getType() {
        return 64;
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds.journalMessageItem;
    }
}
