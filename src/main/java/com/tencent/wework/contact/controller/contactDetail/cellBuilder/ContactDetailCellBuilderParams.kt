/*
 * Parcelable data class carrying one scene Int; @Keep stops code shrinking from removing it.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ContactDetailCellBuilderParams(
    val scene: Int
) : Parcelable
