/*
 * Opens a customer-service style message list for a given conversation and message, starting it
 * from the top activity when there is one and from the application context otherwise.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.ActivityStackManager2;
import unnamed.Logger3;

public class ExternalWechatUserMessageListActivity extends InnerCustomerServiceMessageListActivity {
    private static final String TAG = "ExternalWechatUserMessageListActivity";

    public static void startActivityByConversation(Class<? extends ExternalWechatUserMessageListActivity> activityClz, long conversationId, long msgId, Message searchMessage) {
        // Any exception while building or starting the intent is logged rather than thrown.
        try {
            Context activity = ActivityStackManager2.getInstance().getTopActivity();
            Context context = activity == null ? WwUtil.appContext : activity;
            Intent intent = MessageListActivity.buildIntent(conversationId, msgId, 0L, searchMessage, false, true, true);
            //去除多任务标识
            int flag = intent.getFlags() & 0xefffffff;
            intent.setFlags(flag);
            intent.setClass(context, activityClz);
            WwUtil.startActivity(context, intent);
            Logger3.info(TAG, "startActivityByConversation conversationId: ", conversationId, "msgId", msgId);
        } catch (Exception e) {
            Logger3.warn(TAG, "startActivityByConversation: ", e);
        }

    }

    @Override
    public MessageListFragment createMessageListFragment() {
        return null;
    }
}
