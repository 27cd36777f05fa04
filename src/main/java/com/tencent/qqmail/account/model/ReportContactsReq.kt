/*
 * Adds a required, nullable list of ReportInfo to VidBaseReq.
 */
package com.tencent.qqmail.account.model

import androidx.annotation.Keep

import unnamed.ReportInfo

@Keep
data class ReportContactsReq(
    var report_info: MutableList<ReportInfo>?
) : VidBaseReq() {
}
