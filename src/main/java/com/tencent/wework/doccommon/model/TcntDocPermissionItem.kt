/*
 * Makes a nano-protobuf ShareAuthItem parcelable by wrapping it and handing both writing and
 * reading to ParcelHelper; a new item defaults to an empty message.
 */
package com.tencent.wework.doccommon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.qydisk.proto.QyDiskProto
import kotlin.jvm.JvmField
import unnamed.ParcelHelper

class TcntDocPermissionItem(var item: QyDiskProto.ShareAuthItem = QyDiskProto.ShareAuthItem()) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelHelper.writeToParcel(dest, item)
    }

    /**
     * Chains to the no-arg constructor, so item first holds an empty message and is then replaced
     * by the one read back; the cast throws ClassCastException if ParcelHelper returns another
     * message type.
     */
    private constructor(parcel: Parcel) : this() {
        val nano: MessageNano = ParcelHelper.createFromParcel(parcel, QyDiskProto.ShareAuthItem::class.java)
        item = nano as QyDiskProto.ShareAuthItem
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a plain static field, as Parcel requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TcntDocPermissionItem> = object : Parcelable.Creator<TcntDocPermissionItem> {
            override fun createFromParcel(source: Parcel): TcntDocPermissionItem {
                return TcntDocPermissionItem(source)
            }

            override fun newArray(size: Int): Array<TcntDocPermissionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
