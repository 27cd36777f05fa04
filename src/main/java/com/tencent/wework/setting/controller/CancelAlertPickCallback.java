/*
 * Second step of cancelling a reminder: once its message is picked, it asks MessageManager to
 * cancel the message's alert and hands off to CancelAlertResultCallback, which reaches the
 * activity and item through this object's task.
 */
package com.tencent.wework.setting.controller;

import com.tencent.wework.msg.api.MessageID;
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.Logger;
import unnamed.MessageManager;

public class CancelAlertPickCallback implements IPickMessageCallback {
    public final CancelAlertTask task;

    public CancelAlertPickCallback(CancelAlertTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int errCode, Message message) {
        Logger.log("AlertListActivity", "onResult", "pickMessage", errCode, MessageID.getMessageID(message));

        // A nonzero code ends the chain quietly and the reminder stays listed.
        if (errCode != 0) {
            return;
        }

        MessageManager.getInstance().CancelMessageAlert(message, new CancelAlertResultCallback(this));
    }
}
