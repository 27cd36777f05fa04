/*
 * Loads an image into a WrappedDrawable target. It tries the on-disk cache file first, can show a
 * local default image, and otherwise resolves a signed URL and downloads it. Concurrent requests
 * for the same url and vid are merged in pendingLoads, so only the first caller downloads; the
 * download result is then applied to every merged target. Decoded drawables go into the
 * MessageImageCache memory cache under keys built from url, vid, resize type and no-permission
 * style. A shared lock orders file timestamp updates against the sweep that deletes old cache
 * files.
 */
package com.tencent.wework.common.utils.safeimage

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import unnamed.AppConfig
import unnamed.CacheFileUtil2
import unnamed.ColorCompat
import unnamed.DartModeBitmapDrawable
import unnamed.DrawableProvider
import unnamed.DrawableProvider2
import unnamed.LocalFileBitmapSource
import unnamed.Logger3
import unnamed.MessageImageCache
import unnamed.ResultProvider
import unnamed.SecureRequestSender
import unnamed.ThreadUtil
import unnamed.UrlAuthHelper
import unnamed.UrlFormatter
import unnamed.WrappedDrawable

/**
 * 真正的图片加载引擎
 * 外界不要直接使用引擎
 */
internal object SafeImageEngine {

    /**
     * Holds the target together with the params it was requested with, so each merged waiter keeps
     * its own resize choice and callbacks. Equality is by identity, so two requests for the same
     * drawable are both kept in a set.
     */
    private class PendingLoad(val drawable: WrappedDrawable, val params: ImageParams)

    /**
     * Coroutine scope on the main dispatcher, named so its coroutines can be identified.
     */
    private val scope = MainScope() + CoroutineName("SafeImageEngine")
    var downloader: ResultProvider? = null

    /**
     * 所有正在加载的url，重复的url和vid的加载会被合并，防止重复下载
     * key=url-vid
     */
    private val pendingLoads = hashMapOf<String, MutableSet<PendingLoad>>()

    /**
     * Guards file last-modified writes in touchFileAsync against the age check and delete in
     * deleteOverdueFiles, so a file is not judged by a timestamp that is being updated.
     */
    private val lock = Object()

    /**
     * Unwraps a plain BitmapDrawable or the drawable inside a DrawableProvider2. It then caches a
     * new BitmapDrawable around the same bitmap, keeping dartMode for DartModeBitmapDrawable, so
     * the cached object is not the one being displayed. Any other drawable type is silently not
     * cached.
     */
    private fun cacheDrawable(key: String?, drawable: Drawable) {
        val srcDrawable = when (drawable) {
            is BitmapDrawable -> drawable
            is DrawableProvider2 -> drawable.getDrawable()
            else -> null
        }

        var newDrawable: BitmapDrawable? = null
        if (srcDrawable is DartModeBitmapDrawable) {
            newDrawable = DartModeBitmapDrawable(
                WwUtil.getResource(),
                srcDrawable.bitmap,
                srcDrawable.dartMode
            )
        } else if (srcDrawable is BitmapDrawable) {
            newDrawable = BitmapDrawable(WwUtil.getResource(), srcDrawable.bitmap)
        }

        if (newDrawable != null) {
            MessageImageCache.getInstance().imageCache?.addBitmapToCache(
                false,
                key,
                newDrawable,
                true,
                false,
                false
            )
        }
    }

    /**
     * Bitmap resources are wrapped in FitBoundDrawable; other resources are set as they are. A
     * resId of zero or less yields no drawable, and the target is restored instead.
     */
    private fun setResourceDrawable(
        b9b1: WrappedDrawable,
        resId: Int,
        state: Int
    ) {
        val drawable = getResourceDrawable(resId)
        if (drawable != null) {
            val newDrawable = drawable as? BitmapDrawable
            if (newDrawable != null) {
                b9b1.setDrawableWithAlpha(FitBoundDrawable(newDrawable), state)
            } else {
                b9b1.setDrawableWithAlpha(drawable, state)
            }
        } else {
            b9b1.restoreDrawable()
        }
    }

