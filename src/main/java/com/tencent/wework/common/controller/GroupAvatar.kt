/*
 * Builds one group avatar bitmap from a list of member photo URLs, reusing a cached composite when
 * one exists. The constructor counts empty URLs, derives the cache key and picks up any bitmap
 * already cached under that key, or under the group ID when most URLs are empty. startLoading asks
 * the image caches for each URL and keeps one entry per URL in photoEntries, in URL order.
 * Immediate hits and empty URLs lower pendingCount right away. Late loads arrive through
 * onCallBack, which replaces the matching entry or counts a failure. checkComplete runs after the
 * loop and after each callback, then renders the bitmaps into an off-screen MultiPhotoImageView2,
 * caching the snapshot on disk when every photo loaded and only in memory otherwise, and finally
 * notifies the listener.
 */
package com.tencent.wework.common.controller

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Pair
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.views.MultiPhotoImageView2
import com.tencent.wework.common.views.PhotoImageView
import java.lang.ref.SoftReference
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.BaseImageCache
import unnamed.BitmapCacheEntry
import unnamed.CalendarService2
import unnamed.DimenRes4
import unnamed.GroupAvatarCache
import unnamed.ImageLoadCallback
import unnamed.ImageUtils
import unnamed.Logger3
import unnamed.MessageImageCache
import unnamed.OnImageReadyCallback
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.ViewUtil

/**
 * Implements ImageLoadCallback so that every loader call in loadImage can pass this instance and
 * report late results to onCallBack.
 */
internal class GroupAvatar : ImageLoadCallback {

    /**
     * 所属群ID
     */
    var groupId: Long = 0

    /**
     * 头像列表
     */
    var urls: List<String> = emptyList()

    /**
     * 头像大小
     */
    var avatarSize: Int = 0

    /**
     * 单个头像居中模式
     */
    var singleCenterMode: Boolean = false

    /**
     * 更换MultiPhotoImageView2 内部原始图片设置
     */
    var useOri: Boolean = false

    /**
     * 更改填充到群头像中的背景
     */
    var backgroundRes: Int = 0

    // 默认情况下显示的头像。
    var defaultAvatarRes: Int = 0

    // 所有头像加载完成后的回调
    var listener: OnImageReadyCallback? = null

    // log-key
    private val logTag = "GroupAvatar"

    // 缓存KEY ，可能为空。
    var cacheKey: String = ""

    // url 及对应的头像，按 urls 的顺序排列。
    val photoEntries = ArrayList<Pair<String, BitmapCacheEntry>>()

    // 当 urls 中超过一半为空URL 的时候， 按群ID读取缓存。
    var mostlyEmpty = false

    // 最后一个构造参数为 OnImageReadyCallback
    constructor(
        groupId: Long,
        urls: List<String>,
        avatarSize: Int = 0,
        singleCenterMode: Boolean = false,
        useOri: Boolean = false,
        backgroundRes: Int = 0,
        defaultAvatarRes: Int = 0,
        listener: OnImageReadyCallback? = null,
    ) {
        this.groupId = groupId
        this.urls = urls
        this.avatarSize = avatarSize
        this.singleCenterMode = singleCenterMode
        this.useOri = useOri
        this.backgroundRes = backgroundRes
        this.defaultAvatarRes = defaultAvatarRes
        this.listener = listener

        // Only lists with more than one URL are checked. Five URLs with three empty gives 3 > 5/2
        // = 2, so mostlyEmpty is true; four URLs with two empty gives 2 > 2, so it stays false.
        if (this.urls.size > 1) {
            var emptyCount = 0
            for (i in this.urls.indices) {
                if (TextUtils.isEmpty(this.urls[i])) {
                    emptyCount++
                }
            }

            if (emptyCount > this.urls.size / 2) {
                this.mostlyEmpty = true
            }
        }

        // buildCacheKey turns a blank key into "", so cacheKey can be empty here.
        this.cacheKey = buildCacheKey(this.groupId, this.urls)
        this.pendingCount = this.urls.size

        var cacheKeyOfTheOption = this.cacheKey
        // The group ID string is the second key that the disk save path writes, so a mostly empty
        // list reads that key rather than the URL-based one.
        if (mostlyEmpty) {
            cacheKeyOfTheOption = "" + this.groupId.toString()
        }
        // The bitmap is kept only if it is still live and not recycled, so getBitmap can return a
        // previously built composite before any loading starts.
        bitmapRef = SoftReference<Bitmap>(
            CalendarService2.getInstance().getCachedBitmap(cacheKeyOfTheOption)
        )
        val temp = bitmapRef?.get()
        if (temp != null && !temp.isRecycled) {
            cachedBitmap = temp
        }
    }

