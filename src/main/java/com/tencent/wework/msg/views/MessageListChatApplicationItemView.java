/*
 * Concrete chat application row that passes each bound message and its remote id on to the content
 * view stored by the base class. The base bindContentView must therefore have run before bindData,
 * or the stored view is still null.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.msg.model.MessageItem;

public class MessageListChatApplicationItemView extends
        MessageListChatApplicationBaseItemView {
    public MessageListChatApplicationItemView(Context context) {
        super(context);
    }

    @Override
    public void setChatApplicationMsg(MessageItem messageItem,
            long remoteId) {
        super.setChatApplicationMsg(messageItem, remoteId);
        getChatApplicationView().setChatApplicationMsg(messageItem,
                remoteId);
    }
}
