/*
 * Opens or switches to a multi-window widget for the "multiWindows_open" JS call, using the
 * "window" bundle entry parsed as MultiWindows.WindowExtra and replying with that window's
 * windowId.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.common.web.multiWindows.MultiWindows

class MultiWindowsOpenApi(
    api: ActivityHost, private val activity: FragmentActivity?, private val windowFlags: Int
) : JsApiBase(api, "multiWindows_open") {
    override fun run(
        host: ActivityHost?, callback: String?, params: Bundle?
    ) {
        // A host that is not a JsWebHandler, or has no config app id, gives the app id "0".
        val appId = ((host as? JsWebHandler)?.mConfigAppId ?: 0L).toString()
        val windowJson = params?.getString("window")
        // A missing "window" entry or JSON that Gson cannot parse both end in notifyFail with "no
        // window" before any widget is started.
        val windowExtra = (try {
            Gson().fromJson(windowJson, MultiWindows.WindowExtra::class.java)
        } catch (e: JsonParseException) {
            null
        }) ?: return notifyFail(callback, mapOf("result" to "no window"))
        val args = params?.getString("data") ?: ""
        MultiWindows.startOrSwitchWidget(appId, windowExtra, activity, windowFlags)
        notifySuccess(callback, mapOf("windowId" to windowExtra.windowId))
    }

}
