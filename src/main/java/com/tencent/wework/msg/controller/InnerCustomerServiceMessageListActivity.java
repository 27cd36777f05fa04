/*
 * Conversation detail screen of the internal customer service system, built on MessageListActivity
 * with its own fragment factory and log tag.
 */
package com.tencent.wework.msg.controller;

/**
 * 内客客服系统的会话详情页面
 */
public class InnerCustomerServiceMessageListActivity extends MessageListActivity{
    private static final String TAG = "InnerCustomerServiceMessageListActivity";

    @Override
    public MessageListFragment createMessageListFragment() {
        return null;
    }
}
