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

    /**
     * Decodes the image file at path and blurs it with radius 20. bitmapLiveData then supplies the
     * face-check dialog's background.
     */
    fun blurImage(path: String) {
        launch{
            bitmapLiveData.value = BitmapUtils3.blurBitmap(WwUtil.context, BitmapFactory.decodeFile(path), 20f)
        }
    }
}
