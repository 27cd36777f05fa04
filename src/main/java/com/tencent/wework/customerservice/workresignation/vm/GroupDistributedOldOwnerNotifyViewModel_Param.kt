/*
 * Carries one SucceedCardMsg between components as a Parcelable. writeToParcel writes the card
 * through ParcelHelper, and the Parcel constructor reads it back with the same helper and class,
 * so the two must stay in matching order. CREATOR is exposed as a static field through @JvmField,
 * which is where Android looks to rebuild the object.
 */
package com.tencent.wework.customerservice.workresignation.vm

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wework.foundation.model.pb.WwRichmessage.SucceedCardMsg
import unnamed.ParcelHelper

class GroupDistributedOldOwnerNotifyViewModel_Param() : Parcelable {
  /**
   * Starts as an empty message, so the no-argument constructor yields a usable object before any
   * parcel read replaces it.
   */
  var cardMsg: SucceedCardMsg = SucceedCardMsg()

  constructor(parcel: Parcel) : this() {
    ParcelHelper.ReadFrom(parcel, SucceedCardMsg::class.java).apply {
      // Inside apply, plain this is the message just read; the labeled this targets the outer
      // object.
      this@GroupDistributedOldOwnerNotifyViewModel_Param.cardMsg = this
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    ParcelHelper.WriteToParcel(parcel, cardMsg)
  }

  class ParamCreator : Parcelable.Creator<GroupDistributedOldOwnerNotifyViewModel_Param> {
    override fun createFromParcel(parcel: Parcel): GroupDistributedOldOwnerNotifyViewModel_Param {
      return GroupDistributedOldOwnerNotifyViewModel_Param(parcel)
    }

    override fun newArray(size: Int): Array<GroupDistributedOldOwnerNotifyViewModel_Param?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR = GroupDistributedOldOwnerNotifyViewModel_Param.ParamCreator()
  }
}
