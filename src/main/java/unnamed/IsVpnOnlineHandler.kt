/*
 * Handles the isVPNOnline JS API call. It checks a gray-release switch and the call's parameters,
 * then hands valid requests to VpnOnlineRunnable through TaskExecutor2. Every rejection calls
 * notifyFail with a reason, and each rejection after the switch check also calls report with code
 * 1 and the start time.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys
import java.net.URI

internal class IsVpnOnlineHandler(activityHost: ActivityHost?) : JsApiBase(
    activityHost,
    "isVPNOnline"
) {
    public override fun run(handler: ActivityHost, callbackId: String, paramsData: Bundle) {
        // When the switch is off, the call fails before any timing or reporting starts.
        if (!GraySwtichKeys.isVpnEnable()) {
            notifyFail(callbackId, "can't use vpn")
            return
        }

        val startTime = System.currentTimeMillis()
        val scheme = paramsData.getString("scheme")
        val vpnUrl = paramsData.getString("vpnUrl")
        if (TextUtils.isEmpty(vpnUrl)) {
            notifyFail(callbackId, "missing vpnUrl")
            report(configAppId, startTime, 1)
            return
        }
        if (TextUtils.isEmpty(scheme)) {
            notifyFail(callbackId, "missing scheme")
            report(configAppId, startTime, 1)
            return
        }

        try {
            // URI.create throws on a malformed string, so the catch below treats a parse error the
            // same as a null result.
            val url = URI.create(vpnUrl)
            if (url == null) {
                notifyFail(callbackId, "unsupported vpnUrl")
                report(configAppId, startTime, 1)
                return
            }
        } catch (throwable: Throwable) {
            notifyFail(callbackId, "unsupported vpnUrl")
            report(configAppId, startTime, 1)
            return
        }

        // Only schemes containing sfminiconnect are forwarded, and the lookup itself runs later
        // through TaskExecutor2.
        if (scheme != null && scheme.contains("sfminiconnect")) {
            TaskExecutor2.post(VpnOnlineRunnable(vpnUrl, paramsData, handler, callbackId))
        } else {
            notifyFail(callbackId, "unsupported scheme")
            report(configAppId, startTime, 1)
        }
    }
}
