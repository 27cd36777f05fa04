/*
 * Serves web resources from per-type disk LRU caches, keeps per-document manual caches, and holds
 * offline-package settings that come from the config center. Config arrives through
 * onConfigUpdated: handleCacheConfig compiles URL patterns, stores manual limits and rebuilds one
 * DiskLruCache per type, while handleOfflineConfig keeps the update interval. getFileFromCache
 * maps a URL to a type by the first matching pattern and keys it by the URL's MD5. On a hit it
 * streams the entry; on a miss getFileFromRemote downloads the resource, stores it and answers
 * from the stored copy. Manual downloads and removals are posted to one handler, so they run in
 * order. Until start loads the config, no pattern exists and every lookup returns null.
 */
package com.tencent.tdocsdk.offline

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.SystemClock
import androidx.annotation.Keep
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.config.ConfigManager
import com.tencent.tdocsdk.core.Manager
import com.tencent.tdocsdk.core.OfflineFeatureChannel
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.utils.FileUtils
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.io.copyTo
import kotlin.io.readBytes
import kotlin.io.deleteRecursively
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BaseConfigManager
import unnamed.HttpClientHolder
import unnamed.OfflineResponseHelper
import unnamed.getClassTag
import com.jakewharton.disklrucache.DiskLruCache
import unnamed.toHeaders
import unnamed.toMap
import unnamed.toMediaTypeOrNull
import unnamed.toRequestBody

/**
 * 离线管理器，管理网络资源缓存、手动缓存及离线包相关配置
 *
 */
@Keep
class OfflineManager(context: Context) : Manager(context), BaseConfigManager.ConfigListener {
    companion object {
        /**
         * 离线包配置中心里面的秒数配置key
         */
        const val OFFLINE_UPDATE_CONFIG_KEY = "force_update_interval_in_second"

        /**
         * 默认检查离线包更新时间：半小时后
         */
        const val DEFAULT_UPDATE_INTERVAL_IN_SECONDS = 1800
    }

    /**
     * Holds one timestamp per bid under "<bid>_last_check_update", written by
     * setCheckUpdateTimeStamp and read by canCheckUpdate.
     */
    private val offlineSharedPref: SharedPreferences by lazy {
        context.getSharedPreferences(
            "offline_config",
            Context.MODE_PRIVATE
        )
    }
    /**
     * Every manual download and removal is posted here, so they run one at a time in post order on
     * the looper of ThreadManager.getSubHandler().
     */
    private val manualCacheHandler: Handler by lazy {
        Handler(ThreadManager.getSubHandler().looper)
    }

    /**
     * 解析后的verify.json文件
     */
    private val verifyJsonMap = mutableMapOf<String, JSONObject>()

    /**
     * 每种MIME类型对应的LRU Cache
     */
    private val lruCacheMap = ConcurrentHashMap<String, DiskLruCache>()

    /**
     * 存储每个缓存文件的mime type
     */
    private val cacheContentTypeSP =
        context.getSharedPreferences("cacheContentType", Context.MODE_PRIVATE)

    /**
     * 缓存规则配置
     */
    private val cacheConfigs = LinkedList<MutableMap<String, Any>>()

    /**
     * 手动缓存规则配置
     */
    private val manualCacheConfig = mutableMapOf<String, MutableMap<String, Any>>()

    /**
     * 从配置中心获取的offline配置
     */
    private val offlineConfig = mutableMapOf<String, Any>()

    /**
     * getFileFromRemote and the manual downloads share this client; its settings come from
     * HttpClientHolder's builder.
     */
    private val okHttpClient = HttpClientHolder.getHttpClientBuilder().build()

    /**
     * 将从配置中心获取的缓存规则设置到内部的规则配置
     */
    private fun buildConfig(cacheConfig: JSONArray) {
        // The new list is built outside the lock, so a bad entry makes getJSONObject, getString or
        // Pattern.compile throw before the swap and the old rules stay. Lookups see either the
        // whole old list or the whole new one.
        val allConfigList = LinkedList<MutableMap<String, Any>>()
        for (i in 0 until cacheConfig.length()) {
            val config = cacheConfig.getJSONObject(i)
            allConfigList += mutableMapOf<String, Any>().apply {
                // The pattern is applied with matches(), so it has to cover the entire URL and not
                // just a part of it.
                this["pattern"] = Pattern.compile(config.getString("pattern"))
                this["type"] = config.getString("type")
            }
        }
        synchronized(cacheConfigs) {
            cacheConfigs.clear()
            cacheConfigs.addAll(allConfigList)
        }
    }

