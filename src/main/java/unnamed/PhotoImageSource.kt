/*
 * Connects PhotoImageView's image binder to the app's image caches. Cache checks go through
 * CalendarService2, placeholder and key lookups through BaseImageCache, and paths and thumbnails
 * through MessageImageCache. loadCachedDrawable stores the caller's BitmapCallback and passes this
 * object as the load callback, so onCallBack later forwards the result to whichever callback the
 * latest load stored.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.tencent.wework.common.views.PhotoImageView

class PhotoImageSource : PhotoImageView.ImageBinder, ImageLoadCallback {
    var callbackListen: PhotoImageView.ImageBinder.BitmapCallback? = null

    override fun hasCachedImage(url: String?): Boolean {
        // Null, empty or whitespace-only urls are the only case that returns false.
        if (url.isNullOrBlank()) return false
        // A url not kept yet starts loading into the avatar cache, and counts as cached.
        return if (CalendarService2.getInstance().getCachedBitmap(url) != null) {
            true
        } else {
            CalendarService2.addCachedEntry(url)
            true
        }
    }

    override fun getPlaceholderBitmap(resId: Int): Bitmap? {
        return BaseImageCache.loadResourceBitmap(resId)
    }

    override fun getKeyByUrl(url: String?): String? {
        return BaseImageCache.getOriginalUrl(url)
    }

    override fun getImagePath(key: String?, isOriginal: Boolean): String? {
        return MessageImageCache.getInstance().getImagePathByUrl(key, isOriginal)
    }

    override fun loadCachedDrawable(
        url: String?,
        cleanSize: String,
        callback: PhotoImageView.ImageBinder.BitmapCallback?
    ): BitmapDrawable? {
        // Only one listener is kept. A second call before the first result arrives replaces it, so
        // both results go to the newer callback.
        callbackListen = callback
        val key = MessageImageCache.getInstance().getFtnThumbDrawable(url, cleanSize, this)
        return key
    }

    override fun getImagePathByUrlNoTransform(url: String?): String? {
        return MessageImageCache.getInstance().getRawImagePathByUrl(url)
    }

    /**
     * With no stored callback the missing listener is logged and the result is dropped.
     */
    override fun onCallBack(key: Any?, status: Int, result: BitmapDrawable?) {
        if (callbackListen == null) {
            Logger3.logException(TAG, IllegalStateException("PhotoImageView CallbackListen must not be null"))
        }
        callbackListen?.onBitmapResult(key, status, result)
    }

    companion object {
        const val TAG = "PhotoImageSource"
    }
}
