/*
 * Wraps a Long id as a parcelable MMUserId whose string form, hash and equality all come from that
 * id alone.
 */
package com.tencent.wework.launch.wxapp.runtime

import com.tencent.luggage.sdk.login.MMUserId
import kotlinx.android.parcel.Parcelize

@Parcelize
class WWVid(val vid: Long) : MMUserId {
    override fun toString(): String = vid.toString()
    /**
     * Hashes the decimal string of the id, not the Long itself, and computes it once on first use.
     */
    val hash: Int by lazy {
        toString().hashCode()
    }

    override fun hashCode(): Int {
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        if (vid != (other as WWVid).vid)
            return false
        return true
    }
}
