/*
 * Holds a device record keyed by accountId and vid, for Room and for Parcel transfer. Its thirteen
 * fields are written by writeToParcel and read back by the Parcel constructor in one fixed order.
 * The Boolean travels as a byte, since Parcel is written here with int, long and string values
 * plus one byte.
 */
package com.tencent.qqmail.activity.setting.security.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * vid, not deviceId, identifies the device within an account.
 */
@Entity(primaryKeys = ["accountId","vid"])
data class DeviceInfo (
    private val accountId: Int,
    private var type: Int,
    private var vid: Long,
    private var name: String?,          //设备名称
    private var deviceId:String?,
    private var device: String?,        //设备类型
    private var system: String?,        //系统版本
    private var browserType: Int,       //平台
    private var appVersion: String?,    //当前app版本
    private var lastLoginTime: Long,    //上次登录时间
    private var notifyNewMail: Boolean, //是否开启推送
    private var sessionType: Long,      //session是否有效
    private var uin: Long               //账号
):Parcelable{
    /**
     * Each read mirrors a write at the same position in writeToParcel. Adding a field in only one
     * place shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readLong()) {
    }

    /**
     * The two Int writes come before vid, matching the two readInt calls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountId)
        parcel.writeInt(type)
        parcel.writeLong(vid)
        parcel.writeString(name)
        parcel.writeString(deviceId)
        parcel.writeString(device)
        parcel.writeString(system)
        parcel.writeInt(browserType)
        parcel.writeString(appVersion)
        parcel.writeLong(lastLoginTime)
        parcel.writeByte(if (notifyNewMail) 1 else 0)
        parcel.writeLong(sessionType)
        parcel.writeLong(uin)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes a static CREATOR field, which is where Android looks
     * when recreating the object. newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
