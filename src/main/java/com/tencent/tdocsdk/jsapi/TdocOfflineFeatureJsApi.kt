/*
 * Answers five bridge methods for an offline container: container ready, first load finished
 * (which dismisses the loading mask), container removal, background preload tasks, and a check for
 * a stored offline config. handleJsRequest dispatches on the method name and returns true for
 * those five and false for any other. The UI handler arrives through onAttached and is cleared by
 * onCancelled. It is @Volatile because the first-load path reads it later on the UI thread.
 */
package com.tencent.tdocsdk.jsapi

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.container.ContainerWebViewManager
import com.tencent.tdocsdk.container.DismissType
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.preload.BackgroundWebViewServiceManager
import com.tencent.tdocsdk.utils.ThreadManager

import java.net.URL

import org.json.JSONObject

import unnamed.DismissableView
import unnamed.OfflineContainer
import unnamed.getClassTag

class TdocOfflineFeatureJsApi(private val container: OfflineContainer? = null) : JsApi(), DismissableView.DismissCallback {
    @Volatile
    private var containerUIEventHandler: DismissableView? = null

    override val documentType: String
        get() = "docx"

    override fun onCancelled() {
        containerUIEventHandler = null
    }

    override fun onAttached(containerUIEventHandler: DismissableView) {
        this.containerUIEventHandler = containerUIEventHandler
    }

    override fun handleJsRequest(
        handler: JSBridgeCallHandler?, webview: WebView, url: String, method: String, args: Array<out String>
    ): Boolean {
        return when (method) {
            "onContainerReady" -> {
                handleOnContainerReady(url)
            }

            "firstLoadFinished" -> {
                handleFirstLoadFinished()
            }

            "removeContainer" -> {
                handleRemoveContainer(handler, webview, method, args)
            }

            "addPreloadTask" -> {
                val bridge = BackgroundWebViewServiceManager.backgroundServiceOperationHandler
                // URL(url).host throws if url is not an absolute URL, and args[0] must be JSON
                // object text; this method sends no reply through handler.
                bridge.postJsonMessage(URL(url).host, JSONObject(args[0]))
                true
            }

            "isOfflineBidAvailable" -> {
                handleIsOfflineBidAvailable(handler, webview, method, args)
            }

            else -> false
        }
    }

    private fun handleFirstLoadFinished(): Boolean {
        OfflineSDK.logger.i("tdocOfflineSdk_" + getClassTag(this), "handleFirstLoadFinished")
        // The handler is read only when the posted block runs, so if onCancelled has cleared it by
        // then, nothing is dismissed.
        ThreadManager.runOnUiThread { containerUIEventHandler?.dismissLoadingAndMask(DismissType.DISMISS_JS) }
        return true
    }

    private fun handleOnContainerReady(url: String): Boolean {
        // Does nothing when the instance was built without a container; otherwise it passes the
        // page url with a null second argument.
        container?.onSwitchContent(url, null)
        return true
    }

    private fun handleIsOfflineBidAvailable(
        handler: JSBridgeCallHandler?,
        webView: WebView,
        method: String,
        args: Array<out String>
    ): Boolean {
        handler?.processCall(webView, method, args, CallHandler@{
            // args[0] must be JSON with a string "bid", and getString throws if it is missing.
            // Example: a bid whose config is stored yields data {"data":true}.
            val obj = JSONObject(args[0])
            val data = JSONObject()
                .put(
                    "data",
                    OfflineResourceStorageManager.readConfigJson(obj.getString("bid")) != null
                )
                .toString()
            return@CallHandler JSBridgeCallHandler.Response(data = data)
        })
        // Returns true even when handler is null, so the call counts as handled without any reply.
        return true
    }

    private fun handleRemoveContainer(
        handler: JSBridgeCallHandler?,
        webview: WebView,
        method: String,
        args: Array<out String>
    ): Boolean {
        handler?.processCall(webview, method, args, CallHandler@{
            val content = JSONObject(args[0])
            val shouldDestroy = content.optBoolean("destroy", false)
            // The container is looked up by this WebView; if none is registered, nothing is
            // disposed, but an empty Response is still returned.
            val host = OfflineSDK.getManager(ContainerWebViewManager::class.java).containers[webview]
            host?.onEventError("EventDispose")
            return@CallHandler JSBridgeCallHandler.Response()
        })
        return true
    }
}
