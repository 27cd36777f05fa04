/*
 * Runnable that starts cancelling one reminder: it picks the reminder's message by conversation
 * and message id, and passes itself on so later callbacks can reach the activity and item.
 */
package com.tencent.wework.setting.controller;

import unnamed.MessageManager;
import unnamed.RemindUiItem;

public class CancelAlertTask implements Runnable {
    public final AlertListActivity activity;
    public final RemindUiItem item;

    public CancelAlertTask(AlertListActivity activity, RemindUiItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        MessageManager.getInstance().pickMessage(this.item.getConvId(), this.item.getMsgId(), new CancelAlertPickCallback(this));
    }
}
