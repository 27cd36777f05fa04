/*
 * Handles the "showNativeToast" call from the web view: it reads the message from the JSON
 * parameters and shows it as a native toast. The callback is sent after that.
 */
package unnamed

import android.content.Context
import com.tencent.wework.office.flutter.TencentOfficeFlutterWebView
import org.json.JSONObject

class ShowNativeToastBridge(context: Context, webView: TencentOfficeFlutterWebView) : WebViewApiHandler(context, webView) {

    override fun handleCall(apiParams: String, callbackName: String) {
        // Invalid JSON throws here, before any callback is sent.
        val jsonObject = JSONObject(apiParams)
        val content = jsonObject.optString("content")
        val text = jsonObject.optString("text")

        // optString gives "" for a missing key, so "content" wins over "text", and the toast is
        // skipped when both are empty.
        val msg = when {
            content.isNotEmpty() -> content
            text.isNotEmpty() -> text
            else -> null
        }
        if (msg != null) {
            ToastUtil2.showToast(msg)
        }

        // Code 0 is sent even when no toast was shown.
        sendCallback(callbackName, 0)
    }

    override fun getApiName(): String {
        return "showNativeToast"
    }
}
