/*
 * Lists the four account protocols, each with a numeric type, a display label and a mail type.
 */
package com.tencent.qqmail.account.activity

enum class ProtocolType(val type: Int, val displayName: String, val mailType: Int) {
    IMAP(12, "IMAP", 1),
    POP(12, "POP", 3),
    EAS(14, "Exchange Active Sync", 4),
    EWS(13, "Exchange Web Service", 7);

    companion object {
        /**
         * Unknown values, for example 2, return IMAP.
         */
        fun findByMailType(mailType: Int): ProtocolType {
            return values().find {
                it.mailType == mailType
            } ?: IMAP
        }
    }
}
