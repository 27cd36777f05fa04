/*
 * A Parcelable OCR request that carries the OCR type, a title, whether the image comes from the
 * camera or the album, which sources the start screen offers, and an optional image path.
 */
package com.tencent.wwl.youtuocr

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * from takes a FROM_* value and sourceType takes a SOURCE_* value; the defaults are camera and
 * both sources.
 */
@Parcelize
data class OcrParam(val ocrType: String = "",
                    val title: String = "",
                    var from: Int = OcrParam.FROM_CAMERA,
                    var sourceType: Int = OcrParam.SOURCE_ALL,
                    var imagePath: String = "") :
    Parcelable {
    companion object {
        const val key = "OcrParam"

        const val FROM_CAMERA = 1 //  来源相机
        const val FROM_ALBUM = 0 //  来源相册

        const val SOURCE_CAMERA = 1 // 从启动后直接拍照
        const val SOURCE_ALBUM = 0 // 从启动后直接进相册
        const val SOURCE_ALL = 2 // 相册相机都显示
    }
}
