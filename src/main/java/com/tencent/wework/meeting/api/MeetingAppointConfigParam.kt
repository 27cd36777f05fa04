/*
 * Moves a meeting appointment's edit flag, booking flag, remind array, start time and repeat rule
 * through an Android Parcel. writeToParcel and the Parcel constructor must use the same field
 * order. The platform rebuilds instances through CREATOR and ParamCreator.
 */
package com.tencent.wework.meeting.api

import android.os.Parcel
import android.os.Parcelable

import com.tencent.wework.foundation.model.pb.CalendarCgi

import kotlin.jvm.JvmField

import unnamed.ParcelHelper

class MeetingAppointConfigParam() : Parcelable {
    private var isEditMode = false
    private var hasBookMeeting = false
    private var remind = intArrayOf()
    private var repeatedData: CalendarCgi.ScheduleRepeat? = null
    private var startTime = 0L

    /**
     * This order is the wire format. The Parcel constructor reads the same five values in the same
     * sequence, so reordering either side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as 1 or 0.
        dest.writeInt(if (isEditMode) 1 else 0)
        dest.writeIntArray(remind)
        dest.writeInt(if (hasBookMeeting) 1 else 0)
        dest.writeLong(startTime)
        ParcelHelper.write(dest, repeatedData)
    }

    constructor(parcel: Parcel) : this() {
        // Any stored value other than 1 reads back as false.
        isEditMode = parcel.readInt() == 1
        parcel.readIntArray(remind)
        hasBookMeeting = parcel.readInt() == 1
        startTime = parcel.readLong()
        repeatedData = ParcelHelper.read(parcel, CalendarCgi.ScheduleRepeat::class.java)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParamCreator : Parcelable.Creator<MeetingAppointConfigParam> {
        override fun newArray(size: Int): Array<MeetingAppointConfigParam?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): MeetingAppointConfigParam {
            return MeetingAppointConfigParam(source)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: ParamCreator = ParamCreator()
    }
}
