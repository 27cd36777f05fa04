package unnamed

import com.tencent.wework.foundation.model.pb.MailConfig

class MailProfileUtils {

    companion object {

        /**
         * Builds "email|protocol|detail". For an SSL IMAP profile the detail is
         * "imapHost:imapSslPort|true". An unknown protocolType yields "email||".
         */
        @JvmStatic
        fun getAccountKey(profile: CalProfile): String {
            val protocol = getProtocolName(profile)
            var secone: String = when (profile.protocolType) {
                // The port follows the SSL flag, so switching SSL changes the key even when the
                // host stays the same.
                1 -> profile.smtpHost + ":" + (if (profile.isSmtpSsl) profile.smtpSslPort else profile.smtpPort) + "|" + profile.isSmtpSsl

                2 -> profile.imapHost + ":" + (if (profile.isImapSsl) profile.imapSslPort else profile.imapPort) + "|" + profile.isImapSsl

                3 -> profile.pop3Host + ":" + (if (profile.isPop3Ssl) profile.pop3SslPort else profile.pop3Port) + "|" + profile.isPop3Ssl

                4 -> profile.easAddress

                5 -> profile.exchangeAddress

                else -> ""
            }

            return "${profile.emailAddress}|$protocol|$secone"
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
            // This numbering is not the protocolType mapping above: 2 is absent here, and 5 means
            // bizmail rather than exchange.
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
