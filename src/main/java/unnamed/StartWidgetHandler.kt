/*
 * Handles the multiWindows_startWidget JS API call. It reads an agentId and a JSON window
 * description from the bundle and asks MultiWindows to fetch and start the widget.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.common.web.multiWindows.MultiWindows
import org.wwchromium.base.Callback

class StartWidgetHandler(api: ActivityHost, private val activity: FragmentActivity?) : JsApiBase(
    api,
    "multiWindows_startWidget"
) {

    override fun run(api: ActivityHost?, callbackID: String?, data: Bundle?) {
        // Without an agentId in the bundle, it falls back to the handler's mConfigAppId. If the
        // api is not a JsWebHandler, it uses "0".
        val agentId = data?.getString("agentId") ?: ((api as? JsWebHandler)?.mConfigAppId ?: 0L).toString()
        val windowExtraStr = data?.getString("window")
        val extra = Gson().fromJson(windowExtraStr, MultiWindows.WindowExtra::class.java)
        MultiWindows
          .fetchAndStartWidget(agentId, extra, activity, object : Callback<String> {
            override fun onResult(result: String?) {
                // A non-empty result is reported as a failure. A null or empty result sends no
                // callback at all.
                if (!result.isNullOrEmpty()) {
                    notifyFail(callbackID, mapOf("result" to result))
                }
            }
        })
    }
}
