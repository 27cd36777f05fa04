/*
 * Final step of NotificationRetryTask. It asks the engine for a jump intent built from the retried
 * task's NotificationInfo and starts that activity. It is posted only after the conversation has
 * been found in the engine's list.
 */
package com.tencent.wework.msg.model;

import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;

public class ShowNotificationTask implements Runnable {
    public final NotificationRetryTask retryTask;

    public ShowNotificationTask(NotificationRetryTask retryTask) {
        this.retryTask = retryTask;
    }

    @Override
    public void run() {
        Intent jumpIntent = ConversationEngine.getInstance().getNotifyJumpIntent(retryTask.info);

        WwUtil.startActivity(jumpIntent);
    }
}