    var started = false

    fun startLoading() {
        // The started flag makes startLoading act at most once per instance.
        if (started) {
            return
        }
        started = true

        // Reset here because loadImage decrements pendingCount during the loop below, for each
        // immediate hit and each empty URL.
        pendingCount = this.urls.size

        for (i in 0 until urls.size) {
            val url = urls[i] ?: ""
            // A positive defaultAvatarRes is passed on as the size argument; inside loadImage a
            // positive size selects the getLocalResBitmap placeholder.
            val size = if (defaultAvatarRes > 0) defaultAvatarRes else GroupAvatarCache.getAvatarSize()
            // With useOri the flags route the URL to loadDrawableFromBytes; otherwise they route
            // it to the group-head loader with mapIndex false.
            val entry = if (useOri) {
                loadImage(
                    url,
                    size,
                    true,
                    false,
                    true,
                    null,
                )
            } else {
                loadImage(
                    url,
                    size,
                    false,
                    true,
                    false,
                    null,
                )
            }
            // Entries are appended in the same order as urls, so savePhotoToDisk and
            // savePhotoToMemory hand the bitmaps to the view in member order.
            photoEntries.add(
                Pair(
                    urls[i],
                    entry,
                ),
            )
        }

        // Needed for the case where every URL resolved synchronously, leaving pendingCount at 0
        // with no callback to follow.
        checkComplete()
    }

    /**
     * 等待加载成功的URL 个数
     */
    var pendingCount = 0

    // 加载失败的回调次数
    var failCount = 0

    var finished = false
    private fun checkComplete() {
        // Once finished is set, later callbacks still update entries but never trigger a second
        // save.
        if (this.finished) {
            return
        }

        if (pendingCount <= 0) {
            // An entry counts as a success only if it is shown and holds a live bitmap. Empty URLs
            // are marked shown with a placeholder, so they count as successes.
            val all_succeed = photoEntries.all {
                val bitmapCacheEntry = it?.second
                (
                    bitmapCacheEntry != null &&
                        bitmapCacheEntry.shown &&
                        bitmapCacheEntry.getBitmap()?.isRecycled == false
                    )
            }

            this.finished = true

            if (all_succeed) {
                savePhotoToDisk()
            } else {
                savePhotoToMemory()
            }
        } else {
            // Covers the case where every outstanding load failed. With 3 URLs and 1 immediate
            // hit, pendingCount is 2; after two failed callbacks failCount is 2, and 2 - 2 = 0
            // triggers a memory-only save.
            if (pendingCount - failCount == 0) {
                savePhotoToMemory()
                this.finished = true
            }
        }
    }

    var photoView: MultiPhotoImageView2? = null

    /**
     * The view is created lazily once and reused for every render, sized to the group avatar
     * dimension. saveOneGroupAvatarBitmap then measures it to avatarSize.
     */
    private fun ensureView() {
        if (photoView == null) {
            photoView = MultiPhotoImageView2(WwUtil.APPLICATION_CONTEXT, null)
            photoView?.run {
                val avatarWidth = WwUtil.getDimensionPixelSize(DimenRes4.groupAvatarSize)
                ViewUtil.setSize(photoView, avatarWidth, avatarWidth)
            }
        }
    }

    /**
     * The background and default resources are applied only when positive, so a 0 leaves the
     * view's own setting unchanged.
     */
    private fun applyStyle(avatar: GroupAvatar) {
        ensureView()

        if (photoView != null) {
            photoView?.run {
                this.setUseOri(avatar.useOri)
                this.setIsSingleCenterMode(avatar.singleCenterMode)
                if (avatar.backgroundRes > 0) {
                    this.setBackgroundRes(avatar.backgroundRes)
                }
                if (avatar.defaultAvatarRes > 0) {
                    this.setDefaultAvataRes(avatar.defaultAvatarRes)
                }
            }
        }
    }

