/*
 * Carries one log record (level, source, function, line number and optional content) through an
 * Android Parcel. The fields are written and read in the same order.
 */
package com.tencent.wemeet.tmsdk.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 类描述：用于传递日志。
 */
class LogInfo : Parcelable {
    constructor()

    companion object CREATOR : Parcelable.Creator<LogInfo> {
        @SuppressLint("ParcelClassLoader")
        override fun createFromParcel(source: Parcel): LogInfo = LogInfo(source)

        override fun newArray(size: Int): Array<out LogInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * src and func fall back to "" when the parcel holds null. content is read without a fallback,
     * so a null content survives the round trip as null.
     */
    constructor(parcel: Parcel) : this() {
        level = parcel.readInt()
        src = parcel.readString() ?: ""
        func = parcel.readString() ?: ""
        line = parcel.readInt()
        content = parcel.readString()
    }


    var level: Int = 0
    var src: String = ""
    var func: String = ""
    var line: Int = 0
    var content: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(src)
        parcel.writeString(func)
        parcel.writeInt(line)
        parcel.writeString(content)
    }
}
