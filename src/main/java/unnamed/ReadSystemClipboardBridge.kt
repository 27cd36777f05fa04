package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONObject

class ReadSystemClipboardBridge(host: OfficeEditorHost) : OfficeJsModule(host) {
    override val funcName: String
        get() = "readSystemClipboard"

    override fun dispatch(jsArg: String, callbackID: String) {
        try {
            val clip = WwUtil.getPrimaryClip()
            Logger3.log(TAG, "wedoc read from Clipboard ", clip)
            val resp = JSONObject()
            if (clip != null) {
                // Only the first clip item is read; further items are ignored.
                val item = clip.getItemAt(0)
                if (item != null) {
                    resp.put("plain", item.text.toString())
                    resp.put("html", item.htmlText)
                }
            }
            // With no clip, result 0 still comes back with an empty JSON object.
            callback(callbackID, 0, data = resp)
        } catch (e: Exception) {
            Logger3.error(TAG, "readSystemClipboard error: ", e)
            // Any exception reports code 1 with "failed" instead of propagating.
            callback(callbackID, 1, "failed")
        }
    }
}