    private var cachedBitmap: Bitmap? = null
    private var bitmapRef: SoftReference<Bitmap>? = null

    fun setBitmap(bitmap: Bitmap?) {
        cachedBitmap = bitmap
    }

    fun getBitmap(): Bitmap? {
        return cachedBitmap
    }

    /**
     * Drops references held by this instance only; cached bitmaps stored in CalendarService2 are
     * left in place.
     */
    fun release() {
        cachedBitmap = null
        bitmapRef = null

        photoEntries.clear()
        photoView = null
    }

    /**
     * 删除群头像缓存
     */
    fun removeFromCache() {
        // Removes both keys that the disk save path writes: the URL-based key and the group ID
        // key.
        CalendarService2.getInstance().removeCache(
            this.cacheKey,
        )
        CalendarService2.getInstance().removeCache(
            this.groupId.toString(),
        )
    }

    fun buildCacheKey(groupId: Long, urls: List<String>): String {
        val key = CalendarService2.getGroupAvatarKey(
            groupId, urls,
        )
        return if (StringUtils3.isBlankString(
                key,
            )
        ) {
            ""
        } else {
            key
        }
    }

    /**
     * A null on either side never matches. Both sides lose one trailing slash, and the callback
     * URL is mapped through getCacheUrl. A match is a substring test, so the expected URL only
     * needs to contain the cache form.
     */
    private fun isSameUrl(url: String?, expected: String?): Boolean {
        if (url == null) {
            return false
        }

        if (expected == null) {
            return false
        }

        val imgCacheUrl =
            BaseImageCache.getCacheUrl(
                trimTrailingSlash(url),
            )
        val expectedFileId = trimTrailingSlash(
            expected,
        )

        return expectedFileId.contains(imgCacheUrl)
    }

    private fun trimTrailingSlash(str: String): String {
        // Only one slash is removed, so "a//" becomes "a/".
        return if (str.endsWith("/")) {
            str.substring(0, str.length - 1)
        } else {
            str
        }
    }

    private fun saveOneGroupAvatarBitmap(groupAvatar: GroupAvatar, bitmaps: List<Bitmap>, isSaveDisk: Boolean) {
        // If GroupAvatarCache no longer holds this instance, nothing is rendered or cached and the
        // listener is never called.
        if (!GroupAvatarCache.containsAvatar(this)) {
            Logger3.info(logTag, "saveOneGroupAvatarBitmap", "after remove option")
            return
        }

        applyStyle(groupAvatar)
        if (photoView != null) {
            photoView?.destroyDrawingCache()
            photoView?.setPhotoBitmapForGroup(groupAvatar.urls, bitmaps, groupAvatar.singleCenterMode)
            // Measures and lays out at exactly avatarSize so viewToBitmap has a sized view to
            // draw. An avatarSize of 0 gives a 0x0 view.
            photoView?.measure(
                View.MeasureSpec.makeMeasureSpec(groupAvatar.avatarSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupAvatar.avatarSize, View.MeasureSpec.EXACTLY),
            )
            photoView?.layout(0, 0, groupAvatar.avatarSize, groupAvatar.avatarSize)
        }

        // The snapshot runs on the main thread inside async plus suspendCoroutine. The outer
        // coroutine awaits it and then notifies the listener, even when the bitmap is null.
        GlobalScope.launch(Dispatchers.Main) {
            val temp = async(Dispatchers.Main) {
                suspendCoroutine<Bitmap?> { continuation ->
                    val bitmap = ImageUtils.viewToBitmap(photoView, null, null)

                    if (bitmap != null && !bitmap.isRecycled) {
                        // A disk save also stores the bitmap as this instance's getBitmap value
                        // and writes it under both keys with the true flag. A memory save writes
                        // only cacheKey with false and leaves getBitmap unchanged.
                        if (isSaveDisk) {
                            setBitmap(bitmap)
                            Logger3.warn(logTag, "isSaveDisk", groupAvatar.groupId, groupAvatar.cacheKey)
                            CalendarService2.getInstance().putCachedBitmap(
                                groupAvatar.cacheKey,
                                bitmap,
                                true,
                            )
                            CalendarService2.getInstance().putCachedBitmap(
                                "" + groupAvatar.groupId.toString(),
                                bitmap,
                                true,
                            )
                        } else {
                            Logger3.warn(logTag, "not isSaveDisk", groupAvatar.groupId, groupAvatar.cacheKey)
                            CalendarService2.getInstance().putCachedBitmap(
                                groupAvatar.cacheKey,
                                bitmap,
                                false,
                            )
                        }
                    } else {
                        Logger3.warn(logTag, "save failed", bitmap)
                    }

                    continuation.safeResume(bitmap)
                }
            }

            val bitmap = temp.await()
            groupAvatar.notifyListener(bitmap, bitmaps)
        }
    }

