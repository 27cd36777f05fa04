/*
 * Routes JavaScript bridge calls from a WebView, by method name, to snapshot, offline-cache,
 * config, document-version, mutex-lock and client-database operations. handleJsRequest returns
 * true for every name it recognizes and false for any other. Most branches read args[0] as a JSON
 * object. Some reply through the handler's processCall, some through processCallAsync and its
 * finish callback, and some send no reply at all. The lock and database paths are scoped by the
 * host of the page URL, and the companion reads values from the "Offline" config group.
 */
package com.tencent.tdocsdk.jsapi

import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.config.ConfigManager
import com.tencent.tdocsdk.container.WebViewRuntimeResourceManager
import com.tencent.tdocsdk.database.WebNativeStorageHandler
import com.tencent.tdocsdk.offline.OfflineManager
import com.tencent.tdocsdk.snapshot.WebSnapShotManager
import com.tencent.tdocsdk.utils.TdocUtils
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import java.net.URL
import kotlin.math.ceil
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DatabaseProvider
import unnamed.WebNativeApi
import unnamed.getClassTag

class BasicTdocFeatureJsApi(
    private val webNativeAPI: WebNativeApi,
    databaseProvider: DatabaseProvider,
    private val webViewRuntimeResourceManager: WebViewRuntimeResourceManager,
) : JsApi() {
    /**
     * Built once per instance from the database provider and reused for every
     * clientDatabaseRequest.
     */
    private val storageHandler = WebNativeStorageHandler(databaseProvider)

    override fun handleJsRequest(handler: JSBridgeCallHandler?, webview: WebView, url: String, method: String, args: Array<out String>): Boolean {
        return when (method) {
            "generateNativeSnapshot" -> {
                // getString and getInt throw if url, width, height, snapshot or type is missing,
                // and nothing here catches that. No response is sent; true only marks the call as
                // handled.
                val data = JSONObject(args[0])
                WebSnapShotManager.generateSnapshot(
                    data.getString("url"),
                    data.getInt("width"),
                    data.getInt("height"),
                    data.getString("snapshot"),
                    data.getString("type"),
                )
                true
            }

            "getNativeScreenSize" -> handleGetNativeScreenSize(handler, webview, method, args)

            "deleteNativeSnapshot" -> {
                val data = JSONObject(args[0])
                // optInt yields 0 for an absent field, and takeIf turns 0 or a negative value into
                // null. For example, {"url":u,"width":375} passes 375 and null.
                WebSnapShotManager.deleteSnapshots(
                    data.getString("url"),
                    data.optInt("width").takeIf { it > 0 },
                    data.optInt("height").takeIf { it > 0 }
                )
                true
            }

            "mapDocumentVersion" -> handleMapDocumentVersion(handler, webview, method, args)

            "removeDocumentVersion" -> handleRemoveDocumentVersion(handler, webview, method, args)

            "getOfflineLocalConfig" -> {
                // A missing key becomes "", which falls to the else branch and returns the whole
                // Offline group. errCode and errMsg are dropped, so a read failure reaches JS as a
                // response with null data.
                handler?.processCallAsync(webview, method, args) { finish ->
                    getOfflineLocalConfig(JSONObject(args[0]).optString("key", "")) { sucData: Any?, errCode: String?, errMsg: String? ->
                        finish(JSBridgeCallHandler.Response(data = sucData))
                    }
                }

                true
            }

            "manualSaveDocData" -> {
                OfflineSDK.getManager(OfflineManager::class.java).manualCacheFile(JSONObject(args[0]))
                true
            }

            "removeManualSaveDoc" -> {
                val docUrl = JSONObject(args[0]).optString("docUrl", "")
                OfflineSDK.getManager(OfflineManager::class.java).removeManualCache(docUrl)
                true
            }

            "getOfflineServiceStatus" -> {
                // processCallAsync is started on the UI thread. The reply is sent only when the
                // runtime-status callback fires, with the status wrapped in a JSONObject.
                ThreadManager.runOnUiThread {
                    handler?.processCallAsync(webview, method, args) { jsCallback ->
                        OfflineSDK.getOfflineRuntimeStatus { status ->
                            OfflineSDK.logger.d("tdocOfflineSdk_${this.getClassTag()}", "getOfflineServiceStatus $status")
                            jsCallback(JSBridgeCallHandler.Response(data = JSONObject(status)))
                        }
                    }
                }
                true
            }

            "callClient" -> {
                // The raw argument string is forwarded without JSON parsing.
                webNativeAPI.callClient(args[0])
                true
            }

            "notifyNative" -> {
                webNativeAPI.notifyNative(args[0])
                true
            }

            "getTransactionIds" -> handleGetTransactionIds(handler, webview, url, method, args)

            "clientMutexLock" -> {
                // URL throws on a malformed page URL, and this branch does not catch it.
                val host = URL(url).host
                webNativeAPI.clientMutexLock(handler, args, webview, host)
                true
            }

            "clientDatabaseRequest" -> handleClientDatabaseRequest(handler, webview, url, method, args)

            else -> false
        }
    }

    /**
     * An exception thrown while this method runs, such as one from an unparsable page URL, is
     * logged instead of propagated. The method returns true either way.
     */
    fun handleClientDatabaseRequest(handler: JSBridgeCallHandler?, view: WebView, url: String, method: String, args: Array<out String>): Boolean {
        runCatching {
            val host = URL(url).host

            // args[0] goes to handleDbRequest both raw and parsed. Its callback's data, timing
            // data, error code and message are copied into the Response in that order.
            handler?.processCallAsync(view, method, args) { finish ->
                storageHandler.handleDbRequest(
                    args[0],
                    JSONObject(args[0]),
                    host
                ) { data, timeData, errCode, errMsg ->
                    finish(JSBridgeCallHandler.Response(errCode, errMsg, data, timeData))
                }
            }
        }.onFailure { e ->
            val tag = this.getClassTag()
            // The logging call has its own guard, so a failing logger cannot rethrow out of
            // onFailure.
            runCatching {
                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_$tag", e, "handleClientDatabaseRequest failed")
            }.onFailure {
                // 日志输出失败时退回到 printStackTrace
                e.printStackTrace()
            }
        }

        return true
    }

    fun handleGetTransactionIds(handler: JSBridgeCallHandler?, view: WebView, url: String, method: String, args: Array<out String>): Boolean {
        handler?.processCall(view, method, args) {
            // The transaction IDs are wrapped as {"ids":[...]}.
            JSBridgeCallHandler.Response(data = JSONObject().put("ids", JSONArray(webViewRuntimeResourceManager.getTransactionIds())))
        }
        return true
    }

    fun handleMapDocumentVersion(handler: JSBridgeCallHandler?, view: WebView, method: String, args: Array<out String>): Boolean {
        handler?.processCall(view, method, args) {
            val data = JSONObject(args[0])
            val url = data.getString("url")
            val dver = data.getString("dver")
            // If no meta is found for the URL, secretID and documentType are passed as null while
            // dver is still passed.
            val meta = DomainManager.getDocumentMeta(url)
            webNativeAPI.mapDocumentVersion(meta?.secretID, meta?.documentType, dver)
            JSBridgeCallHandler.Response()
        }

        return true
    }

    fun handleRemoveDocumentVersion(handler: JSBridgeCallHandler?, view: WebView, method: String, args: Array<out String>): Boolean {
        handler?.processCall(view, method, args) {
            val data = JSONObject(args[0])
            // Despite its name, this holds the document ID that DomainManager derives from the
            // URL.
            val url = DomainManager.getDocId(data.getString("url"))
            webNativeAPI.removeDocumentVersion(url)
            JSBridgeCallHandler.Response()
        }
        return true
    }

    fun handleGetNativeScreenSize(handler: JSBridgeCallHandler?, view: WebView, method: String, args: Array<out String>): Boolean {
        handler?.processCall(view, method, args) {
            val wm = OfflineSDK.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(metrics)
            // An Int divided by a Float gives a Float, so ceil returns a Float. For example, 1080
            // px at density 2.75 gives 392.73, which becomes 393.0 in the JSON.
            val widthDp = ceil(metrics.widthPixels / metrics.density)
            val heightDp = ceil(metrics.heightPixels / metrics.density)

            JSBridgeCallHandler.Response(
                data = JSONObject().apply {
                    put("width", widthDp)
                    put("height", heightDp)
                }
            )
        }

        return true
    }

    companion object {
        // 同步的读取指定配置值
        fun getOfflineConfig(key: String): String? {
            // The cast throws ClassCastException for a value that is not a String. takeIf maps an
            // empty string to null, so callers see null for both a missing and an empty value.
            return (OfflineSDK.getManager(ConfigManager::class.java).configProvider
                .getConfig("Offline")[key] as String?)
                .takeIf { it != null && !TextUtils.isEmpty(it) }
        }

        /**
         * The five known keys parse their config string as a JSON array or object, and a missing
         * value succeeds with null. Any other key returns the whole Offline group as a JSONObject.
         * The method always returns true.
         */
        fun getOfflineLocalConfig(key: String?, callback: (Any?, String?, String?) -> Unit): Boolean {
            OfflineSDK.logger.d("tdocOfflineSdk_${this.getClassTag()}", "getOfflineLocalConfig:$key")

            kotlin.runCatching {
                when (key) {
                    "t_docs" -> getOfflineConfig("t_docs")?.let { JSONArray(it) }
                    "t_sheet" -> getOfflineConfig("t_sheet")?.let { JSONArray(it) }
                    "t_slide" -> getOfflineConfig("t_slide")?.let { JSONArray(it) }
                    "tdoc_preload_webview_config" -> getOfflineConfig("tdoc_preload_webview_config")?.let { JSONObject(it) }
                    "container_webview_config" -> getOfflineConfig("container_webview_config")?.let { JSONObject(it) }
                    else -> TdocUtils.toJsonObject(OfflineSDK.getManager(ConfigManager::class.java).configProvider.getConfig("Offline"))
                }
            }.onFailure {
                // The let is not null-safe, so the callback runs even when the message is null,
                // and then errMsg is null while errCode is "-1".
                it.message?.toString().let { msg -> callback(null, "-1", msg) }
            }.onSuccess {
                // This path is taken with null when the requested config value is absent or empty.
                callback(it, null, null)
            }
            return true
        }
    }
}
