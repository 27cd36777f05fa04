/*
 * Holds the moments index screen's launch options: whether it opens folded, which tab to select,
 * and whether to highlight the statistics card. It passes them through a Parcel in a fixed byte,
 * int, byte order shared by writeToParcel and the Parcel constructor. A no-argument instance
 * starts folded, on tab 0, with no highlight.
 */
package com.tencent.wework.moments.api

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wework.common.controller.AbsIntentParam

class MomentsIndexActivity_Param : AbsIntentParam {
    private var folder = true

    /** Whether the screen opens on the folded (folder) view; the callers set it with setFolder. */
    val isFolder: Boolean
        get() = folder

    fun setFolder(folder: Boolean) {
        this.folder = folder
    }

    var highlightStatisticsCard: Boolean = false
    var targetTabIndex: Int = 0

    constructor() {}

    constructor(parcel: Parcel) {
        // Each boolean is one byte, and any non-zero byte reads as true. The three reads must keep
        // the writer's order.
        folder = parcel.readByte().toInt() != 0
        targetTabIndex = parcel.readInt()
        highlightStatisticsCard = parcel.readByte().toInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte((if (folder) 1 else 0).toByte())
        dest.writeInt(targetTabIndex)
        dest.writeByte((if (highlightStatisticsCard) 1 else 0).toByte())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MomentsIndexActivity_Param> = object : Parcelable.Creator<MomentsIndexActivity_Param> {

            override fun newArray(size: Int): Array<MomentsIndexActivity_Param?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): MomentsIndexActivity_Param {
                return MomentsIndexActivity_Param(parcel)
            }
        }
    }
}
