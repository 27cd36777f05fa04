/*
 * Handles the server's answer to a JS-API config check started by CheckJsApiConfHandler. A nonzero
 * code fails the JS call and reports that code. On success it adds the app agent id to the
 * fragment's agent config and binds the corp id and app id onto the handler's api object. It then
 * stores the allowed JS API list in the bridge permission cache, saves the agent id as a webview
 * key-value entry and notifies success.
 */
package com.tencent.wework.common.web;

import android.net.Uri;
import android.os.Bundle;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.weworklocal.foundation.callback.CheckJSAPIAppConfCallback;

import unnamed.Logger;

public class CheckJsApiConfCallback implements CheckJSAPIAppConfCallback {
    public final CheckJsApiConfHandler handler;
    public final String callbackId;
    public final long startTime;
    public final Bundle bundle;

    public CheckJsApiConfCallback(CheckJsApiConfHandler handler, String callbackId, long startTime, Bundle bundle) {
        this.handler = handler;
        this.callbackId = callbackId;
        this.startTime = startTime;
        this.bundle = bundle;
    }

    @Override
    public void onResult(int code, String msg, long appAgentId, long corpId, String[] jsApiList) {
        Logger.info("I3rdJsInterface", "CheckJSAPIAppConf onResult errorCode: ", code, ", errorMsg: " + msg);
        if (code != 0) {
            handler.notifyFail(callbackId, msg);
            // The server's code is reported unchanged, so the failure report carries the value the
            // server returned.
            handler.report(handler.configAppId, startTime, code);
            return;
        }
        String url = Uri.parse(handler.fragment.getTargetUrl()).getHost();
        handler.fragment.mAgentConfigMgr.addConfig(appAgentId);
        handler.api.setBind_corpid(corpId);
        handler.api.setcorpappid(appAgentId);
        // The integer agent id is read from the original call bundle rather than from appAgentId,
        // and it is parsed as a decimal int.
        String agentid = bundle.getString("agentid");
        int agentId = Integer.parseInt(agentid);
        ((JsWebHandler) handler.api).setAgentId(agentId);
        // A null or empty list leaves the permission cache untouched; when the cache exists, the
        // update is keyed by the web view's current URL.
        if (!WwUtil.isEmpty(jsApiList)) {
            JsApiPermissionWrapper jsApiPermissionWrapper = new JsApiPermissionWrapper(jsApiList);
            if (((JsWebHandler) handler.api).getJsBridgeApi().getPermissionCache() != null) {
                ((JsWebHandler) handler.api).getJsBridgeApi().getPermissionCache().updatePermission(handler.fragment.mWebView.getUrl(), jsApiPermissionWrapper, 0);
            }
        }

        FileUtil.writeWebviewKv("agentid", String.valueOf(agentId));

        handler.notifySuccess(callbackId, null);
        // code is 0 on this path, so this reports success.
        handler.report(handler.configAppId, startTime, code);
    }
}
