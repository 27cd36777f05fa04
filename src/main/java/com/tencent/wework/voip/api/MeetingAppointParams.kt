/*
 * Parcelable arguments for scheduling a meeting; convId, appId and fromScene default to 0.
 */
package com.tencent.wework.voip.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MeetingAppointParams(
    val videoTalk :Boolean,
    var theme:String?,
    var vids: List<Long>?,
    var xids:List<Long>?,
    var startNowSubtype:Int,
    var convId:Long = 0,
    var appId:Long = 0,
    var fromScene: Int = 0
): Parcelable
