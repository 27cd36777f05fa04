/*
 * Answers a pending JS image upload from the native upload result. It dismisses the progress
 * dialog, replies with the server id on success or "upload fail" otherwise, and reports 0 or 1
 * with the handler's start time.
 */
package com.tencent.wework.common.web;

import android.text.TextUtils;

import com.tencent.weworklocal.foundation.callback.UploadMediaCallback;

import java.util.HashMap;
import java.util.Map;

import unnamed.DialogUtil;

class UploadImageCallback implements UploadMediaCallback {
    private final UploadImageHandler handler;
    private final String callbackId;
    private final long startTime;

    UploadImageCallback(UploadImageHandler handler, String callbackId, long startTime) {
        this.handler = handler;
        this.callbackId = callbackId;
        this.startTime = startTime;
    }

    @Override
    public void onResult(int errCode, String serverId) {
        DialogUtil.dismissProgress(this.handler.fragment.mContext);
        // Success needs both code 0 and a non-empty server id; code 0 with no id still counts as a
        // failure.
        if (0 == errCode && !TextUtils.isEmpty(serverId)) {
            Map<String, Object> data = new HashMap<>();
            data.put("serverId", serverId);
            this.handler.notifySuccess(this.callbackId, data);
            this.handler.report(this.handler.configAppId, this.startTime, 0);

        } else {
            this.handler.notifyFail(this.callbackId, "upload fail");
            this.handler.report(this.handler.configAppId, this.startTime, 1);
        }
    }
}
