/*
 * Serves and refreshes a web view's disk cache for online document pages and their static
 * resources. shouldNotIntercept filters requests, getUrlCachedKey turns volatile document URLs
 * into stable cache keys, and isCacheContentError and isResponseError judge cached or network
 * bodies. Those checks set mIsAuthExpire and mPageContainsErrorMsg, which handleDiskCacheError and
 * handleResponseError read afterwards, so a body must be classified before either handler runs. On
 * an expired session, updateSession asks DocSessionManager for a new session.
 * SessionCookieListener then stores the cookie and stamps mLastUpdateCookieTime, and the request
 * is sent again with the new cookie.
 */
package com.tencent.wework.wedoc.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.wedoc.model.api.IDocUtil
import com.tencent.wework.wedoc.model.api.IDocUtilManager
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.DocCacheManager
import unnamed.IoUtils
import unnamed.Logger3
import unnamed.Md5Util
import unnamed.MimeTypeUtil
import unnamed.ThreadUtil

open class WeDocCacheManager : DocCacheManager, IDocUtilManager<IDocUtil> {

    companion object {
        const val WORD_HOME_PAGE_KEY: String = "https://doc.weixin.qq.com/ww/doc/index.html"
        const val EXCEL_HOME_PAGE_KEY: String = "https://doc.weixin.qq.com/ww/excel/index.html"

        @JvmField
        var cacheSwitch = true

        private var INSTANCE: WeDocCacheManager? = null

        /**
         * Lazily creates one shared manager from the application context; every access takes the
         * class lock, so concurrent first calls still build a single instance.
         */
        @JvmStatic
        val instance: WeDocCacheManager
            get() {
                synchronized(WeDocCacheManager::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = WeDocCacheManager(WwUtil.APPLICATION_CONTEXT)
                    }
                    return INSTANCE as WeDocCacheManager
                }
            }
    }

    private val TAG = "WeDocCacheManager"
    private val mHttpClient = OkHttpClient()
    /**
     * Both flags are reset at the start of every isResponseError call, so they only describe the
     * most recently classified body.
     */
    var mPageContainsErrorMsg = false
    var mIsAuthExpire = false
    /**
     * Written by SessionCookieListener and compared by updateSession against a 120000 ms (two
     * minute) window.
     */
    internal var mLastUpdateCookieTime: Long = 0

    /**
     * shrinkUrl strips these query parameters so that per-open or per-session values do not give
     * the same document different cache keys.
     */
    private val urlParams = arrayListOf<String>("mainid",
            "creator",
            "scode",
            "docskey",
            "docsid",
            "vid",
            "sessionID",
            "isPreload",
            "_t",
            "createsrc",
            "templateid",
            "is_from_team_work_tab_create",
            "is_from_team_work_first_open",
            "isCreate",
            "convid",
            "comment_id",
            "group_id", "todoId",
            "should_notify")

    private constructor() : super()

    constructor(context: Context) : super(context)

    /**
     * Reports a status only for home page loads: code 0 when the HTTP status is 200, otherwise the
     * status itself. Any exception, including a null url, is only logged.
     */
    override fun doWhenGetResponse(response: Response?, url: String?) {
        if (response != null) {
            try {
                if (url!!.contains("&usecache=true")) {
                    var code = 0
                    if (response.code() != 200) {
                        code = response.code()
                    }
                    getDocUtil(null).reportOssLog(code, "doc_home", url)
                }
            } catch (e: Exception) {
                Logger3.error(TAG, e)
            }
        }

    }

    override val cacheDirName: String
        get() = "wedoc"

    override fun getDocUtil(docUrl: String?): IDocUtil {
        return DocUtilFactory.getWeDocUtil()
    }

    /**
     * A true result makes shouldNotIntercept let the request through untouched; non-resource URLs
     * always return false here.
     */
    open fun isResourceAndNeedCache(url: String): Boolean {
        if (!isContentResUrl(url) && !isResUrl(url)) {
            return false
        }
        return AppConfig.resourceCacheEnabled
    }

    open fun phoneShouldNotUseCache(): Boolean {
        return false
    }

    /**
     * Home page loads and document cgi paths are text/html. Otherwise a ".js" suffix gives
     * javascript and the two image host prefixes give image/jpeg; anything else is treated as
     * JSON.
     */
    override fun getMimeType(urlReplace: String): String {
        return if (!urlReplace.contains("&usecache=true") && !urlReplace.contains("cgi-bin/doc/word") && !urlReplace.contains("cgi-bin/doc/excel")) {
            if (urlReplace.endsWith(".js")) {
                "application/x-javascript"
            } else if (!urlReplace.startsWith("https://p.qpic.cn/pic_wework/") && !urlReplace.startsWith("https://wework.qpic.cn/wwpic/")) {
                "application/json"
            } else {
                "image/jpeg"
            }
        } else {
            "text/html"
        }
    }

    /**
     * At most one proxy cookie suffix is added, chosen by the first enabled flag in the order 996,
     * 997, 995, form. The user agent gets the same suffix that handleResponseError sends on its
     * retry.
     */
    override fun getRequestHeader(webView: WwWebView): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (AppConfig.useDocLogicProxy996) {
            map["Cookie"] = WeDocUtil.cookieString.toString() + ";freego_passToken=FREEGO_PASS_TOKEN_PLACEHOLDER;;free_go_proxy=xmtxdoclogicsvrsz_996;"
        } else if (AppConfig.useDocProxy997) {
            map["Cookie"] = WeDocUtil.cookieString.toString() + ";freego_passToken=FREEGO_PASS_TOKEN_PLACEHOLDER;;free_go_proxy=doc-proxy997;"
        } else if (AppConfig.useDocLogicProxy995) {
            map["Cookie"] = WeDocUtil.cookieString.toString() + ";freego_passToken=FREEGO_PASS_TOKEN_PLACEHOLDER;;free_go_proxy=xmtxdoclogicsvrsz_995;"
        } else if (AppConfig.useFormProxy) {
            map["Cookie"] = WeDocUtil.cookieString.toString() + ";freego_passToken=FREEGO_PASS_TOKEN_PLACEHOLDER;;free_go_proxy=form_xmproxy_1;"
        } else {
            map["Cookie"] = WeDocUtil.cookieString.toString()
        }
        val userAgentString = webView.getSettings().getUserAgentString()
        map["User-Agent"] = userAgentString + " MicroMessenger/7.0.1"
        return map
    }

    override fun getTAG(): String {
        return this.TAG
    }

    /**
     * Only document URLs are rewritten, and any parsing failure falls back to the raw url.
     * Example: "...index.html?x=1&vid=5&usecache=true&type=0" loses "&vid=5" in shrinkUrl, then
     * handleHomePageUrl maps it to WORD_HOME_PAGE_KEY.
     */
    override fun getUrlCachedKey(url: String): String {
        return if (!url.contains("https://doc.weixin.qq.com/ww/") && !url.contains("https://doc.weixin.qq.com/txdoc") && !url.contains("cgi-bin/doc/")) {
            url
        } else try {
            handleHomePageUrl(shrinkUrl(url))
        } catch (e: Exception) {
            url
        }

    }

    /**
     * Reads the flags left by the preceding content check. For an auth-expired page it refreshes
     * the session, drops that document's cache and refetches. Broken resources return null so the
     * web view loads them itself. A page with the error marker is dropped and refetched, and any
     * other case, or retry being disabled, also returns null.
     */
    override fun handleDiskCacheError(url: String, webView: WwWebView, webResourceRequest: WebResourceRequest): WebResourceResponse? {
        try {
            if (AppConfig.authExpireRetryEnabled) {
                if (!isResUrl(url) && !isContentResUrl(url) && this.mIsAuthExpire) {
                    Logger3.info(getTAG(), "wedoc auth expire ", url)
                    updateSession()
                    Logger3.info(getTAG(), "wedoc auth expire, use new seesion ")

                    // Clearing by document id makes the refetch below replace the stale entry
                    // rather than serve it again.
                    clearSpecifyDocCache(getDocUtil(null).getMailDocUrlDocId(url))

                    return getAndUpdateResourceFromNetwork(webView, webResourceRequest)

                } else if (isResUrl(url) || isContentResUrl(url)) {
                    Logger3.info(getTAG(), "wedoc res file content error ，return null")
                    //result error, return null to get data from network
                    return null
                } else {
                    // html content error, update url.
                    if (this.mPageContainsErrorMsg) {
                        clearSpecifyDocCache(getDocUtil(null).getMailDocUrlDocId(url))
                        return getAndUpdateResourceFromNetwork(webView, webResourceRequest)
                    } else {
                        return null
                    }
                }
            } else {
                return null
            }
        } catch (e: Exception) {
            Logger3.error(getTAG(), e)
            return null
        }

    }

    /**
     * The response mime type comes from MimeTypeUtil. For image URLs only the Content-Type header
     * is overridden, not the type passed to the constructor. Request headers are copied last, so
     * any same-named header from the request replaces the defaults set here. A null return means
     * the status could not be set.
     */
    private fun buildWebResponse(webResourceRequest: WebResourceRequest, url: String, inputStream: InputStream): WebResourceResponse? {
        var mimeType: String? = MimeTypeUtil.getMimeType(url)
        val webResourceResponse = WebResourceResponse(mimeType, "utf-8", inputStream)
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                webResourceResponse.setStatusCodeAndReasonPhrase(200, "OK")
            } catch (e: Exception) {
                return null
            }

        }

        if (isContentResUrl(url)) {
            mimeType = "image/jpeg"
        }

        val headerMap = HashMap<String, String>()
        headerMap["Access-Control-Allow-Origin"] = "*"
        headerMap["Access-Control-Allow-Headers"] = "Content-Type"
        headerMap["timing-allow-origin"] = "*"
        headerMap["Content-Type"] = mimeType ?: ""
        headerMap["Content-Location"] = url
        headerMap.putAll(webResourceRequest.requestHeaders)
        webResourceResponse.setResponseHeaders(headerMap)
        return webResourceResponse
    }

    /**
     * Resource responses, bodies without an error, or errors without auth expiry are saved if
     * allowed and returned. An auth-expired page with retry enabled is fetched again with the
     * refreshed cookie. Any exception yields null so the web view falls back to its own loading.
     */
    override fun handleResponseError(url: String, webResourceRequest: WebResourceRequest,
                                     webView: WwWebView, data: ByteArray, response: Response?): WebResourceResponse? {
        try {
            val dataString = IoUtils.toString(data, "UTF-8")
            val isResUrl: Boolean = this.isResUrl(url) || this.isContentResUrl(url)
            // When auth expired but retry is disabled, control also falls through to the save
            // path; shouldSaveCache then rejects home pages whose content is an error.
            if (isResUrl || !this.isResponseError(dataString) || !this.mIsAuthExpire) { // response is not error
                // For excel snapshots, identical Md5Util digests of the cached entry and the
                // network data produce a "no need update" response instead of rewriting the cache.
                if (url.startsWith("https://doc.weixin.qq.com/ww/snapshot/excel")) {
                    // excel data from network equal to the disk cache gets a "no need update" response
                    val snapshot = mDiskLruCache!!.get(this.hashKeyForDisk(url))
                    if (snapshot != null) try {
                        val md5StringDisk: String? = Md5Util.getMd5(snapshot.getInputStream(0), 1024)
                        Logger3.info(cacheDirName, "md5StringDisk ", md5StringDisk)
                        val md5StringNetwork: String? = Md5Util.getMd5(ByteArrayInputStream(data), 1024)
                        Logger3.info(cacheDirName, "md5StringNetwork ", md5StringNetwork)
                        if (md5StringDisk == md5StringNetwork) {
                            Logger3.info(cacheDirName, "no different of data! buildNoNeedUpdateResponse ")
                            return buildNoNeedUpdateResponse(webResourceRequest, webResourceRequest.url.toString(),
                                    IoUtils.toInputStream("no need update"))
                        }
                    } finally {
                        // The snapshot is closed whether or not the digests match.
                        snapshot.close()
                    }
                }
            } else if (AppConfig.authExpireRetryEnabled) {
                // auth expired: refresh the session and request again with the new cookie
                Logger3.info(getTAG(), "wedoc auth expire ", url)
                updateSession()
                Logger3.info(getTAG(), "wedoc auth expire, use new seesion ")
                // The retried body is streamed straight to the web view and is not saved to the
                // disk cache here.
                val builder = Request.Builder().url(url)
                builder.addHeader("Cookie", WeDocUtil.cookieString.toString())
                builder.addHeader("User-Agent", webView.getSettings().getUserAgentString() + " MicroMessenger/7.0.1")
                val request = builder.build()
                val body = mHttpClient.newCall(request).execute().body()!!
                return buildWebResponse(webResourceRequest, url, body.byteStream())
            }
            Logger3.info(getTAG(), "wedoc response from network ", webResourceRequest.url.toString())
            //data from network
            if (shouldSaveCache(webResourceRequest, response, data)) {
                this.saveToDiskCache(url, ByteArrayInputStream(data))
                Logger3.info(getTAG(), cacheDirName, " save cache url ", url)
            }
            return buildWebResponse(webResourceRequest, url, ByteArrayInputStream(data))
        } catch (e: Exception) {
            Logger3.error(getTAG(), e)
            return null
        }

    }

    fun isHomeUrl(url: String): Boolean {
        return url.contains("&usecache=true")
    }

    private fun isDocRelatedUrl(webResourceRequest: WebResourceRequest): Boolean {
        val url = webResourceRequest.url.toString()
        return url.startsWith("https://doc.weixin.qq.com/") || this.isResUrl(url) || this.isContentResUrl(url)
    }

    /**
     * Only home page loads are collapsed: "type=0" maps to the word key and "type=1" to the excel
     * key, and anything else keeps its url.
     */
    private fun handleHomePageUrl(url: String): String {
        return if (url.contains("&usecache=true") && url.contains("type=0")) {
            WORD_HOME_PAGE_KEY
        } else {
            if (url.contains("&usecache=true") && url.contains("type=1")) EXCEL_HOME_PAGE_KEY else url
        }
    }

    /**
     * Each listed parameter's value is read from the current url and the literal "&name=value" is
     * removed. A parameter directly after "?" has no leading "&" and stays. Example:
     * "?id=1&vid=7&_t=99" becomes "?id=1".
     */
    private fun shrinkUrl(url: String): String {
        var url = url
        val iterator = this.urlParams.iterator()

        while (iterator.hasNext()) {
            val param = iterator.next()
            val paramValue = Uri.parse(url).getQueryParameter(param)
            url = url.replace("&" + param + "=" + paramValue, "")
        }

        return url
    }

    /**
     * Auth expiry means a top-level ret of -2 or a data.appCode of -2. Otherwise, a body
     * containing the marker string is flagged as a page error. Bodies that are not JSON, or whose
     * data field is not an object, reach the catch and are checked only for the marker.
     */
    private fun isResponseError(json: String): Boolean {
        return try {
            this.mPageContainsErrorMsg = false
            this.mIsAuthExpire = false
            val jsonObject = JSONObject(json)
            if (jsonObject.has("ret") && jsonObject.getInt("ret") == -2 || jsonObject.has("data") && jsonObject.getJSONObject("data").has("appCode") && jsonObject.getJSONObject("data").getInt("appCode") == -2) {
                this.mIsAuthExpire = true
                Logger3.info(getTAG(), "wedoc disk repsonse error ", json)
                true
            } else {
                if (json.contains("HWUCWXZDQEfWXFKKBaJ6kqZivG")) {
                    Logger3.info(getTAG(), "wedoc page contains HWUCWXZDQEfWXFKKBaJ6kqZivG")
                    this.mPageContainsErrorMsg = true
                    true
                } else {
                    false
                }
            }
        } catch (e: JSONException) {
            if (json.contains("HWUCWXZDQEfWXFKKBaJ6kqZivG")) {
                Logger3.info(getTAG(), "wedoc page contains HWUCWXZDQEfWXFKKBaJ6kqZivG")
                this.mPageContainsErrorMsg = true
                true
            } else {
                false
            }
        }

    }

    /**
     * Pages are judged by isResponseError. Resource files must have the first seven characters of
     * their content digest somewhere in the url, while image files need them right after
     * "?identyTag=". Example: a digest starting "abcdef1" on a url without that text counts as an
     * error. A null digest or any exception counts as not an error.
     */
    override fun isCacheContentError(url: String, content: ByteArray): Boolean {
        try {
            return if (!this.isResUrl(url) && !this.isContentResUrl(url)) {
                val contentString = IoUtils.toString(content, "utf-8")
                this.isResponseError(contentString)
            } else if (this.isResUrl(url)) {
                val fileMd5 = Md5Util.getMd5(ByteArrayInputStream(content), 1024)
                Logger3.info(getTAG(), "resource file md5: ", fileMd5)
                if (fileMd5 != null) {
                    val md5Suffix = fileMd5.substring(0, 7)
                    !url.contains(md5Suffix)
                } else {
                    false
                }
            } else if (this.isContentResUrl(url)) {
                val fileMd5 = Md5Util.getMd5(ByteArrayInputStream(content), 1024)
                Logger3.info(getTAG(), "resource file md5: ", fileMd5)
                if (fileMd5 != null) {
                    !url.contains("?identyTag=" + fileMd5.substring(0, 7))
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            Logger3.error(getTAG(), e)
            return false
        }

    }

    open fun isResUrl(url: String): Boolean {
        return url.startsWith("https://rescdn.qqmail.com/") || url.startsWith("http://rescdn.qqmail.com/") || url.endsWith("favicon.ico") || url.contains("getres?file")
    }

    open fun isContentResUrl(url: String): Boolean {
        return url.startsWith("https://p.qpic.cn/pic_wework/") || url.startsWith("http://p.qpic.cn/pic_wework/") || url.startsWith("https://wework.qpic.cn/wwpic/") || url.startsWith("http://wework.qpic.cn/wwpic/")
    }

    /**
     * True means the request bypasses the cache. That covers any non-GET method (compared ignoring
     * case), resources handled by isResourceAndNeedCache, URLs outside the document and resource
     * hosts, and the device opt-out.
     */
    override fun shouldNotIntercept(webResourceRequest: WebResourceRequest?): Boolean {
        val isPostRequest = !webResourceRequest?.getMethod().equals("get", true);
        return isResourceAndNeedCache(webResourceRequest?.url.toString()) ||
                isPostRequest ||
                (!isDocRelatedUrl(webResourceRequest!!)) ||
                this.phoneShouldNotUseCache()
    }

    /**
     * Home pages whose content fails isCacheContentError are never saved. Home pages whose
     * Cache-Control renders exactly as "no-cache" are also skipped; every other response is saved.
     */
    @Throws(IOException::class)
    override fun shouldSaveCache(webResourceRequest: WebResourceRequest, response: Response?,
                                 content: ByteArray): Boolean {
        val url = webResourceRequest.url.toString()
        var shouldSave = true
        if (this.isHomeUrl(url) && this.isCacheContentError(url, content)) {
            return false
        } else {
            val cacheControl = response?.cacheControl()
            if (cacheControl!!.toString().equals("no-cache") && url.contains("&usecache=true")) { // cgi 响应如果有 这个头，那么就说明不应该使用缓存
                shouldSave = false
                Logger3.info(getTAG(), "wedoc cacheControl no-cache ", webResourceRequest.url.toString())
            }
        }
        return shouldSave
    }

    /**
     * Only pages are refreshed, never resource or image files, and a url carrying "&nocache=false"
     * opts out.
     */
    override fun shouldUpdateCache(url: String): Boolean {
        return (!this.isResUrl(url) && !this.isContentResUrl(url)) && !url.contains("&nocache=false")
    }

    /**
     * Blocks the calling thread so the posted session request has time to finish. It waits 1500 ms
     * after starting a refresh, or 300 ms when another refresh began within the last 120000 ms.
     * Example: with the last update at t=0, a call at t=100000 only waits and reuses the cookie
     * already stored.
     */
    private fun updateSession() {
        try {
            if ((System.currentTimeMillis() - this.mLastUpdateCookieTime) > 120000) { // update cookie
                DocSessionManager.getInstance()
                        .clearSession()
                ThreadUtil.post {
                    // The listener stores the new cookie and updates mLastUpdateCookieTime when
                    // the session arrives.
                    DocSessionManager.getInstance().getSession(true, SessionCookieListener(this))
                }
                Thread.sleep(1500)
            } else { // already update cookie
                Logger3.info(getTAG(), "wedoc auth expire, already updated seesion ")
                Thread.sleep(300)
            }
        } catch (e: Exception) {
            Logger3.error(getTAG(), "updateSession error ", e)
        }

    }
}
