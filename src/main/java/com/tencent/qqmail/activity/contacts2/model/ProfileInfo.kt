/*
 * Holds one account's profile record, keyed by email, both as a Room table row and as a Parcelable
 * that can be put into Intents and Bundles. Room builds rows through the primary constructor,
 * since the other two constructors carry @Ignore, and reads columns through the getters named
 * after the fields. The camelCase getters and setters serve the rest of the program. writeToParcel
 * and the Parcel constructor must keep the same field order and types, or values land in the wrong
 * fields.
 */
package com.tencent.qqmail.activity.contacts2.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * email is the primary key, so two records with the same address map to one row, and setEmail
 * changes which row the object maps to.
 */
@Entity
data class ProfileInfo(private var accountId: Int,
                       private var name: String,
                       @PrimaryKey
                       private var email: String,
                       private val profile_id: String,
                       private var code: String,
                       private var share_url: String,
                       private var iconUrl: String?,
                       private var sign_id: Long,
                       private var signature: String,
                       private var is_default_sign: Boolean,
                       private var had_set: Boolean,
                       private var info1: String?,
                       private var info2: String?,
                       private var info3: String?,
                       private var info4: String?,
                       private var sign_type: Int
) : Parcelable {
    /**
     * Builds a record with only identity set: empty strings, a null icon and null info fields,
     * sign_id -1 and sign_type 1. That sign_type differs from the 0 that MIGRATION_1_2 gives to
     * version 1 rows.
     */
    @Ignore
    constructor(accountId: Int, name: String, email: String) : this (accountId, name, email, "",
            "", "", null, -1, "", false, false, null, null, null, null, 1)

    fun setSignId(signId: Long) {
        this.sign_id = signId
    }

    fun setSignType(signType: Int) {
        this.sign_type = signType
    }

    fun setSignature(signature: String) {
        this.signature = signature
    }

    fun setAccountId(accountId: Int) {
        this.accountId = accountId
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setName(name: String) {
        this.name = name
    }

    fun getAccountId(): Int {
        return this.accountId
    }

    fun getCode(): String {
        return this.code
    }

    fun getEmail(): String {
        return this.email
    }

    fun getHadSet(): Boolean {
        return this.had_set
    }

    fun getIconUrl(): String? {
        return this.iconUrl
    }

    fun getInfo1(): String? {
        return this.info1
    }

    fun getInfo2(): String? {
        return this.info2
    }

    fun getInfo3(): String? {
        return this.info3
    }

    fun getInfo4(): String? {
        return this.info4
    }

    fun getName(): String {
        return this.name
    }

    fun getProfileId(): String {
        return this.profile_id
    }

    fun getShareUrl(): String {
        return this.share_url
    }

    fun getSignId(): Long {
        return this.sign_id
    }

    fun getSignType(): Int {
        return this.sign_type
    }

    fun getSignature(): String {
        return this.signature
    }

    fun isDefaultSign(): Boolean {
        return this.is_default_sign
    }

    // Room reads each column through a getter named after its field
    fun getProfile_id() = profile_id
    /**
     * Each of these returns the same field as its camelCase counterpart above, so both names
     * always agree.
     */
    fun getShare_url() = share_url
    fun getSign_id() = sign_id
    fun getIs_default_sign() = is_default_sign
    fun getHad_set() = had_set
    fun getSign_type() = sign_type

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountId)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(profile_id)
        parcel.writeString(code)
        parcel.writeString(share_url)
        // iconUrl may be null, and so may info1 to info4 below; writeString records the null and
        // readString returns null for them.
        parcel.writeString(iconUrl)
        parcel.writeLong(sign_id)
        parcel.writeString(signature)
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte(if (is_default_sign) 1.toByte() else 0.toByte())
        parcel.writeByte(if (had_set) 1.toByte() else 0.toByte())
        parcel.writeString(info1)
        parcel.writeString(info2)
        parcel.writeString(info3)
        parcel.writeString(info4)
        parcel.writeInt(sign_type)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to find it when unparceling ProfileInfo.
     */
    companion object CREATOR : Parcelable.Creator<ProfileInfo> {
        override fun createFromParcel(parcel: Parcel): ProfileInfo {
            return ProfileInfo(parcel)
        }

        override fun newArray(size: Int): Array<ProfileInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The !! on name, email,
     * profile_id, code, share_url and signature throws if a null string arrives for any of them.
     */
    @Ignore
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt())
}
