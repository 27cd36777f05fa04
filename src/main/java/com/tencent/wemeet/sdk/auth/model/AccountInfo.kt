/*
 * Holds an account's profile fields (nickname, gender, toid, avatar URL, auth mode and type) and
 * moves them through Android Parcels. writeToParcel and the Parcel constructor must keep the same
 * field order: string, int, string, string, int, int.
 */
package com.tencent.wemeet.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

class AccountInfo(
    var nickname: String = "",
    var gender: Int = -1,
    var toid: String = "",
    var avatarUrl: String = "",
    var authMode: Int = AUTH_MODE_NONE,
    var authType: Int = 1
) : Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate arrays;
     * AUTH_MODE_NONE is the default authMode.
     */
    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo {
            return AccountInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }

        const val AUTH_MODE_NONE = 0
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string in the parcel
     * makes the !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this() {
        nickname = parcel.readString()!!
        gender = parcel.readInt()
        toid = parcel.readString()!!
        avatarUrl = parcel.readString()!!
        authMode = parcel.readInt()
        authType = parcel.readInt()
    }

    override fun toString(): String {
        return "AccountInfo(nickname='$nickname', gender=$gender, toid='$toid', authMode='$authMode', authType='$authType, avatarUrl='$avatarUrl')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeInt(gender)
        parcel.writeString(toid)
        parcel.writeString(avatarUrl)
        parcel.writeInt(authMode)
        parcel.writeInt(authType)
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
