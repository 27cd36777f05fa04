/*
 * Carries the list screen's arguments through an Intent as a Parcelable: a customer-to-status map,
 * the source page type that chooses the title, a message id, a send type and a customer id. The
 * parcel constructor reads the fields in exactly the order that writeToParcel writes them. CREATOR
 * lets getParcelableExtra rebuild the object.
 */
package com.tencent.wework.customerservice.controller

import android.os.Parcel
import android.os.Parcelable

class CustomerServiceGroupSendCorpDetailListActivity_Param() : Parcelable {
    var customerStatusMap: MutableMap<Long, Int> = HashMap()
    /**
     * Defaults to the first page type (0), so a parameter built with no arguments shows the first
     * title.
     */
    var formPage: Int = CustomerServiceGroupSendCorpDetailListActivity.FormPageTypes.formPageTypes.firstType
    var msgId: Long = 0
    var sendType: Int = 0
    var customerId: Long = 0

    /**
     * The read order must match writeToParcel field for field, because any mismatch would shift
     * every later value.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readMap(customerStatusMap, CustomerServiceGroupSendCorpDetailListActivity_Param::class.java.classLoader)
        formPage = parcel.readInt()
        msgId = parcel.readLong()
        sendType = parcel.readInt()
        customerId = parcel.readLong()
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // When dest is null, nothing is written.
        dest?.writeMap(customerStatusMap)
        dest?.writeInt(formPage)
        dest?.writeLong(msgId)
        dest?.writeInt(sendType)
        dest?.writeLong(customerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is what Parcelable requires for unparcelling, so the intent
     * extra can be read back.
     */
    companion object CREATOR : Parcelable.Creator<CustomerServiceGroupSendCorpDetailListActivity_Param> {
        override fun createFromParcel(parcel: Parcel): CustomerServiceGroupSendCorpDetailListActivity_Param {
            return CustomerServiceGroupSendCorpDetailListActivity_Param(parcel)
        }

        override fun newArray(size: Int): Array<CustomerServiceGroupSendCorpDetailListActivity_Param?> {
            return arrayOfNulls(size)
        }
    }

}
