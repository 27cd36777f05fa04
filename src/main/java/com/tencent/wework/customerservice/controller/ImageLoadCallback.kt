/*
 * Sets a loaded thumbnail only if the view's tag still equals the key passed back, so a reused
 * view never shows another item's image.
 */
package com.tencent.wework.customerservice.controller

import android.graphics.drawable.BitmapDrawable
import com.tencent.wework.common.views.PhotoImageView
import unnamed.ImageLoadCallback as ThumbDrawableCallback

class ImageLoadCallback(private val view: PhotoImageView?) : ThumbDrawableCallback {
    override fun onCallBack(obj: Any?, i: Int, bitmapDrawable: BitmapDrawable?) {
        // A null view or a tag that isn't a String ends the callback.
        val tag = view?.getTag() as? String ?: return
        if (tag == obj && bitmapDrawable != null) {
            view?.setImageDrawable(bitmapDrawable)
        }
    }
}
