/*
 * Reports the outcome of a share started by ShareWechatHandler.onMenuItemClick. On failure the
 * page gets a fixed message and result 1 is reported. On success only the report with 0 is made.
 */
package com.tencent.wework.common.web;

import unnamed.ShareHelper2;

public class ShareWechatCallback extends ShareHelper2.ShareCallback {
    public final ShareWechatHandler handler;
    public final long startTime;
    public final String callbackId;

    public ShareWechatCallback(ShareWechatHandler handler, long startTime, String callbackId) {
        this.handler = handler;
        this.startTime = startTime;
        this.callbackId = callbackId;
    }

    @Override
    public void onFailed(String message) {
        // The page always gets this fixed text, whatever message the helper passes in.
        handler.notifyFail(callbackId, "wechat not installed");
        handler.report(handler.configAppId, startTime, 1);
    }

    @Override
    public void onSucceeded() {
        handler.report(handler.configAppId, startTime, 0);
    }

}
