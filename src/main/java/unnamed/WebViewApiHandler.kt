package unnamed

import android.content.Context
import com.tencent.wework.office.flutter.TencentOfficeFlutterWebView
import org.json.JSONException
import org.json.JSONObject

abstract class WebViewApiHandler(

    /**
     * context of the webview.
     */
    context: Context,

    /**
     * the host webview.
     */
    val webView: TencentOfficeFlutterWebView
) {

    /**
     * Built from the runtime subclass name, so each concrete handler logs under its own tag.
     */
    val logTag = "TenOfficeFlutter.${this::class.java.simpleName}"

    abstract fun getApiName(): String

    /**
     * May throw JSONException while parsing actionParam; callers must catch it.
     */
    @Throws(JSONException::class)
    abstract fun handleCall(call: String, actionParam: String)

    /**
     * Send the callback to the web.
     *
     * @param callbackName
     * @param retCode
     * @param msg: The message to be sent back to the web-end.
     */
    @Throws(JSONException::class)
    fun sendCallback(callbackName: String, retCode: Int, msg: String = "ok", callbackData: JSONObject? = null) {
        // msg defaults to "ok" and callbackData to null; both are passed to the host webview
        // unchanged.
        webView.callbackToWeb(callbackName, retCode, msg, callbackData)
    }

}
