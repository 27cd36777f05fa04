/*
 * Opens the message list for an external group through the parent's conversation launcher, with
 * this class as the target. The external-group fragment is created once and then reused.
 */
package com.tencent.wework.msg.controller;

import com.tencent.weworklocal.foundation.model.Message;

public class ExternalGroupMessageListActivity extends ExternalWechatUserMessageListActivity {
  private static final String TAG = "ExternalGroupMessageListActivity";

  public static void startMessageList(long conversationId, long conversationRemoteId, Message message) {
    ExternalWechatUserMessageListActivity.startActivityByConversation(
        ExternalGroupMessageListActivity.class, conversationId, conversationRemoteId, message);
  }

  @Override
  public MessageListFragment createMessageListFragment() {
    if (this.mFragment == null) {
      this.mFragment = new ExternalGroupMessageListFragment();
    }
    return this.mFragment;
  }
}
