/*
 * Implements ApiImageCacheEngine by forwarding both calls to the MessageImageCache instance,
 * fetched anew on every call.
 */
package com.tencent.wework.impl

import android.graphics.drawable.BitmapDrawable
import com.tencent.wework.common.utils.ApiImageCacheEngine
import unnamed.ImageLoadCallback
import unnamed.MessageImageCache

class ImplApiImageCacheEngine : ApiImageCacheEngine {
    /**
     * Maps to getRawImagePathByUrl, returning its path unchanged.
     */
    override fun getImagePathByUrlNoTransform(url: String?): String {
        return MessageImageCache.getInstance().getRawImagePathByUrl(url)
    }

    /**
     * Forwards to loadDrawableFromBytes, passing url, md5 and callback through and returning the
     * drawable it gives back.
     */
    override fun loadImageWithSrcUrl(url: String?, md5: ByteArray?, callback: ImageLoadCallback?): BitmapDrawable {
        return MessageImageCache.getInstance().loadDrawableFromBytes(url, md5, callback)
    }
}
