/*
 * Parcelable wrapper holding one raw byte array of member data.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MeetingMemberData(
        private val pvMergeMember: ByteArray) : Parcelable
