/*
 * Wraps a CRMAntiSpamRule so it can go into a Parcel. The message is written as one protobuf byte
 * array and parsed back from that array when read.
 */
package com.tencent.wework.customerservice.spam.data

import android.os.Parcel
import android.os.Parcelable
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwCrmRoom

class ParcelableCRMAntiSpamRule(
    val data: WwCrmRoom.CRMAntiSpamRule
) : Parcelable {

    constructor(parcel: Parcel) : this(
        WwCrmRoom.CRMAntiSpamRule.parseFrom(parcel.createByteArray())
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // The byte array must be the only value written, because the Parcel constructor reads
        // exactly one with createByteArray.
        dest?.writeByteArray(MessageNano.toByteArray(data))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableCRMAntiSpamRule> {
        override fun createFromParcel(parcel: Parcel): ParcelableCRMAntiSpamRule {
            return ParcelableCRMAntiSpamRule(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableCRMAntiSpamRule?> {
            return arrayOfNulls(size)
        }
    }

}
