package com.tencent.wework.liveappointment.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 直播预约
 */
@Parcelize
data class LiveAppointParams(
    var livingId: Long,             // 直播ID
    var isLiving: Boolean,          // 是否正在直播
    var isLiveOver: Boolean,        // 直播是否结束
    var liveCategory: Int,          // 直播类型
    var conversationId: Long,       // 会话ID
    var authType: Int
) : Parcelable
