/*
 * Turns the outcome of a Glide bitmap load into a single ImageLoadCallback call for the message
 * item. On success it sends the item's file id, status 0 and a BitmapDrawable; on failure it sends
 * the file id, -1 and null.
 */
package com.tencent.wework.msg.temp

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.wework.msg.api.IMsgItem
import unnamed.BitmapUtils3
import unnamed.ImageLoadCallback

class ImageLoadListener(val callback: ImageLoadCallback?,val item: IMsgItem) : RequestListener<Bitmap> {
    /**
     * Returning false lets Glide hand the bitmap to the target as usual; a null callback is simply
     * skipped.
     */
    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        callback?.onCallBack(item.fileId, 0, BitmapUtils3.toBitmapDrawable(resource))
        return false
    }

    /**
     * Also returns false, so Glide still runs its normal failure handling on the target after the
     * callback is told.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        callback?.onCallBack(item.fileId, -1, null)
        return false
    }
}
