/*
 * Receives the OAuth code result for startVPN. On success it builds the SDK's VPN auth config and
 * submits a VpnAuthTask; otherwise it fails the JS call with the SDK's message. It keeps the URL,
 * callback id and start time so later steps can answer and report the original call.
 */
package unnamed;

import android.text.TextUtils;

import com.sangfor.newminisdk.SFVpnAuthBuilder;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;

public class StartVpnOAuthCallback implements ICommonResultWithMessageCallback {
    public final StartVpnJsApi outer;
    public final String vpnUrl;
    public final String callbackId;
    public final long startTime;

    public StartVpnOAuthCallback(StartVpnJsApi jsApi, String url, String id, long time) {
        this.outer = jsApi;
        this.vpnUrl = url;
        this.callbackId = id;
        this.startTime = time;
    }

    @Override
    public void onResult(int result, String message) {
        Logger6.info("StartVPN", "GetOAuthCode onResult", result, message);
        // Both a zero result and a non-empty message are needed, because the message becomes the
        // auth info.
        if (result == 0 && !TextUtils.isEmpty(message)) {
            SFVpnAuthBuilder builder = new SFVpnAuthBuilder.Builder()
                    .vpnAddress(vpnUrl)
                    .sourceScheme(WwUtil.getAppScheme() + "://jsapi/vpn_result?")
                    .authType("AUTH_ZW_WX")
                    .authInfo(message)
                    .build();
            TaskScheduler.submit(new VpnAuthTask(this, builder));
        } else {
            this.outer.notifyFail(callbackId, message);
        }
        // Reports on both branches, passing the raw result code as the status.
        this.outer.report(this.outer.configAppId, startTime, result);
    }
}
