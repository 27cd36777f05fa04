/*
 * Parcels a single conversation remote id as a long, written by writeToParcel and read back from
 * the same position by the Parcel constructor.
 */
package com.tencent.wework.common.web.jsapi.bridge

import android.os.Parcel
import android.os.Parcelable

class JsApiParam: Parcelable {
    private var conversationRemoteId: Long = 0

    constructor()
    constructor(parcelIn: Parcel) : this() {
        conversationRemoteId = parcelIn.readLong()
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null destination writes nothing instead of throwing.
        dest?.also {
            dest.writeLong(conversationRemoteId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsApiParam> {
        override fun createFromParcel(parcel: Parcel): JsApiParam {
            return JsApiParam(parcel)
        }

        override fun newArray(size: Int): Array<JsApiParam?> {
            return arrayOfNulls(size)
        }
    }
}
