/*
 * Carries one mini program's icon URL, name, app id and fallback icon resource as a Parcelable, so
 * it can be returned in an Intent. The fields are written and read back in the same order.
 */
package com.tencent.wework.customerservice.spam.selection

import android.os.Parcel
import android.os.Parcelable

data class MiniProgramData(
    val icon: String = "",
    val name: String = "",
    val appId: String = "",
    val defaultIcon: Int = 0,
) : Parcelable {

    /**
     * Null strings in the parcel come back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(appId)
        parcel.writeInt(defaultIcon)
    }

    companion object CREATOR : Parcelable.Creator<MiniProgramData> {
        override fun createFromParcel(parcel: Parcel): MiniProgramData {
            return MiniProgramData(parcel)
        }

        override fun newArray(size: Int): Array<MiniProgramData?> {
            return arrayOfNulls(size)
        }
    }
}
