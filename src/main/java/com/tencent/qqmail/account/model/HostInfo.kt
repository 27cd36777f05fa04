/*
 * Describes one mail server endpoint (host, protocol type, port, SSL flag, domain and credentials)
 * and builds it from either a stored Profile or a MailConfigInfo record. The receive lookups on
 * Profile try ActiveSync, then Exchange, then IMAP, then POP3, and return the first kind whose
 * server is set. The send lookups try SMTP, then ActiveSync, then Exchange. The ...WithPwd
 * variants follow the same order but also copy the password. Identity via equals/hashCode covers
 * only the endpoint, not the credentials, so two accounts on the same server compare equal.
 */
package com.tencent.qqmail.account.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.tencent.qqmail.protocol.Profile
import com.tencent.wework.foundation.model.pb.MailConfig

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property into the Parcel, including pwd and refresh_token.
 * Because the fields are var and feed hashCode, changing one while the object sits in a hash-based
 * collection makes it unfindable there.
 */
@Keep
@Parcelize
data class HostInfo(var host: String? = "", var mailtype: Int = UNKNOWN,
                    var port: Int = 0, var ssl: Int = 0, var domain: String? = "",
                    var username: String? = "", var pwd: String? = "",
                    var refresh_token: String? = ""): Parcelable {

    val mailTypeString: String
        get() = getMailTypeString(mailtype)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match rather than an is-check, so an instance of a subclass never equals
        // a plain HostInfo.
        if (other?.javaClass != HostInfo::class.java) return false
        other as HostInfo
        // username, pwd and refresh_token are deliberately left out, so the same server with
        // different logins counts as equal.
        if (host != other.host) return false
        if (mailtype != other.mailtype) return false
        if (port != other.port) return false
        if (ssl != other.ssl) return false
        if (domain != other.domain) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same five fields as equals, keeping equal objects on equal hashes; a null host
        // or domain contributes 0.
        var result = host?.hashCode() ?: 0
        result = 31 * result + mailtype
        result = 31 * result + port
        result = 31 * result + ssl
        result = 31 * result + (domain?.hashCode() ?: 0)
        return result
    }

    // Only the password length is printed, never the password itself
    override fun toString(): String {
        return "HostInfo(host=$host, mailtype=$mailtype, port=$port, ssl=$ssl, domain=$domain, username=$username" +
               ", pwd=${pwd?.length}), refreshToken=$refresh_token"
    }

    /**
     * Unlike toString, leaves the password out entirely, not even its length.
     */
    fun toSafeString(): String {
        return "HostInfo(host=$host, mailtype=$mailtype, port=$port, ssl=$ssl, domain=$domain, username=$username" +
                "), refreshToken=$refresh_token"
    }

    /**
     * Only the exact value 1 means SSL; 0 or any other number reads as plain.
     */
    fun useSSL(): Boolean {
        return ssl == 1
    }

    companion object {
        const val UNKNOWN = 0
        const val IMAP = 1
        const val SMTP = 2
        const val POP = 3
        const val ACTIVESYNC = 4
        const val EXCHANGE = 7

        @JvmStatic
        fun findRecvInfo(profile: Profile): HostInfo? {
            if (!profile.activeSyncServer.isNullOrEmpty()) {
                val serverSSL = profile.activeSyncUsingSSL
                // ActiveSync and Exchange have no stored port; it is derived from the SSL flag,
                // e.g. SSL on gives 443.
                val port = getExchangePort(if (serverSSL) 1 else 0)
                return HostInfo(profile.activeSyncServer, ACTIVESYNC, port, if (serverSSL) 1 else 0,
                        profile.activeSyncDomain, profile.activeSyncName)
            } else if (!profile.exchangeServer.isNullOrEmpty()) {
                val serverSSL = profile.exchangeUsingSSL
                val port = getExchangePort(if (serverSSL) 1 else 0)
                return HostInfo(profile.exchangeServer, EXCHANGE, port, if (serverSSL) 1 else 0,
                        profile.exchangeDomain, profile.exchangeName)
            } else if (!profile.imapServer.isNullOrEmpty()) {
                val serverSSL = profile.imapUsingSSL
                // IMAP and POP3 keep separate plain and SSL ports, and the SSL flag picks which
                // one is used.
                val port = if (serverSSL) profile.imapSSLPort else profile.imapPort
                return HostInfo(profile.imapServer, IMAP, port, if (serverSSL) 1 else 0,
                        "", profile.imapName)
            } else if (!profile.pop3Server.isNullOrEmpty()) {
                val serverSSL = profile.pop3UsingSSL
                val port = if (serverSSL) profile.pop3SSLPort else profile.pop3Port
                return HostInfo(profile.pop3Server, POP, port, if (serverSSL) 1 else 0,
                        "", profile.pop3Name)
            }
            return null
        }

        @JvmStatic
        fun findRecvInfoWithPwd(profile: Profile): HostInfo? {
            if (!profile.activeSyncServer.isNullOrEmpty()) {
                val serverSSL = profile.activeSyncUsingSSL
                val port = getExchangePort(if (serverSSL) 1 else 0)
                return HostInfo(profile.activeSyncServer, ACTIVESYNC, port, if (serverSSL) 1 else 0,
                        profile.activeSyncDomain, profile.activeSyncName, profile.activeSyncPassword)
            } else if (!profile.exchangeServer.isNullOrEmpty()) {
                val serverSSL = profile.exchangeUsingSSL
                val port = getExchangePort(if (serverSSL) 1 else 0)
                return HostInfo(profile.exchangeServer, EXCHANGE, port, if (serverSSL) 1 else 0,
                        profile.exchangeDomain, profile.exchangeName, profile.exchangePassword)
            } else if (!profile.imapServer.isNullOrEmpty()) {
                val serverSSL = profile.imapUsingSSL
                val port = if (serverSSL) profile.imapSSLPort else profile.imapPort
                return HostInfo(profile.imapServer, IMAP, port, if (serverSSL) 1 else 0,
                        "", profile.imapName, profile.imapPassword)
            } else if (!profile.pop3Server.isNullOrEmpty()) {
                val serverSSL = profile.pop3UsingSSL
                val port = if (serverSSL) profile.pop3SSLPort else profile.pop3Port
                return HostInfo(profile.pop3Server, POP, port, if (serverSSL) 1 else 0,
                        "", profile.pop3Name, profile.pop3Password)
            }
            return null
        }

        @JvmStatic
        fun findRecvInfo(configInfo: MailConfig.MailConfigInfo): HostInfo? {
            // Type 0 is treated as "no configuration", matching the UNKNOWN constant.
            if (configInfo.type == 0) {
                return null
            }
            val result = HostInfo()
            // The type is copied as is, so values without a named constant (such as 5 or 6) can
            // end up in mailtype. No password is set.
            result.mailtype = configInfo.type
            result.port = configInfo.recvPort
            result.ssl = if (configInfo.recvSsl) 1 else 0
            result.host = configInfo.recvHost
            result.domain = configInfo.serverDomain
            result.username = configInfo.user
            return result
        }

        @JvmStatic
        fun findSendInfoWithPwd(profile: Profile): HostInfo? {
            if (!profile.smtpServer.isNullOrEmpty()) {
                val serverSSL = profile.smtpUsingSSL
                val port = if (serverSSL) profile.smtpSSLPort else profile.smtpPort
                return HostInfo(profile.smtpServer, SMTP, port, if (serverSSL) 1 else 0,
                        "", profile.smtpName, profile.smtpPassword)
            } else if (!profile.activeSyncServer.isNullOrEmpty()) {
                val serverSSL = profile.activeSyncUsingSSL
                val port = getExchangePort(if (serverSSL) 1 else 0)
                return HostInfo(profile.activeSyncServer, ACTIVESYNC, port, if (serverSSL) 1 else 0,
                        profile.activeSyncDomain, profile.activeSyncName, profile.activeSyncPassword)
            } else if (!profile.exchangeServer.isNullOrEmpty()) {
                val serverSSL = profile.exchangeUsingSSL
                val port = getExchangePort(if (serverSSL) 1 else 0)
                return HostInfo(profile.exchangeServer, EXCHANGE, port, if (serverSSL) 1 else 0,
                        profile.exchangeDomain, profile.exchangeName, profile.exchangePassword)
            }
            return null
        }

        @JvmStatic
        fun findSendInfo(profile: Profile): HostInfo? {
            if (!profile.smtpServer.isNullOrEmpty()) {
                val serverSSL = profile.smtpUsingSSL
                val port = if (serverSSL) profile.smtpSSLPort else profile.smtpPort
                return HostInfo(profile.smtpServer, SMTP, port, if (serverSSL) 1 else 0,
                        "", profile.smtpName)
            } else if (!profile.activeSyncServer.isNullOrEmpty()) {
                val serverSSL = profile.activeSyncUsingSSL
                val port = getExchangePort(if (serverSSL) 1 else 0)
                return HostInfo(profile.activeSyncServer, ACTIVESYNC, port, if (serverSSL) 1 else 0,
                        profile.activeSyncDomain, profile.activeSyncName)
            } else if (!profile.exchangeServer.isNullOrEmpty()) {
                val serverSSL = profile.exchangeUsingSSL
                val port = getExchangePort(if (serverSSL) 1 else 0)
                return HostInfo(profile.exchangeServer, EXCHANGE, port, if (serverSSL) 1 else 0,
                        profile.exchangeDomain, profile.exchangeName)
            }
            return null
        }

        @JvmStatic
        fun findSendInfo(configInfo: MailConfig.MailConfigInfo): HostInfo? {
            // Only IMAP (1) and POP3 (3) configurations have a separate SMTP send server
            if (configInfo.type != 1 && configInfo.type != 3) {
                return null
            }
            val result = HostInfo()
            // The result is always labelled SMTP, whichever receive type the config had. Domain
            // stays empty.
            result.mailtype = SMTP
            result.port = configInfo.sendPort
            result.ssl = if (configInfo.sendSsl) 1 else 0
            result.host = configInfo.sendHost
            // Falls back to the general user when no dedicated send user exists. For example,
            // sendUser "" and user "a" gives username "a".
            if (configInfo.sendUser.isNullOrEmpty()) {
                result.username = configInfo.user
            } else {
                result.username = configInfo.sendUser
            }
            return result
        }

        @JvmStatic
        fun getExchangePort(useSSL: Int): Int {
            return if (useSSL == 1) {
                443
            } else {
                80
            }
        }

        @JvmStatic
        fun getMailTypeString(mailtype: Int): String {
            // Types 5 and 6 are matched by raw number because no constant exists for them; unknown
            // types map to an empty string.
            return when (mailtype) {
                IMAP -> "imap"
                POP -> "pop"
                SMTP -> "smtp"
                ACTIVESYNC -> "eas"
                5 -> "biz"
                6 -> "qq"
                EXCHANGE -> "ews"
                else -> ""
            }
        }
    }
}
