/*
 * Sends SDK events to a single platform method channel, and reads back the one reply that carries
 * data. The object implements four listener interfaces. Each override turns its event into a
 * method name and an argument payload and passes them to invokeChannel. While no channel is set,
 * every call is dropped without error, and download's callback never fires. download is the only
 * round trip: it sends bid and version and builds a DownloadPackageResult from the reply map or
 * from the error.
 */
package com.tencent.tdocsdk.core

import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.api.OfflineFeatureMethodChannel
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.utils.TdocUtils
import unnamed.BaseConfigManager
import unnamed.ChannelEventListener
import unnamed.JsonConverter
import unnamed.getClassTag

internal object OfflineFeatureChannel : OfflineResourceStorageManager.OfflinePackageDownloader2, ChannelEventListener,
    BaseConfigManager.ConfigListener, OfflineResourceStorageManager.OfflinePackageStatusListener {

    /**
     * A single field on a process-wide object. A channel replaced through setMethodChannel is used
     * by every later call.
     */
    private var methodChannel: OfflineFeatureMethodChannel? = null

    fun setMethodChannel(channel: OfflineFeatureMethodChannel?) {
        methodChannel = channel
    }

    fun invokeChannel(
        method: String,
        arguments: Any? = null,
        successCallback: ((Any?) -> Unit)? = null,
        failedCallback: ((String?, String?, Any?) -> Unit)? = null,
    ) {
        // The safe call means that with a null channel neither callback runs.
        methodChannel?.invoke(method, arguments, successCallback, failedCallback)
    }

    override fun download(
        bid: String,
        version: Int,
        callback: ((OfflineResourceStorageManager.DownloadPackageResult) -> Unit)?
    ) {
        // For bid "abc" and version 3 the arguments are {"bid": "abc", "version": 3}.
        invokeChannel(
            "updatePackage",
            mapOf("bid" to bid, "version" to version),
            { result ->
                if (result == null) {
                    // On a null result the caller's callback gets update=false, as on a channel error.
                    OfflineSDK.logger.e(
                        "tdocOfflineSdk_" + getClassTag(),
                        "something's wrong, update offline package got null result"
                    )
                    callback?.invoke(
                        OfflineResourceStorageManager.DownloadPackageResult(
                            null,
                            "update offline package got null result",
                            false,
                            null,
                            null
                        )
                    )
                } else {
                    // The reply is read as a map with keys bid, error, update, version and
                    // packagePath. Any missing key becomes a null field.
                    result as Map<String, Any?>
                    val updateResult = OfflineResourceStorageManager.DownloadPackageResult(
                        result["bid"] as String?,
                        result["error"] as String?,
                        result["update"] as Boolean?,
                        result["version"] as Int?,
                        result["packagePath"] as String?
                    )
                    // A reply of {"update": true, "version": 5, "packagePath": p} gives a result
                    // with a null bid and a null error.
                    callback?.invoke(updateResult)
                }
            },
            { errorCode: String?, errorMessage: String?, errorDetails: Any? ->
                OfflineSDK.logger.e(
                    "tdocOfflineSdk_" + getClassTag(),
                    "offline package update failed errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails"
                )
                // Only errorMessage reaches the caller, as the error text with update=false.
                // errorCode and errorDetails are only logged.
                callback?.invoke(
                    OfflineResourceStorageManager.DownloadPackageResult(
                        null,
                        errorMessage,
                        false,
                        null,
                        null
                    )
                )
            })
    }

    override fun onClientCall(data: String?) {
        // The raw string is sent as the arguments, unchanged.
        invokeChannel("onClientCall", data)
    }

    override fun onNotifyNative(data: String?) {
        invokeChannel("onNotifyNative", data)
    }

    override fun onContainerActive(url: String, data: Map<String, Any>?) {
        // The url pair is added last, so it replaces any "url" already in data: {"url": "a", "x":
        // 1} with url "b" gives {"url": "b", "x": 1}.
        invokeChannel("onContainerActive", (data ?: emptyMap()) + ("url" to url))
    }

    override fun onContainerCreate(url: String) {
        invokeChannel("onContainerCreate", mapOf("url" to url))
    }

    override fun onContainerDestroy() {
        invokeChannel("onContainerDestroy")
    }

    override fun onContainerDispose() {
        invokeChannel("onContainerDispose")
    }

    override fun onContainerReady(url: String, data: Map<String, Any>?) {
        // Merges the same way as onContainerActive, so the url argument always wins over a "url"
        // key in data.
        invokeChannel("onContainerReady", (data ?: emptyMap()) + ("url" to url))
    }

    override fun onTips(status: Int, msg: String) {
        // The channel method name is "showTips", not the event name.
        invokeChannel("showTips", mapOf("status" to status, "msg" to msg))
    }

    override fun onReport(eventName: String, params: Map<String, *>, success: Boolean, cost: Long) {
        // The event name goes under "event", next to the params map, cost and success.
        invokeChannel(
            "reportEvent", mapOf(
                "event" to eventName,
                "params" to params,
                "cost" to cost,
                "success" to success
            )
        )
    }

    override fun onConfigUpdated(configuration: Map<String, String>) {
        invokeChannel(
            "onOfflineConfigUpdated", JsonConverter.jsonToMap(TdocUtils.toJsonObject(configuration))
        )
    }

    override fun onOfflinePackageStatusChanged(bid: String, status: Int) {
        // Sent as "onOfflinePackageChanged" with the bid and the integer status.
        invokeChannel("onOfflinePackageChanged", mapOf("bid" to bid, "status" to status))
    }
}
