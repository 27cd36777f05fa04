/*
 * Receives data push messages through the DataMessageCallbackService hook and hands each one, with
 * its original context, to the superclass handling unchanged.
 */
package com.oppo.push.service;

import android.content.Context;

import com.heytap.msp.push.service.DataMessageCallbackService;

import unnamed.DataMessage;

public class AppPushMessageService extends DataMessageCallbackService {
    @Override // com.heytap.msp.push.service.DataMessageCallbackService
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
    }
}
