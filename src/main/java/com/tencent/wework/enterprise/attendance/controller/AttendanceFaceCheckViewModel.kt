/*
 * Holds the face check dialog's state and blurred background so that the dialog and its callers
 * can share them through an activity scope. blurImage decodes the photo downsampled toward screen
 * size, blurs it in a coroutine, and posts the result.
 */
package com.tencent.wework.enterprise.attendance.controller

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.mvvm.ScopeViewModel
import com.tencent.wework.common.utils.WwUtil
import kotlinx.coroutines.launch
import unnamed.BitmapUtils3

class AttendanceFaceCheckViewModel : ScopeViewModel() {
    val stateLiveData = MutableLiveData<FaceCheckState>()
    val bitmapLiveData = MutableLiveData<Bitmap>()

    fun blurImage(path: String) {
        launch{
            // postValue is used, so it is safe whichever thread the coroutine runs on.
            bitmapLiveData.postValue(BitmapUtils3.blurBitmap(WwUtil.context, decodeSampled(path), 20f))
        }
    }

    private fun decodeSampled(path: String): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options)
        val metrics = WwUtil.context.resources.displayMetrics
        var sample = 1
        // Doubles while both halved sides still cover the screen; for example, a 4320x7680 photo
        // on a 1080x1920 screen goes through 2 and stops at 4, giving 1080x1920.
        while (options.outWidth / (sample * 2) >= metrics.widthPixels && options.outHeight / (sample * 2) >= metrics.heightPixels) sample *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(path, options)
    }
}
