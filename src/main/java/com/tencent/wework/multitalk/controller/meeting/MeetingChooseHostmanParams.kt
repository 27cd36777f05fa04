/*
 * Parcelable screen arguments: scene picks the dialog wording, and doneCallback runs after a
 * successful host transfer.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MeetingChooseHostmanParams(
    val scene: MeetingChooseHostmanScene,
    val doneCallback: BinderLocalInvoker
) : Parcelable
