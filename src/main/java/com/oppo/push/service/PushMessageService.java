/*
 * Handles compatible push messages by passing each one to the superclass with the application
 * context, logging its content under the PushHelper tag, then calling TimeUtil.pause with 1000.
 */
package com.oppo.push.service;

import android.content.Context;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

import unnamed.DataMessage;
import unnamed.Logger3;
import unnamed.TimeUtil;

public class PushMessageService extends CompatibleDataMessageCallbackService {
    public static final String TAG = "PushHelper";

    @Override // com.heytap.msp.push.service.CompatibleDataMessageCallbackService
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context.getApplicationContext(), dataMessage);
        // A null message is logged with an empty string instead of its content.
        Logger3.log(TAG, "processMessage Receive SptDataMessage ", dataMessage != null ? dataMessage.getContent() : "");
        TimeUtil.pause(1000);
    }
}
