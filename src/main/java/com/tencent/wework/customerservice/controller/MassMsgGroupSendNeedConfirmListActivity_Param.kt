/*
 * Carries one QueryGroupSendNeedConfirmListRsp through a Parcel. writeToParcel stores it with
 * ParcelHelper.writeMessage, the Parcel constructor reads it back with readMessage, and CREATOR
 * hands out that constructor. The read order must match the write order.
 */
package com.tencent.wework.customerservice.controller

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wework.foundation.model.pb.WwCustomer.QueryGroupSendNeedConfirmListRsp
import unnamed.ParcelHelper

class MassMsgGroupSendNeedConfirmListActivity_Param : Parcelable {

    /**
     * Starts as an empty response, so a param that was never read from a Parcel still holds a
     * message.
     */
    private var needConfirmListResp = QueryGroupSendNeedConfirmListRsp() //群发待确认列表

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        ParcelHelper.writeMessage(dest, this.needConfirmListResp)
    }

    constructor() : super() {}

    constructor(rawParcel: Parcel) : this() {
        this.needConfirmListResp = ParcelHelper.readMessage(rawParcel, QueryGroupSendNeedConfirmListRsp::class.java) as QueryGroupSendNeedConfirmListRsp
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParamCreator : Parcelable.Creator<MassMsgGroupSendNeedConfirmListActivity_Param> {
        override fun newArray(size: Int): Array<MassMsgGroupSendNeedConfirmListActivity_Param?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): MassMsgGroupSendNeedConfirmListActivity_Param {
            return MassMsgGroupSendNeedConfirmListActivity_Param(source)
        }

    }

    companion object {
        @JvmField
        val CREATOR = ParamCreator()
    }
}