    /**
     * 更新文件的最后修改时间
     */
    fun touchFileAsync(file: File) {
        ThreadUtil.runAsync(Runnable {
            kotlin.runCatching {
                synchronized(lock) {
                    // Uses server time, the same clock deleteOverdueFiles compares against, so
                    // file ages do not depend on the device clock.
                    file.setLastModified(getServerTimeMillis())
                }
            }.onFailure {
                Logger3.error("SafeImageEngine", it)
            }
        })
    }

    /**
     * Turns the download result code into the outcome for every request merged under this url and
     * vid.
     */
    private suspend fun verifyAndDownload(vid: Long, params: ImageParams) {
        val url = processCstVidDeviceId(vid, params)
        // Without a usable URL nothing is downloaded, but all merged waiters must still be
        // released with an error.
        if (url.isNullOrEmpty()) {
            failPendingLoads(vid, params)
            return
        }

        when (downloadRemote(vid, url, params)) {
            // 下载成功
            0 -> {
                if (params.isFitScreen) {
                    // The new file replaces the old one, so every memory variant is dropped and
                    // decoded again from it.
                    removeAllVariants(vid, params.url)
                }

                // 当从网络加载文件成功的时候，后面需要使用，标记下文件最后修改的时间
                val file = CacheFileUtil2.getCacheFile(vid, params.url)
                touchFileAsync(file)

                onRemoteLoaded(vid, params, LocalFileBitmapSource(file, "remote"))
            }

            // 下载失败
            1 -> {
                failPendingLoads(vid, params)
            }

            // 没有权限
            2 -> {
                // 没权限的时候需要把缓存的文件删除
                if (params.isFitScreen) {
                    // For fit-screen images, both the memory variants and the cached file are
                    // removed, so stale content cannot be shown later.
                    deleteVideoFiles(vid, params.url)
                }

                val drawable = NoPermissionBitmapCreator(params.noPermissionStyle)
                onRemoteLoaded(vid, params, drawable)
            }
        }
    }

    /**
     * Loads a local file at the requested resize and shows it with state 2, the value
     * setErrorState checks so it will not overwrite this image. If decoding yields null, the
     * target is left unchanged.
     */
    private suspend fun setLocalPathImage(
        b9b1: WrappedDrawable,
        path: String,
        type: ImageParams.ResizeType,
        cacheDrawableEnable: Boolean
    ) {
        val dp = LocalFileBitmapSource(File(path), "default-path")
        val d = dp.loadDrawable(type.resize)
        if (d != null) {
            if (cacheDrawableEnable) {
                cacheDrawable(path, d)
            }

            b9b1.setDrawableWithAlpha(d, 2)
        }
    }

    /**
     * 异步清理所有过期文件
     */
    fun clearOverdueFilesAsync(days: Int) {
        // Reads server time on an async thread, then runs the sweep on a worker thread.
        ThreadUtil.runAsync(Runnable {
            val currentVid = getServerTimeMillis()
            ThreadUtil.runInWorker(Runnable {
                deleteOverdueFiles(currentVid, days)
            })
        })
    }


