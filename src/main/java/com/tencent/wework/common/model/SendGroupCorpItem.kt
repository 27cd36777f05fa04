/*
 * A parcelable pair of a corporation id and name, defaulting to zero and an empty string.
 */
package com.tencent.wework.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SendGroupCorpItem(
    var corpid: Long = 0,
    var corpname: String = "",
) : Parcelable
