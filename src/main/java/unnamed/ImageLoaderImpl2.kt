/*
 * Implements the platform IImageLoader on Android, turning URLs, byte arrays and drawable resource
 * names into AndroidImage objects or PNG bytes. URL loads go through MessageImageCache: a drawable
 * returned by the call is delivered at once, and the anonymous callback delivers whatever the
 * cache reports later. Image loads by URL that yield no bitmap are retried once without the cache
 * before failing. URLs containing base64 skip the cache and are decoded locally.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wxfun.impl.android.image.AndroidImage
import com.tencent.wxfun.platform.api.IBytesLoadCallback
import com.tencent.wxfun.platform.api.IImage
import com.tencent.wxfun.platform.api.IImageLoadCallback
import com.tencent.wxfun.platform.api.IImageLoader

public class ImageLoaderImpl2(private val context: Context) : IImageLoader {
    /**
     * A null bitmap and any exception while compressing both end in onIconLoadFailed; otherwise
     * the bitmap is encoded as PNG at quality 100 and the bytes are passed on.
     */
    private fun compressAndDeliver(bitmap: Bitmap?, bytesCallback: IBytesLoadCallback?) {
        bitmap?.let { validBitmap ->
            try {
                val byteStream = java.io.ByteArrayOutputStream()
                validBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream)
                bytesCallback?.onIconLoadSuccess(byteStream.toByteArray())
            } catch (ex: Exception) {
                bytesCallback?.onIconLoadFailed()
            }
        } ?: bytesCallback?.onIconLoadFailed()
    }

    public override fun loadBytesByURI(url: String?, callback: IBytesLoadCallback?) {
        // A non-null return is delivered straight away below, while results reported through
        // onCallBack go through the same compressAndDeliver path.
        val drawable = MessageImageCache.getInstance().loadDrawableWithBytes(
            url,
            0,
            null,
            object : ImageLoadCallback {
                public override fun onCallBack(result: Any?, i: Int, drawable: BitmapDrawable?) {
                    compressAndDeliver(drawable?.bitmap, callback)
                }
            }
        )

        if (drawable != null) {
            compressAndDeliver(drawable.bitmap, callback)
        }
    }

    public override fun loadImageByBytes(data: ByteArray, callback: IImageLoadCallback?) {
        // Any exception while decoding or wrapping is reported as onImageLoadFailed instead of
        // being thrown.
        try {
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            callback?.onImageLoadSuccess(AndroidImage(bitmap))
        } catch (ex: Exception) {
            callback?.onImageLoadFailed()
        }
    }

    public override fun loadImageByResourceName(resName: String?): IImage? {
        // Null or empty names return null without touching resources; otherwise the name is looked
        // up as a drawable in the app's own package.
        return resName?.takeIf { it.isNotEmpty() }?.let { name ->
            val res = context.resources
            val imageId = res.getIdentifier(name, "drawable", context.packageName)
            AndroidImage(BitmapFactory.decodeResource(res, imageId))
        }
    }

    public override fun loadImageByURI(url: String?, callback: IImageLoadCallback?) {
        // Inline data URIs carry the image as base64 after the comma
        if (url != null && url.contains("base64")) {
            try {
                // Only the text after the first comma is decoded, with flag 0; with no comma
                // substringAfter yields the whole URL. A decode error is logged and reported as
                // failure, and this branch returns without using the cache.
                Base64Util.decode(
                    url.substringAfter(","),
                    0
                ).let { loadImageByBytes(it, callback) }
            } catch (ex: Exception) {
                ex.toString().let { Logger7.error(it) }
                callback?.onImageLoadFailed()
            }
            return
        }

        // The normalized URL is used both for the cached load and for the uncached retry.
        val mappedUrl = WwUtil.normalizeUrl(url)
        val drawable = MessageImageCache.getInstance().loadDrawableWithBytes(
            mappedUrl,
            0,
            null,
            object : ImageLoadCallback {
                public override fun onCallBack(result: Any?, i: Int, drawable: BitmapDrawable?) {
                    // A drawable without a bitmap counts as missing, the same as a null drawable.
                    when (drawable?.bitmap != null) {
                        true -> callback?.onImageLoadSuccess(AndroidImage(drawable!!.bitmap))
                        // Retry without the cache when no bitmap came back
                        false -> MessageImageCache.getInstance().loadDrawableNoCache(
                            mappedUrl,
                            object : ImageLoadCallback {
                                public override fun onCallBack(result: Any?, i: Int, drawable: BitmapDrawable?) {
                                    when (drawable?.bitmap != null) {
                                        true -> callback?.onImageLoadSuccess(AndroidImage(drawable!!.bitmap))
                                        false -> callback?.onImageLoadFailed()
                                    }
                                }
                            }
                        )
                    }
                }
            }
        )

        // When the cache returns a drawable with a bitmap it is reported here; when it returns
        // null, nothing is reported until the callback fires.
        val existingBitmap = drawable?.bitmap
        existingBitmap?.let {
            callback?.onImageLoadSuccess(AndroidImage(it))
        }
    }
}
