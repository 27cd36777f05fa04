/*
 * A Parcelable data holder for a file's id, key, size, name, URL and chosen render target, with
 * @Parcelize supplying the parcel code. equals and hashCode are written out because aesKey is a
 * ByteArray, and data-class equality would compare arrays by reference.
 */
package com.tencent.weworklocal.dlna.core

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class JumperParam(
    val from: Int = FROM_DEFAULT,
    val fileId: String = "",
    val aesKey: ByteArray = byteArrayOf(),
    val fileSize: Long = 0,
    val fileName: String = "",
    val url: String = "",
    var renderName: String = "",
    var renderUuid: String = ""
) : Parcelable {

    companion object {
        const val KEY = "param"
        /**
         * The from field takes FROM_DEFAULT or FROM_JSAPI.
         */
        const val FROM_DEFAULT = 0
        const val FROM_JSAPI = 1
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JumperParam

        if (from != other.from) return false
        if (fileId != other.fileId) return false
        // The bytes are compared by content, so two separate arrays holding the same bytes count
        // as equal.
        if (!aesKey.contentEquals(other.aesKey)) return false
        if (fileSize != other.fileSize) return false
        if (fileName != other.fileName) return false
        if (url != other.url) return false
        if (renderName != other.renderName) return false
        if (renderUuid != other.renderUuid) return false

        return true
    }

    /**
     * This mixes the same eight fields as equals, in the same order, with multiplier 31. Because
     * renderName and renderUuid are var, changing them also changes the hash of an instance that
     * is already in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = from
        result = 31 * result + fileId.hashCode()
        result = 31 * result + aesKey.contentHashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + renderName.hashCode()
        result = 31 * result + renderUuid.hashCode()
        return result
    }
}
