/*
 * Implements the JS config-check call. It copies corpid, agentid, timestamp, nonceStr, signature
 * and jsApiList from the call bundle into a CheckJsAPIAppConfReq as byte arrays, along with the
 * fragment's target URL. Under some conditions it first tries a local shortcut that confirms the
 * agent from cached app details and answers at once. Otherwise the request goes to OpenApiManager,
 * and CheckJsApiConfCallback finishes the call later with the same callbackId, start time and
 * bundle.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;

import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ServiceManager;

import unnamed.ActivityHost;
import unnamed.FeatureFlags4;
import unnamed.JsApiBase;
import unnamed.Logger;
import unnamed.OpenApiManager;

public class CheckJsApiConfHandler extends JsApiBase {
    public final JsWebFragment fragment;

    public CheckJsApiConfHandler(JsWebFragment fragment, ActivityHost host, String configAppId) {
        super(host, configAppId);
        this.fragment = fragment;
    }

    @Override
    public void run(ActivityHost host, String callbackId, Bundle bundle) {
        // This start time is passed to every report, including the asynchronous one, so the timing
        // spans the whole call.
        long startTime = System.currentTimeMillis();

        WwOpenapi.CheckJsAPIAppConfReq req = new WwOpenapi.CheckJsAPIAppConfReq();

        String corpid = bundle.getString("corpid");
        // A missing key leaves the matching request field at its default instead of failing the
        // call.
        if (corpid != null) {
            req.corpid = corpid.getBytes();
        }

        String agentid = bundle.getString("agentid");
        if (agentid != null) {
            req.agentid = agentid.getBytes();
        }

        String timestamp = bundle.getString("timestamp");
        if (timestamp != null) {
            req.timestamp = timestamp.getBytes();
        }

        String noncestr = bundle.getString("nonceStr");
        if (noncestr != null) {
            req.noncestr = noncestr.getBytes();
        }

        String signature = bundle.getString("signature");
        if (signature != null) {
            req.signature = signature.getBytes();
        }

        String[] stringArray = bundle.getStringArray("jsApiList");
        // Null entries in the list stay null in the byte array, so the array length always equals
        // the input length.
        if (stringArray != null && stringArray.length > 0) {
            req.jsapilist = new byte[stringArray.length][];
            for (int i = 0; i < stringArray.length; i++) {
                if (stringArray[i] != null) {
                    req.jsapilist[i] = stringArray[i].getBytes();
                }
            }
        }
        req.url = fragment.getTargetUrl().getBytes();

        // 本地缓存的应用详情与 agentid 匹配时直接返回成功, 不再请求服务端
        if (null != agentid && (FeatureFlags4.localAgentCheck.getValue() || fragment.currentIsOfflineApp()
                || JsWebHandler.isLocalH5Login(fragment.mWebView.getUrl()))) {
            // Reached only when agentid is present and either the localAgentCheck flag is on, the
            // page is an offline app, or the web view URL passes isLocalH5Login.
            ServiceManager serviceManager = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager();
            // Long.valueOf throws NumberFormatException on a non-numeric agentid, and this method
            // does not catch it.
            long agentId = Long.valueOf(agentid);
            byte[] detailBytes = serviceManager.getOpenApiService().GetCachedNewOneCorpAppDetailByAgentId(agentId);
            WwOpenapi.WSNewCorpAppDetail app = null;
            // A parse failure is swallowed and leaves app null, which falls through to the server
            // request below.
            try {
                app = WwOpenapi.WSNewCorpAppDetail.parseFrom(detailBytes);
            } catch (Exception ignored) {
            }
            Logger.info("I3rdJsInterface", "CheckJSAPIAppConf agentId:" + agentId + ", app is null: " + (null == app));
            // The cached app must exist and its appOpenId must equal the requested id. For
            // example, agentid "1000002" matches only an app whose appOpenId is 1000002. On a
            // match, the app's appId, not the agent id, goes into the agent config.
            if (null != app && app.appOpenId == agentId) {
                fragment.mAgentConfigMgr.addConfig(app.appId);
                notifySuccess(callbackId, null);
                Logger.info("I3rdJsInterface", "CheckJSAPIAppConf onResult", app.appId);

                report(configAppId, startTime, 0);
                return;
            }
        }

        Logger.info("I3rdJsInterface", "CheckJSAPIAppConf req=", req);
        // The bundle is handed on so the callback can reread agentid when the server answers.
        OpenApiManager.getInstance().CheckJSAPIAppConf(req, new CheckJsApiConfCallback(this, callbackId, startTime, bundle));
    }
}
