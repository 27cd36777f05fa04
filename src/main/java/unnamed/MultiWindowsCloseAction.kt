/*
 * Handles the "multiWindows_close" JS API by asking MultiWindows to show the window for the host's
 * configured app id.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.common.web.multiWindows.MultiWindows

class MultiWindowsCloseAction(api: ActivityHost, private val activity: FragmentActivity?) :
    JsApiBase(api, "multiWindows_close") {
    override fun run(
        host: ActivityHost?,
        action: String?,
        args: Bundle?
    ) {
        // Stays 0 when the host is not a JsWebHandler, so "0" is passed as the window id.
        var appId = 0L
        if (host is JsWebHandler) {
            host.mConfigAppId.let { appId = it }
        }
        MultiWindows.showWindow(appId.toString(), activity)
    }
}
