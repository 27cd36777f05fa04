/*
 * Declares the offline-feature contract for messages to the client, preload and container, offline
 * package lookups by bid or URL, document version mapping, client lock handling and feature
 * configuration. @Keep stops it from being stripped or renamed by shrinking. Some results are
 * returned directly, such as versions, bids and the removal count, while others come back later
 * through callbacks.
 */
package com.tencent.tdocsdk.api

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject
import unnamed.OfflineBidDetail

@Keep
interface OfflineFeatureAPI {
    fun callClient(message: String?)

    /**
     * Declared to throw JSONException, so callers must handle JSON encoding failures in the
     * arguments.
     */
    @Throws(JSONException::class)
    fun callPreload(
        func: String,
        args: List<Any?>?,
        needReturn: Boolean,
        callback: ((String?) -> Unit)?
    )

    fun sendPreloadCommand(command: String)

    fun callContainer(schema: String, target: String, option: Map<Any?, Any?>?, callback: ((String?) -> Unit)?)

    fun notifyNative(message: String?)

    fun isOfflineBidAvailable(bid: String): Boolean

    val extraContainerStatus: Map<String, Any?>

    /**
     * Null is allowed as the result, unlike the bid and dver lookups by URL, which return non-null
     * strings.
     */
    fun getOfflineVersionByBid(bid: String): Int?

    fun getOfflineBidByUrl(url: String): String

    fun getDverByUrl(url: String): String

    fun getOfflineBidDetailByUrl(url: String): OfflineBidDetail

    fun mapDocumentVersion(dver: String, url: String)

    fun removeDocumentVersion(url: String)

    fun removeManualCache(docUrl: String)

    /**
     * Returns an Int rather than Unit, so callers get a count back from the bulk removal.
     */
    fun removeAllDocumentVersion(): Int

    fun getOfflineServiceStatus(callback: (data: Map<String, Any?>) -> Unit)

    val userAgent: String?

    fun setUserAgent(userAgent: String)

    /**
     * Returns a Boolean in addition to answering through webViewCallBack.
     */
    @Throws(JSONException::class)
    fun handleClientLock(
        jsonObject: JSONObject,
        webViewHashCode: String,
        webViewCallBack: (res: Any?, errMsg: String?, data: String?) -> Unit
    ): Boolean

    fun getOfflineLocalConfig(
        key: String?,
        callback: ((res: Any?, errMsg: String?, data: String?) -> Unit)?
    )

    @Throws(JSONException::class)
    fun getOfflineFeatureConfig(featureName: String, docType: String, condition: JSONObject?): Any?
}
