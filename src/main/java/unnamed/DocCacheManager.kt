/*
 * Serves WebView resource requests from a DiskLruCache and falls back to an OkHttp fetch, while
 * subclasses supply the policy hooks: keys, headers, validation, error responses and MIME types.
 * There are two cache instances, a root one and an inner per-document one, and
 * handleOpenedCacheInstance points mDiskLruCache at one of them per URL under the object lock.
 * interceptRequest hashes the subclass key with MD5 and looks it up. On a hit it serves the bytes
 * and may schedule a background updateCache; on a miss or an exception it fetches synchronously
 * and returns what handleResponseError builds. The no-argument constructor leaves both caches null
 * and the HTTP client uninitialized, so the network paths need the Context constructor.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.jakewharton.disklrucache.DiskLruCache
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Timer
import java.util.TimerTask
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

abstract class DocCacheManager {
    abstract fun getTAG(): String
    
    private val TAG = "CachedWebViewInterceptor"

    /**
     * Called on a cache hit with the full cached bytes. Returning true replaces the cached
     * response with handleDiskCacheError's result.
     */
    abstract fun isCacheContentError(url :String, data: ByteArray): Boolean
    /**
     * Base directory name under the storage root. Inner per-document caches are opened in
     * subdirectories of it.
     */
    abstract val cacheDirName: String
    /**
     * Checked with the unmodified request URL after a hit. True schedules a network refresh 500 ms
     * later.
     */
    abstract fun shouldUpdateCache(url:String) : Boolean
    /**
     * True makes interceptRequest return null before any cache lookup.
     */
    abstract fun shouldNotIntercept(request: WebResourceRequest?): Boolean
    /**
     * Every entry becomes a header on each OkHttp request built by the network fetch and by the
     * background update.
     */
    abstract fun getRequestHeader(view: WwWebView): HashMap<String, String>
    /**
     * Maps a URL, with its nocache parameters stripped, to the string that hashKeyForDisk turns
     * into the disk key. Reads and writes both go through it, so an entry is found only when both
     * paths yield the same string.
     */
    abstract fun getUrlCachedKey(url: String) : String
    @Throws(IOException::class)
    abstract fun shouldSaveCache(request: WebResourceRequest, response: Response?, data: ByteArray): Boolean
    /**
     * Receives the whole network body already read into memory. Its return value is what
     * interceptRequest gives the WebView on a miss.
     */
    abstract fun handleResponseError(url: String, request: WebResourceRequest, view: WwWebView, data: ByteArray, netResponse: okhttp3.Response?): WebResourceResponse?
    abstract fun handleDiskCacheError(url: String, view: WwWebView, request: WebResourceRequest): WebResourceResponse?
    abstract fun getMimeType(url: String): String
    /**
     * Called right after the synchronous call returns and before the body is read.
     */
    abstract fun doWhenGetResponse(response: okhttp3.Response?, url: String?)
    @JvmField
    var mInnerDirCache: DiskLruCache? = null
    @JvmField
    var mRootDirCache: DiskLruCache? = null

    @JvmField
    var mDiskLruCache: DiskLruCache? = null

    private lateinit var mHttpClient: OkHttpClient
    constructor()
    /**
     * Opens the root cache and selects it. The client's interceptor logs request and response
     * headers only, not bodies.
     */
    constructor(context: Context) {
        mRootDirCache = openCache(context)
        mDiskLruCache = mRootDirCache
        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS)
        mHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()
    }

    /**
     * An empty innerDirName means the base directory itself. Otherwise the canonical-path check
     * rejects names such as "../other" that resolve outside the base. The inner name can come
     * straight from a URL query parameter.
     */
    private fun getCacheDir(context: Context, innerDirName: String): File {
        val fileName = if (innerDirName.isEmpty()) cacheDirName else cacheDirName + File.separator + innerDirName
        val cacheDir = getDiskCacheDir(context, fileName)
        if (innerDirName.isNotEmpty()) {
            val basePath = getDiskCacheDir(context, cacheDirName).canonicalFile.path
            val targetPath = cacheDir.canonicalFile.path
            // The appended separator demands a true subdirectory: with base ".../doc", a target
            // ".../docX" shares the prefix but fails ".../doc/".
            if (!targetPath.startsWith(basePath + File.separator)) {
                throw IOException("Invalid cache directory name: $innerDirName")
            }
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Does nothing when no cache is selected. Afterwards mDiskLruCache points at a fresh root
     * cache even if the inner one was selected before, and mInnerDirCache is left as it was.
     */
    fun clearCache() {
        try {
            mDiskLruCache?.let {
                // The root instance is closed before another is opened on the same directory,
                // deleted and opened again empty. IOExceptions are caught and logged.
                mRootDirCache?.close()
                mDiskLruCache = openCache(WwUtil.APPLICATION_CONTEXT)
                mDiskLruCache!!.delete()
                mDiskLruCache = openCache(WwUtil.APPLICATION_CONTEXT)
                mRootDirCache = mDiskLruCache
                Logger3.info(getTAG(), cacheDirName, " disk cache cleared")
            }
        } catch (exception: IOException) {
            Logger3.info(getTAG(), exception)
        }
    }

    /**
     * Same close, open, delete and reopen sequence on the docId subdirectory. mInnerDirCache then
     * holds the empty cache for docId whatever document it held before. An IOException from
     * opening propagates to the caller.
     */
    fun clearSpecifyDocCache(docId: String?) {
        if (docId.isNullOrEmpty()) {
            Logger3.info(getTAG(), cacheDirName, " clearSpecifyDocCache, docId is null or empty")
            return
        }

        mInnerDirCache?.close()
        mInnerDirCache = openCache(WwUtil.APPLICATION_CONTEXT, docId)
        mInnerDirCache?.delete()
        mInnerDirCache = openCache(WwUtil.APPLICATION_CONTEXT, docId)
        Logger3.info(getTAG(), cacheDirName, "clear specify cache: ", docId)
    }

    // Document URLs use a cache directory of their own unless they ask for the shared one
    private fun handleOpenedCacheInstance(url: String) {
        // Plain substring tests on the whole URL, so "key" anywhere matches, and the opt-out needs
        // the exact text "&usecache=true". The inner cache is opened only when null, so later
        // matching URLs reuse it whatever their doc id until it is reset. Callers hold the lock on
        // this.
        if ((url.contains("docid") || url.contains("docId") || url.contains("key")) && !url.contains("&usecache=true")) {
            if (mInnerDirCache == null) {
                mInnerDirCache = openCache(WwUtil.APPLICATION_CONTEXT, getDirNameFromUrl(url))
            }
            mDiskLruCache = mInnerDirCache
            Logger3.info(getTAG(), cacheDirName, "cache dir: inner")
        } else {
            mDiskLruCache = mRootDirCache
            Logger3.info(getTAG(), cacheDirName,  "cache dir: root")
        }
    }

    /**
     * Failures are logged rather than thrown. A null editor, which DiskLruCache returns while
     * another edit of the key is open, skips the write silently.
     */
    fun saveToDiskCache(url: String, inputStream: InputStream) {
        var editor: DiskLruCache.Editor? = null
        try {
            // Only the selection is locked. The write uses the local reference, so another thread
            // switching mDiskLruCache cannot redirect it.
            val cache = synchronized(this) {
                handleOpenedCacheInstance(url)
                mDiskLruCache
            }
            val key = hashKeyForDisk(url)
            editor = cache?.edit(key)
            Logger3.info(getTAG(), "cache file mapping ", url, "->", key)
            if (editor != null) {
                // Value index 0 is the single value per entry set in openCache.
                IoUtils.copyStream(inputStream, editor.newOutputStream(0))
                editor.commit()
            }
            cache?.flush()
        } catch (e: Exception) {
            if (editor != null) {
                try {
                    editor.abort()
                } catch (ex: Exception) {
                    Logger3.error(getTAG(), ex)
                }
            }
            Logger3.error(getTAG(), e)
        }
    }

    /**
     * Returns 32 lowercase hex characters from MD5. If MD5 is unavailable it returns the decimal
     * String.hashCode, which may start with "-".
     */
    fun hashKeyForDisk(key: String): String {
        return try {
            val mDigest = MessageDigest.getInstance("MD5")
            mDigest.update(key.toByteArray())
            bytesToHexString(mDigest.digest())
        } catch (e: NoSuchAlgorithmException) {
            key.hashCode().toString()
        }
    }

    private fun bytesToHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (i in bytes) {
            // Masking turns signed bytes into 0..255, e.g. -1 becomes "ff". A byte of 10 gives
            // "a", which is padded to "0a".
            val hex = Integer.toHexString(i.toInt() and 0xFF)
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    fun interceptRequest(view: WwWebView, request: WebResourceRequest): WebResourceResponse? {
        val start = System.currentTimeMillis()
        val url = request.url.toString()
        // The stripped URL feeds the cache key, the MIME lookup and Content-Location. Cache
        // selection, the update check, WhiteScreenHandler and the content check use the original
        // URL.
        val urlReplace = url.replace("&nocache=false", "")
        try {
            if (shouldNotIntercept(request)) {
                return null
            }

            val cacheKey = getUrlCachedKey(urlReplace)
            val cache = synchronized(this) {
                handleOpenedCacheInstance(url)
                mDiskLruCache
            }
            val key = hashKeyForDisk(cacheKey)
            WhiteScreenHandler.addUrl(url)
            val snapshot = cache?.get(key)
            if (snapshot != null) {
                val inputStream = snapshot.getInputStream(0)
                // use closes the snapshot once every byte is read, so the response is served from
                // the in-memory buffer.
                val buffer = snapshot.use { inputStream.readBytes() }
                val response: WebResourceResponse? = buildWebResponseFromDiskCache(request, urlReplace, ByteArrayInputStream(buffer))
                if (shouldUpdateCache(url)) {
                    // Refresh the cached copy in the background after serving it
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            updateCache(view, request)
                        }
                    }, 500)
                }

                // The response was already built, but on bad content it is dropped and the
                // subclass error response is returned instead.
                if (isCacheContentError(url, buffer)) {
                    Logger3.info(getTAG(), cacheDirName, "cache content error ", url)
                    return handleDiskCacheError(url, view, request)
                }

                Logger3.info(getTAG(), cacheDirName, " use disk cache ", "url ", cacheKey, "cost time ", System.currentTimeMillis() - start)
                return response
            }
        } catch (e: Exception) {
            Logger3.info(getTAG(), "interceptRequest error", e)
        }

        // Reached on a cache miss, when no cache is selected, or after any exception in the
        // lookup.
        return getAndUpdateResourceFromNetwork(view, request)
    }

    /**
     * MimeTypeUtil's URL-based type is used first, and the subclass hook only when that is null or
     * empty. If setting the status throws, null is returned, and a cache hit then yields null.
     */
    private fun buildWebResponseFromDiskCache(request: WebResourceRequest, url: String, inputStream: InputStream): WebResourceResponse? {
        val type = MimeTypeUtil.getMimeType(url)
        var mimeType = if (type.isNullOrEmpty()){
            getMimeType(url)
        }else{
            type
        }

        val response = WebResourceResponse(mimeType, "utf-8", inputStream)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                response.setStatusCodeAndReasonPhrase(200, "OK")
            } catch (e: Exception) {
                return null
            }
        }
        val headers = HashMap<String?, String?>()
        headers["Access-Control-Allow-Origin"] = "*"
        headers["Access-Control-Allow-Headers"] = "Content-Type"
        headers["timing-allow-origin"] = "*"
        headers["Content-Location"] = url
        // Copied last, so any request header with the same name overwrites the CORS and
        // Content-Location entries.
        headers.putAll(request.requestHeaders)
        response.responseHeaders = headers
        return response
    }

    /**
     * Status 101 "No need update". The type comes only from MimeTypeUtil with no subclass
     * fallback, and an absent type becomes an empty Content-Type header.
     */
    fun buildNoNeedUpdateResponse(request: WebResourceRequest, url: String, inputStream: InputStream): WebResourceResponse? {
        val type = MimeTypeUtil.getMimeType(url)
        val response = WebResourceResponse(type, "utf-8", inputStream)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                response.setStatusCodeAndReasonPhrase(101, "No need update")
            } catch (e: Exception) {
                return null
            }
        }

        val headers = HashMap<String?, String?>()
        headers["Access-Control-Allow-Origin"] = "*"
        headers["Access-Control-Allow-Headers"] = "Content-Type"
        headers["timing-allow-origin"] = "*"
        headers["Content-Type"] = type ?: ""
        headers["Content-Location"] = url
        headers.putAll(request.requestHeaders)
        response.responseHeaders = headers
        return response
    }

    /**
     * Runs the call synchronously on the calling thread. A missing body makes the !! throw, which,
     * like any other failure, is logged and returns null. Nothing is written to disk here unless
     * handleResponseError does it.
     */
    fun getAndUpdateResourceFromNetwork(view: WwWebView, request: WebResourceRequest): WebResourceResponse? {
        try {
            val updateUrl = request.url.toString()
            val builder = Request.Builder().url(updateUrl)
            val headerMap = getRequestHeader(view)
            for ((key, value) in headerMap) {
                builder.addHeader(key, value)
            }
            val mRequest = builder.build()
            val response = mHttpClient.newCall(mRequest).execute()
            doWhenGetResponse(response, updateUrl)
            val body = response.body()!!
            val data = IoUtils.toByteArray(body.byteStream())
            // Both nocache variants are stripped, so the key matches the one interceptRequest uses
            // for reads.
            val cacheKey = getUrlCachedKey(updateUrl.replace("&nocache=true", "").replace("&nocache=false", ""))
            return handleResponseError(cacheKey, request, view, data, response)
        } catch (e: Exception) {
            Logger3.error(getTAG(), cacheDirName, e)
        }
        return null
    }

    /**
     * Asynchronous; network failures are ignored. The key is derived from the URL OkHttp actually
     * sent, with nocache parameters removed, and it is written only when shouldSaveCache agrees.
     */
    fun updateCache(view: WwWebView, request: WebResourceRequest) {
        val updateUrl = request.url.toString()
        val builder = Request.Builder().url(updateUrl)
        val headerMap = getRequestHeader(view)
        for ((key, value) in headerMap) {
            builder.addHeader(key, value)
        }
        val mRequest = builder.build()
        mHttpClient.newCall(mRequest).enqueue(object : Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {}

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                val url = call.request().url().url().toString()
                val cacheKey = url.replace("&nocache=true", "").replace("&nocache=false", "")
                val cacheUrl = getUrlCachedKey(cacheKey)
                val body = response.body()!!
                val data = IoUtils.toByteArray(body.byteStream())
                if (shouldSaveCache(request, response, data)) {
                    // saveToDiskCache selects its cache from this mapped key, not from the
                    // original request URL.
                    saveToDiskCache(cacheUrl, ByteArrayInputStream(data))
                    Logger3.info(getTAG(), cacheDirName, " update cache ", cacheUrl)
                }
            }
        })
    }

    /**
     * Does not touch mDiskLruCache. The next document URL passing through
     * handleOpenedCacheInstance selects the new inner instance.
     */
    fun resetCacheInstance(docId: String) {
        val start = System.currentTimeMillis()
        mInnerDirCache?.close()
        // If the open below throws, the field stays null, and the next document request opens an
        // inner cache from its own URL.
        mInnerDirCache = null
        mInnerDirCache = openCache(WwUtil.APPLICATION_CONTEXT, docId)
        val cost = System.currentTimeMillis() - start
        Logger3.info(getTAG(), cacheDirName, "resetCacheInstance time ", cost)
    }

    private fun openCache(context: Context, innerDirName: String = ""): DiskLruCache {
        // Each instance holds one value per entry with a 20 MiB limit (20 × 1024 × 1024 =
        // 20,971,520 bytes). Because the app version code is passed as DiskLruCache's version, a
        // new version code makes it discard existing entries.
        return DiskLruCache.open(getCacheDir(context, innerDirName), getAppVersion(context), 1, (20 * 1024 * 1024).toLong())
    }

    private fun getAppVersion(context: Context): Int {
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            return info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Fallback version when the package lookup fails.
        return 1
    }

    /**
     * Tries the "docid" parameter, then "key". Lookups are case-sensitive, and an empty result
     * makes openCache use the base directory itself.
     */
    private fun getDirNameFromUrl(url: String): String {
        var unique = Uri.parse(url).getQueryParameter("docid")
        if (unique != null) {
            return unique
        }

        unique = Uri.parse(url).getQueryParameter("key")
        if (unique != null) {
            return unique
        }

        return ""
    }

    /**
     * Uses the external files directory when storage is mounted or not removable, and the app
     * cache directory if that directory is null. Otherwise it uses the internal files directory.
     */
    private fun getDiskCacheDir(context: Context, uniqueName: String): File {
        var cachePath: String?
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            val externalFilesDir = context.getExternalFilesDir(null)
            cachePath = if (externalFilesDir != null) {
                externalFilesDir.path
            } else {
                context.cacheDir.path
            }
        } else {
            cachePath = context.filesDir.path
        }
        return File(cachePath + File.separator + uniqueName)
    }
}
