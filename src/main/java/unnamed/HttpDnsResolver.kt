package unnamed

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import java.net.InetAddress
import java.net.UnknownHostException
import moai.httpdns.HttpDns
import okhttp3.Dns

/**
 * Custom Dns that prefers HttpDns for the mail host and falls back to local DNS resolution and then to svrIpList.
 */
object HttpDnsResolver : Dns {
    @JvmField
    var svrIpList: MutableList<InetAddress> = mutableListOf<InetAddress>().apply {
        val ipIplist = listOf("203.0.113.1", "203.0.113.2", "203.0.113.3")
        try {
            for (ip in ipIplist) {
                add(InetAddress.getByName(ip))
            }
        } catch (e: Exception) {
            QMLog.log(Log.ERROR, "OkHttpDns",  "getByName error:" + e)
        }
    }

    fun resolveWithLocalFallback(hostname: String, isMail: Boolean): List<InetAddress> {
        return try {
            val localDNS = Dns.SYSTEM.lookup(hostname)
            if (localDNS.isNullOrEmpty()) {
                throw UnknownHostException("$hostname localDNS null or empty")
            }
            QMLog.log(Log.INFO, "OkHttpDns",  "$hostname use localDNS:$localDNS")
            localDNS
        } catch (e: Exception) {
            QMLog.log(Log.ERROR, "OkHttpDns",  "get localDNS error: " + e)
            QMLog.log(Log.INFO, "OkHttpDns",  "$hostname use svrIpList:$svrIpList")
            if (!isMail) ReportManager.reportUseSvrIp()
            svrIpList
        }
    }

    fun resolveHost(hostname: String, isMail: Boolean): List<InetAddress> {
        if (hostname == "i.exmail.qq.com") {
            try {
                val httpDns = HttpDns.b(hostname)
                if (httpDns.isNullOrEmpty()) {
                    return resolveWithLocalFallback(hostname, isMail)
                } else {
                    QMLog.log(Log.INFO, "OkHttpDns",  "$hostname use httpDNS:${httpDns.toMutableList()}")
                    return httpDns.toMutableList()
                }
            } catch (e: Exception) {
                QMLog.log(Log.ERROR, "OkHttpDns",  Log.getStackTraceString(e))
                return resolveWithLocalFallback(hostname, isMail)
            }
        } else { // 非主域名走 Okhttp 默认的 SYSTEM
            val localDns = Dns.SYSTEM.lookup(hostname)
            QMLog.log(Log.INFO, "OkHttpDns",  "other $hostname use localDNS:$localDns")
            return localDns
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // Fixed address for the private mail deployment host
        if (hostname.contains("mail.intranet.example")) {
            return mutableListOf<InetAddress>().apply {
                add(InetAddress.getByAddress(byteArrayOf(0x3d.toByte(), 0xf1.toByte(), 0x38.toByte(), 0xbb.toByte())))
            }
        }
        val isMail = false
        return resolveHost(hostname, isMail)
    }
}
