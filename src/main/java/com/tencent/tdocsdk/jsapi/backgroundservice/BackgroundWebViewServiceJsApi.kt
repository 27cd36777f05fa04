/*
 * Shared base for background WebView JS APIs that forwards each action to
 * BackgroundWebViewServiceManager, keyed by the parentHost fixed at construction. The manager is
 * looked up from OfflineSDK on every call rather than stored. Arguments arrive as a JSONObject
 * whose required keys are read with getString or getJSONArray, which throw JSONException when a
 * key is missing. createWebView is the only asynchronous action, and the others wrap the manager's
 * return value directly as Response data.
 */
package com.tencent.tdocsdk.jsapi.backgroundservice

import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.jsapi.JSBridgeCallHandler
import com.tencent.tdocsdk.jsapi.JsApi
import com.tencent.tdocsdk.preload.BackgroundWebViewServiceManager
import com.tencent.tdocsdk.utils.ThreadManager
import org.json.JSONObject

abstract class BackgroundWebViewServiceJsApi(
    private val parentHost: String
) : JsApi() {

    /**
     * Default document type; subclasses may override it.
     */
    open fun getDocType(): String {
        return "docx"
    }

    private fun getServiceManager(): BackgroundWebViewServiceManager {
        return OfflineSDK.getManager(BackgroundWebViewServiceManager::class.java)
    }

    fun createWebView(jsonObject: JSONObject, jsCallback: (JSBridgeCallHandler.Response) -> Unit) {
        val url = jsonObject.getString("url")
        // Creation runs on the UI thread, so the id cannot be returned from this method and is
        // delivered through jsCallback instead.
        ThreadManager.runOnUiThread {
            val id = getServiceManager().createSubProcessWebView(parentHost, url)
            jsCallback(JSBridgeCallHandler.Response(data = id))
        }
    }

    fun destroyWebView(jsonObject: JSONObject): JSBridgeCallHandler.Response {
        val id = jsonObject.getString("id")
        return JSBridgeCallHandler.Response(
            data = getServiceManager().destroySubProcessWebView(parentHost, id)
        )
    }

    fun sendToChild(jsonObject: JSONObject): JSBridgeCallHandler.Response {
        val id = jsonObject.getString("id")
        val func = jsonObject.getString("func")
        // args must be a JSON array, and it is passed through to the manager unchanged.
        val args = jsonObject.getJSONArray("args")
        return JSBridgeCallHandler.Response(
            data = getServiceManager().sendToChild(parentHost, id, func, args)
        )
    }

    /**
     * Unlike sendToChild no id is read, since the target is identified by parentHost alone.
     */
    fun sendToParent(jsonObject: JSONObject): JSBridgeCallHandler.Response {
        val func = jsonObject.getString("func")
        val args = jsonObject.getJSONArray("args")
        return JSBridgeCallHandler.Response(
            data = getServiceManager().sendToParent(parentHost, func, args)
        )
    }
}
