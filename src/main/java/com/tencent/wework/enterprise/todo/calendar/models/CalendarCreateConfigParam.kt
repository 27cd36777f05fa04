/*
 * Parcelable settings for creating a calendar entry. @Parcelize generates the parceling from these
 * constructor properties, and the defaults describe a timed, mode-0 entry without repeat settings.
 */
package com.tencent.wework.enterprise.todo.calendar.models

import android.os.Parcelable
import com.tencent.wework.enterprise.api.CalendarCustomRepeatSetting_Params
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CalendarCreateConfigParam(
    val isWholeDayMode: Boolean = false,
    val selectedItem: String = "",
    val pageMode: Int = 0,
    val notSupportAfterRemind: Boolean = false,
    val isAssociatedTencentMeeting: Boolean = false,
    val repeatParam: CalendarCustomRepeatSetting_Params? = null
) : Parcelable
