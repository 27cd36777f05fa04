/*
 * Completes a share started by JsShareApi.onMenuItemClick. It turns the outcome into a JS success
 * or failure and reports it using the saved start time.
 */
package com.tencent.wework.common.web;

import unnamed.ShareHelper2;

public class ShareResultCallback extends ShareHelper2.ShareCallback {
    public final JsShareApi shareApi;
    public final String callbackId;
    public final long startTime;

    public ShareResultCallback(JsShareApi shareApi, String callbackId, long startTime) {
        this.shareApi = shareApi;
        this.callbackId = callbackId;
        this.startTime = startTime;
    }

    @Override
    public void onFail(String msg) {
        // Every failure sends the fixed message "wechat not installed" with report code 1,
        // whatever msg contains.
        shareApi.notifyFail(callbackId, "wechat not installed");
        shareApi.report(shareApi.configAppId, startTime, 1);
    }

    @Override
    public void onSuccess() {
        shareApi.notifySuccess(callbackId, null);
        shareApi.report(shareApi.configAppId, startTime, 0);
    }
}
