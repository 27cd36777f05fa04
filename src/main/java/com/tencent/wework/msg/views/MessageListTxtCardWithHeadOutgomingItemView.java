/*
 * Outgoing text-card row with the sender's avatar, the left card layout on the outgoing bubble and
 * the user's own bubble background on its content view, with no padding change. getTextCardView
 * looks the card up by the message_text_card_content id on each call and stores it in
 * textCardView, so the setters fill that view.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;

public class MessageListTxtCardWithHeadOutgomingItemView extends MessageListTextCardItemView {
    public MessageListTxtCardWithHeadOutgomingItemView(Context context) {
        super(context);
    }

    @Override
    public void setClickListeners() {
        super.setClickListeners();

        getContentView().setBackgroundResource(getBackgroundResourceId());
    }

    @Override
    public int getBubbleResId() {
        return MessageListBaseItemView.ItemLayouts.outgoing;
    }

    @Override
    public int getContentLayoutResId() {
        return ResourceIds6.message_listitem_left_new_text_card;
    }

    @Override
    public int getBackgroundResourceId() {
        return DrawableRes2.uni_msgbubble_bg_me;
    }

    @Override
    public MessageListTextCardView getTextCardView() {
        // Replaces the value findViews put in this field each time it is called.
        textCardView = (MessageListTextCardView) ViewUtil.findViewByIdOrNull(this, ViewIds4.message_text_card_content);

        return textCardView;
    }

    @Override
    public boolean isHeadVisible() {
        return true;
    }
}
