/*
 * Describes one mail server candidate as an id, a source tag, and receive and send hosts. The
 * companion builds a fixed list of guessed hosts for a domain and checks domains and hosts against
 * substring block lists. getDefaultList refuses to guess for a blocked domain once serverId
 * exceeds 1. Equality and hashing look only at recv_info, so deduplication by equals merges
 * candidates that share a receive host, whatever their id, source or send host.
 */
package com.tencent.qqmail.account.model

import androidx.annotation.Keep

import com.tencent.qqmail.utilities.log.QMLog

@Keep
data class ServerInfo(
        var id: Int = 0,
        var source: String? = "",
        var recv_info: HostInfo? = null,
        var send_info: HostInfo? = null) {

    companion object {
        /**
         * Matched by substring, not by exact domain: "mail.163.com" counts as blocked because it
         * contains "163.com".
         */
        private val domainBlackList = arrayOf("163.com", "126.com", "yeah.net",
                "vip.163.com", "189.cn", "139.com", "aliyun.com", "21cn.com", "sina.com",
                "live.cn", "live.com", "msn.com", "msn.cn", "outlook.com", "hotmail.com", "yahoo.com")

        /**
         * Checked against server host names by isHostInBlackList; it holds entries absent from
         * domainBlackList, such as netease.com and mxhichina.com.
         */
        private val hostBlackList = arrayOf("163.com", "126.com", "189.cn", "netease.com", "139.com",
                "aliyun.com", "21cn.com", "sina.com", "chinamail.com", "263xmail.com", "mxhichina.com", "263.net")

        /**
         * 服务器信息来源：本地填写
         */
        const val SOURCE_LOCAL = "local_fill"

        /**
         * 服务器信息来源：agent旧插件获取
         */
        const val SOURCE_OLD_PLUGIN = "old_plugin"

        /**
         * 服务器信息来源：远程客户端配置
         */
        const val SOURCE_REMOTE_CLIENT = "client"

        /**
         * 服务器信息来源：远程服务器纠正配置
         */
        const val SOURCE_REMOTE_REAL = "real"

        /**
         * 服务器信息来源：远程管理后台配置
         */
        const val SOURCE_REMOTE_ADMIN = "admin"

        /**
         * Returns nine candidates with consecutive ids starting at serverId: for serverId 1 and
         * example.com the ids run 1 to 9, and the first pairs imap.example.com:993 with
         * smtp.example.com:465. When serverId is 1 or less, the list is built even for a blocked
         * domain.
         */
        @JvmStatic
        fun getDefaultList(serverId: Int, domain: String): List<ServerInfo> {
            val isDomainInBlackList = isDomainInBlackList(domain)
            if (serverId > 1 && isDomainInBlackList) {
                QMLog.log(4, "AgentProtocolViewModel",
                        "forbidAddDefaultList $serverId $domain")
                return ArrayList()
            }

            // newId is post-incremented for every entry but the last, so the nine ids never skip
            // or repeat.
            var newId = serverId
            val defaultList = ArrayList<ServerInfo>()
            defaultList.add(ServerInfo(newId++, SOURCE_LOCAL,
                    HostInfo("imap.$domain", 1, 993, 1),
                    HostInfo("smtp.$domain", 2, 465, 1)))

            // mail.domain
            defaultList.add(ServerInfo(newId++, SOURCE_LOCAL,
                    HostInfo("mail.$domain", 1, 993, 1),
                    HostInfo("mail.$domain", 2, 465, 1)))

            // email.domain
            defaultList.add(ServerInfo(newId++, SOURCE_LOCAL,
                    HostInfo("email.$domain", 1, 993, 1),
                    HostInfo("email.$domain", 2, 465, 1)))

            // mail.domain, receive only
            defaultList.add(ServerInfo(newId++, SOURCE_LOCAL,
                    HostInfo("mail.$domain", 4,
                            HostInfo.getExchangePort(1), 1)))

            // email.domain, receive only
            defaultList.add(ServerInfo(newId++, SOURCE_LOCAL,
                    HostInfo("email.$domain", 4,
                            HostInfo.getExchangePort(1), 1)))

            // pop3.domain
            defaultList.add(ServerInfo(newId++, SOURCE_LOCAL,
                    HostInfo("pop3.$domain", 3, 995, 1),
                    HostInfo("smtp.$domain", 2, 465, 1)))

            // pop.domain
            defaultList.add(ServerInfo(newId++, SOURCE_LOCAL,
                    HostInfo("pop.$domain", 3, 995, 1),
                    HostInfo("smtp.$domain", 2, 465, 1)))

            // mail.domain
            defaultList.add(ServerInfo(newId++, SOURCE_LOCAL,
                    HostInfo("mail.$domain", 3, 995, 1),
                    HostInfo("mail.$domain", 2, 465, 1)))

            // email.domain
            defaultList.add(ServerInfo(newId, SOURCE_LOCAL,
                    HostInfo("email.$domain", 3, 995, 1),
                    HostInfo("email.$domain", 2, 465, 1)))

            // The two receive-only entries pass a single HostInfo, so their send_info stays null
            // and callers must allow for a missing send host.
            return defaultList
        }

        /** getDefaultList under the name the agent login reads it by. */
        @JvmStatic
        fun buildDefaultList(serverId: Int, domain: String): List<ServerInfo> = getDefaultList(serverId, domain)

        /**
         * Returns the backing array itself, so writing into it changes what every later
         * isDomainInBlackList call checks.
         */
        fun getDomainBlackList(): Array<String> {
            return domainBlackList
        }

        /**
         * Returns the backing array itself, so writing into it changes what every later
         * isHostInBlackList call checks.
         */
        fun getHostBlackList(): Array<String> {
            return hostBlackList
        }

        @JvmStatic
        fun isDomainInBlackList(domain: String): Boolean {
            for (blackDomain in getDomainBlackList()) {
                if (domain.contains(blackDomain)) {
                    return true
                }
            }
            return false
        }

        /**
         * A null host, or one whose host name is null, yields false; otherwise the first substring
         * match against hostBlackList yields true.
         */
        @JvmStatic
        fun isHostInBlackList(host: HostInfo?): Boolean {
            if (host == null) {
                return false
            }

            for (blackHost in getHostBlackList()) {
                if (host.host?.contains(blackHost) == true) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Rewrites mailtype on the existing HostInfo object rather than a copy and returns this, so
     * the change shows wherever that HostInfo is shared.
     */
    fun convertInfo(): ServerInfo {
        val hostInfo = this.recv_info
        if (null != hostInfo && null != hostInfo) {
            // mail type 7 is stored as 4
            if (hostInfo.mailtype == 7) {
                hostInfo.mailtype = 4
            }
        }
        return this
    }

    /**
     * Only recv_info is compared, through its own equals, so two candidates with different ids,
     * sources or send hosts still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as ServerInfo
        if (!(recv_info == other.recv_info)) return false

        return true
    }

    /**
     * Hashes only recv_info to stay consistent with equals; a null recv_info hashes to 0.
     */
    override fun hashCode(): Int {
        return recv_info?.hashCode() ?: 0
    }

    /**
     * Both hosts are rendered through toSafeString instead of their default toString, and a null
     * host prints as null.
     */
    override fun toString(): String {
        return "id: $id | source: $source | recv_info: ${recv_info?.toSafeString()} | send_info: ${send_info?.toSafeString()}"
    }

}
