/*
 * Last step of cancelling a reminder: on success it removes the item from AlertListActivity's
 * lists and adapter, reaching both through the pick callback's task.
 */
package com.tencent.wework.setting.controller;

import com.tencent.weworklocal.foundation.callback.ICancelMessageAlertCallback;

import unnamed.Logger;

public class CancelAlertResultCallback implements ICancelMessageAlertCallback {
    private final CancelAlertPickCallback pickCallback;

    public CancelAlertResultCallback(CancelAlertPickCallback pickCb) {
        this.pickCallback = pickCb;
    }

    @Override
    public void onResult(int errCode) {
        Logger.log("AlertListActivity", "onResult", "CancelMessageAlert", errCode);

        // Any nonzero code leaves the list unchanged.
        if (errCode == 0) {
            this.pickCallback.task.activity.removeAlertItem(this.pickCallback.task.item);
        }
    }
}
