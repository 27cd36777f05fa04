package com.tencent.wework.enterprise.bookmeeting.utils

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 会议室的日期、预约时间信息
 */
@Parcelize
class SelectInfo(
    val roomId: Long,
    val date: Int,
    val ts: TimeSection,
    val roomName: String
) : Parcelable {
    /** The selected slot range, as most callers name ts. */
    val timeSection: TimeSection
        get() = ts
}
