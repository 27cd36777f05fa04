/*
 * Base row for chat application messages. It supplies the row and content layouts, stores the
 * content view as a MessageListChatApplicationView in bindContentView, and on each bindData passes
 * the message and its remote id to setChatApplicationMsg. That hook does nothing here; a subclass
 * overrides it to fill the stored view.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.ResourceIds6;

public class MessageListChatApplicationBaseItemView extends
        MessageListBaseItemView {
    public MessageListChatApplicationView chatApplicationView;

    public MessageListChatApplicationBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.message_list_chat_application_content;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds6.message_list_chat_application_item;
    }

    public MessageListChatApplicationView getChatApplicationView() {
        return this.chatApplicationView;
    }

    @Override
    public void bindData(ConversationItem conversationItem,
            MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        setChatApplicationMsg(messageItem,
                messageItem.getRemoteId());
    }

    @Override
    public void bindContentView() {
        super.bindContentView();
        // The cast needs the content view to be a MessageListChatApplicationView; any other view
        // type throws ClassCastException.
        this.chatApplicationView = ((MessageListChatApplicationView) getContentView());
    }

    @Override
    public int getType() {
        return 129;
    }

    public void setChatApplicationMsg(MessageItem messageItem,
            long remoteId) {
    }
}
