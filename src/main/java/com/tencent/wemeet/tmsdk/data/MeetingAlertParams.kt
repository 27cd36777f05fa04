/*
 * Carries the icon, texts and optional action of a meeting alert dialog, and packs them into an
 * Android Parcel so another component can rebuild an equal copy.
 */
package com.tencent.wemeet.tmsdk.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 会议弹窗参数
 */
data class MeetingAlertParams(

    val topIcon: Int,

    val title: String,

    val content: String,

    val firstButton: String?,

    val subButton: String?,

    val infoText: String,

    val actionDetail: String?,

    val actionJumpUrl: String?

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null read for title, content
     * or infoText becomes an empty string, so those non-null properties always hold a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Any change to this order needs the same change in the Parcel constructor, or values are read
     * into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(topIcon)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(firstButton)
        parcel.writeString(subButton)
        parcel.writeString(infoText)
        parcel.writeString(actionDetail)
        parcel.writeString(actionJumpUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeetingAlertParams> {
        override fun createFromParcel(parcel: Parcel): MeetingAlertParams {
            return MeetingAlertParams(parcel)
        }

        override fun newArray(size: Int): Array<MeetingAlertParams?> {
            return arrayOfNulls(size)
        }
    }
}
