/*
 * Holds a party id and name; @Parcelize generates the code that writes it to and reads it from a
 * Parcel.
 */
package com.tencent.wework.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SendGroupPartyItem(
        var partyid: Long = 0,
        var partyname: String = ""
) : Parcelable
