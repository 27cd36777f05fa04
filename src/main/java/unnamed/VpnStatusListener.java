/*
 * Reacts to the SDK's online check. If the VPN is already online, the JS call succeeds at once. If
 * it is offline, startVPN runs with the same auth config and the application context, and
 * VpnResultListener receives the outcome.
 */
package unnamed;

import com.sangfor.newminisdk.MiniSDKManager;
import com.sangfor.newminisdk.interfaces.SFVpnStatusCallBack;
import com.tencent.wework.common.utils.WwUtil;

public class VpnStatusListener implements SFVpnStatusCallBack {
    public final VpnAuthTask task;

    public VpnStatusListener(VpnAuthTask vpnAuthTask) {
        this.task = vpnAuthTask;
    }

    @Override
    public void offLine() {
        MiniSDKManager.getInstance().startVPN(WwUtil.applicationContext, this.task.builder, new VpnResultListener(this));
    }

    @Override
    public void onLine() {
        StartVpnOAuthCallback startVpnOAuthCallback = this.task.owner;
        // Unlike the start path, this neither clears the WebView cache nor stores the callback id.
        startVpnOAuthCallback.outer.notifySuccess(startVpnOAuthCallback.callbackId, null);
    }
}
