/*
 * Parcelable holder for a service group's id, name, customer tag group list, edit flag and tag
 * sort order, settable only through its constructors. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: id, name, list, flag, sort. A change to either side
 * must be mirrored in the other. The CREATOR companion lets Android rebuild instances from a
 * Parcel.
 */
package com.tencent.wework.customerservice.api

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wework.foundation.model.pb.UserLabelCgi
import unnamed.ParcelHelper

class ServiceGroupCustomerTagGroupItem : Parcelable {
    /**
     * Starts empty but may become null through the nullable constructor argument or a null result
     * from createTypedArrayList.
     */
    var customerTagGroupItemList: ArrayList<CustomerCorpTagGroupItem>? = ArrayList()
        private set
    var isCanEdit = false
        private set
    var serviceGroupId: Long = 0
        private set
    var serviceGroupName = ""
        private set
    // 标签排序规则
    var sort: UserLabelCgi.LabelSort? = null
        private set

    constructor()

    constructor(parcel: Parcel) : this() {
        serviceGroupId = parcel.readLong()
        // A null string in the parcel becomes empty, keeping the field non-null.
        serviceGroupName = parcel.readString() ?: ""
        customerTagGroupItemList = parcel.createTypedArrayList(CustomerCorpTagGroupItem.CREATOR)
        // Stored as 1 or 0; any other value reads back as false.
        isCanEdit = parcel.readInt() == 1
        sort = ParcelHelper.readEnum(parcel, UserLabelCgi.LabelSort::class.java)
    }

    constructor(serviceGroupId: Long, serviceGroupName: String, customerTagGroupItemList: ArrayList<CustomerCorpTagGroupItem>?,
                canEdit: Boolean, labelSort: UserLabelCgi.LabelSort?):
            this() {
        this.serviceGroupId = serviceGroupId
        this.serviceGroupName = serviceGroupName
        this.customerTagGroupItemList = customerTagGroupItemList
        isCanEdit = canEdit
        sort = labelSort
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeLong(serviceGroupId)
        parcel.writeString(serviceGroupName)
        parcel.writeTypedList(customerTagGroupItemList)
        parcel.writeInt(if (isCanEdit) 1 else 0)
        // Sort may be null, so it goes through ParcelHelper rather than a plain int.
        ParcelHelper.writeEnum(parcel, sort)
    }

    companion object CREATOR : Parcelable.Creator<ServiceGroupCustomerTagGroupItem> {
        override fun createFromParcel(parcel: Parcel): ServiceGroupCustomerTagGroupItem {
            return ServiceGroupCustomerTagGroupItem(parcel)
        }

        override fun newArray(size: Int): Array<ServiceGroupCustomerTagGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
