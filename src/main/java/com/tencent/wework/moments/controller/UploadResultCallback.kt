/*
 * Collects one upload result per picture: each call appends a FileImageInfo for pics[index], and
 * once results is as long as pics, the whole list goes to the final callback.
 */
package com.tencent.wework.moments.controller

import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

class UploadResultCallback(private val index: Int, activity: MomentsComposeActivity,
                           private val pics: MutableList<Any?>, private val results: MutableList<Any?>,
                           private val callback: MomentsComposeActivity.ResultCallback) : ICommonStringCallback {
    override fun onResult(errorCode: Int, data: String?) {
        // Entries are appended in arrival order, not by index, and data must be non-null. A
        // duplicate call adds an extra entry, so the size can pass pics.size without ever being
        // equal to it.
        results.add(MomentsComposeActivity.FileImageInfo((pics[index] as MomentsComposeActivity.PicItem), data!!, errorCode))
        if (results.size == pics.size) {
            callback.onResult(results as MutableList<MomentsComposeActivity.FileImageInfo>?)
        }
    }
}
