/*
 * Parcelable value holding an image's file and thumbnail ids, its encrypted size, and key and
 * session byte arrays; only the ids and size have defaults.
 */
package com.tencent.wework.msg.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class ReadBurnImage(
    val fileId: String? = null,
    val thumbnailFileId: String? = null,
    val encryptSize: Long = 0,
    val aesKey: ByteArray,
    val encryptKey: ByteArray,
    val randomKey: ByteArray,
    val sessionId: ByteArray
) : Parcelable
