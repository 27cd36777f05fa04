/*
 * Holds a party id, party name and corp id that can be written to and read from an Android Parcel.
 */
package com.tencent.wework.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SendGroupCorpPartyItem(
        var partyid: Long = 0,
        var partyname: String = "",
        var corpid: Long = 0
) : Parcelable
