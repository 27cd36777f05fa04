package unnamed

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView

import org.json.JSONObject

import java.lang.reflect.Modifier

object JsBridgeHandler {
    fun evaluateJs(webView: WebView?, js: String?) {
        if (webView == null || js == null || js == "") {
            return
        }
        // API 19 and up run the script with evaluateJavascript; older versions load it as a URL,
        // so scripts carry the javascript: prefix.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(js, null)
        } else {
            webView.loadUrl(js)
        }
    }

    /**
     * 处理来自JS的桥接调用
     * @param apiHolder 提供被调用方法的对象
     */
    fun handleJsBridgeCall(webView: WebView?, url: String, apiHolder: Any): Boolean {
        // The scheme must start the URL, not just appear in it.
        if (TextUtils.indexOf(url, "qmuijb://") != 0) {
            // 并非来自 JS 的消息
            return false
        }

        val msg: String? = Uri.parse(url).getQueryParameter("msg")
        try {
            val msgJson = JSONObject(msg)
            // A missing funcName or callbackId throws, and the outer catch swallows it while still
            // returning true.
            val funName = msgJson["funcName"].toString()
            val callbackId = msgJson["callbackId"].toString()

            // params is optional; when absent the method gets an empty string.
            var params = ""
            try {
                params = msgJson["params"].toString()
            } catch (ignore: Exception) {
            }

            Log.h(
                "CalendarJsBridgeHandler",
                "funName:$funName, callbackId:$callbackId,"
                        + " params:$params"
            )
            if (webView == null) {
                Log.h("CalendarJsBridgeHandler", "webview null")
                return true
            }

            // Only a method declared on apiHolder's own class that takes two Strings matches, and
            // non-public ones count as missing.
            try {
                val method = apiHolder.javaClass.getDeclaredMethod(
                    funName,
                    String::class.java,
                    String::class.java
                )
                if (!Modifier.isPublic(method.modifiers)) {
                    throw NoSuchMethodException(funName)
                }
                method.invoke(apiHolder, params, callbackId)
            } catch (e: NoSuchMethodException) {
                Log.h("CalendarJsBridgeHandler", "NoSuchMethodException")
                // A callbackId of "0" means no callback, so the error is reported to JS only
                // otherwise.
                if ("0" != callbackId) {
                    val returnJson = JSONObject()
                    returnJson.put("callbackId", callbackId)
                    returnJson.put("success", false)
                    val errJson = JSONObject()
                    errJson.put("errCode", -1)
                    errJson.put("errMsg", "function not found")
                    returnJson.put("err", errJson)
                    val msgJsonStr = returnJson.toString()
                    val returnStr = String.format("javascript:QMUIJsBridge.handleCallback(%s);", msgJsonStr)
                    evaluateJs(webView, returnStr)
                }
            }

            return true
        } catch (ignore: Throwable) {
            return true
        }

    }
}
