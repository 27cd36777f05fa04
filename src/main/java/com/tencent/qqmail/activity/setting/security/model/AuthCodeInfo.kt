/*
 * Holds an auth code record keyed by account and id. It can be stored by Room and passed through a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * so the two must change together.
 */
package com.tencent.qqmail.activity.setting.security.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * The composite key allows one row per id for each account.
 */
@Entity(primaryKeys = ["accountId","id"])
data class AuthCodeInfo (
    private var accountId:Int,
    private var alias:String?,
    private var id:String,
    //授权码信息
    private var authcode: String?,
    private var login_device_info: String?,
    private var login_address: String?,
    private var login_time: Long,
):Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()?:"",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()) {
    }

    /**
     * Order must match the Parcel constructor, or later fields are read into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountId)
        parcel.writeString(alias)
        parcel.writeString(id)
        parcel.writeString(authcode)
        parcel.writeString(login_device_info)
        parcel.writeString(login_address)
        parcel.writeLong(login_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthCodeInfo> {
        override fun createFromParcel(parcel: Parcel): AuthCodeInfo {
            return AuthCodeInfo(parcel)
        }

        override fun newArray(size: Int): Array<AuthCodeInfo?> {
            return arrayOfNulls(size)
        }
    }


}
