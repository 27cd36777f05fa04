/*
 * Carries the options for opening a Tencent Docs link as a Parcelable. The parcel constructor
 * reads fields in exactly the order writeToParcel writes them: conversation id, two flags as
 * bytes, two ints, the link, then the doc item through ParcelHelper. Changing one side without the
 * other shifts every later field.
 */
package com.tencent.wework.office.api

import android.os.Parcel
import android.os.Parcelable

import com.tencent.wework.foundation.model.pb.Tcntdoc.QQDocItem

import unnamed.ParcelHelper

/**
 * 打开腾讯文档所需的参数
 */
class OpenTencentOfficeParam() : Parcelable {

    /**
     * Calls the no-arg constructor first so the property defaults exist, then overwrites each one
     * from the parcel.
     */
    constructor(parcel: Parcel) : this() {
        convId = parcel.readLong()
        isSelect = parcel.readByte() != 0.toByte()
        alwaysHold = parcel.readByte() != 0.toByte()
        localId = parcel.readInt()
        requestCode = parcel.readInt()
        linkUrl = parcel.readString()
        docItem = ParcelHelper.readParcelable(parcel, QQDocItem::class.java)
    }

    var convId: Long = 0L
    var isSelect: Boolean = false
    var alwaysHold: Boolean = false
        /**
         * The private setter means outside code cannot set this flag; it is true only when a
         * parcel carried it as true.
         */
        private set
    var localId: Int = 0
    var requestCode: Int = 0
    var linkUrl: String? = null
    var docItem: QQDocItem? = null

    // region parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(convId)
        dest.writeByte(if (isSelect) 1 else 0)
        dest.writeByte(if (alwaysHold) 1 else 0)
        dest.writeInt(localId)
        dest.writeInt(requestCode)
        dest.writeString(linkUrl)
        ParcelHelper.writeParcelable(dest, docItem)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<OpenTencentOfficeParam> {
        override fun createFromParcel(parcel: Parcel): OpenTencentOfficeParam {
            return OpenTencentOfficeParam(parcel)
        }

        override fun newArray(size: Int): Array<OpenTencentOfficeParam?> {
            return arrayOfNulls(size)
        }
    }

    // endregion
}
