/*
 * Decides whether a web resource request can be served offline, then asks each sorted interceptor
 * in turn until one returns a response. A companion-held predicate is shared by every chain
 * instance, so setting it affects all chains at once.
 */
package unnamed

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.tdocsdk.OfflineSDK

/**
 * Passes a web resource request to the interceptors in descending priority order
 * and returns the first response produced.
 */
class OfflineInterceptorChain(interceptorList: List<PrioritizedTask<WebResourceRequest, WebResourceResponse?>>) {

    /**
     * Sorted once at construction using PrioritizedTask's natural ordering, so later changes to
     * the passed list are not seen.
     */
    private val interceptors = interceptorList.sortedDescending()

    fun shouldInterceptRequest(
        url: String, request: WebResourceRequest?
    ): WebResourceResponse? {
        // Outside production, interception runs only when the enable_offline debug preference is
        // true.
        if (!OfflineSDK.isProduction && !WebDebugPreferences.getBooleanPref("enable_offline")) {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "offline is disabled by debug ")
            return null
        }

        if (!isOfflineAllowed()) {
            return null
        }
        // Used only for logging; interceptors receive the raw url argument instead.
        val requestUrl = request?.url?.toString() ?: url
        for (gl in interceptors) {
            val response = gl.process(url, request)
            if (response != null) {
                OfflineSDK.logger.i("tdocOfflineSdk_${getClassTag(this)}", "resource $requestUrl handled by ${gl::class.java} ${gl.hashCode()}")
                return response
            }
        }
        return null
    }

    fun isOfflineAllowed(): Boolean {
        val allowPredicate = allowPredicate
        // A null predicate means no restriction, so offline use is allowed.
        if (allowPredicate != null && !allowPredicate()) {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "isAllowUseOfflinePackage = false")
            return false
        }
        return true
    }

    companion object {
        private var allowPredicate: (() -> Boolean)? = null

        fun setAllowPredicate(predicate: (() -> Boolean)?) {
            allowPredicate = predicate
        }
    }
}
