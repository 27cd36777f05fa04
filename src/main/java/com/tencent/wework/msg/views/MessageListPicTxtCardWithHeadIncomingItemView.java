/*
 * Incoming variant of the picture-and-text card with the sender's avatar: it uses the with-head
 * layout, the incoming bubble background and the INCOMING style, and a tap on the avatar opens a
 * conversation with the sender. setupItemViews adjusts the bubble padding, the sub-list padding
 * and the picture container margins. bindData lets the parent fill the card first, then adds a top
 * margin above a non-empty title and insets the sub-item rows. Both adjustments are wrapped in
 * catch-all blocks, so a failed cast or missing view only leaves the default layout.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.DrawableRes2;
import unnamed.OpenApiEngine;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;

/**
 * 图文消息，带头像，对方消息
 */
public class MessageListPicTxtCardWithHeadIncomingItemView
        extends MessageListPicTxtCardItemView {

    public MessageListPicTxtCardWithHeadIncomingItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemStyle() {
        return MessageListBaseItemView.ItemStyle.INCOMING;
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
        // Applies this variant's incoming background to the bubble.
        getBubbleView().setBackgroundResource(getBackgroundResourceId());
        try {
            // Sets 5 dp of left padding and none on the right, keeping the top and bottom padding.
            getBubbleView().setPadding(WwUtil.dip2px(5.0f),
                    getBubbleView().getPaddingTop(),
                    0,
                    getBubbleView().getPaddingBottom());
            // 子卡片布局的距离
            if (getWrapViewList() != null) {
                // Uses the card's own top and bottom padding plus 3 dp more at the bottom; the
                // null check skips this when there is no wrap list.
                getWrapViewList().setPadding(WwUtil.dip2px(1.0f),
                        getPicTxtView().getPaddingTop(),
                        WwUtil.dip2px(0.5f),
                        getPicTxtView().getPaddingBottom() + WwUtil.dip2px(3.0f));
            }

            // 主图布局的距离
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) getPicTxtView().getMainPicContainer()
                            .getLayoutParams();
            // Sets 10 dp on both sides of the picture container.
            layoutParams.leftMargin = WwUtil.dip2px(10.0f);
            layoutParams.rightMargin = WwUtil.dip2px(10.0f);
            getPicTxtView().getMainPicContainer().setLayoutParams(layoutParams);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public int getBackgroundResourceId() {
        return DrawableRes2.pic_txt_card_incoming_bg;
    }

    @Override
    public void bindData(ConversationItem chatInfoItem, MessageItem messageItem) {
        super.bindData(chatInfoItem, messageItem);

        try {

            // title is filled by setPicTxtInfo during super.bindData, so this check only works
            // after that call.
            if (!StringUtils3.isEmpty(title)) {
                // 有标题时,标题的上边距
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) getPicTxtView().getMainTitleContainer()
                                .getLayoutParams();
                layoutParams.topMargin = WwUtil.dip2px(8);

                getPicTxtView().getMainTitleContainer().setLayoutParams(
                        layoutParams);
            }
            // Gives a 10 dp left and right inset to the sub-item rows already added by
            // super.bindData.
            this.getPicTxtView().setSubWrapItemsLayout(new Rect(WwUtil.dip2px(10),
                    0, WwUtil.dip2px(10), 0));
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onHeadClick() {
        // Opens the sender's conversation using the inherited conversationLocalId.
        OpenApiEngine.openConversation(getActivity(), getMessageItem()
                .getSenderId(), conversationLocalId);
    }

}
