/*
 * Manages PNG snapshots of web documents, stored per doc type as secretId_width_height.png under
 * snapshotDir. generateSnapshot builds an HTMLSnapshotTask, which renders given HTML markup in an
 * offscreen WebView and serves the page's resource requests from a per-doc-type DiskLruCache
 * filled by HTTP downloads. When loading reaches 100% the task waits one second, then saveSnapshot
 * draws the view into a bitmap on the worker thread, rejects single-valued images and writes the
 * file. Readers use hasSnapshot synchronously, or requestSnapshot and requestSnapshotTexture,
 * which run on the same single worker thread ahead of queued saves. A task's status moves from
 * INIT to SUCCEEDED or FAILED and then to the terminal DONE, set by finish().
 */
package com.tencent.tdocsdk.snapshot

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Size
import android.view.View.MeasureSpec
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.debug.WebDebugActivity
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.utils.FileUtils
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import com.tencent.tdocsdk.web.process.WebProcessDebugActivity
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import okhttp3.Request
import unnamed.GpuSnapshotRenderer
import unnamed.HttpClientHolder
import unnamed.OfflineResponseHelper
import unnamed.SnapshotFileFinder
import unnamed.SnapshotHandle
import unnamed.SurfaceTextureGenerator
import unnamed.WebDebugPreferences
import unnamed.getClassTag
import com.jakewharton.disklrucache.DiskLruCache
import unnamed.toHeaders
import unnamed.toMap

object WebSnapShotManager {

    private val baseDir: String = "${OfflineResourceStorageManager.getBasePath()}${File.separator}web"
    /**
     * Ends with a separator so a doc type can be appended directly; saveSnapshot writes into
     * snapshots/<docType>/ below it.
     */
    val snapshotDir: String = "$baseDir${File.separator}snapshots${File.separator}"

    /** 系统屏幕尺寸，用于将HTML的dp单位转化为px. */
    val displayMetrics = DisplayMetrics()

    /**
     * Must be set before requestSnapshotTexture is called; while it is null that call records
     * surfaceTextureGenerationFailed and returns -1.
     */
    internal var surfaceGenerator: SurfaceTextureGenerator? = null

    // docType_secretId -> SnapshotHandle
    private val cache: ConcurrentHashMap<String, SnapshotHandle<*>> = ConcurrentHashMap()

    /**
     * Doc types are read once from the stats config key disableSnapshot; a missing config or key
     * yields an empty set, so no type is disabled, and later config changes are not seen.
     */
    private val disableSnapshot: Lazy<Set<String>> = lazy {
        val statsConfig = OfflineSDK.configProvider?.statsConfig
        return@lazy statsConfig?.getAs<String, Any, Set<String>>("disableSnapshot")?.toSet() ?: emptySet()
    }

    /**
     * A single background HandlerThread is started on first use of worker, so every lookup and PNG
     * save posted here runs serially; nothing in this object quits the thread.
     */
    private val snapShotWorker: Lazy<Handler> = lazy {
        val thread = HandlerThread("webSnapShot")
        thread.start()
        return@lazy Handler(thread.looper)
    }

    /**
     * Set only by a task in debug preview mode so the debug activity can reach it; release()
     * clears it, and so does finish() when it tears the task down.
     */
    var currentTask: HTMLSnapshotTask? = null

    private val disabledTypes: Set<String> by disableSnapshot

    val worker: Handler by snapShotWorker

    /**
     * Converts dp to px by density, rounding each axis up: at density 2.75, 100.1 x 50 dp gives
     * ceil(275.275)=276 x ceil(137.5)=138.
     */
    private fun toPixelSize(width: Double, height: Double): Size {
        // 向上取整
        val w = ceil(width * displayMetrics.density).toInt()
        val h = ceil(height * displayMetrics.density).toInt()
        return Size(w, h)
    }

