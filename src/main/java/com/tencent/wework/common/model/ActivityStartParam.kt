/*
 * Carries two display flags for starting an Activity as a Parcelable, each stored as one byte (1
 * or 0) in a fixed order.
 */
package com.tencent.wework.common.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityStartParam(val popStyle: Boolean,
                              val lightTopBar: Boolean) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (popStyle) 1 else 0)
        parcel.writeByte(if (lightTopBar) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityStartParam> {
        const val EXTRA_KEY_ACTIVITY_START_PARAM = "extra_key_activity_start_param"

        override fun createFromParcel(parcel: Parcel): ActivityStartParam {
            return ActivityStartParam(parcel)
        }

        override fun newArray(size: Int): Array<ActivityStartParam?> {
            return arrayOfNulls(size)
        }
    }
}
