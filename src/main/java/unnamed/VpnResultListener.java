/*
 * Handles the SDK's startVPN result for the pending JS call. Code 0 posts a WebView cache clear,
 * answers success and stores the callback id in StartVpnJsApi for its topic_jsapi handler. Code 2
 * fails as not installed, -1 produces no answer, and any other code fails as a login error.
 */
package unnamed;

import com.sangfor.newminisdk.interfaces.SFVpnResultCallBack;

public class VpnResultListener implements SFVpnResultCallBack {
    public final VpnStatusListener listener;

    public VpnResultListener(VpnStatusListener vpnStatusListener) {
        this.listener = vpnStatusListener;
    }

    @Override
    public void response(int resultCode, String message, String authMessage) {
        Logger6.log(4, "StartVPN", "onStartVpnCallBack resultCode " + resultCode + ", message " + message
                + ", authMessage " + authMessage);
        if (resultCode == 0) {
            // The cache clear is posted to TaskScheduler rather than run inside the SDK callback.
            TaskScheduler.post(new Runnable() {
                @Override
                public final void run() {
                    WebViewCacheCleaner.INSTANCE.clearAllWebViewCache(false);
                }
            });
            StartVpnOAuthCallback startVpnOAuthCallback = this.listener.task.owner;
            startVpnOAuthCallback.outer.notifySuccess(startVpnOAuthCallback.callbackId, null);
            StartVpnOAuthCallback startVpnOAuthCallback2 = this.listener.task.owner;
            // Stores the id so StartVpnJsApi.onTPFEvent can answer under it when the login event
            // arrives.
            StartVpnJsApi.setCallbackId(startVpnOAuthCallback2.outer, startVpnOAuthCallback2.callbackId);
        } else if (resultCode != -1) {
            if (resultCode == 2) {
                StartVpnOAuthCallback startVpnOAuthCallback = this.listener.task.owner;
                startVpnOAuthCallback.outer.notifyFail(startVpnOAuthCallback.callbackId, "vpn app not installed " + resultCode);
                return;
            }
            StartVpnOAuthCallback startVpnOAuthCallback = this.listener.task.owner;
            startVpnOAuthCallback.outer.notifyFail(startVpnOAuthCallback.callbackId, "vpn app login error " + resultCode);
        }
    }
}