    /**
     * Returns a new entry for one URL. optGroupHead is checked first, then optRaw, and otherwise
     * loadDrawableWithBytes is called with 3 or 1 depending on mapIndex. A non-null drawable is an
     * immediate hit. A null drawable leaves the entry unshown, with a placeholder where one
     * applies, and leaves pendingCount unchanged to await onCallBack.
     */
    private fun loadImage(
        url: String?,
        size: Int,
        mapIndex: Boolean,
        optGroupHead: Boolean,
        optRaw: Boolean,
        byteArray: ByteArray?,
    ): BitmapCacheEntry {
        var bitmapEntry = BitmapCacheEntry()
        bitmapEntry.url = url
        bitmapEntry.shown = false
        bitmapEntry.loaded = false

        if (url != null && url.isNotEmpty()) {
            var drawable: android.graphics.drawable.BitmapDrawable? = null
            if (optGroupHead) {
                drawable = CalendarService2.getInstance().loadDrawable(
                    url,
                    mapIndex,
                    false,
                    false,
                    byteArray,
                    this,
                )
            } else if (optRaw) {
                drawable = MessageImageCache.getInstance().loadDrawableFromBytes(
                    url,
                    byteArray,
                    this,
                )
            } else {
                drawable = MessageImageCache.getInstance().loadDrawableWithBytes(
                    url,
                    if (mapIndex) 3 else 1,
                    byteArray,
                    this,
                )
            }

            // 图片本地未缓存时，等待加载回调， 先显示默认图片
            if (drawable == null) {
                bitmapEntry.shown = false
                bitmapEntry.loaded = true

                // 本地资源， 格式为 android.resource://包名/类型/名称
                if (url.startsWith("android.resource://")) {
                    val items = url.split("/+".toRegex())
                        .dropLastWhile {
                            it.isEmpty()
                        }
                        .toTypedArray()
                    if (4 == items.size) {
                        try {
                            bitmapEntry.setBitmap(BitmapFactory.decodeResource(
                                WwUtil.APPLICATION_CONTEXT.resources,
                                WwUtil.APPLICATION_CONTEXT.resources.getIdentifier(
                                    items[3],
                                    items[2],
                                    items[1],
                                ),
                            ))
                        } catch (e: Exception) {
                            // A failed decode is only logged, and the entry keeps no bitmap.
                            Logger3.error(
                                logTag,
                                e,
                            )
                        }
                    } else {
                        // Resource URLs of any other shape fall back to the size placeholder.
                        bitmapEntry.setBitmap(BaseImageCache.getLocalResBitmap(size))
                    }
                } else if (size > 0) {
                    // When mapIndex is true and size is positive, no placeholder is set, so the
                    // entry stays without a bitmap until a callback replaces it.
                    if (!mapIndex) {
                        bitmapEntry.setBitmap(BaseImageCache.getLocalResBitmap(size))
                    }
                } else {
                    bitmapEntry.setBitmap(BaseImageCache.getLocalResBitmap(PhotoImageView.DEFAULT_SIZE))
                }
            } else {
                pendingCount--
                bitmapEntry.setBitmap(drawable.bitmap)
                bitmapEntry.shown = true
                bitmapEntry.loaded = false
            }
        } else {
            // A null or empty URL counts as done at once and is marked shown, using the
            // default-size placeholder when size is -1.
            pendingCount--
            bitmapEntry.shown = true
            bitmapEntry.loaded = true
            if (size == -1) {
                bitmapEntry.setBitmap(BaseImageCache.getLocalResBitmap(PhotoImageView.DEFAULT_SIZE))
            } else {
                bitmapEntry.setBitmap(BaseImageCache.getLocalResBitmap(size))
            }
        }
        return bitmapEntry
    }

