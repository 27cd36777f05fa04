/*
 * Interception task that answers web resource requests from the offline document cache. It uses
 * the request's own URL, falling back to the url argument. With neither it returns null.
 */
package unnamed

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.offline.OfflineManager

class OfflineResourceInterceptor : PrioritizedTask<WebResourceRequest, WebResourceResponse?>() {
    override fun process(url: String?, request: WebResourceRequest?): WebResourceResponse? {
        val requestUrl = request?.url?.toString() ?: url ?: return null
        return OfflineSDK.getManager(OfflineManager::class.java).getFileFromCache(requestUrl, request?.requestHeaders)
    }

    /**
     * Fixed priority value used by PrioritizedTask to order this task among others.
     */
    override val priority: Int = 3
}
