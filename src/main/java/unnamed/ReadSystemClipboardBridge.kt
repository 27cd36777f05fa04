/*
 * Office editor JS bridge "readSystemClipboard" that returns the clipboard's first item as plain
 * and HTML text. It replies with code 0 and the JSON result, or with code 1 and "failed" when any
 * exception is thrown.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONObject

class ReadSystemClipboardBridge(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName(): String = "readSystemClipboard"

    override fun dispatch(jsArg: String, callbackID: String) {
        try {
            val clip = WwUtil.getClipData()
            Logger3.log(tag, "wedoc read from Clipboard ", clip)
            val resp = JSONObject()
            // An empty clipboard or a missing first item still succeeds, replying with an empty
            // JSON object.
            if (clip != null) {
                val item = clip.getItemAt(0)
                if (item != null) {
                    // plain falls back to an empty string when the item has no text.
                    resp.put("plain", item.text?.toString() ?: "")
                    resp.put("html", item.htmlText)
                }
            }
            callback(callbackID, 0, result = resp)
        } catch (e: Exception) {
            Logger3.error(tag, "readSystemClipboard error: ", e)
            callback(callbackID, 1, "failed")
        }
    }
}
