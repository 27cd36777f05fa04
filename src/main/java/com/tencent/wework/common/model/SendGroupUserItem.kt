/*
 * Holds a user id, name, corp id and avatar string for passing through a Parcel; @Keep stops code
 * shrinkers from removing or renaming it.
 */
package com.tencent.wework.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SendGroupUserItem(
        var userid: Long = 0,
        var username: String = "",
        var corpid: Long = 0,
        var avatar: String = ""
) : Parcelable
