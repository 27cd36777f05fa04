/*
 * Decides, for a document WebView cache, which requests are left to the WebView and whether a
 * fetched response may be stored, by overriding hooks of WeDocCacheManager. The URL classifiers
 * isContentResUrl and isResUrl feed isResourceAndNeedCache, which in turn feeds
 * shouldNotIntercept. shouldSaveCache vets home-page bodies before anything is stored. A single
 * lazily created instance uses the application context and keeps its files under the "tcntdoc"
 * directory.
 */
package com.tencent.wework.wedoc.utils

import android.content.Context
import android.text.TextUtils
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.wedoc.model.api.IDocUtil
import okhttp3.Response
import unnamed.AppConfig
import unnamed.IoUtils
import unnamed.Logger3

class TcntDocCacheManager(context: Context) : WeDocCacheManager(context) {

    private val TAG: String = "TcntDocCacheManager"

    override fun getTAG(): String = TAG

    /**
     * Compares the cache key derived from the URL, not the raw URL, against the two index pages.
     * It returns true only when the key matches one of them and the body contains the fixed marker
     * string. An empty URL or empty content gives false.
     */
    private fun containHomePageTag(givenUrl: String, content: String) : Boolean {
        if (!TextUtils.isEmpty(givenUrl) && !TextUtils.isEmpty(content)) {
            val url = getUrlCachedKey(givenUrl)
            if (url == "https://office.example/ww/excel/index.html" ||
                    url == "https://office.example/ww/doc/index.html") {
                if (content.contains("260ca9dd8a4577fc00b7bd5810298076")) {
                    return true
                }
            }
        }
        return false
    }

    override fun isContentResUrl(url: String): Boolean {
        return super.isContentResUrl(url)
    }

    /**
     * Matches by substring, so the prefix may appear anywhere in the URL. shouldUpdateCache uses
     * this to exclude these resources.
     */
    fun isExcelResUrl(url: String): Boolean {
        return url.contains("https://office.example/sheet/") || url.contains("https://static-cdn.example/node/wework/txsdk")
    }

    /**
     * Substring matching means a URL that merely carries one of these prefixes, for example inside
     * a query parameter, also counts as a resource.
     */
    override fun isResUrl(url: String): Boolean {
        return (url.contains("https://office.example/ww/static")
                || url.contains("https://images.example/qq_product_operations/")
                || url.contains("https://s.stats.example/pub/js/")
                || url.contains("https://static-cdn.example/node/ww/wwdoc/")
                || url.contains("https://dev.post.example")
                || url.contains("https://res.chat.example/"))
    }

    /**
     * Resource URLs are cached only while AppConfig.resCacheEnabled is on; any other URL gives
     * false whatever the flag.
     */
    override fun isResourceAndNeedCache(url: String): Boolean {
        return if (isContentResUrl(url) || isResUrl(url)) {
            AppConfig.resCacheEnabled
        } else {
            false
        }
    }

    /**
     * Any single condition is enough to skip interception: a cacheable resource, a stats or report
     * host, "freego" in the URL, a non-GET method, or the phone check. For a null request the
     * safe-call chain makes equals return false, so notGet is true and the request is not
     * intercepted.
     */
    override fun shouldNotIntercept(webResourceRequest: WebResourceRequest?): Boolean {
        val notGet = webResourceRequest?.method.equals("get", ignoreCase = true).not()
        return isResourceAndNeedCache(webResourceRequest?.url.toString())
                || webResourceRequest?.url.toString().contains("freego")
                || webResourceRequest?.url.toString().contains("merge.report.stats.example")
                || webResourceRequest?.url.toString().startsWith("https://report.stats")
                || notGet
                || phoneShouldNotUseCache()
    }

    /**
     * Checks run in order. A home page whose content is an error page is rejected, then a home
     * page lacking the marker is rejected, then the cache-control rule below applies. Example: a
     * home page whose body has the marker and whose cache-control is empty returns true.
     */
    override fun shouldSaveCache(webResourceRequest: WebResourceRequest, response: Response?, content: ByteArray) : Boolean {
        val url = webResourceRequest.url.toString()
        if (isHomeUrl(url) && isCacheContentError(url, content)) {
            return false
        }
        // 校验内容上判断
        if (isHomeUrl(url)) {
            val txt = IoUtils.toString(content, "utf-8")
            if (!containHomePageTag(url, txt)) {
                return false
            }
        }
        // The header string must equal "no-cache" exactly, so "no-cache, no-store" does not block
        // saving. The rule applies only when the URL also contains "&usecache=true".
        return if (response?.cacheControl()!!.toString() == "no-cache" && url.contains("&usecache=true")) {
            Logger3.log(TAG, "wedoc cacheControl no-cache ", webResourceRequest.url.toString())
            // 不缓存
            false
        } else {
            // 缓存
            true
        }
    }

    /**
     * Excel resources are never refreshed, even when the base class would refresh them.
     */
    override fun shouldUpdateCache(url: String): Boolean {
        return super.shouldUpdateCache(url) && !isExcelResUrl(url)
    }

    override fun getDocUtil(docUrl: String?): IDocUtil {
        return DocUtilFactory.getTnctDocUtil()
    }

    override val cacheDirName: String
        get() = "tcntdoc"

    companion object {

        private var instance: TcntDocCacheManager? = null

        /**
         * Locking on the class object makes concurrent first calls create one instance. Callers
         * receive it typed as the base manager.
         */
        fun getInstance(): WeDocCacheManager {
            synchronized(TcntDocCacheManager::class.java) {
                if (instance == null) {
                    instance = TcntDocCacheManager(WwUtil.APPLICATION_CONTEXT)
                }
                return instance!!
            }
        }
    }
}
