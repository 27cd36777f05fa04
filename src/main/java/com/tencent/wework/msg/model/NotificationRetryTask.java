/*
 * Waits for a conversation to appear in the engine's list before showing its notification. When
 * the conversation is found, run posts a ShowNotificationTask; otherwise it reposts itself after a
 * delay. The AtomicInteger is shared across reposts of this same object, which bounds the number
 * of retries.
 */
package com.tencent.wework.msg.model;

import com.tencent.wework.foundation.api.notification.NotificationInfo;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.TaskExecutor2;

public class NotificationRetryTask implements Runnable {
    public final long conversationId;
    public final NotificationInfo info;
    public final AtomicInteger retryCount;

    public NotificationRetryTask(ConversationEngine engine, long conversationId, NotificationInfo info, AtomicInteger retryCount) {
        this.conversationId = conversationId;
        this.info = info;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemInList(conversationId);

        if (conversationItem != null) {
            TaskExecutor2.post(new ShowNotificationTask(this));
        } else {
            // retry until the conversation shows up, at most 300 times
            if (retryCount.getAndIncrement() < 300) {
                // Each repost waits 10 units of TaskExecutor2's delay. Once the limit is reached
                // the task stops, and the notification is never shown.
                TaskExecutor2.postDelayed(this, 10);
            }
        }
    }
}
