/*
 * Holds the IMAP, SMTP and POP server address, port and SSL flag, plus one EAS address, with
 * fastjson mapping each property to a snake_case JSON key. Every property is nullable, so callers
 * must handle null for each.
 */
package com.tencent.qqmail.activity.setting.specializedPwd.model

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * Property names differ from their JSON keys (imapAddress is read from imap_addr, for example), so
 * renaming a property must keep its annotation unchanged.
 */
data class SpecializedPasswordConnectInfo(@JSONField(name = "imap_addr")
                                          val imapAddress: String?,
                                          @JSONField(name = "imap_port")
                                          val imapPort: Int?,
                                          @JSONField(name = "imap_is_ssl")
                                          val isImapUseSSL: Boolean?,
                                          @JSONField(name = "smtp_addr")
                                          val smtpAddress: String?,
                                          @JSONField(name = "smtp_port")
                                          val smtpPort: Int?,
                                          @JSONField(name = "smtp_is_ssl")
                                          val isSmtpUseSSL: Boolean?,
                                          @JSONField(name = "pop_addr")
                                          val popAddress: String?,
                                          @JSONField(name = "pop_port")
                                          val popPort: Int?,
                                          @JSONField(name = "pop_is_ssl")
                                          val isPopUseSSL: Boolean?,
                                          @JSONField(name = "eas_addr")
                                          val easAddress: String?): Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps previously serialized instances readable; changing it
         * makes Java deserialization reject them.
         */
        private const val serialVersionUID = 1L
    }
}
