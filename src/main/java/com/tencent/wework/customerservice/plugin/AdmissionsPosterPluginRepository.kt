/*
 * Produces poster bitmaps for a mini-app plugin. Plugin info is built from the current account and
 * saved through CustomerServiceCoroutines.updateAppPlugin. The saved plugin's ctcode then serves
 * as an image URL for MessageImageCache. requestPluginBitmap chains these steps in a cold Flow
 * that can emit a cached bitmap before the freshly loaded one. Bitmaps are shared across calls in
 * a ten-entry LRU cache, so identical plugin info maps to the same entry.
 */
package com.tencent.wework.customerservice.plugin

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwCustomer.KFMemInfo
import com.tencent.wework.foundation.model.pb.WwCustomer.MiniAppPlugInfo
import com.tencent.wework.foundation.model.pb.WwCustomer.StoreMiniAppPlugInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AccountProvider
import unnamed.CustomerServiceCoroutines
import unnamed.ImageLoadCallback
import unnamed.Logger3
import android.util.LruCache
import unnamed.MessageImageCache
import unnamed.Md5Util

object AdmissionsPosterPluginRepository {

    // Poster bitmaps keyed by the md5 of the serialized plugin info
    private val bitmapCache = object : LruCache<String, Bitmap>(10) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: Bitmap,
            newValue: Bitmap?
        ) {
            Logger3.info("AdmissionsPosterPluginRepository", "cache removed", "md5", key)
        }
    }

    /**
     * The caller supplies type and member, and the remaining flag fields are fixed; corpid is read
     * from the account active at call time.
     */
    fun buildPluginInfo(type: Int, memInfo: KFMemInfo): StoreMiniAppPlugInfo {
        return StoreMiniAppPlugInfo().also {
            it.pluginfo = MiniAppPlugInfo().apply {
                this.type = type
                isdemo = 9
                source = 14
                corpid = AccountProvider.get().corpId
                skipverify = 1
            }
            it.kfmember = memInfo
        }
    }

    /**
     * Uses type 0 and a member holding only the current account's vid.
     */
    fun buildDefaultPluginInfo(): StoreMiniAppPlugInfo {
        val currentKfMember = KFMemInfo().also {
            it.vids = longArrayOf(AccountProvider.get().vid)
        }
        return buildPluginInfo(0, currentKfMember)
    }

    /**
     * Bridges the callback-based loader into a suspend call: the coroutine stays suspended until
     * BitmapResultCallback resumes it, with null when no drawable arrives.
     */
    suspend fun loadBitmap(url: String, type: Int): Bitmap? {
        return suspendCoroutine { cont ->
            MessageImageCache.getInstance().loadDrawableWithBytes(
                url,
                type,
                null,
                BitmapResultCallback(cont)
            )
        }
    }

    suspend fun requestPluginBitmap(
        info: StoreMiniAppPlugInfo
    ): Flow<Bitmap> {
        // Each collect repeats the hashing, the server save and the download.
        return flow {
            val md5 = Md5Util.md5(MessageNano.toByteArray(info))

            if (md5.isNotEmpty()) {
                // Recycled bitmaps are skipped, so only a bitmap that is not recycled at this
                // check is emitted from the cache.
                val cachedBitmap = bitmapCache[md5]?.takeIf { !it.isRecycled }

                if (cachedBitmap != null) {
                    emit(cachedBitmap)
                    Logger3.info("AdmissionsPosterPluginRepository", "emit cache", "md5", md5)
                }
            }

            // The server request runs even after a cache hit, so a collector can receive a cached
            // bitmap and then the fresh one.
            val url = requestPluginBitmapURL(info)
            if (url.isNotEmpty()) {
                val bitmap = loadBitmap(url, 4)
                if (bitmap != null) {
                    emit(bitmap)
                    // Stored only after a successful load, so a failed download leaves any older
                    // entry in place.
                    bitmapCache.put(md5, bitmap)
                }
                Logger3.info(
                    "AdmissionsPosterPluginRepository",
                    "request succeed",
                    "md5",
                    md5,
                    "url",
                    url
                )
            }
        }
    }

    /**
     * Returns an empty string when the save fails or no ctcode comes back, and requestPluginBitmap
     * treats that as no image.
     */
    suspend fun requestPluginBitmapURL(info: StoreMiniAppPlugInfo): String {
        val plugin = requestSaveAppPlugin(info)

        if (plugin != null) {
            if (plugin.pluginfo != null && plugin.pluginfo.ctcode.isNotEmpty()) {
                val ctCode = plugin.pluginfo.ctcode
                Logger3.info("AdmissionsPosterPluginRepository", "request bitmap", "url", ctCode)
                return ctCode
            }
            Logger3.warn("AdmissionsPosterPluginRepository", "request bitmap", "plugin null")
        }

        return ""
    }

    /**
     * A failed result collapses to null and its error details are dropped.
     */
    private suspend fun requestSaveAppPlugin(info: StoreMiniAppPlugInfo): StoreMiniAppPlugInfo? {
        val result = CustomerServiceCoroutines.updateAppPlugin(info)
        return if (result.isSuccess) {
            result.data
        } else {
            null
        }
    }

    private class BitmapResultCallback(
        private val continuation: Continuation<Bitmap?>
    ) : ImageLoadCallback {
        override fun onCallBack(url: Any?, what: Int, imageDrawable: BitmapDrawable?) {
            continuation.resume(imageDrawable?.bitmap)
        }
    }

    /**
     * Suspends until the flow completes, running the callback zero, one or two times.
     */
    suspend fun preloadOnJavaSide(callback: (Bitmap) -> Unit) {
        val defaultInfo = buildDefaultPluginInfo()
        val bitmap = requestPluginBitmap(defaultInfo)
        bitmap.collect {
            callback(it)
        }
    }

}
