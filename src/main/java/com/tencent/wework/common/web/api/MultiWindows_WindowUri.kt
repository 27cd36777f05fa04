/*
 * Holds a window's host and url as a Parcelable, with a fixed key string.
 */
package com.tencent.wework.common.web.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MultiWindows_WindowUri(val host: String = "", val url: String = "") : Parcelable {
    companion object {
        const val key = "WindowUri";
    }
}
