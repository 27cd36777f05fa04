/*
 * Holds a tag id and name; the default values of zero and empty string let it be built with no
 * arguments.
 */
package com.tencent.wework.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SendGroupTagItem(
        var tagid: Long = 0,
        var tagname: String = ""
) : Parcelable
