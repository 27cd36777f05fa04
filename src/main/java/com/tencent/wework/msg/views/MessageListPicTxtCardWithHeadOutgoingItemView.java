/*
 * Outgoing variant of the picture-and-text card with avatar: same with-head layout as the incoming
 * one, but with the OUTGOING style, the outgoing bubble background and no extra padding or margin
 * changes.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.DrawableRes2;
import unnamed.ResourceIds6;

/**
 * 图文消息，带头像，我的消息
 */
public class MessageListPicTxtCardWithHeadOutgoingItemView
        extends MessageListPicTxtCardItemView {

    public MessageListPicTxtCardWithHeadOutgoingItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemStyle() {
        return MessageListBaseItemView.ItemStyle.OUTGOING;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds6.message_list_pic_txt_card_with_head_item;
    }

    @Override
    public boolean hasHead() {
        return true;
    }

    @Override
    public void setupItemViews() {
        super.setupItemViews();
        // The background comes from getBackgroundResourceId, so a subclass can change it by
        // overriding that method alone.
        getBubbleView().setBackgroundResource(getBackgroundResourceId());
    }

    @Override
    public int getBackgroundResourceId() {
        return DrawableRes2.pic_txt_card_outgoing_bg;
    }
}
