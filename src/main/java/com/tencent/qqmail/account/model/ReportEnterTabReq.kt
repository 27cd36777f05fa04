/*
 * Extends VidDevRequest with is_enter, a string flag that defaults to "1".
 */
package com.tencent.qqmail.account.model

import androidx.annotation.Keep

import unnamed.VidDevRequest

@Keep
data class ReportEnterTabReq(
    var is_enter: String = "1" //1 为进了入口，0为未进入入口
) : VidDevRequest() {
}