    /**
     * Deletes files in the doc type's folder whose name without extension fully matches
     * secretId_w_h; a null width or height becomes (\d*), which matches any run of digits or none.
     * For example, width 300 with a null height matches abc_300_1200 but not abc_3000_1200. An
     * unparsable url throws IllegalStateException, and a missing folder makes listFiles return
     * null, so nothing is deleted.
     */
    fun deleteSnapshots(url: String, width: Int?, height: Int?) {
        // 构造定制化的正则匹配快照文件名
        val urlMeta = DomainManager.getDocumentMeta(url) ?: error("cannot parse url $url")
        val w = width?.toString() ?: """(\d*)"""
        val h = height?.toString() ?: """(\d*)"""
        val pattern = "${urlMeta.secretID}_${w}_${h}"
        val regex = Regex(pattern)
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "deleting snapshots of name matching $regex")
        val candidates = File("$snapshotDir${urlMeta.documentType}${File.separator}").listFiles()
        val toDelete = ArrayList<File>()
        candidates?.forEach {
            if (regex.matches(it.nameWithoutExtension.toString())) {
                toDelete.add(it)
            }
        }
        // Files are collected first and deleted afterwards; the result of delete() is ignored, so
        // the logged count is the number of matches, not of files actually removed.
        toDelete.forEach {
            it.delete()
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "deleteSnapshot ${it.name}")
        }
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "deleted ${toDelete.size} snapshots")
    }

    /**
     * Starts a snapshot only when the url yields a doc type that isn't disabled and only for type
     * html; every other case returns silently. width and height are in dp and are converted to px,
     * and snapShot is the HTML markup the WebView loads.
     */
    fun generateSnapshot(url: String, width: Int, height: Int, snapShot: String, type: String) {
        val docType = DomainManager.getDocType(url)
        if (docType != null) {
            if (disabledTypes.contains(docType)) {
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "handleGenerateSnapShot disabled for docType $docType, url:$url, width:$width, height:$height type:$type")
                return
            }
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "handleGenerateSnapShot url:$url, width:$width, height:$height type:$type")
            if (type == "html") {
                // toPixelSize is evaluated once per axis; both calls return the same Size.
                HTMLSnapshotTask(url, toPixelSize(width.toDouble(), height.toDouble()).width, toPixelSize(width.toDouble(), height.toDouble()).height, snapShot).execute()
            }
        }
    }

    /**
     * Looks up a stored snapshot path and passes it to the callback, or "" when the
     * show_native_quick_look preference is off in a non-production build, when the url can't be
     * parsed (metricParams error invalidUrl), or when no file is found. The early returns call
     * back on the caller's thread, while a lookup calls back on the worker thread.
     */
    fun requestSnapshot(
        url: String,
        width: Double,
        height: Double,
        metricParams: MutableMap<String, Any>,
        callback: (path: String) -> Unit,
    ) {
        if (!OfflineSDK.isProduction) {
            if (!WebDebugPreferences.getBooleanPref("show_native_quick_look")) {
                callback.invoke("")
                return
            }
        }
        val urlMeta = DomainManager.getDocumentMeta(url)
        if (urlMeta == null) {
            metricParams["error"] = "invalidUrl"
            OfflineSDK.logger.e("tdocOfflineSdk_${getClassTag()}", "getSnapshot for invalid url:$url")
            callback.invoke("")
            return
        }
        // 只保留最新版本的缓存
        val finder = SnapshotFileFinder()
        // postAtFrontOfQueue places the lookup ahead of saves already queued on the worker, so a
        // request is answered without waiting behind them.
        worker.postAtFrontOfQueue {
            val path = finder.getSnapshotPath(urlMeta, toPixelSize(width, height), metricParams)
            if (path != null) {
                // A successful finder replaces any handle held under docType_secretId, so at most
                // one handle per document stays referenced here.
                cache["${urlMeta.documentType}_${urlMeta.secretID}"] = finder
            }
            callback.invoke(path ?: "")
        }
    }

    /**
     * Same gating as requestSnapshot, but the callback receives a texture id, with -1 as the
     * failure value for the non-production preference, an unparsable url or a missing surface
     * texture.
     */
    fun requestSnapshotTexture(
        url: String,
        width: Double,
        height: Double,
        metricParams: MutableMap<String, Any>,
        callback: (textureId: Long) -> Unit,
    ) {
        if (!OfflineSDK.isProduction) {
            if (!WebDebugPreferences.getBooleanPref("show_native_quick_look")) {
                callback.invoke(-1)
                return
            }
        }
        val urlMeta = DomainManager.getDocumentMeta(url)
        if (urlMeta == null) {
            metricParams["error"] = "invalidUrl"
            OfflineSDK.logger.e("tdocOfflineSdk_${getClassTag()}", "getSnapshot for invalid url:$url")
            callback.invoke(-1)
            return
        }
        // Read once into a local so the null check and generate() use the same generator even if
        // the field is reassigned meanwhile.
        val generator = surfaceGenerator
        val surfaceTextureHandle = generator?.generate()
        if (surfaceTextureHandle == null) {
            metricParams["error"] = "surfaceTextureGenerationFailed"
            OfflineSDK.logger.e("tdocOfflineSdk_${getClassTag()}", "getSnapshot surfaceTextureGenerationFailed")
            callback.invoke(-1)
            return
        }
        // 只保留最新版本的缓存
        val renderer = GpuSnapshotRenderer(surfaceTextureHandle)
        worker.postAtFrontOfQueue {
            val rendered = renderer.render(urlMeta, toPixelSize(width, height), metricParams)
            if (rendered != null) {
                rendered.release()
                throw NullPointerException()
            }
            val textureId = -1L
            if (textureId != -1L) {
                cache["${urlMeta.documentType}_${urlMeta.secretID}"] = renderer
            }
            callback.invoke(textureId)
        }
    }

    /**
     * Synchronous check that returns true if any file in the doc type's folder has a name starting
     * with secretID, whatever its size; a disabled type always reports false and a missing folder
     * reports false. The test is a prefix match only, so any file name that begins with those
     * characters counts.
     */
    fun hasSnapshot(type: String, secretID: String): Boolean {
        if (disabledTypes.contains(type)) {
            return false
        }
        val prefix = "$snapshotDir${type}${File.separator}"
        val dir = File(prefix)
        var find: String? = null
        if (dir.exists()) {
            val files = dir.list()
            if (files != null) {
                for (file in files) {
                    if (file.startsWith(secretID)) {
                        find = file
                        break
                    }
                }
            }
        }
        return find != null
    }

    /**
     * Draws the task's WebView into an ARGB_8888 bitmap of its measured size on the worker thread
     * and writes it as secretId_w_h.png. A blank type or secretId returns before anything is
     * posted. A single-valued image marks the task failed with pureColor, and an exception marks
     * it failed with the exception's class name; on both paths updateStatus(STATUS_FAILED) itself
     * calls finish().
     */
    fun saveSnapshot(type: String?, secretId: String?, task: HTMLSnapshotTask) {
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "saveSnapShot secretId:$secretId and type:$type")
        if (type.isNullOrBlank() || secretId.isNullOrBlank()) return
        val saveStartTime = SystemClock.uptimeMillis()
        worker.post {
            runCatching {
                val webView = task.webView
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "saveSnapShot size width:${webView.measuredWidth} height:${webView.measuredHeight}")
                // createBitmap throws IllegalArgumentException for a zero width or height, so an
                // unmeasured view ends in onFailure.
                val bitmap = Bitmap.createBitmap(webView.measuredWidth, webView.measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val bgPaint = Paint()
                canvas.drawBitmap(bitmap, 0f, bitmap.height.toFloat(), bgPaint)
                webView.draw(canvas)
                // 判断图片是否为纯色，为纯色时废弃此图像
                if (!isValidImage(bitmap)) {
                    task.updateStatus(HTMLSnapshotTask.STATUS_FAILED)
                    task.errorReason = "pureColor"
                    return@post
                }
                val folder = File("$snapshotDir${type}${File.separator}")
                if (!folder.exists()) folder.mkdirs()
                // The name carries the measured px size, which is the same width and height that
                // deleteSnapshots matches against.
                val saveTo = File(folder, "${secretId}_${webView.measuredWidth}_${webView.measuredHeight}.png")
                FileOutputStream(saveTo).use { outPut ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, outPut)
                    outPut.flush()
                }
                // Recycled only after a successful write; on the pureColor and exception paths the
                // bitmap is left to the garbage collector.
                bitmap.recycle()
            }.onFailure { e ->
                task.updateStatus(HTMLSnapshotTask.STATUS_FAILED)
                task.errorReason = e::class.java.name
                // The logger call is wrapped so that a logger exception cannot escape the worker;
                // printStackTrace is the fallback.
                runCatching {
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${getClassTag()}", e, "failed to save snapshot")
                }.onFailure { e.printStackTrace() }
                return@post
            }.onSuccess {
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "done saving snapshot, cost:${SystemClock.uptimeMillis() - saveStartTime}")
            }
            // Reached only after a successful save, because both failure paths return from the
            // posted block first.
            task.finish()
        }
    }

    /**
     * Copies the raw pixel bytes and returns true at the first byte that differs from the very
     * first byte, so it compares single channel bytes, not whole pixels. An opaque red pixel
     * (FF,00,00,FF) passes at the second byte, while only an image in which every byte is equal,
     * such as all-white FF FF FF FF, is rejected. An empty buffer returns false.
     */
    private fun isValidImage(bitmap: Bitmap): Boolean {
        val startTime = SystemClock.uptimeMillis()
        val buffer: ByteBuffer = ByteBuffer.allocate(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(buffer)
        val pixels = buffer.array()
        var firstPixel: Byte? = null
        for (i in pixels) {
            if (firstPixel == null) {
                firstPixel = i
            }
            if (firstPixel != i) {
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "valid image, pixel is different first: $firstPixel current: $i cost: ${SystemClock.uptimeMillis() - startTime}")
                return true
            }
        }
        OfflineSDK.logger.e("tdocOfflineSdk_${getClassTag()}", "invalid image, all pure color cost: ${SystemClock.uptimeMillis() - startTime}")
        return false
    }

    /**
     * Performs one offscreen render of HTML markup at a fixed px size. Construction creates the
     * WebView and attaches both clients, and execute() lays out the view and loads the markup. The
     * task ends through ProgressListener, saveSnapshot and then finish(), or through any
     * updateStatus(STATUS_FAILED).
     */
    class HTMLSnapshotTask(
        val url: String,
        private val width: Int,
        private val height: Int,
        private val snapShot: String,
    ) {


        companion object {
            /**
             * INIT (0) lasts until loading reaches 100%, which sets SUCCEEDED (1); any error sets
             * FAILED (-1); DONE (2) is terminal and is set only by finish().
             */
            const val STATUS_INIT = 0
            private const val STATUS_SUCCEEDED = 1
            const val STATUS_FAILED = -1
            private const val STATUS_DONE = 2

            private val resourceDir = "$baseDir${File.separator}resource${File.separator}"
            /**
             * A single client is shared by every task, so connection pooling spans snapshots.
             */
            private val httpClient = HttpClientHolder.getHttpClientBuilder().build()
            /**
             * One DiskLruCache per doc type, each with a 50 MiB limit (52,428,800 bytes) and one
             * value per entry, keyed by the url's MD5. The app version code is the cache version,
             * so after an app upgrade DiskLruCache discards the existing entries. The three known
             * types are opened as soon as the companion is first used.
             */
            private val caches = mutableMapOf(
                "doc" to DiskLruCache.open(File("${resourceDir}doc"), OfflineSDK.appVersionCode, 1, 50 * 1024 * 1024L),
                "sheet" to DiskLruCache.open(File("${resourceDir}sheet"), OfflineSDK.appVersionCode, 1, 50 * 1024 * 1024L),
                "slide" to DiskLruCache.open(
                    File(
                        "${resourceDir}slide"
                    ), OfflineSDK.appVersionCode, 1, 50 * 1024 * 1024L
                )
            )

            /**
             * Synchronized so that two tasks for a not-yet-seen doc type don't open two
             * DiskLruCache instances on the same folder.
             */
            @Synchronized
            private fun getCache(docType: String): DiskLruCache {
                var cache = caches[docType]
                if (cache == null) {
                    cache = DiskLruCache.open(File("$resourceDir$docType"), OfflineSDK.appVersionCode, 1, 50 * 1024 * 1024L)
                    caches[docType] = cache
                }
                return cache
            }
        }

        /**
         * Volatile so the UI, worker and WebView callback threads see the latest value; every
         * write goes through the synchronized updateStatus.
         */
        @Volatile
        var status = STATUS_INIT
            private set
        /**
         * EXACTLY specs force the WebView to the requested px size; they are reused for the
         * re-measure done just before saving.
         */
        private val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        private val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        /**
         * Null for an unparsable url, in which case the doc type and secret fall back to empty or
         * null values below.
         */
        private val urlMeta = DomainManager.getDocumentMeta(url)
        private var startTime: Long = -1
        /**
         * Statistics fields that finish() sends, after adding the error reason.
         */
        private val params = mutableMapOf("snapshotType" to "html", "docType" to (urlMeta?.documentType ?: ""), "docUrl" to url)
        /**
         * Public because saveSnapshot and the debug activity draw this view directly.
         */
        val webView: WebView = WebView(OfflineSDK.applicationContext)
        private val snapshotCache = getCache(urlMeta?.documentType ?: "")
        /**
         * Copied into params["error"] when finish() reports the statistics event.
         */
        var errorReason: String = ""

        init {
            webView.settings.apply {
                setDisplayZoomControls(false)
                setBuiltInZoomControls(true)
                setLoadWithOverviewMode(true)
                setUseWideViewPort(true)
                setJavaScriptEnabled(true)
                setLoadsImagesAutomatically(true)
            }
            webView.webChromeClient = ProgressListener()
            webView.webViewClient = ResourceInterceptor()
            // 用于调试 webViewSnapShot
            if (!OfflineSDK.isProduction) {
                if (WebDebugPreferences.getBooleanPref("show_native_quick_look_html")) {
                    val targetDocId: String? =
                        DomainManager.getDocId(WebDebugPreferences.getStringPref("show_native_quick_look_html_url"))
                    // Only the document whose secretID equals the doc id of the configured debug
                    // url is previewed; all other tasks run normally.
                    if (targetDocId != null && urlMeta != null && targetDocId.equals(urlMeta.secretID)) {
                        currentTask = this
                        // Process names ending with :web use the web-process debug activity, and
                        // other processes use the regular one.
                        val cls = if (OfflineSDK.processName.endsWith(":web")) WebProcessDebugActivity::class.java else WebDebugActivity::class.java
                        val intent = Intent(OfflineSDK.applicationContext, cls)
                        // NEW_TASK is required because the start comes from the application
                        // context, not an activity; SINGLE_TOP reuses an instance already on top.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("start_mode", "web_snapshot_display")
                        OfflineSDK.applicationContext.startActivity(intent)
                    }
                }
            }
        }

        /**
         * Records startTime for the duration metric, then on the UI thread measures and lays out
         * the detached WebView to give it its size before loading. The url serves as the base URL,
         * so relative resources resolve against the document and pass through ResourceInterceptor.
         */
        fun execute() {
            startTime = SystemClock.uptimeMillis()
            ThreadManager.runOnUiThread {
                webView.measure(widthSpec, heightSpec)
                webView.layout(0, 0, webView.measuredWidth, webView.measuredHeight)
                webView.loadDataWithBaseURL(url, snapShot, "text/html; charset=utf-8", "UTF-8", null)
            }
        }

        /**
         * Outside debug preview (production, or the preview preference off) it runs once, since
         * DONE makes later calls return early. It reports the event with the duration since
         * execute(), clears currentTask and destroys the WebView. In debug preview it only logs,
         * keeping the WebView alive until release(). When called from the synchronized
         * updateStatus, the nested updateStatus(DONE) re-enters the same monitor.
         */
        fun finish() {
            if (OfflineSDK.isProduction || !WebDebugPreferences.getBooleanPref("show_native_quick_look_html")) {
                if (status == STATUS_DONE) return
                // Read before updateStatus(STATUS_DONE), because after that call the status is
                // always DONE.
                val success = status == STATUS_SUCCEEDED
                updateStatus(STATUS_DONE)
                currentTask = null
                params["error"] = errorReason
                WebStatisticsCollector.trackEvent(
                    "tdoc_sdk_offline_generate_snapshot", // 标准事件
                    params, // 附加字段
                    success, // 是否成功
                    SystemClock.uptimeMillis() - startTime,// duration
                )
                // 销毁 webView
                ThreadManager.runOnUiThread {
                    // The clients are detached before loading about:blank so the teardown load
                    // sends no interception or progress callbacks into this task; destroy() comes
                    // last.
                    webView.webViewClient = null
                    webView.webChromeClient = null
                    webView.loadUrl("about:blank")
                    webView.stopLoading()
                    webView.destroy()
                }
            }
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "HTMLSnapShotTask finish for url:$url status:$status")
        }

        /**
         * Tears the task down whatever the debug preference says: the debug activity calls this
         * when it stops showing the WebView that finish() kept.
         */
        fun release() {
            currentTask = null
            // Same teardown as finish(), but with no status change and no statistics event.
            ThreadManager.runOnUiThread {
                webView.webViewClient = null
                webView.webChromeClient = null
                webView.loadUrl("about:blank")
                webView.stopLoading()
                webView.destroy()
            }
        }

        /**
         * Downloads docUrl with the shared OkHttp client, passing along the request headers. A
         * Cache-Control value of exactly no-store or no-cache (whole value, case-insensitive) is
         * buffered in memory and returned without caching, so a value such as no-cache, max-age=0
         * is still cached. A null key is also returned uncached. Otherwise the body streams into
         * the cache entry and the response is served from the committed entry.
         */
        private fun fetchRemote(docUrl: String, cache: DiskLruCache, key: String?, header: Map<String, String>?): WebResourceResponse? {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "getFileFromRemote: $docUrl")
            val result = runCatching {
                val httpRequestBuilder = Request.Builder().url(docUrl)
                if (header != null) {
                    httpRequestBuilder.headers(header.toHeaders())
                }
                return@runCatching httpClient.newCall(httpRequestBuilder.build()).execute().use {
                    // A non-200 code throws, and runCatching turns it into FAILED with
                    // failedDownloadResource, so one failed resource ends the whole snapshot.
                    if (it.code() != 200) error("download file from $docUrl failed with code ${it.code()}")
                    // 下载文件出错，code() 在 429 401 403 等错误时不等于 200
                    if (it.body() == null) return@use null
                    it.body().use { body ->
                        val inputStream = body!!.byteStream()
                        val raw = it.headers().get("Cache-Control")
                        if (raw != null) {
                            if (raw.lowercase() == "no-store" || raw.lowercase() == "no-cache") {
                                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "no-cache present in header, won't cache")
                                // readBytes buffers the whole body because the body is closed once
                                // use returns.
                                return@use OfflineResponseHelper.createResponse(
                                    inputStream.readBytes().inputStream(),
                                    body.contentType().toString(),
                                    it.headers().toMap()
                                )
                            }
                        }
                        if (key == null) {
                            OfflineSDK.logger.e("tdocOfflineSdk_${getClassTag()}", "generate cache key failed for $docUrl, do not save to cache")
                            return@use OfflineResponseHelper.createResponse(inputStream.readBytes().inputStream(), body.contentType().toString(), it.headers().toMap())
                        }
                        val editor = cache.edit(key)
                        try {
                            inputStream.use { ins ->
                                val outputStream = editor.newOutputStream(0).buffered(ins.available().takeIf { size -> size > 0 } ?: DEFAULT_BUFFER_SIZE)
                                outputStream.use { opt ->
                                    ins.copyTo(opt)
                                }
                            }
                        } catch (e: Exception) {
                            // Abort discards the partly written entry so no truncated file is
                            // committed, then the exception is rethrown to fail the task.
                            editor?.abort()
                            throw e
                        }
                        // Commit and journal flush happen before the read-back, so the WebView is
                        // served the stored bytes rather than the network stream already consumed.
                        editor.commit()
                        cache.flush()
                        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "cache saved for $docUrl with key $key")
                        return@use OfflineResponseHelper.createResponse(
                            cache.get(key)!!.getInputStream(0).buffered(DEFAULT_BUFFER_SIZE),
                            body.contentType().toString(),
                            it.headers().toMap()
                        )
                    }
                }
            }.onFailure { e ->
                runCatching {
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${getClassTag()}", e, "download snapshot resource failed for $docUrl")
                }.onFailure { e.printStackTrace() }
                updateStatus(STATUS_FAILED)
                errorReason = "failedDownloadResource"
            }
            return result.getOrNull()
        }

        /**
         * Resolution order: in a non-production build with apply_dev_offline on, a file from the
         * dev dist folder; data:text/html urls are left to the WebView; then the MD5-keyed cache
         * entry; then fetchRemote. The returns inside runCatching leave loadResource directly, so
         * only a thrown exception reaches onFailure, which marks the task failed with
         * failedLoadResource and yields null.
         */
        fun loadResource(url: String, headers: Map<String, String>? = null): WebResourceResponse? {
            if (!OfflineSDK.isProduction && WebDebugPreferences.getBooleanPref("apply_dev_offline")) {
                OfflineResponseHelper.fileResponse(OfflineResourceStorageManager.getDevDistDir() + OfflineResponseHelper.fileNameFor(url))?.let {
                    OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "used offline dev package")
                    return it
                }
            }
            if (url.startsWith("data:text/html")) {
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "html content, do not handle")
                return null
            }
            // The MD5 of the full url is the key, so urls that differ only in their query string
            // are cached separately.
            val hash = FileUtils.getHash(url, "MD5")
            runCatching<WebResourceResponse?> {
                val inputStream: BufferedInputStream? = snapshotCache.get(hash)?.getInputStream(0)?.buffered(DEFAULT_BUFFER_SIZE)
                if (inputStream != null) {
                    // A cache hit is served with a MIME type guessed from the url, not from the
                    // headers stored with the download.
                    OfflineResponseHelper.createResponse(inputStream, OfflineResponseHelper.getMimeType(url))?.let {
                        return it
                    }
                }
                return fetchRemote(url, snapshotCache, hash, headers)
            }.onFailure { e ->
                runCatching {
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${getClassTag()}", e, "load resource for snapshot failed")
                }.onFailure { e.printStackTrace() }
                updateStatus(STATUS_FAILED)
                errorReason = "failedLoadResource"
            }
            return null
        }

        /**
         * Synchronized so that status writes from different threads are serialized. DONE is
         * ignored from then on. Only a change into FAILED calls finish(): if two resources fail,
         * the first sets FAILED and finishes, and the second returns at the DONE check, or in
         * debug preview sees no change.
         */
        @Synchronized
        fun updateStatus(newStatus: Int) {
            if (status == STATUS_DONE) return
            val changed = status != newStatus
            status = newStatus
            // 生成失败，直接关闭
            if (changed && newStatus == STATUS_FAILED) {
                OfflineSDK.logger.e("tdocOfflineSdk_${getClassTag()}", "snapshot generation failed, close task")
                finish()
            }
        }

        /**
         * At 100% progress while still INIT, marks the task SUCCEEDED and schedules the save; the
         * INIT check keeps repeated 100% reports, or an earlier failure, from scheduling a second
         * save. SUCCEEDED here means loaded, not saved, and a failed save can still turn it into
         * FAILED.
         */
        inner class ProgressListener : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // 等待页面布局完成后，保存snapShot
                if (newProgress == 100 && status == STATUS_INIT) {
                    updateStatus(STATUS_SUCCEEDED)
                    // After the one-second wait the view is measured and laid out again at the
                    // fixed size before being drawn on the worker thread.
                    ThreadManager.getUiHandler().postDelayed({
                        view.measure(widthSpec, heightSpec)
                        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                        saveSnapshot(urlMeta?.documentType, urlMeta?.secretID, this@HTMLSnapshotTask)
                    }, 1000)
                }
            }
        }

        /**
         * Every shouldInterceptRequest overload goes through loadResource, passing request headers
         * where the overload has them; a null result falls back to the WebView's default handling.
         * Each call may block on disk or network inside loadResource.
         */
        inner class ResourceInterceptor : WebViewClient() {

            override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
                val intercept = loadResource(url)
                if (intercept != null) {
                    return intercept
                }
                return super.shouldInterceptRequest(view, url)
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                var intercept = loadResource(request.url.toString(), request.requestHeaders)
                if (intercept != null) {
                    return intercept
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest, extras: Bundle?): WebResourceResponse? {
                var intercept = loadResource(request.url.toString(), request.requestHeaders)
                if (intercept != null) {
                    return intercept
                }
                return super.shouldInterceptRequest(view, request, extras)
            }
        }
    }
}