    fun deleteOverdueFiles(currentVid: Long, days: Int) {
        kotlin.runCatching {
            val dir = CacheFileUtil2.getSafeImageDir()
            var deleteCount = 0
            // Bottom-up order visits children before their directory. A directory emptied earlier
            // in this same walk is therefore seen as empty and removed, and that can include the
            // root directory.
            dir.walkBottomUp().forEach {
                // Each entry is guarded separately, so one failing file does not stop the rest of
                // the sweep.
                kotlin.runCatching {
                    if (it.isFile) {
                        synchronized(lock) {
                            // For example, with currentVid 10000, lastModified 9000 and days 500,
                            // the difference 1000 exceeds 500 and the file is deleted.
                            if ((currentVid - it.lastModified()) > days) {
                                it.delete()
                                deleteCount++
                            }
                        }
                    } else if (it.isDirectory) {
                        val files = it.listFiles()
                        // A null from listFiles, which happens on an I/O error, is treated the
                        // same as an empty directory.
                        if (files == null || files.isEmpty()) {
                            it.delete()
                            deleteCount++
                        }
                    }
                }.onFailure {
                    Logger3.error("SafeImageEngine", it)
                }
            }

            deleteCount.takeIf { it > 0 }?.let {
                Logger3.info("SafeImageEngine", "clearOverdueFileInner count", it)
            }
        }.onFailure {
            Logger3.error("SafeImageEngine", it)
        }
    }

    /**
     * Suspends until a result code is resumed. In local-only mode it resumes at once with 1, which
     * verifyAndDownload treats as a failed download.
     */
    private suspend fun downloadRemote(vid: Long, url: String, params: ImageParams) = suspendCoroutine<Int> {
        if (!AppConfig.isLocalOnly()) {
            Logger3.info("SafeImageEngine", "start download", params.url, url)
        }

        val downloader = downloader
        if (downloader != null) {
            downloader.getResult()
            throw NullPointerException()
        }

        if (AppConfig.isLocalOnly()) {
            it.resume(1)
        } else {
            // 没有可用的请求发送器
            val sender: SecureRequestSender? = null
            sender!!.sendRequest(
                url,
                CacheFileUtil2.getDownloadDir(vid).absolutePath,
                params.loadListener,
                object : SecureRequestSender.ResponseListener {}
            )
        }
    }

    /**
     * Returns a fresh wrapper around the cached bitmap rather than the cached object itself. A
     * dark-mode entry is returned only when its dartMode matches the current dark mode; otherwise
     * null is returned so the image is loaded again.
     */
    private fun getCachedDrawable(key: String): Drawable? {
        val drawable = MessageImageCache.getInstance().imageCache?.getDrawableFromMemoryCache(key, true)
        if (drawable != null) {
            if (drawable is DartModeBitmapDrawable) {
                if (drawable.dartMode == WwUtil.isDarkMode()) {
                    return NoPermissionDrawable(
                        DartModeBitmapDrawable(
                            WwUtil.getResource(),
                            drawable.bitmap,
                            drawable.dartMode
                        )
                    )
                }
            } else {
                return BitmapDrawable(WwUtil.getResource(), drawable.bitmap)
            }
        }
        return null
    }

    private fun buildCacheKey(vid: Long, url: String): String {
        // For example, url "a" and vid 5 give "a-vid:5". This is the merge key for pendingLoads.
        return "$url-vid:$vid"
    }

    fun buildResizedCacheKey(
        vid: Long,
        url: String,
        resize: ImageParams.ResizeType,
        noPermission: ImageParams.NoPermissionStyle
    ): String {
        // Extends the base key, for example to "a-vid:5-resize:<resize.key>-<style>". Each size
        // and style combination is therefore its own memory entry.
        return buildCacheKey(vid, url) + "-resize:${resize.key}-${noPermission}"
    }

    private fun getResourceDrawable(resId: Int): Drawable? {
        return if (resId > 0) ColorCompat.getDrawable(WwUtil.appContext, resId) else null
    }

    /**
     * 根据图片参数和显示的view获取最终使用的尺寸
     *
     * 优先级1：params设置的重设置尺寸
     * 优先级2：获取到的view的大小自动选择
     * 优先级3：默认重设置尺寸
     */
    private fun resolveResizeType(params: ImageParams, view: View?): ImageParams.ResizeType {
        if (params.resizeType != null) {
            return params.resizeType!!
        }

        if (params.isAutoResize) {
            val viewResize = resizeTypeFromView(view)
            if (viewResize != null) {
                return viewResize
            }
        }

        return ImageParams.ResizeType.MIDDLE
    }

