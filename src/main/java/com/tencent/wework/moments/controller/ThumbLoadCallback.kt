/*
 * Image-load callback that sets a loaded thumbnail only when the icon is non-null and the view's
 * tag still equals the request key, so results for a rebound view are dropped.
 */
package com.tencent.wework.moments.controller

import android.graphics.drawable.BitmapDrawable

import com.tencent.wework.common.views.PhotoImageView

import unnamed.ImageLoadCallback

class ThumbLoadCallback(private val view: PhotoImageView?) : ImageLoadCallback {
    override fun onCallBack(uniqueKey: Any?, loadType: Int, icon: BitmapDrawable?) {
        if (view?.tag as String? == uniqueKey && icon != null) {
            view?.setImageDrawable(icon)
        }
    }
}
