/*
 * Serves web requests from a local development build of offline document resources, only outside
 * production and only while the "apply_dev_offline" debug preference is set. The request URL is
 * routed by OfflineRoutingManager to route info, which is turned into a file path under the dev
 * dist directory. A response is then built from that file. A null result means this task supplies
 * no response.
 */
package unnamed

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.offline.OfflineRoutingManager

class OfflineDevInterceptor : PrioritizedTask<WebResourceRequest, WebResourceResponse>() {

    /**
     * Yields null when there is no URL, no route, a production build, the preference is off, or no
     * response could be built.
     */
    override fun process(url: String?, request: WebResourceRequest?): WebResourceResponse? {
        // The request's own URL takes precedence over the passed-in one
        val strUrl = request?.url?.toString() ?: url
        if (strUrl != null){
            val offlineRouteInfo = OfflineSDK.getManager(OfflineRoutingManager::class.java).routeDocumentUrl(strUrl)
            offlineRouteInfo?.run {
                if (!OfflineSDK.isProduction) {
                    val storageDir = if (WebDebugPreferences.getBooleanPref("apply_dev_offline")) {
                        OfflineResourceStorageManager.instance.getDevDistDir()
                    } else {
                        // This non-local return leaves process itself, not just the run block.
                        return null
                    }
                    val filePath = OfflineResponseHelper.toFilePath(offlineRouteInfo)
                    // 2592000 seconds = 30 days
                    val responseHeaderMaxAge = if (OfflineResponseHelper.shouldCache(request)) 2592000L else -1L
                    OfflineResponseHelper.buildResponse(storageDir + filePath, responseHeaderMaxAge)?.let {
                        OfflineSDK.logger.d("tdocOfflineSdk_" + this@OfflineDevInterceptor.getClassTag(), "used offline dev package")
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * Int.MAX_VALUE is the largest possible Int priority.
     */
    override val priority: Int
        get() = Int.MAX_VALUE

}
