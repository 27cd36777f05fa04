/*
 * Turns mail profiles and mail config records into short string identifiers keyed on a numeric
 * protocol type. getAccountKey calls getProtocolName and adds server detail, so both share the
 * mapping of codes 1 to 5. getMailConfigType maps MailConfigInfo.type with its own separate codes.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.MailConfig

class MailProfileUtils {

    companion object {

        /**
         * Builds "email|protocol|detail". For an SSL IMAP profile the detail is
         * "imapServer:imapSslPort|true". An unknown protocolType yields "email||".
         */
        @JvmStatic
        fun getAccountKey(profile: CalProfile): String {
            val protocol = getProtocolName(profile)
            // For codes 1 to 3 the port follows the SSL flag, e.g. IMAP with SSL off gives
            // "host:imapPort|false"; codes 4 and 5 give only the server, with no port or SSL part.
            var secone: String = when (profile.protocolType) {
                1 -> profile.smtpServer + ":" + (if (profile.smtpUsingSsl) profile.smtpSslPort else profile.smtpPort) + "|" + profile.smtpUsingSsl

                2 -> profile.imapServer + ":" + (if (profile.imapUsingSsl) profile.imapSslPort else profile.imapPort) + "|" + profile.imapUsingSsl

                3 -> profile.pop3Server + ":" + (if (profile.pop3UsingSsl) profile.pop3SslPort else profile.pop3Port) + "|" + profile.pop3UsingSsl

                4 -> profile.activeSyncServer

                5 -> profile.exchangeServer

                else -> ""
            }

            return "${profile.mailAddress}|$protocol|$secone"
        }

        @JvmStatic
        fun getProtocolName(profile: CalProfile): String {
            return when (profile.protocolType) {
                1 -> "smtp"

                2 -> "imap"

                3 -> "pop3"

                4 -> "eas"

                5 -> "exchange"

                else -> ""
            }
        }

        @JvmStatic
        fun getMailConfigType(mailConfig: MailConfig.MailConfigInfo): String {
            // Type 2 has no case here and maps to "unknown", like any other unlisted value.
            return when (mailConfig.type) {
                1 -> "imap"

                3 -> "pop3"

                4 -> "eas"

                5 -> "bizmail"

                6 -> "qqmail"

                else -> "unknown"
            }
        }

    }
}