    /**
     * 保存缓存相关信息
     */
    private fun buildLruCacheMap(cacheConfig: JSONObject) {
        val newLruCacheMap = LinkedHashMap<String, DiskLruCache>(cacheConfig.length())
        val maxCacheSizes = LinkedHashMap<String, Long>(cacheConfig.length())
        // All sizes are read before anything is closed, so a missing maxCacheSize throws while the
        // existing caches are still open.
        cacheConfig.keys().forEach {
            maxCacheSizes[it] = cacheConfig.getJSONObject(it).getLong("maxCacheSize")
        }
        // Between this clear and the putAll below, the map is empty, and getFileFromCache returns
        // null for every type. A type left out of the new config loses its cache.
        lruCacheMap.values.forEach { it.close() }
        lruCacheMap.clear()
        maxCacheSizes.forEach { (type, maxCacheSize) ->
            val cacheDir = File(OfflineResourceStorageManager.instance.getCacheDirForType(type))
            // DiskLruCache clears a directory whose stored app version differs, so entries written
            // under another appVersionCode are dropped here. Each entry holds one value, read and
            // written at index 0.
            val lruCache = DiskLruCache.open(cacheDir, OfflineSDK.appVersionCode, 1, maxCacheSize)
            newLruCacheMap[type] = lruCache
        }
        lruCacheMap.putAll(newLruCacheMap)
    }

    /**
     * 保存手动缓存规则
     */
    private fun buildManualConfig(manualConfig: JSONObject) {
        // The rules are replaced wholesale. A type absent from the new config has no limit, and
        // handleDownloadManualCache then skips it.
        manualCacheConfig.clear()
        manualConfig.keys().forEach {
            val value = mutableMapOf<String, Any>().apply {
                this["maxFilePerDoc"] = manualConfig.getJSONObject(it).getInt("maxFilePerDoc")
            }
            manualCacheConfig[it] = value
        }
    }

    /**
     * 文件请求URL转缓存key
     * 规则是使用url的MD5生成
     */
    private fun getCacheKeyFromUrl(url: String): String? {
        // The same URL always gives the same key. When the hash is null, getFileFromRemote still
        // downloads the resource but does not store it.
        return FileUtils.getHash(url, "MD5")
    }

    /**
     * 根据配置中心的规则，找到请求URL相对应的缓存类型
     */
    private fun getCacheTypeForUrl(url: String): String? {
        synchronized(cacheConfigs) {
            // Rules are tried in config order and the first full match wins: if two patterns match
            // a URL, the earlier one's type is used. The result is null when nothing matches or no
            // rules are loaded.
            return cacheConfigs.firstOrNull {
                (it["pattern"] as Pattern).matcher(url).matches()
            }?.let { it["type"] } as String?
        }
    }

