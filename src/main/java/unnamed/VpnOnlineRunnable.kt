/*
 * Runs the isVPNOnline lookup by handing it to another JS interface of the host.
 */
package unnamed

import android.os.Bundle
import com.google.gson.Gson
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler

internal class VpnOnlineRunnable(
    private val vpnUrl: String?,
    private val paramsData: Bundle,
    private val handler: ActivityHost,
    private val callbackId: String
) : Runnable {
    override fun run() {
        // The URL is wrapped as JSON under the data key of the same Bundle passed in.
        val map = hashMapOf("vpnUrl" to vpnUrl)
        paramsData.putString("data", Gson().toJson(map))
        // If the host is not a JsWebHandler or lacks that interface, nothing runs and no callback
        // is made.
        val webHandler = handler as? JsWebHandler
        webHandler?.getJsInterface("ext_sfvpn_isVPNOnline")
            ?.run(handler, callbackId, paramsData)
    }
}
