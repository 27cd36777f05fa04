/*
 * Builds disk and document server hosts, protocols and URLs from the tcsConfig section of the
 * system info that the setting manager reads. Every getter re-reads that info on each call, so
 * results follow the current settings with nothing cached here. Each host or protocol prefers the
 * extranet entry and falls back to the intranet entry only when the extranet entry exists but is
 * empty. The URL builders concatenate a protocol getter, "://", a host getter and a fixed path.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.Application

object ServerAddressProvider {

    /** The object itself, for Java callers that write ServerAddressProvider.instance. */
    @JvmField
    val instance: ServerAddressProvider = this

    /**
     * Port example: https with port 443 gives addr[0] alone, and https with port 8080 gives
     * addr[0]:8080. Only the first address is used, and the default-port test compares against
     * getDocProtocol().
     */
    fun getDiskHost(): String {
        val sysinfo = Application.getInstance().GetSettingManager().readSystemInfo()
        // Without system info or tcsConfig the host is "", which leaves the URL builders with
        // nothing between "://" and the path.
        if (sysinfo != null && sysinfo.tcsConfig != null) {
            val diskInfoExtranet = sysinfo.tcsConfig.diskInfoExtranet
            val diskInfoIntranet = sysinfo.tcsConfig.diskInfoIntranet
            // The intranet entry is used only when the extranet entry exists with no addresses; a
            // null extranet entry, or an intranet entry that is null or has no addresses, gives
            // "".
            return if (diskInfoExtranet != null && diskInfoExtranet.addr.isNotEmpty()) {
                if (getDocProtocol() == "https" && diskInfoExtranet.port == 443 || getDocProtocol() == "http" && diskInfoExtranet.port == 80) {
                    String(diskInfoExtranet.addr[0])
                } else {
                    String(diskInfoExtranet.addr[0]) + ":" + diskInfoExtranet.port
                }
            } else if (diskInfoExtranet == null || diskInfoIntranet == null || diskInfoIntranet.addr.isEmpty()) "" else if (getDocProtocol() == "https" && diskInfoIntranet.port == 443 || getDocProtocol() == "http" && diskInfoIntranet.port == 80) String(
                diskInfoIntranet.addr[0]
            ) else String(diskInfoIntranet.addr[0]) + ":" + diskInfoIntranet.port
        }
        return ""
    }

    /**
     * Protocol order: the non-empty extranet protocol, then the non-empty intranet protocol if the
     * extranet entry exists, else "https".
     */
    fun getDiskProtocol(): String {
        val sysinfo = Application.getInstance().GetSettingManager().readSystemInfo()
        if (sysinfo != null && sysinfo.tcsConfig != null) {
            val diskInfoExtranet = sysinfo.tcsConfig.diskInfoExtranet
            val diskInfoIntranet = sysinfo.tcsConfig.diskInfoIntranet
            return if (diskInfoExtranet != null && diskInfoExtranet.protocol.isNotEmpty()) {
                String(diskInfoExtranet.protocol)
            } else if (diskInfoExtranet != null && diskInfoIntranet != null && diskInfoIntranet.protocol.isNotEmpty()) String(
                diskInfoIntranet.protocol
            ) else "https"
        }
        return "https"
    }

    fun getSearchUrl(): String {
        return getDiskProtocol() + "://" + getDiskHost() + "/s?k="
    }

    fun getDocBaseUrl(): String {
        return getDocProtocol() + "://" + getDocHost()
    }

    /**
     * Applies the same selection and default-port rules as getDiskHost, but to the doc entries.
     */
    fun getDocHost(): String {
        val sysinfo = Application.getInstance().GetSettingManager().readSystemInfo()
        if (sysinfo != null && sysinfo.tcsConfig != null) {
            val docInfoExtranet = sysinfo.tcsConfig.docInfoExtranet
            val docInfoIntranet = sysinfo.tcsConfig.docInfoIntranet
            return if (docInfoExtranet != null && docInfoExtranet.addr.isNotEmpty()) {
                if (getDocProtocol() == "https" && docInfoExtranet.port == 443 || getDocProtocol() == "http" && docInfoExtranet.port == 80) {
                    String(docInfoExtranet.addr[0])
                } else {
                    String(docInfoExtranet.addr[0]) + ":" + docInfoExtranet.port
                }
            } else if (docInfoExtranet != null && docInfoIntranet != null && docInfoIntranet.addr.isNotEmpty()) {
                if (getDocProtocol() == "https" && docInfoIntranet.port == 443 || getDocProtocol() == "http" && docInfoIntranet.port == 80) {
                    String(docInfoIntranet.addr[0])
                } else {
                    String(docInfoIntranet.addr[0]) + ":" + docInfoIntranet.port
                }
            } else ""
        }
        return ""
    }

    fun getDocProtocol(): String {
        val sysinfo = Application.getInstance().GetSettingManager().readSystemInfo()
        if (sysinfo != null && sysinfo.tcsConfig != null) {
            val docInfoExtranet = sysinfo.tcsConfig.docInfoExtranet
            val docInfoIntranet = sysinfo.tcsConfig.docInfoIntranet
            return if (docInfoExtranet != null && docInfoExtranet.protocol.isNotEmpty()) {
                String(docInfoExtranet.protocol)
            } else if (docInfoExtranet != null && docInfoIntranet != null && docInfoIntranet.protocol.isNotEmpty()) String(
                docInfoIntranet.protocol
            ) else {
                "https"
            }
        }
        return "https"
    }

    // 拼接商场入口
    fun getMallUrl(): String {
        // Uses the same protocol and host as getDocBaseUrl, followed by the fixed mall path.
        return getDocProtocol() + "://" + getDocHost() + "/mall/index"
    }
}
