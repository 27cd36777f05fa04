/*
 * Intercepts web resource requests and answers them from a locally stored offline package chosen
 * by a bid. process takes the request URL, skips it when offlinePkg=0, routes it through
 * OfflineRoutingManager, resolves the bid, then asks getWebResourceFromLocal for a local file path
 * that OfflineResponseHelper turns into a response. When that yields nothing for an HTML request
 * whose URL has no file extension, the lookup is retried with .html appended to the path. The bid
 * last found through the routing cache is kept in the volatile bid property and serves as the
 * fallback for later requests.
 */
package unnamed

import android.net.Uri
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.MimeTypeMap
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.utils.TdocUtils
import com.tencent.tdocsdk.web.DomainManager
import java.util.concurrent.TimeUnit

class BidResource : PrioritizedTask<WebResourceRequest, WebResourceResponse>(), BidTracker {
    private val TAG: String
        get() = "tdocOfflineSdk_" + getClassTag(this)

    override fun process(
        url: String?, extraArg: WebResourceRequest?): WebResourceResponse? {
        // The URL carried by the request wins over the url argument; if both are null nothing is
        // intercepted.
        val realUrl = extraArg?.url?.toString() ?: url
        if (realUrl == null) {
            return null
        }
        if (shouldDisableOffline(realUrl)) {
            return null  // 不做资源拦截
        }
        OfflineSDK.logger.d(TAG, "BidResource, interceptResourceRequest for $realUrl, current bid:$bid")
        val routedUrl = OfflineSDK.getManager(OfflineRoutingManager::class.java).routeDocumentUrl(realUrl)
        OfflineSDK.logger.d(TAG, "BidResource, routed url:$url to $routedUrl")

        val bid = getBidFromRequestUrl(url)
        // Without a bid no package can be chosen, so null is returned and no response is supplied.
        if (bid.isEmpty()) {
            OfflineSDK.logger.e(TAG, "BidResource, bid is empty")
            return null
        }
        val res = getWebResourceFromLocal(bid, routedUrl)
        if (res != null) {
            OfflineSDK.logger.d(TAG, "BidResource, getWebResourceFromLocal: $res")
            // Cacheable requests get a lifetime of 30 days, which is 2,592,000 seconds; other
            // requests pass -1L.
            val response = OfflineResponseHelper.buildWebResourceResponse(
                res, if (OfflineResponseHelper.isCacheableRequest(extraArg)) TimeUnit.DAYS.toSeconds(30) else -1L)
            // A null response from the builder falls through to the .html retry below.
            if (response != null) {
                return response
            }
        }
        return tryGetResourceAgainIfHtmlRequest(extraArg, bid, realUrl)
    }