    /**
     * 从原始网络获取文件并写入缓存
     */
    @Suppress("NestedBlockDepth")
    private fun getFileFromRemote(url: String, headers: Map<String, String>?, startTimeMs: Long, cache: DiskLruCache, cacheKey: String? = null): WebResourceResponse? {
        val requestBuilder = Request.Builder()
            .url(url)
        // The caller's headers replace the builder's header set as a whole.
        headers?.apply {
            requestBuilder.headers(this.toHeaders())
        }
        // extInfo is filled in as the call proceeds and goes out with the
        // tdoc_sdk_offline_media_get event on both success and failure.
        val extInfo = mutableMapOf<String, Any>("from" to "net")
        return kotlin.runCatching {
            val response = okHttpClient.newCall(requestBuilder.build()).execute()
            response.use {
                extInfo["statusCode"] = response.code().toString()

                // Setting httpFailure before the throw lets onFailure keep that reason instead of
                // overwriting it with exception.
                if (response.code() != 200) {
                    extInfo["failedReason"] = "httpFailure"
                    throw IllegalStateException("download file from $url failed with code ${response.code()}")
                }

                response.body()?.use { body ->
                    val inputSteam = body.byteStream()
                    // 响应头禁止缓存时不写入缓存
                    val cacheControl =
                        response.headers()["Cache-Control"]?.lowercase()
                    // Only the whole lowercased header value is compared. "No-Cache" skips the
                    // cache, while "max-age=0, no-cache" does not match and is stored.
                    if (cacheControl != null && (cacheControl == "no-store" || cacheControl == "no-cache")) {
                        OfflineSDK.logger.d(
                            "tdocOfflineSdk_${getClassTag()}",
                            "no-cache present in header, won't cache"
                        )
                        // The body is returned from memory and nothing is stored.
                        return@runCatching OfflineResponseHelper.createResponse(
                            inputSteam.readBytes().inputStream(),
                            "${body.contentType()}",
                            response.headers().toMap()
                        )
                    }

                    // 生成key失败
                    if (cacheKey == null) {
                        OfflineSDK.logger.e(
                            "tdocOfflineSdk_${getClassTag()}",
                            "generate cache key failed for $url, do not save to cache"
                        )
                        // With no key, the body is read into memory and returned unstored, the
                        // same as on the no-store path.
                        return@runCatching OfflineResponseHelper.createResponse(
                            inputSteam.readBytes().inputStream(),
                            "${body.contentType()}",
                            response.headers().toMap()
                        )
                    }

                    // The content type is saved under the same key, so getFileFromCache can label
                    // the cached response later.
                    cacheContentTypeSP.edit().putString(cacheKey, body.contentType().toString()).apply()
                    val editor = cache.edit(cacheKey)
                    // If copying or committing fails, the edit is aborted so no partial entry
                    // stays, and the error reaches onFailure.
                    try {
                    inputSteam.use { respData ->
                        val outputStream = editor.newOutputStream(0)
                        val bufferSize = respData.available().takeIf { it > 0 } ?: DEFAULT_BUFFER_SIZE
                        val output = outputStream as? BufferedOutputStream ?: BufferedOutputStream(outputStream, bufferSize)
                        output.use {
                            respData.copyTo(it)
                        }
                    }
                    editor.commit()
                    } catch (e: Throwable) {
                        editor.abortUnlessCommitted()
                        throw e
                    }
                    // flush writes the journal so the new entry is still known after a restart.
                    cache.flush()

                    OfflineSDK.logger.d(
                        "tdocOfflineSdk_${getClassTag()}",
                        "cache saved for $url with mimeType:${body.contentType()}"
                    )
                    // The response is read from the stored entry, because copyTo has already
                    // consumed the network stream.
                    val inStream = cache.get(cacheKey).getInputStream(0)
                    val input = inStream as? BufferedInputStream ?: BufferedInputStream(inStream, DEFAULT_BUFFER_SIZE)
                    return@runCatching OfflineResponseHelper.createResponse(
                        input,
                        "${body.contentType()}",
                        response.headers().toMap()
                    )
                }
                // A response without a body counts as success: the caller gets null and a success
                // event is sent.
                return@runCatching null
            }
        }.onFailure { throwable ->
            kotlin.runCatching {
                OfflineSDK.logger.printErrStackTrace(
                    "tdocOfflineSdk_${getClassTag()}",
                    throwable,
                    "download cache resource failed for $url"
                )
            }.onFailure {
                throwable.printStackTrace()
            }
            // A 404 keeps failedReason httpFailure with statusCode 404. An IO error before any
            // response leaves no statusCode and sets failedReason to exception plus the
            // exception's class name.
            if (extInfo["failedReason"] != "httpFailure") {
                extInfo["failedReason"] = "exception"
                extInfo["retMsg"] = throwable.javaClass.simpleName
            }
            // false marks the event as failed. cost is uptime elapsed since getFileFromCache
            // started, so it includes the cache lookup.
            WebStatisticsCollector.instance.trackEvent(
                "tdoc_sdk_offline_media_get",
                extInfo,
                false,
                (SystemClock.uptimeMillis() - startTimeMs)
            )
        }.onSuccess {
            WebStatisticsCollector.instance.trackEvent(
                "tdoc_sdk_offline_media_get",
                extInfo,
                cost = (SystemClock.uptimeMillis() - startTimeMs)
            )
        }.getOrNull()
    }

