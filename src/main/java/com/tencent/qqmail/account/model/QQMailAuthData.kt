/*
 * Plain data holder with defaults for every field: error_code and email_type start at 0, which
 * matches none of the EMAIL_TYPE constants, and client_sync starts null.
 */
package com.tencent.qqmail.account.model

import androidx.annotation.Keep

import com.tencent.qqmail.account.login.exmail.net.model.ProtocolSyncMail

@Keep
data class QQMailAuthData(
    var error_code: Int = 0,
    var email_type: Int = 0,
    var actual_login_alias: String? = "",
    var client_sync: ProtocolSyncMail? = null
) {
    companion object {
        const val EMAIL_TYPE_QQ = 1 // qq邮箱

        const val EMAIL_TYPE_XMAIL_QQ = 2

        const val EMAIL_TYPE_BIZMAIL = 3 // 企业邮箱

        const val EMAIL_TYPE_FOREGIN = 4 // 外部邮箱
    }
}