    /**
     * 服务器当前时间
     */
    fun getServerTimeMillis(): Long {
        return ConversationService.getService().EstimateCurrentServerTime() * 1000
    }

    private fun resizeTypeFromView(view: View?): ImageParams.ResizeType? {
        if (view == null) {
            return null
        }

        val resize = view.layoutParams?.let {
            // MATCH_PARENT and WRAP_CONTENT are negative, so in those cases the result stays at or
            // below zero and the measured size is used instead.
            it.width.coerceAtLeast(it.height)
        } ?: 0

        val measurePx = if (resize > 0) {
            resize
        } else {
            view.width.coerceAtLeast(view.height)
        }

        if (measurePx > 0) {
            // Picks the first constant, in declaration order, whose resize is at least measurePx.
            // If none is large enough, the last constant is used.
            for (resize in ImageParams.ResizeType.values()) {
                if (resize.resize >= measurePx) {
                    return resize
                }
            }

            return ImageParams.ResizeType.values().lastOrNull()
        } else {
            return null
        }
    }

    /**
     * The first caller for a key creates the set and gets false, which means it must start the
     * download. Later callers join the set and get true. For example, two views asking for
     * "a-vid:5" produce one download and two waiters.
     */
    private fun tryMergeRemoteLoading(b9b1: WrappedDrawable, vid: Long, params: ImageParams): Boolean {
        val t = PendingLoad(b9b1, params)

        val key = SafeImageEngine.buildCacheKey(vid, params.url)
        val set = pendingLoads[key]
        if (set != null) {
            set.add(t)
            Logger3.info("SafeImageEngine", "mergeRemoteLoading return currentVid", vid, "url", params.url)
            return true
        } else {
            pendingLoads[key] = hashSetOf(t)
            return false
        }
    }

    private fun failPendingLoads(vid: Long, params: ImageParams) {
        val key = buildCacheKey(vid, params.url)
        // Removing the entry lets a later request for the same key start a fresh download.
        pendingLoads.remove(key)?.forEach {
            setErrorState(it.drawable, it.params)
        }
    }

    private suspend fun onRemoteLoaded(vid: Long, params: ImageParams, provider: DrawableProvider) {
        val key = buildCacheKey(vid, params.url)
        // The entry is removed before the waiters are iterated. A waiter that arrives after this
        // point starts its own load.
        val items = pendingLoads.remove(key) ?: return

        items.forEach { load ->
            val params = load.params
            val view = load.drawable.callback as? View
            // Each waiter resolves its own size, so one downloaded file can serve several resize
            // variants.
            val type = resolveResizeType(params, view)
            val cacheKey = buildResizedCacheKey(vid, load.params.url, type, load.params.noPermissionStyle)

            // A waiter with the same size key as an earlier one in this loop reuses that waiter's
            // decoded drawable from the memory cache.
            val drawable = getCachedDrawable(cacheKey)
            if (drawable != null) {
                if (!AppConfig.isLocalOnly()) {
                    Logger3.info("SafeImageEngine", "loaded from "+ provider.key, load.params.url)
                }

                load.drawable.setDrawableWithAlpha(drawable, 3)
                load.params.resultCallback?.onResult(0)
                return@forEach
            }

            val newDrawable = provider.loadDrawable(type.resize)
            if (newDrawable == null) {
                setErrorState(load.drawable, load.params)
                return@forEach
            }

            if (!AppConfig.isLocalOnly()) {
                Logger3.info("SafeImageEngine", "loaded from "+ provider.key, load.params.url)
            }

            cacheDrawable(cacheKey, newDrawable)
            load.drawable.setDrawableWithAlpha(newDrawable, 3)
            load.params.resultCallback?.onResult(0)
        }
    }

