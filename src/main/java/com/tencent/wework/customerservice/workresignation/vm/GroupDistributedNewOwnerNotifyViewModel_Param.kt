/*
 * Wraps a single SucceedCardMsg so it can be passed around as a Parcelable. writeToParcel and the
 * Parcel constructor hand the message to ParcelHelper in matching form, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.tencent.wework.customerservice.workresignation.vm

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wework.foundation.model.pb.WwRichmessage.SucceedCardMsg
import unnamed.ParcelHelper

class GroupDistributedNewOwnerNotifyViewModel_Param() : Parcelable {
    /**
     * Starts as an empty message, so cardMsg is never null even before a Parcel is read.
     */
    var cardMsg: SucceedCardMsg = SucceedCardMsg()

    constructor(parcel: Parcel) : this() {
        // Reads back the one value writeToParcel writes; the cast assumes ParcelHelper returns a
        // SucceedCardMsg for this class token.
        cardMsg = ParcelHelper.createFromParcel(parcel, SucceedCardMsg::class.java) as SucceedCardMsg
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelHelper.writeToParcel(parcel, cardMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupDistributedNewOwnerNotifyViewModel_Param> {
        override fun createFromParcel(parcel: Parcel): GroupDistributedNewOwnerNotifyViewModel_Param {
            return GroupDistributedNewOwnerNotifyViewModel_Param(parcel)
        }

        override fun newArray(size: Int): Array<GroupDistributedNewOwnerNotifyViewModel_Param?> {
            return arrayOfNulls(size)
        }
    }
}
