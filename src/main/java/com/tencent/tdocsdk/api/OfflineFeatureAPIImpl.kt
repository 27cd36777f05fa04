/*
 * Exposes the offline feature API as thin delegation over the SDK's managers. Routing lookups
 * resolve bids and document versions for URLs, and storage checks report offline packages.
 * Container and preload calls are relayed to a ready container web view or to the background web
 * view on the main domain. Saving a document version depends on login state, so requests made
 * before login are held as login callbacks and replayed through saveDocumentVersion. The class
 * keeps no state of its own; shared state lives in the managers obtained from OfflineSDK.
 */
package com.tencent.tdocsdk.api

import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.container.ContainerWebView
import com.tencent.tdocsdk.container.ContainerWebViewManager
import com.tencent.tdocsdk.core.OfflineFeatureChannel
import com.tencent.tdocsdk.core.UserInfoManager
import com.tencent.tdocsdk.jsapi.BasicTdocFeatureJsApi
import com.tencent.tdocsdk.offline.BidSourceType
import com.tencent.tdocsdk.offline.OfflineManager
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.preload.BackgroundWebViewServiceManager
import com.tencent.tdocsdk.utils.TdocUtils
import com.tencent.tdocsdk.web.DomainManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.OfflineBidDetail
import unnamed.WebViewMutexLock
import unnamed.getClassTag

class OfflineFeatureAPIImpl : OfflineFeatureAPI {

    /**
     * Resolves the URL's document metadata and hands its secretID and documentType, together with
     * the version, to the routing manager; when no metadata is found, both are passed as null.
     */
    private fun saveDocumentVersion(url: String, dver: String) {
        val urlMeta = DomainManager.getDocumentMeta(url)
        OfflineSDK.getManager(OfflineRoutingManager::class.java).checkAndSaveUrl2BidByVersion(
            urlMeta?.secretID,
            urlMeta?.documentType,
            dver
        )
    }

    override fun callClient(event: String?) {
        OfflineFeatureChannel.onClientCall(event)
    }

    override fun callContainer(
        schema: String,
        target: String,
        data: Map<Any?, Any?>?,
        callback: ((String?) -> Unit)?
    ) {
        // Picks the first container whose type matches target and that is ready; if none
        // qualifies, the call returns silently and the callback is never invoked.
        val container = (OfflineSDK.getManager(ContainerWebViewManager::class.java)
            .containers.values.find { it.containerType == target && it.isReady } as ContainerWebView?)
            ?: return
        @Suppress("UNCHECKED_CAST")
        container.getActionProtocol().executeContainerCommand(container, schema, data as Map<Any, Any?>?, callback)
    }

    override fun callPreload(func: String, data: List<Any?>?, delay: Boolean, callback: ((String?) -> Unit)?) {
        // Serializes data as a JSON array to build the JavaScript call for func.
        val jsCall = TdocUtils.buildJsCall(func, JSONArray(data))
        BackgroundWebViewServiceManager.getInstance().evaluateJavascript(
            OfflineSDK.getManager(DomainManager::class.java).mainDomain,
            jsCall,
            { result: String? ->
                if (delay) {
                    callback?.invoke(result)
                }
            }
        )
    }

    override fun getDverByUrl(url: String): String {
        return OfflineRoutingManager.getDverByUrl(url)
    }

    override val extraContainerStatus: Map<String, Any?>
        get() = emptyMap()

    override fun getOfflineBidByUrl(url: String): String {
        // The routing lookup comes first; an empty result falls back to parsing the bid from the
        // URL, and if that yields null the empty string is returned.
        var bid = OfflineRoutingManager.getBidByUrl(url)
        if (bid.isEmpty()) {
            bid = TdocUtils.getBid(url) ?: ""
        }

        return bid
    }

