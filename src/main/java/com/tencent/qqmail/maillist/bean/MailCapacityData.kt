/*
 * Holds mail capacity figures as immutable values; when omitted, usedsize defaults to empty and
 * percent to zero.
 */
package com.tencent.qqmail.maillist.bean

import androidx.annotation.Keep

@Keep
data class MailCapacityData(
    val isVip: Boolean,
    val corptype: Int,
    val usedsize: String = "",
    val percent: Int = 0,
    val cap: String,
    val leftSize: String,
    val ftnCapacity: String
)
