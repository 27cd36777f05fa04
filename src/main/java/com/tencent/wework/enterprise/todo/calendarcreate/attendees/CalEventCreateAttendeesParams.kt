/*
 * Parcelable arguments for the attendee screen: an optional result callback and a mutable id list
 * that the screen edits in place.
 */
package com.tencent.wework.enterprise.todo.calendarcreate.attendees

import android.os.Parcelable
import com.tencent.wework.common.controller.PendingMethod
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CalEventCreateAttendeesParams(
  val callback: PendingMethod?,
  val vids: MutableList<Long> = ArrayList()
) : Parcelable
