/*
 * Holds the identifiers that tie a mail to its account, built either from an account and a mail or
 * by parsing JSON bytes with GsonUtil.
 */
package com.tencent.qqmail.model.qmdomain

import androidx.annotation.Keep
import com.tencent.qqmail.utilities.GsonUtil
import unnamed.Account

@Keep
data class MailCardData(
        var message_id: String? = "",
        var email: String? = "",
        var uin: String? = "",
        var mail_id: String? = "",
        var x_qq_mid: String? = ""
) {
    companion object {
        @JvmStatic
        fun create(account: Account, mail: Mail): MailCardData {
            // Argument order follows the constructor: messageId fills message_id, remoteId fills
            // mail_id, xqqmid fills x_qq_mid.
            return MailCardData(
                    mail.information.messageId,
                    account.email,
                    account.uin,
                    mail.information.remoteId,
                    mail.information.xqqmid
            )
        }

        @JvmStatic
        fun create(bytes: ByteArray?): MailCardData? {
            // Null input returns null without parsing; otherwise the bytes are decoded as UTF-8
            // first.
            return bytes?.run {
                GsonUtil.fromJson(String(bytes), MailCardData::class.java)
            }
        }
    }
}
