/*
 * Implements the startVPN JS API. It checks the gray switch and the vpnUrl, then passes the URL to
 * the VPN SDK's authentication with a StartVpnOAuthCallback. That callback carries the call
 * through VpnAuthTask, VpnStatusListener and VpnResultListener. The class also listens on
 * topic_jsapi: once VpnResultListener stores a callback id here, a later event with code 100
 * answers that pending call. The id is then cleared, so the event answers it at most once.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;

import java.net.URI;

public class StartVpnJsApi extends JsApiBase implements TpfEventListener {
    public String callbackId;

    public StartVpnJsApi(JsApiContext jsApiContext) {
        super(jsApiContext, "startVPN");
        callbackId = "";
        // Registration happens in the constructor so login-result events on topic_jsapi reach
        // onTPFEvent.
        WwUtil.getEventCenter().addListener(this, new String[]{"topic_jsapi"});
    }

    /**
     * Static setter that returns the stored id; VpnResultListener uses it after a successful
     * start.
     */
    public static String setCallbackId(StartVpnJsApi jsApi, String callbackId) {
        jsApi.callbackId = callbackId;
        return callbackId;
    }

    @Override
    public void run(ActivityHost host, String requestCallbackId, Bundle bundle) {
        if (!GraySwtichKeys.isVpnEnable()) {
            notifyFail(requestCallbackId, "can't use vpn");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String vpnUrl = bundle.getString("vpnUrl");
        if (TextUtils.isEmpty(vpnUrl)) {
            notifyFail(requestCallbackId, "missing vpnUrl");
            // Failures are reported with status 1, timed from the start timestamp taken above.
            report(this.configAppId, currentTimeMillis, 1);
            return;
        }
        try {
            // A malformed URL makes URI.create throw, which the catch below turns into the same
            // failure.
            if (URI.create(vpnUrl) == null) {
                notifyFail(requestCallbackId, "unsupported vpnUrl");
                report(this.configAppId, currentTimeMillis, 1);
                return;
            }
        } catch (Throwable e) {
            notifyFail(requestCallbackId, "unsupported vpnUrl");
            report(this.configAppId, currentTimeMillis, 1);
            return;
        }
        Logger6.info("StartVPN", "real start");
        VpnSdkHelper.authenticate(api, new StartVpnOAuthCallback(this, vpnUrl, requestCallbackId, currentTimeMillis));
    }

    @Override
    public void onTPFEvent(String topic, int msgCode, int arg1, int arg2, Object data) {
        Logger6.log(4, "StartVPN", "onTPFEvent topic " + topic + ", msgCode " + msgCode + ", arg1 " + arg1
                + ", arg2 " + arg2 + ", mCallbackID " + this.callbackId);
        // Acts only while a call is pending, on the topic_jsapi topic with message code 100; arg1
        // 0 means success.
        if (!TextUtils.isEmpty(this.callbackId) && topic.equals("topic_jsapi") && msgCode == 100) {
            if (arg1 == 0) {
                WebViewCacheCleaner.INSTANCE.clearAllWebViewCache(false);
                notifySuccess(this.callbackId, null);
            } else {
                notifyFail(this.callbackId, "vpn app login error " + arg1);
            }
            // Clearing the id stops later events from answering the same call again.
            this.callbackId = "";
        }
    }
}
