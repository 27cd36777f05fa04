/*
 * Sets a loaded bitmap as an ImageView's background and does nothing when the drawable or the view
 * is null. Key and code are ignored.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import unnamed.ImageLoadCallback

class ImageBackgroundCallback(private val view: ImageView?) : ImageLoadCallback {

    override fun onCallBack(key: Any?, code: Int, drawable: BitmapDrawable?) {
        drawable?.let { view?.background = it }
    }

}
