/*
 * Routes JS bridge calls from a parent background WebView to the background WebView service
 * manager. handleJsRequest picks the action by method name. createWebView answers later through a
 * callback, and the other three answer at once through processCall. Every action except
 * preloadJsReady parses args[0] as a JSON object, while preloadJsReady uses only the calling
 * page's url. Any other method name returns false, marking the call as not handled here.
 */
package com.tencent.tdocsdk.jsapi.backgroundservice

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.jsapi.JSBridgeCallHandler
import com.tencent.tdocsdk.preload.BackgroundWebViewServiceManager
import org.json.JSONObject
import unnamed.getClassTag
import java.net.URL

class BackgroundWebViewParentServiceJsApi(
    parentHost: String
) : BackgroundWebViewServiceJsApi(parentHost) {

    override fun handleJsRequest(
        bridgeCallHandler: JSBridgeCallHandler?,
        webview: WebView,
        url: String,
        method: String,
        args: Array<out String>
    ): Boolean {
        OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(this), "doHandleJsRequest method $method")
        when (method) {
            "createWebView" -> {
                // processCallAsync supplies the callback that createWebView calls once the WebView
                // exists on the UI thread; a non-JSON args[0] makes JSONObject throw.
                bridgeCallHandler?.processCallAsync(webview, method, args) { callback ->
                    createWebView(JSONObject(args[0]), callback)
                }
                // True is returned even when bridgeCallHandler is null, so the method counts as
                // handled although nothing runs.
                return true
            }

            "destroyWebView" -> {
                bridgeCallHandler?.processCall(webview, method, args) {
                    destroyWebView(JSONObject(args[0]))
                }
                return true
            }

            "sendToChild" -> {
                bridgeCallHandler?.processCall(webview, method, args) {
                    sendToChild(JSONObject(args[0]))
                }
                return true
            }

            "preloadJsReady" -> {
                bridgeCallHandler?.processCall(webview, method, args) {
                    // The full page url is passed and only its host is extracted in handleJsReady.
                    handleJsReady(url)
                }
                return true
            }

            else -> return false
        }
    }

    private fun handleJsReady(url: String): JSBridgeCallHandler.Response {
        // parent service js代码加载完成，通知父客户端
        OfflineSDK.getManager(BackgroundWebViewServiceManager::class.java).onJsReady(URL(url).host)
        return JSBridgeCallHandler.Response()
    }
}