    /**
     * 处理缓存规则相关的配置信息
     */
    private fun handleCacheConfig(configString: String?) {
        // A null or empty string leaves all current rules unchanged; text that is not valid JSON
        // throws out of this method.
        configString.takeIf { !configString.isNullOrEmpty() }?.apply {
            JSONObject(this).also { jsonObject ->
                val pattern = jsonObject.optJSONArray("pattern")
                val cache = jsonObject.optJSONObject("config")
                val manual = jsonObject.optJSONObject("manual_config")
                // Each section is applied only when present, so a config holding only pattern
                // keeps the old caches and manual limits.
                pattern?.apply { buildConfig(this) }
                manual?.apply { buildManualConfig(this) }
                cache?.apply { buildLruCacheMap(this) }
            }
        }
    }

    /**
     * 处理手动缓存文件的下载
     */
    @Suppress("NestedBlockDepth")
    private fun handleDownloadManualCache(type: String, request: JSONArray, docUrl: String) {
        // secretId names this document's directory under the manual root.
        val secretId = DomainManager.getDocId(docUrl)
        if (secretId == null) {
            OfflineSDK.logger.e("tdocOfflineSdk_${getClassTag()}", "no secretId for doc url: $docUrl")
            return
        }
        OfflineSDK.logger.d(
            "tdocOfflineSdk_${getClassTag()}",
            "handleDownloadManualCache for $docUrl"
        )
        // For example, "image/png" becomes "image_png", which can serve as a single directory name
        // and as the key into manualCacheConfig.
        val cacheType = type.replace("/", "_")
        // 根据配置缓存个数限制，填充文件缓存个数自动提示信息；没有有效的个数限制时不缓存
        val maxFilePerDoc =
            (manualCacheConfig[cacheType]?.get("maxFilePerDoc") as Int?)?.takeIf { it > 0 } ?: return
        // With a limit of 3 and 5 items requested, cacheCount becomes 3 and only the first three
        // items are handled; for the image type a tip is also sent to the page.
        var cacheCount = request.length()
        if (maxFilePerDoc < cacheCount) {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "manual save over limit, cacheCount:$cacheCount fileLimit:$maxFilePerDoc")
            cacheCount = maxFilePerDoc
            if (cacheType == "image") {
                OfflineFeatureChannel.onTips(2,
                    "目前仅支持缓存${maxFilePerDoc}张图片，超出部分将无法缓存。")
            }
        }

