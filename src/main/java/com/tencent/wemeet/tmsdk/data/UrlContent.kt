/*
 * Carries a shared link's title, description and thumbnail bytes through a Parcel, and compares
 * instances by the thumbnail's contents rather than its array reference.
 */
package com.tencent.wemeet.tmsdk.data

import android.os.Parcel
import android.os.Parcelable

data class UrlContent(
    val title: String,
    val desc: String,
    val thumb: ByteArray
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeByteArray(thumb)
    }

    /**
     * A null string or array read from the Parcel becomes an empty value, keeping all three
     * properties non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createByteArray() ?: byteArrayOf()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The generated data-class equals would compare the ByteArray by reference; here two instances
     * whose arrays hold the same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlContent) return false

        if (title != other.title) return false
        if (desc != other.desc) return false
        if (!thumb.contentEquals(other.thumb)) return false

        return true
    }

    /**
     * Combines the fields with the factor 31 and uses contentHashCode, so instances equal under
     * equals share a hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + thumb.contentHashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<UrlContent> {
        override fun createFromParcel(parcel: Parcel): UrlContent {
            return UrlContent(parcel)
        }

        override fun newArray(size: Int): Array<UrlContent?> {
            return arrayOfNulls(size)
        }
    }
}
