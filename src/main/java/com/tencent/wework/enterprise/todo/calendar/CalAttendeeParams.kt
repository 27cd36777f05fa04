/*
 * Carries calendar event attendee arguments as a parcelable data class, with attendees and ids
 * held as byte arrays.
 */
package com.tencent.wework.enterprise.todo.calendar

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.RawValue
import unnamed.CallbackHolder

/**
 * RawValue makes Parcelize write the callback holder as a generic Parcel value.
 */
@Parcelize
data class CalAttendeeParams(
        var attendances: ArrayList<ByteArray>,
        var isRepeatEvent: Boolean = false,
        var isFirstDay: Boolean = false,
        var isFromEventList: Boolean = false,
        var couldModify: Boolean = false,
        var meetingType: Int,
        var isTencentMeeting: Boolean = false,
        var calId: ByteArray?,
        val fromType: Int,
        var occurByteArray: ByteArray?,
        var callback: @RawValue CallbackHolder? = null
) : Parcelable
