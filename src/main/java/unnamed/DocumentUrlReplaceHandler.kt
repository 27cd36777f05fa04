/*
 * Handles the documentUrlReplace JS call: params is a JSON array of objects, and each secretId and
 * url pair goes into TenOfficePreloadHelper's office URL map before the callback receives 0.
 */
package unnamed

import com.tencent.smtt.sdk.WebView

import org.json.JSONArray

class DocumentUrlReplaceHandler(webView: WebView) : BaseJsApi2(webView) {
    override fun getApiName() = "documentUrlReplace"
    override fun execute(params: String, callbackName: String) {
        // 解析 secretId 与 url 列表
        val documentList = JSONArray(params)
        for (i in 0 until documentList.length()) {
            val document = documentList.optJSONObject(i)
            // optString gives an empty string for a missing key, so such entries are still stored.
            val docId = document.optString("secretId")
            val url = document.optString("url")
            TenOfficePreloadHelper.setOfficeUrlMap(docId, url)
        }
        callback(callbackName, 0)
    }
}
