/*
 * Answers a web page's request for clipboard text. handleWebAction reads the current clip and
 * takes the text of its first item through readClipboardText. It logs that text and sends
 * {"value": text} back to the page through JsCallbackHelper under the given callbackId.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import org.json.JSONObject

class ClipboardReadApi : WebActionHandler {
    override fun handleWebAction(
        func: String,
        params: String,
        callbackId: String,
        listener: Refreshable,
        view: WwWebView,
        url: String,
        context: Activity
    ) {
        try {
            val data = WwUtil.getClipData()
            val content = readClipboardText(data)
            Logger3.info("JsApiReadFromPasteBoard", "group notification read from Clipboard ", content)
            val result = JSONObject()
            result.put("value", content)
            JsCallbackHelper.callbackToWeb(view, JsCallbackHelper.buildCallbackResult(true, result.toString(), callbackId), null)
        } catch (e: Exception) {
            Logger3.error("JsApiReadFromPasteBoard", e)
        }
    }

    /**
     * Gives an empty string when the clip is null, item 0 has no text, or getItemAt throws, so the
     * page never receives null.
     */
    fun readClipboardText(data: ClipData?) = try {
        data?.getItemAt(0)?.text?.toString() ?: ""
    } catch (ex: Exception) {
        ""
    }
}
