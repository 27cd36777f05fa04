/*
 * Handles the requestFocus web call by focusing the current web view and optionally showing the
 * soft keyboard. handleCall reads showKeyboard from the JSON params and passes it to
 * requestFocusAndShowKeyboard. It then replies with code 0 and a JSON object whose result field
 * holds the focus outcome.
 */
package unnamed

import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.flutter.TencentOfficeFlutterWebView
import org.json.JSONException
import org.json.JSONObject

class RequestFocusBridge(context: Context, webView: TencentOfficeFlutterWebView) :
    WebViewApiHandler(context, webView) {
    override fun getApiName(): String {
        return "requestFocus"
    }

    @Throws(JSONException::class)
    override fun handleCall(apiParam: String, callback: String) {
        var showKeyboard = true
        // Unparseable params are ignored and keep the default, so the keyboard is shown unless
        // showKeyboard is explicitly false.
        try {
            val json = JSONObject(apiParam)
            showKeyboard = json.optBoolean("showKeyboard", true)
        } catch (ignore: Throwable) {
        }
        val result = requestFocusAndShowKeyboard(showKeyboard)
        Logger3.info(logTag, "requestFocus: $result")
        val param = JSONObject()
        param.put("result", result)
        sendCallback(callback, 0, callbackData = param)
    }


    /**
     * Returns false without any focus request when currentWebView is null.
     */
    fun requestFocusAndShowKeyboard(showKeyboard: Boolean): Boolean {
        var result = false
        val layout = webView.currentWebView()
        if (layout != null) {
            // When the layout has children, focus and the keyboard go to the first child instead
            // of the container itself.
            if (layout.childCount > 0) {
                result = layout.getChildAt(0).requestFocusFromTouch()
                if (showKeyboard) {
                    WwUtil.showSoftInput(layout.getChildAt(0))
                }
                Logger3.info(
                    logTag,
                    "requestWebViewFocusAndShowKeyboard, show keyboard 1"
                )
            } else {
                result = layout.requestFocusFromTouch()
                if (showKeyboard) {
                    WwUtil.showSoftInput(layout)
                }
                Logger3.info(
                    logTag,
                    "requestWebViewFocusAndShowKeyboard, show keyboard 2"
                )
            }
        }
        return result
    }
}
