/*
 * Parcelable time range with fixed from/to and mutable begin/end, defaulting 0.
 */
package com.tencent.wework.enterprise.bookmeeting.utils

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class TimeSection(val from: Int, val to: Int, var begin: Int = 0, var end: Int = 0) : Parcelable
