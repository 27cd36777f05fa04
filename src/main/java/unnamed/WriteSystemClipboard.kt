/*
 * Handles the writeSystemClipboard JS call by putting an HTML clip labeled wedoc on the clipboard,
 * using the plain and html text from the params, then replies with code 0.
 */
package unnamed

import android.content.ClipData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONObject

class WriteSystemClipboard(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName() = "writeSystemClipboard"

    override fun dispatch(params: String, callbackName: String) {
        // Invalid JSON throws JSONException before anything is copied; missing keys become empty
        // strings through optString.
        val json = JSONObject(params)
        val clip = ClipData.newHtmlText("wedoc", json.optString("plain"), json.optString("html"))
        WwUtil.setClipData(clip)
        callback(callbackName, 0)
    }


}
