/*
 * Incoming variant of the quoted-message row. It uses the incoming layout and translation
 * background, and after the parent binds the data it makes the message content text selectable.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.BaseDialogUtil;
import unnamed.DrawableRes2;
import unnamed.ResourceIds6;

public class MessageListIncomingQuoteItemView extends MessageListQuoteMessageBaseItemView {
    @Override
    public BaseDialogUtil.ItemList getAllSelectOperationListData() {
        // Both selection operation lists are null for this view, for full selection here and for
        // partial selection below.
        return null;
    }

    @Override
    public BaseDialogUtil.ItemList getSubSelectedOperationListData() {
        return null;
    }

    @Override
    public int getTranslateViewBackground() {
        return DrawableRes2.incoming_translate_bg;
    }

    @Override
    public int getType() {
        return 103;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.INCOMING;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds6.incoming_quote_item;
    }

    @Override
    public boolean isIncomingMessage() {
        return true;
    }

    public MessageListIncomingQuoteItemView(Context context) {
        super(context);
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);

        // Called after super.bindData, so selection is set up on the content text view as it
        // stands after the parent's binding.
        setupSelectableText(getMessageContentTV());
    }
}
