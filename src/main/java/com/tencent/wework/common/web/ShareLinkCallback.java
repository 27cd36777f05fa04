/*
 * Turns the share helper's result for a link share into the page's answer. On failure the helper's
 * message is passed through and result 1 is reported. On success the page gets no data and result
 * 0 is reported. Both are timed from the startTime given by ShareLinkHandler.
 */
package com.tencent.wework.common.web;

import unnamed.ShareHelper2;

public class ShareLinkCallback extends ShareHelper2.ShareCallback {
    public final ShareLinkHandler handler;
    public final String callbackId;
    public final long startTime;

    public ShareLinkCallback(ShareLinkHandler handler, String callbackId, long startTime) {
        this.handler = handler;
        this.callbackId = callbackId;
        this.startTime = startTime;
    }

    @Override
    public void onFailed(String message) {
        handler.notifyFail(callbackId, message);
        handler.report(handler.configAppId, startTime, 1);
    }

    @Override
    public void onSucceeded() {
        handler.notifySuccess(callbackId, null);
        handler.report(handler.configAppId, startTime, 0);
    }
}