    override fun getOfflineBidDetailByUrl(url: String): OfflineBidDetail {
        return OfflineRoutingManager.getBidAndSource(url).apply {
            // Only a non-null empty bid triggers the URL fallback, which also marks the source as
            // URL_QUERY; a null bid is returned unchanged. For example, a routing result with bid
            // "" ends up with TdocUtils.getBid(url), or "" if that is null.
            if (this.bid?.isEmpty() == true) {
                this.bid = TdocUtils.getBid(url) ?: ""
                this.bidSourceType = BidSourceType.URL_QUERY
            }
        }
    }

    override fun getOfflineFeatureConfig(
        featureName: String,
        docType: String,
        configParams: JSONObject?
    ): Any? {
        return OfflineSDK.getManager(OfflineRoutingManager::class.java)
            .getFeatureConfig(featureName, docType, configParams)
    }

    override fun getOfflineLocalConfig(callId: String?, callback: ((Any?, String?, String?) -> Unit)?) {
        BasicTdocFeatureJsApi.getOfflineLocalConfig(callId, { result: Any?, callbackId: String?, error: String? ->
            callback?.invoke(result, callbackId, error)
        })
    }

    override fun getOfflineServiceStatus(callback: (data: Map<String, Any?>) -> Unit) {
        OfflineSDK.getOfflineRuntimeStatus(callback)
    }

    override fun getOfflineVersionByBid(bid: String): Int? {
        // Returns null when no config JSON exists for the bid, and 0 when the config has no usable
        // version field.
        return OfflineResourceStorageManager
            .readConfigJson(bid)
            ?.optInt("version", 0)
    }

    override val userAgent: String?
        get() = OfflineSDK.getManager(UserInfoManager::class.java).defaultUA

    override fun handleClientLock(
        jsonObject: JSONObject,
        webViewHashCode: String,
        webViewCallBack: (Any?, String?, String?) -> Unit
    ): Boolean {
        return WebViewMutexLock.handleLockCommand(jsonObject, webViewHashCode, webViewCallBack)
    }

    override fun isOfflineBidAvailable(bid: String): Boolean {
        return OfflineResourceStorageManager.hasOfflinePackage(bid)
    }

    override fun mapDocumentVersion(dver: String, url: String) {
        // When the account is already logged in, the mapping is saved immediately and nothing is
        // queued.
        if (OfflineSDK.coreAPI.isAccountLogging) {
            saveDocumentVersion(url, dver)
            return
        }

        // 先缓存着，等待 login
        OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(this), "mapDocumentVersion, waiting sdk login")

        // Every call made before login appends its own callback, so repeated calls for the same
        // URL queue repeated saves once login succeeds.
        OfflineSDK.coreAPI.accountLoginSucceedCallbacks.add {
            saveDocumentVersion(url, dver)
        }
    }

    override fun notifyNative(event: String?) {
        OfflineFeatureChannel.onNotifyNative(event)
    }

    override fun removeAllDocumentVersion(): Int {
        return OfflineSDK.getManager(OfflineRoutingManager::class.java).removeAllUrlVersionMapping()
    }

    override fun removeDocumentVersion(url: String) {
        // The mapping is keyed by the document id derived from the URL rather than by the URL
        // itself.
        val urlKey = DomainManager.getDocId(url)
        OfflineSDK.getManager(OfflineRoutingManager::class.java).removeUrlVersionMapping(urlKey)
    }

    override fun removeManualCache(docUrl: String) {
        OfflineSDK.getManager(OfflineManager::class.java).removeManualCache(docUrl)
    }

    override fun sendPreloadCommand(command: String) {
        BackgroundWebViewServiceManager.getInstance()
            .sendCommand(OfflineSDK.getManager(DomainManager::class.java).mainDomain, command)
    }

    override fun setUserAgent(userAgent: String) {
        // Writes the same UserInfoManager field that the userAgent getter reads, so later reads
        // return this value.
        OfflineSDK.getManager(UserInfoManager::class.java).defaultUA = userAgent
    }
}
