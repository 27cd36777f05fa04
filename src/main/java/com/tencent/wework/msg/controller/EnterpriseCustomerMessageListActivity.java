/*
 * Common app conversation message list that installs an EnterpriseCustomerMessageListFragment as
 * its list.
 */
package com.tencent.wework.msg.controller;

public class EnterpriseCustomerMessageListActivity extends CommonAppConversationMessageListActivity {

    @Override
    public MessageListFragment createMessageListFragment() {
        return new EnterpriseCustomerMessageListFragment();
    }
}
