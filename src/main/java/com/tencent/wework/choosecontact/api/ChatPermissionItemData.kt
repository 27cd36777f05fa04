/*
 * A parcelable contact item whose flag marks non-positive ids and SaaS-only users.
 */
package com.tencent.wework.choosecontact.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class ChatPermissionItemData(
    val id: Long = 0,
    val name: String = "",
    val isOnlySaasUser: Boolean = false,
) : Parcelable {
    /**
     * Computed at construction; for example, id 0 gives true.
     */
    val isInvalidIdOrOnlySaasUser: Boolean = id <= 0 || isOnlySaasUser
}
