/*
 * Holds quick-meeting options, a free-mark value and an internal-meeting flag, as mutable
 * properties packed into and read back from a Parcel; the nested builder sets them on one instance
 * it creates up front.
 */
package com.tencent.wemeet.tmsdk.data

import android.os.Parcel
import android.os.Parcelable

class QuickMeetingParams() : Parcelable {

    var showFreeMark: Int = 0

    var enableInternalMeeting: Boolean = false

    constructor(parcel: Parcel) : this() {
        showFreeMark = parcel.readInt()
        // The flag is stored as an Int, so any non-zero value reads back as true; the read order
        // must match writeToParcel.
        enableInternalMeeting = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(showFreeMark)
        parcel.writeInt(if (enableInternalMeeting) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class QuickMeetingParamsBuilder {

        private val params: QuickMeetingParams

        constructor() {
            params = QuickMeetingParams()
        }

        fun setShowFreeMark(showFreeMark: Int): QuickMeetingParamsBuilder {
            params.showFreeMark = showFreeMark
            return this
        }

        fun setEnableInternalMeeting(enableInternalMeeting: Boolean): QuickMeetingParamsBuilder {
            params.enableInternalMeeting = enableInternalMeeting
            return this
        }

        /**
         * Returns the builder's own instance rather than a copy, so setter calls made after build
         * also change the returned object.
         */
        fun build(): QuickMeetingParams {
            return params
        }
    }

    companion object CREATOR : Parcelable.Creator<QuickMeetingParams> {
        override fun createFromParcel(parcel: Parcel): QuickMeetingParams {
            return QuickMeetingParams(parcel)
        }

        override fun newArray(size: Int): Array<QuickMeetingParams?> {
            return arrayOfNulls(size)
        }
    }
}
