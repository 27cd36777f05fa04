/*
 * A data class holding an optional welcome message list and a version, and made Parcelable through
 * the companion CREATOR, which builds instances with the Parcel constructor.
 */
package com.tencent.wework.customerservice.model

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wework.foundation.model.pb.MiniCustomerService

data class KfWelcomeMsgBean constructor(
    val data: MiniCustomerService.KfWelcomeMsgList?,
    val version: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TODO("data"),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
    }

    /**
     * Returning 0 tells the framework that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KfWelcomeMsgBean> {
        override fun createFromParcel(parcel: Parcel): KfWelcomeMsgBean {
            return KfWelcomeMsgBean(parcel)
        }

        override fun newArray(size: Int): Array<KfWelcomeMsgBean?> {
            return arrayOfNulls(size)
        }
    }
}
