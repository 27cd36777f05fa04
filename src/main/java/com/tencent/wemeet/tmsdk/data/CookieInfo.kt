/*
 * Holds one cookie's key, value, expiry, domain and path as an immutable value that can be passed
 * through an Android Parcel. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them. Equality and hashing both cover all five fields.
 */
package com.tencent.wemeet.tmsdk.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

class CookieInfo(val key: String, val value: String, val expires: Long, val domain: String, val path: String) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<CookieInfo> {
        @SuppressLint("ParcelClassLoader")
        override fun createFromParcel(source: Parcel): CookieInfo =
            CookieInfo(source)

        override fun newArray(size: Int): Array<out CookieInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads key, value, expires, domain, path in exactly the order writeToParcel writes them. A
     * null string read from the parcel becomes an empty string, so a restored cookie never has
     * null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeLong(expires)
        parcel.writeString(domain)
        parcel.writeString(path)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CookieInfo) return false

        if (key != other.key) return false
        if (value != other.value) return false
        if (expires != other.expires) return false
        if (domain != other.domain) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same five fields that equals compares using the 31-multiplier pattern, so two
        // cookies that are equal also have equal hashes.
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + expires.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        return "CookieInfo(key=$key, value=$value, expires=$expires, domain=$domain, path=$path)"
    }
}
