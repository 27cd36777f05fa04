/*
 * Holds the bytes and MIME types of the js, html and css files from offline packages in memory, so
 * pages can be served without reading the disk. On start, a background task loads every package
 * named in the routing manager's default map, then registers this object as a package status
 * listener. Later status callbacks reload or evict one package. codeCache is keyed by each file's
 * path relative to its package root, while bidBasedIndex records the keys each bid added so
 * eviction removes exactly those.
 */
package com.tencent.tdocsdk.offline

import android.content.Context
import android.os.SystemClock
import androidx.annotation.Keep
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.core.Manager
import com.tencent.tdocsdk.utils.ThreadManager
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import unnamed.OfflineResponseHelper
import unnamed.WebDebugPreferences
import unnamed.getClassTag

@Keep
class WebResourceMemoryCacheManager(
    applicationContext: Context
) : Manager(applicationContext),
    OfflineResourceStorageManager.OfflinePackageStatusListener {
    /**
     * Maps each bid to the codeCache keys loaded from its package; eviction reads only this list,
     * so keys not recorded here are never removed per bid.
     */
    private val bidBasedIndex = ConcurrentHashMap<String, List<String>>(3)

    /**
     * Keys hold no bid prefix, so a file with the same relative path in two packages occupies a
     * single entry holding whichever was loaded last.
     */
    val codeCache = ConcurrentHashMap<String, WebResourceCache>()

    private fun isWebResourceFile(file: File) =
        file.extension == "js" || file.extension == "html" || file.extension == "css"

    private fun loadBidResourceToCache(bid: String) {
        // Outside production both the debug preference and the static flag must be on; in
        // production only the flag matters.
        if ((!OfflineSDK.isProduction && !WebDebugPreferences.getBooleanPref("use_native_memory_cache")) || !enableMemoryCache) {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "native memory cache disabled")
            return
        }
        val start = SystemClock.uptimeMillis()
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "loadBidResourceToCache for $bid")
        // Dropping the previous keys first means files deleted from a newer package version do not
        // stay cached.
        removeBidResourceFromCache(bid)
        val file = File(OfflineResourceStorageManager.instance.getPackagePath(bid))
        val fileList = mutableListOf<String>()
        file.walkTopDown().forEach {
            try {
                if (it.isFile && isWebResourceFile(it) && !it.absolutePath.contains(
                        "__MACOSX"
                    )
                ) {
                    // For a root of /data/pkg and a file at /data/pkg/js/app.js, the key becomes
                    // "js/app.js".
                    val fileKey = it.absolutePath.substringAfter("${file.absolutePath}${File.separator}")
                    codeCache[fileKey] =
                        WebResourceCache(OfflineResponseHelper.getMimeType(it.path), it.readBytes())
                    fileList.add(fileKey)
                    OfflineSDK.logger.i("tdocOfflineSdk_${getClassTag(this)}", "cached file $fileKey")
                }
            } catch (e: Throwable) {
                "load file ${it.name} to memory failed".let { message ->
                    val tag = "tdocOfflineSdk_${getClassTag(this)}"
                    // A file that fails to read is logged and skipped, left out of fileList, and
                    // the walk continues; if the logger itself throws, the stack trace goes to
                    // stderr instead.
                    try {
                        OfflineSDK.logger.printErrStackTrace(tag, e, message)
                    } catch (ignored: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The index is replaced even when nothing matched, which stores an empty list for the bid.
        bidBasedIndex[bid] = fileList
        OfflineSDK.logger.d(
            "tdocOfflineSdk_${getClassTag(this)}",
            "loadBidResourceToCache loaded for $bid, cost: ${SystemClock.uptimeMillis() - start}"
        )
    }

    private fun removeBidResourceFromCache(bid: String) {
        bidBasedIndex[bid]?.let {
            it.forEach { file ->
                codeCache.remove(file)
            }
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag(this)}", "cleared old cache for $bid, size: ${it.size}")
        }
    }

    override fun destroy() {
        OfflineResourceStorageManager.instance.getStatusListeners().remove(this)
        bidBasedIndex.clear()
        codeCache.clear()
    }

    override fun onOfflinePackageStatusChanged(
        bid: String,
        status: Int
    ) {
        // Status 1 reloads the package only if its bid is one of the default map's values; status
        // 2 evicts it; other values are ignored.
        if (status == 1) {
            OfflineSDK.getManager(OfflineRoutingManager::class.java).defaultCreateMap.values.run {
                if (contains(bid)) {
                    loadBidResourceToCache(bid)
                }
            }
        } else if (status == 2) {
            removeBidResourceFromCache(bid)
        }
    }

    override fun start() {
        // The initial loads and the listener registration run in the same posted task, so
        // registration happens only after every default package has been walked.
        ThreadManager.getSubHandler().post {
            OfflineSDK.getManager(OfflineRoutingManager::class.java).defaultCreateMap.values.forEach {
                loadBidResourceToCache(it)
            }
            OfflineResourceStorageManager.instance.getStatusListeners().add(this)
        }
    }

    data class WebResourceCache(
        val mimeType: String,
        val value: ByteArray
    )

    companion object {
        /**
         * Static, so it is shared by every instance; it must be set before start for the initial
         * load to fill the cache.
         */
        private var enableMemoryCache: Boolean = false

        fun setEnableMemoryCache(enabled: Boolean) {
            enableMemoryCache = enabled
        }
    }
}
