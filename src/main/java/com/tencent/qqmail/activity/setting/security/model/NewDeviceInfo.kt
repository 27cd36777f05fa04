/*
 * Holds one device signed in under a mail account. Room stores it with accountId and device_id
 * together as the primary key, so an account can list many devices and the same device_id may
 * appear under different accounts. The object moves between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same seventeen fields in the same order
 * and types, or every later field is read shifted. equals and hashCode cover all seventeen fields,
 * not just the key, so two objects with the same key but a different last_time are unequal.
 */
package com.tencent.qqmail.activity.setting.security.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * In the table a row is identified only by this pair; the in-memory equals below is stricter and
 * compares every field.
 */
@Entity(primaryKeys = ["accountId", "device_id"])
class NewDeviceInfo(
        var accountId: Int,
        var device_id: String,
        var device_name: String?,
        var client: String?,
        var client_version: String?,
        var client_city: String?,
        var client_ip: String?,
        var last_time: Long,
        var os: String?,
        var os_version: String?,
        var is_checkout: Boolean,
        var type: Int,
        val entrance: String?,
        val enable_checkout: Boolean,
        val is_native: Boolean,
        val is_wework: Boolean,
        var app_name: String?
) : Parcelable {
    // The camelCase names the device pages read, over the server's snake_case fields.
    val deviceName get() = device_name
    val appName get() = app_name
    val osVersion get() = os_version
    val clientCity get() = client_city
    val clientIp get() = client_ip
    val lastTime get() = last_time
    val isNative get() = is_native
    val isWework get() = is_wework
    val isEnableCheckout get() = enable_checkout

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null device_id from the
     * parcel becomes an empty string because the property is non-null, while the other strings
     * stay nullable. Each Boolean comes back true for any nonzero byte, which matches the 1 or 0
     * that is written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()) {
    }

    /**
     * Writes the fields in declaration order, each Boolean as a single byte of 1 or 0. A new field
     * must be added here and in the Parcel constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountId)
        parcel.writeString(device_id)
        parcel.writeString(device_name)
        parcel.writeString(client)
        parcel.writeString(client_version)
        parcel.writeString(client_city)
        parcel.writeString(client_ip)
        parcel.writeLong(last_time)
        parcel.writeString(os)
        parcel.writeString(os_version)
        parcel.writeByte(if (is_checkout) 1 else 0)
        parcel.writeInt(type)
        parcel.writeString(entrance)
        parcel.writeByte(if (enable_checkout) 1 else 0)
        parcel.writeByte(if (is_native) 1 else 0)
        parcel.writeByte(if (is_wework) 1 else 0)
        parcel.writeString(app_name)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor field, including the mutable ones, so changing any var field
     * after creation changes the result of equals and also of hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewDeviceInfo) return false

        if (accountId != other.accountId) return false
        if (device_id != other.device_id) return false
        if (device_name != other.device_name) return false
        if (client != other.client) return false
        if (client_version != other.client_version) return false
        if (client_city != other.client_city) return false
        if (client_ip != other.client_ip) return false
        if (last_time != other.last_time) return false
        if (os != other.os) return false
        if (os_version != other.os_version) return false
        if (is_checkout != other.is_checkout) return false
        if (type != other.type) return false
        if (entrance != other.entrance) return false
        if (enable_checkout != other.enable_checkout) return false
        if (is_native != other.is_native) return false
        if (is_wework != other.is_wework) return false
        if (app_name != other.app_name) return false

        return true
    }

    /**
     * Folds the fields in the same order that equals checks them. Each step multiplies by 31 and
     * adds the next hash, using 0 for a null string and 1 or 0 for a Boolean, and Int overflow
     * wraps. With accountId 2, the first step gives 2, then 62 plus the device_id hash.
     */
    override fun hashCode(): Int {
        var result = accountId
        result = 31 * result + device_id.hashCode()
        result = 31 * result + (device_name?.hashCode() ?: 0)
        result = 31 * result + (client?.hashCode() ?: 0)
        result = 31 * result + (client_version?.hashCode() ?: 0)
        result = 31 * result + (client_city?.hashCode() ?: 0)
        result = 31 * result + (client_ip?.hashCode() ?: 0)
        result = 31 * result + last_time.hashCode()
        result = 31 * result + (os?.hashCode() ?: 0)
        result = 31 * result + (os_version?.hashCode() ?: 0)
        result = 31 * result + (if (is_checkout) 1 else 0)
        result = 31 * result + type
        result = 31 * result + (entrance?.hashCode() ?: 0)
        result = 31 * result + (if (enable_checkout) 1 else 0)
        result = 31 * result + (if (is_native) 1 else 0)
        result = 31 * result + (if (is_wework) 1 else 0)
        result = 31 * result + (app_name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NewDeviceInfo(accountId=$accountId, device_id=$device_id, device_name=$device_name, client=$client, client_version=$client_version, client_city=$client_city, client_ip=$client_ip, last_time=$last_time, os=$os, os_version=$os_version, is_checkout=$is_checkout, type=$type, entrance=$entrance, enable_checkout=$enable_checkout, is_native=$is_native, is_wework=$is_wework, app_name=$app_name)"
    }

    /**
     * Named CREATOR because Android looks up a static CREATOR field to rebuild Parcelable objects.
     * createFromParcel only delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<NewDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): NewDeviceInfo {
            return NewDeviceInfo(parcel)
        }

        /**
         * Returns an array of the requested length holding only nulls, which the framework then
         * fills.
         */
        override fun newArray(size: Int): Array<NewDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

}