        // The checks above run on the calling thread. Download and cleanup run later on the
        // handler, after any earlier posted download or removal.
        manualCacheHandler.post {
            val docDir =
                File(OfflineResourceStorageManager.instance.getManualDir(), secretId)
            if (!docDir.exists()) {
                docDir.mkdirs()
            }
            val typeDir = File(docDir.absolutePath, cacheType)
            if (!typeDir.exists()) {
                typeDir.mkdirs()
            }

            // The names are listed once before downloading; an item whose key is already there is
            // kept without a new request.
            val cacheFiles = typeDir.list()
            val downloadedKey = HashSet<String>()
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "handleDownloadManualCache $cacheCount files")
            for (i in 0 until cacheCount) {
                val item = request.getJSONObject(i)
                kotlin.runCatching {
                    val url = item.getString("url")
                    val cacheKey =
                        getCacheKeyFromUrl(url) ?: throw IllegalStateException("cannot create key for $url")
                    if (cacheFiles.contains(cacheKey)) {
                        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "file already downloaded")
                        downloadedKey += cacheKey
                        return@runCatching
                    }
                    // The method is uppercased. data becomes the request body, and with no data
                    // the request has no body.
                    val requestBuilder =
                        Request.Builder().url(url)
                            .method(
                                item.getString("method").uppercase(),
                                item.optString("data", null)?.toRequestBody()
                            )
                    val headers = item.optJSONObject("headers")
                    if (headers != null) {
                        headers.keys().forEach {
                            requestBuilder.addHeader(it, headers.getString(it))
                        }
                    }
                    // Any status other than 200 throws, so the item is logged and its key stays
                    // out of downloadedKey.
                    okHttpClient.newCall(requestBuilder.build()).execute().use { response ->
                        if (response.code() != 200) {
                            throw IllegalStateException("download file from $url failed with code ${response.code()}")
                        }
                        response.body()?.use { body ->
                            val file = File(typeDir, cacheKey)
                            if (file.exists()) {
                                OfflineSDK.logger.w("tdocOfflineSdk_${getClassTag()}", "file already exist, shouldn't be happening, delete it $cacheKey")
                                file.delete()
                            }
                            // The body is written directly into the final file under its key.
                            val out = FileOutputStream(file)
                            out.use {
                                body.byteStream().copyTo(it)
                            }
                            downloadedKey += cacheKey
                            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}",
                                "handleDownloadManualCache file cached to ${file.absolutePath}"
                            )
                        }
                    }
                }.onFailure { throwable ->
                    val message =
                        "download manual cache file failed for url:${item.optString("url")} and doc url: $docUrl"
                    // A failed item is logged and the loop moves on to the next one.
                    kotlin.runCatching {
                        OfflineSDK.logger.printErrStackTrace(
                            "tdocOfflineSdk_${getClassTag()}",
                            throwable,
                            message
                        )
                    }.onFailure {
                        throwable.printStackTrace()
                    }
                }
            }
            OfflineSDK.logger.i("tdocOfflineSdk_${getClassTag()}", "manual saved $cacheCount files")
            // 删除缓存目录下不属于本次缓存的文件
            var counter = 0
            // Only keys in downloadedKey survive. Take a directory holding a and b, with a request
            // for a and c where c fails: b is deleted, a is kept and c is absent.
            typeDir.listFiles().forEach {
                if (!downloadedKey.contains(it.name)) {
                    OfflineSDK.logger.d(
                        "tdocOfflineSdk_${getClassTag()}",
                        "${it.name} not longer exists for $docUrl, delete"
                    )
                    it.delete()
                    counter++
                }
            }
            OfflineSDK.logger.i("tdocOfflineSdk_${getClassTag()}", "cleared $counter invalid cache files")
        }
    }

    /**
     * 处理offline的hcfg
     */
    private fun handleOfflineConfig(configString: String?) {
        // The old interval is cleared only when a non-empty string arrives; if the new config
        // lacks the key, getOfflinePackageCheckUpdateInterval then returns null.
        configString.takeIf { !configString.isNullOrEmpty() }?.apply {
            val jsonObject = JSONObject(this)
            offlineConfig.clear()
            jsonObject.opt(OFFLINE_UPDATE_CONFIG_KEY)?.apply {
                offlineConfig[OFFLINE_UPDATE_CONFIG_KEY] = this
            }
        }
    }

    /**
     * 上报本地缓存资源大小
     */
    private fun trackOfflineMediaStats() {
        // One event is sent per cache type. size() is DiskLruCache's total in bytes, and fileCount
        // counts every entry in the directory, the journal included.
        lruCacheMap.forEach {
            val statsInfo = mutableMapOf<String, Any>().apply {
                this["mimeType"] = it.key
                this["size"] = it.value.size().toString()
                this["fileCount"] = it.value.directory.listFiles().size.toString()
            }
            WebStatisticsCollector.instance.trackEvent("tdoc_sdk_offline_media_stats", statsInfo)
        }
    }

    /**
     * 上报本地手动缓存资源大小
     */
    private fun trackManualOfflineMediaStats() {
        // The manual directory walk is posted, so it runs on the sub handler's thread rather than
        // the caller's.
        ThreadManager.getSubHandler().post(ManualCacheStatsReporter)
    }

    /**
     * 检查指定业务是否需要触发Offline离线包更新动作
     * @param bid 业务id
     * @param checkInterval 检查间隔
     */
    internal fun canCheckUpdate(bid: String, checkInterval: Int): Boolean {
        // A bid never checked reads 0, so diff is the whole epoch time in seconds and the check is
        // allowed.
        val lastCheckTs = offlineSharedPref.getLong("${bid}_last_check_update", 0)
        val current = System.currentTimeMillis()
        // Integer division drops leftover milliseconds. With a last check 1000 s ago and an
        // interval of 1800, diff is 1000 and the result is false; equal values also give false.
        val diff = (current - lastCheckTs).div(1000)
        return diff > checkInterval
    }

    internal fun clearVerifyJson(bid: String) {
        // Drops the cached copy, so the next getVerifyJson reads and verifies the file again.
        verifyJsonMap.remove(bid)
    }

    @Synchronized
    override fun destroy() {
        offlineConfig.clear()
        verifyJsonMap.clear()
        lruCacheMap.values.forEach {
            it.close()
        }
        lruCacheMap.clear()
        synchronized(cacheConfigs) {
            cacheConfigs.clear()
        }
        // manualCacheHandler runs on the looper of ThreadManager.getSubHandler(), so this quit
        // also stops that handler. Messages still queued are dropped, and posts made afterwards
        // are not run.
        manualCacheHandler.looper.quit()
    }

    /**
     * 获取网络请求对应的缓存
     */
    fun getFileFromCache(url: String, headers: Map<String, String>?): WebResourceResponse? {
        // 记录资源获取时间
        val getFileStartTimeMs = SystemClock.uptimeMillis()
        // Lookup goes in order: type by pattern, then the cache for that type, then the key. A
        // miss at either of the first two steps returns null.
        val cacheType = getCacheTypeForUrl(url)
        if (cacheType == null) {
            OfflineSDK.logger.d(
                "tdocOfflineSdk_${getClassTag()}",
                "url:$url does not match any pattern for caching"
            )
            return null
        }
        val cache = lruCacheMap[cacheType]
        if (cache == null) {
            OfflineSDK.logger.e(
                "tdocOfflineSdk_${getClassTag()}",
                "lrucache not exist for $url with mimeType:$cacheType"
            )
            return null
        }
        val cacheKey = getCacheKeyFromUrl(url)
        if (cacheKey == null) {
            OfflineSDK.logger.e(
                "tdocOfflineSdk_${getClassTag()}",
                "generate cache key failed for $url, get from remote"
            )
            // A null key still downloads the resource, and getFileFromRemote then returns it
            // without storing it.
            return getFileFromRemote(url, headers, getFileStartTimeMs, cache, cacheKey)
        }
        val cacheEntry = cache.get(cacheKey)

        if (cacheEntry == null) {
            OfflineSDK.logger.d(
                "tdocOfflineSdk_${getClassTag()}",
                "cache not exist for $url with mimeType:$cacheType, get from remote"
            )
            return getFileFromRemote(url, headers, getFileStartTimeMs, cache, cacheKey)
        }

        val extInfo = mutableMapOf<String, Any>().apply {
            this["mimeType"] = cacheType
            this["from"] = "cache"
        }
        // The hit event is sent before the response is built, so its cost covers only the lookup.
        WebStatisticsCollector.instance.trackEvent(
            "tdoc_sdk_offline_media_get",
            extInfo,
            cost = (SystemClock.uptimeMillis() - getFileStartTimeMs)
        )

        var contentType = cacheContentTypeSP.getString(cacheKey, null)
        if (contentType == null) {
            contentType = if (cacheType.contains("/")) {
                cacheType
            } else {
                null
            } ?: "$cacheType/*"
        }
        // For image with a wildcard type, detectMimeType gets a lambda that opens a second stream
        // on the entry, so cacheEntry's own stream stays unread for the response.
        if (contentType.contains("/*") && cacheType == "image") {
            contentType = OfflineResourceStorageManager.instance
                .detectMimeType { cache.get(cacheKey).getInputStream(0) }
        }
        OfflineSDK.logger.d(
            "tdocOfflineSdk_${getClassTag()}",
            "use cache for $url with mimeType:$contentType"
        )
        // The stream comes from the snapshot taken above, at index 0, the entry's only value.
        val inputStream = cacheEntry.getInputStream(0)
        val stream = inputStream as? BufferedInputStream ?: BufferedInputStream(inputStream, DEFAULT_BUFFER_SIZE)
        return OfflineResponseHelper.createResponse(
            stream,
            contentType.toMediaTypeOrNull().toString()
        )
    }

    @Synchronized
    internal fun getOfflinePackageCheckUpdateInterval(): Int? {
        // Returns the value from the config's force_update_interval_in_second, or null when the
        // key is absent or no offline config has been handled yet.
        return offlineConfig[OFFLINE_UPDATE_CONFIG_KEY] as Int?
    }

    fun getOfflineWebConfigForBid(bid: String): JSONObject? {
        return OfflineResourceStorageManager.instance.readWebConfig(bid)
    }

    /**
     * 获取verify.json文件所有内容
     */
    @Synchronized
    internal fun getVerifyJson(bid: String): JSONObject? {
        // A cached copy is returned without reading the file again.
        verifyJsonMap[bid]?.apply {
            return this
        }
        // If the file is missing, the null reaches FileInputStream, which throws; the error is
        // logged and the result is null. Bytes that fail verifyOfflinePackageSignature also give
        // null.
        return kotlin.runCatching {
            File(OfflineResourceStorageManager.instance.getPackagePath(bid) + File.separator + "verify.json")
                .let { if (it.exists()) it else null }
                .let { FileInputStream(it) }
                .buffered()
                .use { it.readBytes() }
                .takeIf {
                    OfflineResourceStorageManager.instance.verifyOfflinePackageSignature(it, bid)
                }?.let {
                    JSONObject(String(it))
                }
        }.onFailure { throwable ->
            kotlin.runCatching {
                OfflineSDK.logger.printErrStackTrace(
                    "tdocOfflineSdk_${getClassTag()}",
                    throwable, "get verfiy.json for bid:$bid failed"
                )
            }.onFailure {
                throwable.printStackTrace()
            }
        }.getOrNull()?.apply {
            // Only a verified and parsed object is cached, so any failure is retried on the next
            // call.
            verifyJsonMap[bid] = this
        }
    }

    override fun handleConfigProtected(type: String, handler: (key: String) -> Unit) {
        super.handleConfigProtected(type, handler)
    }

    /**
     * 手动缓存url指定文件
     */
    fun manualCacheFile(arg: JSONObject) {
        // Each key of request is a type, and its array lists the items, all downloaded under the
        // same docUrl. An exception stops the remaining types, but types already handed over still
        // run on the handler.
        runCatching {
            val request = arg.getJSONObject("request")
            request.keys().forEach {
                val item = request.getJSONArray(it)
                val docUrl = arg.getString("docUrl")
                handleDownloadManualCache(it, item, docUrl)
            }
        }.onFailure { throwable ->
            kotlin.runCatching {
                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${getClassTag()}", throwable, "manualCacheFile failed")
            }.onFailure {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * 配置中心更新时候的回调
     */
    @Synchronized
    override fun onConfigUpdated(configuration: Map<String, String>) {
        // media_cache_config drives the URL patterns, manual limits and caches; offline_config
        // drives the update interval. Each handler reads its string from configuration by the key
        // it is given.
        handleConfigProtected("media_cache_config") {
            handleCacheConfig(configuration[it])
        }

        handleConfigProtected("offline_config") {
            handleOfflineConfig(configuration[it])
        }
    }

    /**
     * 根据文档url删除对应的手动缓存
     */
    fun removeManualCache(docUrl: String) {
        // Removal runs on the same handler as downloads, so a removal posted after a download
        // waits until that download finishes.
        manualCacheHandler.post {
            runCatching {
                OfflineSDK.logger.d(
                    "tdocOfflineSdk_${getClassTag()}",
                    "removeManualCache for $docUrl"
                )
                val secretId = DomainManager.getDocId(docUrl)
                if (secretId == null) {
                    OfflineSDK.logger.e(
                        "tdocOfflineSdk_${getClassTag()}",
                        "no secretId for doc url: $docUrl"
                    )
                    return@runCatching
                } else {
                    val file =
                        File(
                            OfflineResourceStorageManager.instance.getManualDir(),
                            secretId
                        )
                    if (!file.exists()) {
                        OfflineSDK.logger.d(
                            "tdocOfflineSdk_${getClassTag()}",
                            "manual cache not exists for $docUrl"
                        )
                    } else {
                        // Deletes every type directory stored for this document.
                        file.deleteRecursively()
                    }
                }
            }.onFailure { throwable ->
                kotlin.runCatching {
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${getClassTag()}", throwable, "remove manual cache files failed")
                }.onFailure {
                    throwable.printStackTrace()
                }
            }.onSuccess {
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "removed manual cache for $docUrl")
            }
        }
    }

    /**
     * 设置上次检查更新更新时间戳
     */
    internal fun setCheckUpdateTimeStamp(bid: String) {
        // apply saves in the background, but the in-memory value changes at once, so
        // canCheckUpdate sees the new time immediately.
        offlineSharedPref
            .edit()
            .putLong("${bid}_last_check_update", System.currentTimeMillis())
            .apply()
    }

    override fun start() {
        super.start()
        // 上次本地手动缓存占用大小
        trackManualOfflineMediaStats()
        // 初始化处理云端配置
        OfflineSDK.getManager(ConfigManager::class.java).configProvider.addListener("Offline", this)
        // Applies the current config now instead of waiting for a change, so the caches exist
        // before trackOfflineMediaStats reports them.
        onConfigUpdated(OfflineSDK.getManager(ConfigManager::class.java).configProvider.getConfig("Offline"))
        // 上次本地缓存占用大小
        trackOfflineMediaStats()
    }
}
