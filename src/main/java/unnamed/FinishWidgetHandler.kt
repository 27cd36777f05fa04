package unnamed

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.common.web.multiWindows.MultiWindows

/**
 * Handles the multiWindows_finishWidget JS API. params and promise are ignored, and activity may
 * be null.
 */
class FinishWidgetHandler(api: ActivityHost, private val activity: FragmentActivity?) : JsApiBase(api, "multiWindows_finishWidget") {
    override fun run(host: ActivityHost?, params: String?, promise: Bundle?) {
        // Closes the window that belongs to the calling handler's app id ("0" when there is none)
        MultiWindows.closeWindowIfNotMain((host as? JsWebHandler)?.mConfigAppId?.toString() ?: "0", activity)
    }
}
