/*
 * Connects an in-app forward started by ShareLinkHandler back to the page. getLinkMessage hands
 * over the message that onMenuItemClick stored on the fragment. Cancel, fail and success each
 * answer the callback id and report the timing; cancel and fail both count as result 1.
 */
package com.tencent.wework.common.web;

import com.tencent.wework.foundation.model.pb.LinkMessageProto;

import unnamed.WebViewMenuBuilder;

public class ShareMessageCallback implements WebViewMenuBuilder.ForwardCallback {

    public final ShareLinkHandler handler;
    public final String callbackId;
    public final long startTime;

    public ShareMessageCallback(ShareLinkHandler handler, String callbackId, long startTime) {
        this.handler = handler;
        this.callbackId = callbackId;
        this.startTime = startTime;
    }

    @Override
    public LinkMessageProto.LinkMessage getLinkMessage() {
        // The field is read when the forward asks for it, so this returns whatever the fragment
        // holds then, which is null if building the message failed.
        return handler.fragment.mCustomForwadMsg;
    }

    @Override
    public void onCancel() {
        handler.notifyCancel(callbackId);
        handler.report(handler.configAppId, startTime, 1);
    }

    @Override
    public void onFail() {
        handler.notifyFail(callbackId);
        handler.report(handler.configAppId, startTime, 1);
    }

    @Override
    public void onSuccess() {
        handler.notifySuccess(callbackId, null);
        handler.report(handler.configAppId, startTime, 0);
    }
}