    /**
     * 是否禁用离线包（url 带 offlinePkg=0 时禁用）
     */
    fun shouldDisableOffline(url: String): Boolean {
        return try {
            if (Uri.parse(url).getQueryParameter("offlinePkg") == "0") {
                OfflineSDK.logger.d(TAG, "BidResource, disableOfflineByWebRequest $url, offlinePkg=0")
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            // Any parse failure counts as not disabled, so offline interception stays on.
            false
        }
    }

    fun tryGetResourceAgainIfHtmlRequest(extraArg: WebResourceRequest?, bid: String, url: String): WebResourceResponse? {
        if (extraArg != null) {
            val accept = extraArg.requestHeaders?.get("Accept")
            // The retry runs only when the Accept header mentions text/html; with a null request
            // or no Accept header it returns null.
            if (accept != null && accept.contains("text/html")) {
                // 判断url.path有没有文件后缀，没有则添加.html
                val ext = MimeTypeMap.getFileExtensionFromUrl(url)
                if (ext.isNullOrEmpty()) {
                    val uri = Uri.parse(url)
                    val path = uri.path
                    val newPath = if (path != null) "$path.html" else null
                    val newUrl = uri.buildUpon().path(newPath).toString()
                    OfflineSDK.logger.d(TAG, "tryGetResourceAgainIfHtmlRequest, newUrl: $newUrl")
                    // The inner return leaves the whole function with the built response; a
                    // missing local file makes the let yield null, which is returned.
                    return getWebResourceFromLocal(bid, newUrl)?.let {
                        return OfflineResponseHelper.buildWebResourceResponse(
                            it, if (OfflineResponseHelper.isCacheableRequest(extraArg)) TimeUnit.DAYS.toSeconds(30) else -1L)
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the local file path for url inside the package for bid, or null. Each early exit
     * that leaves the package missing, broken, expired or lacking the file calls
     * ensureOfflinePackageThenDo; an empty path or a file that fails validation returns null
     * without that call.
     */
    fun getWebResourceFromLocal(bid: String, url: String): String? {
        val start = System.currentTimeMillis()
        val storage = OfflineResourceStorageManager
        if (!storage.hasOfflinePackage(bid)) {
            OfflineSDK.logger.d(TAG, "offline package for $bid not exists, check if new package exists")
            // A package that is absent may still be installed from a newer downloaded one; if that
            // succeeds, the lookup goes on with it.
            if (!storage.updateFromNewPackage(bid)) {
                OfflineSDK.logger.d(TAG, "new offline package for $bid not exists")
                storage.ensureOfflinePackageThenDo(bid)
                return null
        } else {
                OfflineSDK.logger.d(TAG, "updated offline package for $bid")
            }
        }
        val config = storage.readConfigJson(bid)
        if (config == null) {
            OfflineSDK.logger.e(TAG, "config not exists for $bid")
            // A package without a readable config is deleted, tagged "error", before a new one is
            // requested.
            storage.deleteOfflinePackage(bid, "error")
            storage.ensureOfflinePackageThenDo(bid)
            return null
        }
        // The expiry is compared with System.currentTimeMillis, so it must be epoch milliseconds;
        // a missing "expired" key reads as 0 and always counts as expired. Example: expired 1000
        // and now 2000 deletes the package.
        val expired = config.optLong("expired", 0)
        if (expired < start) {
            OfflineSDK.logger.e(
                TAG, "offline package expired for $bid, clear expired package" +
                        " expired:$expired now:$start"
            )
            storage.deleteOfflinePackage(bid, "expired")
            storage.ensureOfflinePackageThenDo(bid)
            return null
        }
        val path = OfflineResponseHelper.getRelativePath(url)
        if (path.isEmpty()) {
            OfflineSDK.logger.e(TAG, "invalid path: ${toLogUrl(url)}")
            return null
        }
        storage.getResourceFilePath(
            bid, path
        )?.let {
            // An existing file is used only if validatePackageFile accepts it for this path and
            // bid.
            if (!storage.validatePackageFile(path, bid)) {
                OfflineSDK.logger.e(TAG, "file has been modified path:${toLogUrl(url)} $bid")
                return null
            }
            OfflineSDK.logger.i(
                TAG, "using offline resource from existing package for ${toLogUrl(url)} $bid " +
                        "cost:${System.currentTimeMillis() - start}ms"
            )
            return it
        }
        OfflineSDK.logger.d(
            TAG, "no file for url ${toLogUrl(url)} within offline package $bid " +
                    "costTime ${System.currentTimeMillis() - start}"
        )
        storage.ensureOfflinePackageThenDo(bid)
        return null
    }

    /**
     * Volatile so that a bid written while handling one request is seen by requests handled on
     * other threads; the setter logs each switch.
     */
    @Volatile
    override var bid: String = ""
        set(value) {
            OfflineSDK.logger.i(TAG, "bid switched from: $field -> $value")
            field = value
        }

    /**
     * Resolves the bid in a fixed order: the bid that TdocUtils.getBid extracts from the URL, then
     * the value of the first urlRegexBidMap entry whose key pattern matches the whole URL, then
     * the routing cache keyed by the document id of the URL. If all three fail it falls back to
     * the last stored bid; a null URL or any thrown error gives "".
     */
    fun getBidFromRequestUrl(url: String?): String {
        try {
            return if (url != null) {
                val bid = TdocUtils.getBid(url)
                if (!bid.isNullOrEmpty()) {
                    OfflineSDK.logger.d(TAG, "BidResource, getBidFromRequestUrl, from query, bid: $bid")
                    return bid
                }
                val routingManager = OfflineSDK.getManager(OfflineRoutingManager::class.java)
                for (entry in routingManager.urlRegexBidMap.entries) {
                    if (Regex(entry.key).matches(url)) {
                        OfflineSDK.logger.d(TAG, "BidResource, getBidFromRequestUrl, from urlRegex, bid: ${entry.value}")
                        return entry.value
                    }
                }
                val bidByDomain = routingManager.getBidBySecretId(DomainManager.getDocId(url), url)
                if (bidByDomain != null) {
                    OfflineSDK.logger.d(
                        "tdocOfflineSdk_" + getClassTag(bidByDomain),
                        "BidResource, getBidFromRequestUrl, from cache, bid: $bidByDomain"
                    )
                    // A bid found in the cache is stored, so later URLs that match nothing reuse
                    // it.
                    this.bid = bidByDomain
                }
                return bidByDomain ?: this.bid
            } else {
                return ""
            }
        } catch (e: Throwable) {
            return ""
        }
    }

    override val priority = 4
}
