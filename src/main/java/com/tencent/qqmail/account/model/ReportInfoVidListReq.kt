/*
 * Extends VidDevRequest with an optional mutable list of vid strings, defaulting to null.
 */
package com.tencent.qqmail.account.model

import androidx.annotation.Keep

import unnamed.VidDevRequest

@Keep
data class ReportInfoVidListReq(
    var vidlist: MutableList<String>? = null
) : VidDevRequest() {
}
