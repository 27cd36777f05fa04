/*
 * Incoming text-card row that shows the sender's avatar, uses the left card layout on the incoming
 * bubble and puts the other party's bubble background on its content view with 16dp left and 10dp
 * right padding. A tap on the avatar opens a conversation with the sender, given this
 * conversation's id, instead of the common avatar handling.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DrawableRes2;
import unnamed.OpenApiEngine;
import unnamed.ResourceIds6;

public class MessageListTxtCardWithHeadIncomingItemView extends MessageListTextCardItemView {
    public MessageListTxtCardWithHeadIncomingItemView(Context context) {
        super(context);
    }

    @Override
    public void setClickListeners() {
        super.setClickListeners();

        getContentView().setBackgroundResource(getBackgroundResourceId());

        try {
            // Only the left and right padding change; top and bottom keep their current values.
            getContentView().setPadding(WwUtil.dip2px(16), getContentView().getPaddingTop(), WwUtil.dip2px(10), getContentView().getPaddingBottom());
        } catch (Throwable te) {
        }
    }

    @Override
    public int getBubbleResId() {
        return MessageListBaseItemView.ItemLayouts.incoming;
    }

    @Override
    public int getContentLayoutResId() {
        return ResourceIds6.message_listitem_left_new_text_card;
    }

    @Override
    public int getBackgroundResourceId() {
        return DrawableRes2.uni_msgbubble_bg_other;
    }

    @Override
    public void openSenderProfile() {
        OpenApiEngine.openConversation(getActivity(), getMessageItem().getSenderId(), conversationLocalId);
    }

    @Override
    public boolean isHeadVisible() {
        return true;
    }
}
