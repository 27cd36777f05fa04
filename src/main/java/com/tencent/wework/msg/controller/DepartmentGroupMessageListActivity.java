/*
 * Message list screen for department groups that reuses the base intent and list screen but
 * installs the department group fragment.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.Logger3;

public class DepartmentGroupMessageListActivity extends MessageListActivity {
  private static final String TAG = "DepartmentGroupMessageListActivity";

  /**
   * Any exception while building or starting the intent is logged and swallowed, so the caller
   * gets no error.
   */
  public static void startActivityByIds(Context context, long conversationId, long stMsgId, Message quoteMessage) {
    try {
      Intent intent = MessageListActivity.buildIntent(conversationId, stMsgId, 0, quoteMessage, false, true);
      // The base intent's extras are kept and only its target class is swapped.
      intent.setClass(context, DepartmentGroupMessageListActivity.class);
      WwUtil.startActivity(context, intent);
      Logger3.info(TAG, "startActivityById conversationId: ", conversationId, "msgId", stMsgId);
    } catch (Exception e) {
      Logger3.error(TAG, "startActivityById: ", e);
    }
  }

  @Override
  public MessageListFragment createMessageListFragment() {
    return new DepartmentGroupMessageListFragment();
  }
}
