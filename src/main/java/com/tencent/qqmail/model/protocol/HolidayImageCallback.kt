/*
 * Image load listener whose main-thread success, progress and error hooks are all empty, so
 * results are discarded.
 */
package com.tencent.qqmail.model.protocol

import android.graphics.Bitmap

import unnamed.ImageLoadListener

class HolidayImageCallback : ImageLoadListener {
    override fun onSuccessInMainThread(url: String, bitmap: Bitmap, filePath: String) {}

    override fun onProgressInMainThread(url: String, readLength: Long, totalLength: Long) {}

    override fun onErrorInMainThread(url: String, error: Any) {}
}
