/*
 * Holds the small and large notification icon resources and whether the large icon is shown, and
 * packs them into a Parcel; the nested builder assembles an instance from its own field values.
 */
package com.tencent.wemeet.tmsdk.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

class NotificationConfig constructor(

    @DrawableRes
    val smallIconResId: Int,

    val showLargeIcon: Boolean,

    @DrawableRes
    val largeIconResId: Int,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(smallIconResId)
        // The Boolean travels as one byte, 1 for true and 0 for false; the Parcel constructor
        // treats any non-zero byte as true.
        parcel.writeByte(if (showLargeIcon) 1 else 0)
        parcel.writeInt(largeIconResId)
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    class NotificationConfigBuilder {

        @DrawableRes
        private var smallIconResId: Int = 0

        /**
         * build copies the current field values, so with these defaults a built config has
         * showLargeIcon true and largeIconResId 0.
         */
        private var showLargeIcon: Boolean = true

        @DrawableRes
        private var largeIconResId: Int = 0

        fun setSmallIconResId(@DrawableRes smallIconResId: Int): NotificationConfigBuilder {
            this.smallIconResId = smallIconResId
            return this
        }

        fun build(): NotificationConfig {
            return NotificationConfig(this.smallIconResId, this.showLargeIcon, this.largeIconResId)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationConfig> {
        override fun createFromParcel(parcel: Parcel): NotificationConfig {
            return NotificationConfig(parcel)
        }

        override fun newArray(size:Int): Array<NotificationConfig?> {
            return arrayOfNulls(size)
        }
    }
}
