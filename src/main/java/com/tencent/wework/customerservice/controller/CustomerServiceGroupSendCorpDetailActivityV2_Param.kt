/*
 * Parcelable holder for the fields the group-send detail screen needs: a key, a remote message id
 * and optional list data. The parcel constructor must read the fields in the order writeToParcel
 * writes them (key, long, nullable data), or later values are read from the wrong place. The
 * companion also keeps one static message item outside the parcel, which getMessageItem hands out
 * once and then clears.
 */
package com.tencent.wework.customerservice.controller

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.api.ICustomerMassSendCombineMessageNotifyMessageItem
import unnamed.ParcelHelper

/**
 * 管理组群发获取详情的需要的字段
 *
 */
class CustomerServiceGroupSendCorpDetailActivityV2_Param() : Parcelable {
    var mKey: CustomerManageDefine.GroupSendListCommonItem.Key? = null
    var msgRemoteId: Long = 0
    var groupMsgListData: WwCustomer.GroupMsgListData? = null

    constructor(parcel: Parcel) : this() {
        mKey = parcel.readParcelable(CustomerManageDefine.GroupSendListCommonItem.Key::class.java.classLoader)
        msgRemoteId = parcel.readLong()
        // Paired with ParcelHelper.writeNullable below, so a null groupMsgListData comes back as
        // null.
        groupMsgListData = ParcelHelper.readNullable<WwCustomer.GroupMsgListData>(parcel, WwCustomer.GroupMsgListData::class.java)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mKey, flags)
        dest.writeLong(msgRemoteId)
        ParcelHelper.writeNullable(dest, groupMsgListData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerServiceGroupSendCorpDetailActivityV2_Param> {
            override fun createFromParcel(parcel: Parcel): CustomerServiceGroupSendCorpDetailActivityV2_Param {
                return CustomerServiceGroupSendCorpDetailActivityV2_Param(parcel)
            }

            override fun newArray(size: Int): Array<CustomerServiceGroupSendCorpDetailActivityV2_Param?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 暂存的消息项，读取一次后清空
         */
        @JvmField
        var sMessageItem: ICustomerMassSendCombineMessageNotifyMessageItem? = null

        fun getMessageItem(): ICustomerMassSendCombineMessageNotifyMessageItem? {
            // Reading clears the slot, so a second call returns null until an item is set again.
            val tmp = sMessageItem
            sMessageItem = null // 立即置空
            return tmp
        }

        fun setMessageItem(messageItem: ICustomerMassSendCombineMessageNotifyMessageItem?) {
            // Replaces any item that has not been read yet.
            sMessageItem = messageItem
        }

    }
}
