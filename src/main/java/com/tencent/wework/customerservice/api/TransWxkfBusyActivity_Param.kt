/*
 * Parcelable parameter carrying fromType, defaulting to ToggleValues.OFF, with parceling generated
 * by @Parcelize.
 */
package com.tencent.wework.customerservice.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.ToggleValues

@Parcelize
data class TransWxkfBusyActivity_Param(val fromType: Int = ToggleValues.OFF): Parcelable
