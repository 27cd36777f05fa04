/*
 * Parcelable data class holding a conversation id plus conversation, auth and live type values.
 */
package com.tencent.wework.cloudlive.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TrtcVideoRoomParams(private var conversationRemoteIds: Long, private var conversationType: Int,
                               private var authType: Int, private var liveType: Int) : Parcelable {

    private var schoolRoomId: Long = 0L
    private var schoolPartyId: Long = 0L

    private var statisticsFromType: Int = 0 //点击创建直播来源
}
