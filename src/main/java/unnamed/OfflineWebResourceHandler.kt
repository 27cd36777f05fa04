/*
 * Answers web resource requests from the TDoc offline SDK's in-memory code cache. The request URL,
 * or the given path when there is no URL, is mapped to a cache key. A cache hit becomes a response
 * built from the cached bytes and mime type. A miss, an empty key or a null path all yield null,
 * so the request is left to other handling.
 */
package unnamed

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.offline.WebResourceMemoryCacheManager
import java.io.ByteArrayInputStream
import java.util.LinkedHashMap

/**
 * WebResourceRequest priority 5
 * 网络资源拦截由TDoc Offline SDK进行处理
 */
class OfflineWebResourceHandler :
    BaseWebResourceHandler<WebResourceRequest, WebResourceResponse?>() {
    public override fun process(path: String?, request: WebResourceRequest?): WebResourceResponse? {
        var path: String? = path
        path = request?.url?.toString() ?: path
        var response: WebResourceResponse? = null
        if (path != null) {
            val key = OfflineResponseHelper.getCacheKey(path)
            // An empty key means the path could not be mapped; it is logged as an invalid path and
            // produces no response.
            if (key.isEmpty()) {
                OfflineSDK.getLogger().e("tdocOfflineSdk_${getClassTag(this)}", "invalid path: ${path.toLogUrl()}")
            } else {
                val cache =
                    OfflineSDK.getManager(WebResourceMemoryCacheManager::class.java).codeCache
                        .get(key) as WebResourceMemoryCacheManager.WebResourceCache?
                if (cache != null) {
                    val responseHeader: MutableMap<String, String> = LinkedHashMap()
                    // Cacheable requests get a 30-day max-age: 30 × 86400 = 2592000 seconds.
                    if (OfflineResponseHelper.isCacheable(request)) {
                        responseHeader.put("Cache-Control", "max-age=2592000")
                    }
                    response = OfflineResponseHelper.createResponse(
                        ByteArrayInputStream(
                            cache.value
                        ), cache.mimeType, responseHeader
                    )
                }
            }
        }
        return response
    }

    override val priority: Int
        get() = 5
}
