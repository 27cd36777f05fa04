/*
 * Renders an outgoing quoted message with the quote base view, outgoing layouts and the outgoing
 * translation background, and returns null for both selection operation lists.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.BaseDialogUtil;
import unnamed.DrawableRes2;
import unnamed.ResourceIds6;

public class MessageListOutgoingQuoteItemView extends MessageListQuoteMessageBaseItemView {
    @Override
    public int getLayoutId() {
        return MessageListBaseItemView.ResourceIds.outgoingLayout;
    }

    public MessageListOutgoingQuoteItemView(Context context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.outgoingQuoteItem;
    }

    @Override
    public int getTranslateViewBackground() {
        return DrawableRes2.outgoingTranslateBackground;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // Reapplies the text to the content view after the base bind, so it reflects the newly
        // bound message.
        updateMessageTextView(getMessageContentTV());
    }

    @Override
    public BaseDialogUtil.ItemList getAllSelectOperationListData() {
        return null;
    }

    @Override
    public BaseDialogUtil.ItemList getSubSelectedOperationListData() {
        return null;
    }

    @Override
    public int getType() {
        return 102;
    }
}
