/*
 * Parcelable menu entry holding an id, its text and an icon resource id.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IItemData (
    val menuId     : Int ,
    val content    : String ,
    val iconResId  : Int ,
) : Parcelable