    override fun onCallBack(key: Any?, errorCode: Int, bitmapDrawable: BitmapDrawable?) {
        val key2 = key as String

        if (errorCode != 0) {
            Logger3.warn(
                logTag,
                "onCallBack url=",
                errorCode,
                groupId,
                WwUtil.urlForLog(key2),
                ", bmp null?=",
                (bitmapDrawable == null),
            )
        }

        var found = false
        // Only the first matching entry is considered. A match whose drawable is null still breaks
        // out of the loop, leaves found false and so counts as a failure.
        for (i in photoEntries.indices) {
            val pair = photoEntries[i]
            val urlFromCallBack = key2
            if (isSameUrl(urlFromCallBack, pair.first)) {
                if (bitmapDrawable != null) {
                    val bitmapEntry = BitmapCacheEntry()
                    bitmapEntry.url = urlFromCallBack
                    bitmapEntry.shown = true
                    bitmapEntry.loaded = false
                    bitmapEntry.setBitmap(bitmapDrawable?.bitmap)
                    // The replacement pair keys on the callback URL rather than the original URL
                    // in urls.
                    photoEntries[i] = Pair<String, BitmapCacheEntry>(urlFromCallBack, bitmapEntry)

                    // pendingCount is decremented only for a successful match, so pendingCount -
                    // failCount in checkComplete reaches zero once every outstanding URL has
                    // either loaded or failed.
                    pendingCount--
                    found = true
                }
                break
            }
        }

        // 未匹配到URL 或返回的图片为空时， 计为一次失败
        if (!found) {
            failCount++
        }

        checkComplete()
    }

    private fun notifyListener(bitmap: Bitmap?, photoBitmap: List<Bitmap>) {
        // Posted through ThreadUtil, so onImageReady runs later rather than inside the coroutine.
        // Any exception it throws is logged, not propagated.
        ThreadUtil.post {
            try {
                this.listener?.onImageReady(
                    this.groupId,
                    this.urls,
                    bitmap,
                )
            } catch (e: Exception) {
                Logger3.error(logTag, e)
            }
        }
    }

    private fun savePhotoToDisk() {
        val photoBitmap = ArrayList<Bitmap>()
        // Collects only shown entries with live bitmaps.
        for (pair in this.photoEntries) {
            val bitmapCacheEntry = pair.second
            val temp = bitmapCacheEntry.getBitmap()
            if (bitmapCacheEntry.shown && temp != null && !temp.isRecycled) {
                photoBitmap.add(temp)
            }
        }

        // If the counts differ, the method only logs. Nothing is rendered and the listener is not
        // notified.
        if (photoBitmap.size == urls.size) {
            Logger3.info(logTag, "savePhotoToDiskCache")
            saveOneGroupAvatarBitmap(this, photoBitmap, true)
        } else {
            Logger3.info(logTag, "bitmap size ", photoBitmap, "urls size", urls.size)
        }
    }

    // 群头像未全部加载成功时，用默认图补齐，仅存入内存缓存
    private fun savePhotoToMemory() {
        // 已加载的图，加上默认图。
        val photoBitmap = ArrayList<Bitmap>()
        // Unlike the disk path, each missing or unshown photo is replaced by a placeholder, so the
        // view still gets one bitmap per URL.
        for (pair in photoEntries) {
            val url = pair.first
            val bitmapCacheEntry = pair.second
            val temp = bitmapCacheEntry.getBitmap()
            if (bitmapCacheEntry.shown && temp != null && !temp.isRecycled) {
                photoBitmap.add(temp)
            } else {
                photoBitmap.add(
                    BaseImageCache.getLocalResBitmap(if (defaultAvatarRes > 0) defaultAvatarRes else GroupAvatarCache.getAvatarSize()),
                )

                Logger3.info(
                    logTag,
                    "savePhotoToMemoryCache",
                    "defaultBitmap",
                    url,
                    bitmapCacheEntry.url,
                    bitmapCacheEntry.shown,
                    bitmapCacheEntry.loaded,
                )
            }
        }

        // 图片数与 urls 数一致时才合成群头像
        if (photoBitmap.size == urls.size) {
            Logger3.info(logTag, "savePhotoToMemoryCache")
            saveOneGroupAvatarBitmap(this, photoBitmap, false)
        } else {
            Logger3.info(logTag, "bitmap size ", photoBitmap, "urls size", urls.size)
        }
    }
}
