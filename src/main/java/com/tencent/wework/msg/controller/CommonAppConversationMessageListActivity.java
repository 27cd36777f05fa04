/*
 * Message list activity that shows CommonAppConversationMessageListFragment as its list.
 */
package com.tencent.wework.msg.controller;

public class CommonAppConversationMessageListActivity extends MessageListActivity {
    @Override
    public MessageListFragment createMessageListFragment() {
        return new CommonAppConversationMessageListFragment();
    }
}