    /**
     * 当前的图片如果是默认加载图片则保留
     */
    private fun setErrorState(b9b1: WrappedDrawable, params: ImageParams) {
        // A target still showing the default path image, state 2, keeps it. Otherwise the error
        // resource is shown with state 4 and the callback receives 1.
        if (b9b1.getAlphaValue() != 2) {
            setResourceDrawable(b9b1, params.errorResId, 4)
            val callback: ICommonResultCallback? = params.resultCallback
            callback?.onResult(1)
        }
    }

    /**
     * Returns null for an empty URL. When params.loadListener is set, params.url is returned
     * unchanged. Otherwise the URL gets CST and vid parameters through a callback bridged into
     * this coroutine; a failure or empty result resumes with null.
     */
    private suspend fun processCstVidDeviceId(vid: Long, params: ImageParams): String? {
        if (params.url.isEmpty()) {
            return null
        }

        val url = params.url.takeIf { params.loadListener != null }
        if (url != null) {
            return url
        }

        return suspendCoroutine<String?> { coroutine ->
            // 安全链接的CST和vid
            UrlAuthHelper.appendCstAndVidToUrl(params.url, vid, object : ICommonStringCallback {
                override fun onResult(returnCode: Int, url: String?) {
                    if (returnCode == 0 && !url.isNullOrEmpty()) {
                        // 将安全链接的设备ID补齐
                        val addDeviceId = UrlFormatter.newFormatter(url)
                        addDeviceId.addParam("wwapp_devid", "0x20001")
                        val url2 = addDeviceId.toString()

                        coroutine.resume(url2)
                    } else {
                        Logger3.warn("SafeImageEngine", "process cst failed  errCode:$returnCode")
                        coroutine.resume(null)
                    }
                }
            })
        }
    }

    fun removeAllVariants(vid: Long, url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }

        // Clears every resize and no-permission style combination for this url and vid.
        for (resize in ImageParams.ResizeType.values()) {
            for (style in ImageParams.NoPermissionStyle.values()) {
                val key = buildResizedCacheKey(vid, url, resize, style)
                MessageImageCache.getInstance().imageCache.removeFromMemoryCache(key)
            }
        }
    }

    private fun deleteVideoFiles(vid: Long, url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }

        removeAllVariants(vid, url)
        // Deletes this url and vid's cache file, along with everything under it if it is a
        // directory.
        CacheFileUtil2.getCacheFile(vid, url).deleteRecursively()
    }

    private suspend fun doLoad(
        params: ImageParams,
        currentVid: Long,
        resizeType: ImageParams.ResizeType,
        memCacheKey: String,
        safeImageDrawable: WrappedDrawable,
        defaultDrawable: Drawable?
    ) {
        // Fit-screen loads skip the disk cache, so every such request goes through the download
        // path.
        val fileSource = if (params.isFitScreen) {
            // isFitScreen时不读取磁盘缓存
            null
        } else {
            val file = CacheFileUtil2.getCacheFile(currentVid, params.url)
            LocalFileBitmapSource(file, "disk-cache")
        }

        val disk = fileSource?.loadDrawable(resizeType.resize)
        if (disk != null) {
            if (!AppConfig.isLocalOnly()) {
                Logger3.info("SafeImageEngine", "loaded from disk cache", params.url)
            }

            cacheDrawable(memCacheKey, disk)
            safeImageDrawable.setDrawableWithAlpha(disk, 3)
            return
        }

        // The default path image is shown only when no default drawable was supplied and a path is
        // set. It appears while the remote load continues below.
        if (defaultDrawable == null && params.defaultResPath.isNotEmpty()) {
            setLocalPathImage(
                safeImageDrawable,
                params.defaultResPath,
                resizeType,
                params.isCachePathImage
            )
        }

        // Only the first request for this url and vid continues to verifyAndDownload; merged
        // requests wait for its result.
        if (tryMergeRemoteLoading(safeImageDrawable, currentVid, params)) {
            return
        }

        verifyAndDownload(currentVid, params)
    }
}
