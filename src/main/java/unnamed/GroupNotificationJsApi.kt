/*
 * Handles a web page action by copying the "value" string from the JSON params to the clipboard,
 * under the label "group_notification". Bad JSON or a missing key is logged and nothing is copied.
 * No callback answers the page.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import org.json.JSONObject

class GroupNotificationJsApi : WebActionHandler {

    override fun handleWebAction(
        func: String, params: String, callbackId: String,
        listener: Refreshable, view: WwWebView, url: String, context: Activity
    ) {
        try {
            val obj = JSONObject(params)
            val contentString = obj.getString("value")
            WwUtil.copyToClipboard("group_notification",contentString)
        } catch (e: Exception) {
            Logger3.error("JsApiReadFromPasteBoard", e)
        }
    }
}
