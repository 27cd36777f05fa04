/*
 * Parcelable parameters that name an urgent message by id, with offset 0 and limit 500 as default
 * paging values.
 */
package com.tencent.wework.enterprise.notification.emergency

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetUrgentMsgParams(
    var urgentid: String = "",
    private val offset: Long = 0,
    private val limit: Long = 500
) :
    Parcelable {

}
