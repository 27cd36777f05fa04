/*
 * Carries one account's mobile verification state: two flags, the authority, domain, URL and
 * cookie used for a check, and the phone and SMS text fields. All ten properties are private and
 * the class has no accessors, so outside code can only pass it through a Parcel, compare it, hash
 * it or print it. Writing and reading the parcel follow the same field order, and equals and
 * hashCode cover all ten fields.
 */
package com.tencent.qqmail.activity.setting.security.model

import android.os.Parcel
import android.os.Parcelable

class QQMobileMBInfo(
        private val accountId: Int,
        private var hasMB: Boolean,
        private var hasQQToken: Boolean,
        private val checkAuthority: String,
        private val checkDomain: String,
        private val checkUrl: String,
        private var checkCookie: String,
        private var phoneNum: String,
        private var smsText: String,
        private var receiverPhone: String
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order. Each string is forced non-null with !!, so a
     * parcel holding null where a string is expected throws NullPointerException. writeToParcel
     * writes no null here, because every string property is non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    /**
     * Each Boolean is written as one byte, 1 for true and 0 for false, and the constructor reads
     * any nonzero byte back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountId)
        parcel.writeByte(if (hasMB) 1 else 0)
        parcel.writeByte(if (hasQQToken) 1 else 0)
        parcel.writeString(checkAuthority)
        parcel.writeString(checkDomain)
        parcel.writeString(checkUrl)
        parcel.writeString(checkCookie)
        parcel.writeString(phoneNum)
        parcel.writeString(smsText)
        parcel.writeString(receiverPhone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin private is scoped to the class, so this can read the other object's private fields;
     * all ten must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QQMobileMBInfo) return false

        if (accountId != other.accountId) return false
        if (hasMB != other.hasMB) return false
        if (hasQQToken != other.hasQQToken) return false
        if (checkAuthority != other.checkAuthority) return false
        if (checkDomain != other.checkDomain) return false
        if (checkUrl != other.checkUrl) return false
        if (checkCookie != other.checkCookie) return false
        if (phoneNum != other.phoneNum) return false
        if (smsText != other.smsText) return false
        if (receiverPhone != other.receiverPhone) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold in the field order of equals and needs no null branches,
     * since every string is non-null. For accountId 3 with hasMB true, the first two steps give 3
     * and then 94.
     */
    override fun hashCode(): Int {
        var result = accountId
        result = 31 * result + (if (hasMB) 1 else 0)
        result = 31 * result + (if (hasQQToken) 1 else 0)
        result = 31 * result + checkAuthority.hashCode()
        result = 31 * result + checkDomain.hashCode()
        result = 31 * result + checkUrl.hashCode()
        result = 31 * result + checkCookie.hashCode()
        result = 31 * result + phoneNum.hashCode()
        result = 31 * result + smsText.hashCode()
        result = 31 * result + receiverPhone.hashCode()
        return result
    }

    /**
     * The returned text lists all ten fields, checkCookie and phoneNum included.
     */
    override fun toString(): String {
        return "QQMobileMBInfo(accountId=$accountId, hasMB=$hasMB, hasQQToken=$hasQQToken, " +
                "checkAuthority=$checkAuthority, checkDomain=$checkDomain, " +
                "checkUrl=$checkUrl, checkCookie=$checkCookie, phoneNum=$phoneNum, " +
                "smsText=$smsText, receiverPhone=$receiverPhone)"
    }

    /**
     * The static CREATOR that Android uses to rebuild instances from a Parcel; newArray returns an
     * array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<QQMobileMBInfo> {
        override fun createFromParcel(parcel: Parcel): QQMobileMBInfo {
            return QQMobileMBInfo(parcel)
        }

        override fun newArray(size: Int): Array<QQMobileMBInfo?> {
            return arrayOfNulls(size)
        }
    }
}
