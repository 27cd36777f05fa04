/*
 * Bundles four constructor values into a Parcelable; only these are parcelled, and the three body
 * fields always stay zero.
 */
package com.tencent.wework.cloudlive.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TrtcVideoRoomParams(
    val conversationRemoteIds: Long,
    val conversationType: Int,
    val authType: Int,
    val liveType: Int
) : Parcelable {
    val schoolPartyId: Long = 0
    val schoolRoomId: Long = 0
    val statisticsFromType: Int = 0
}
