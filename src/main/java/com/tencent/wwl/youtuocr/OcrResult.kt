/*
 * A Parcelable OCR outcome with an error code (-1 by default), a message and the recognized text,
 * plus a key name and two result-code constants.
 */
package com.tencent.wwl.youtuocr

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OcrResult(val errorCode: Int = -1, val errorMessage: String = "", val ocrResult: String = "") : Parcelable {

    companion object {
        const val key = "OcrResult"
        const val RESULT_FINISH_ACTIVITY = 100
        const val RESULT_NOT_FINISH_ACTIVITY = 101
    }
}
