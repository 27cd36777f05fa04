/*
 * Handles the "joinWxworkGroupChat" call from the office editor's JS side by opening joinUrl, with
 * docid appended, in a web page. Success and failure both pass 0 as the callback's second
 * argument; only retcode in the result JSON tells them apart.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.wedoc.R
import org.json.JSONObject

class JoinGroupChatApi(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName(): String {
        return "joinWxworkGroupChat"
    }

    override fun dispatch(params: String, callbackName: String) {
        val resultJson = JSONObject()
        // optString yields an empty string for a missing key, so an absent joinUrl takes the
        // failure branch; params that are not valid JSON make this constructor throw
        // JSONException.
        val paramObject = JSONObject(params)
        val docId = paramObject.optString("docid")
        val vCode = paramObject.optString("vcode")
        val joinUrl = paramObject.optString("joinUrl")

        Logger2.log(getTag(), "docid:$docId, vCode:$vCode, joinUrl: $joinUrl")

        if (joinUrl.isNotEmpty()) {
            val finalUrl = UrlFormatter.newFormatter(joinUrl).addParam("docid", docId).toString()
            Logger2.log(getTag(), "open url: $finalUrl")
            JsWebLauncher.launch(host, "", finalUrl, 0)
            resultJson.put("retcode", 0)
            resultJson.put("errMsg", "")
            callback(callbackName, 0, result = resultJson)
        } else {
            resultJson.put("retcode", 1)
            resultJson.put("errMsg", WwUtil.getString(R.string.common_failed))
            callback(callbackName, 0, result = resultJson)
        }
    }
}
