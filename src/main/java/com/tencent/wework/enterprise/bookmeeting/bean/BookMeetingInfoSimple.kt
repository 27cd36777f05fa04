/*
 * Holds one meeting booking as a parcelable value: its time section, the booker's user id and a
 * status code.
 */
package com.tencent.wework.enterprise.bookmeeting.bean

import android.os.Parcelable
import com.tencent.wework.enterprise.bookmeeting.utils.TimeSection
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BookMeetingInfoSimple(val ts: TimeSection,//[startTime,endTime]
                                 val userId: Long,//预定人的userId
                                 val status: Int
) : Parcelable
