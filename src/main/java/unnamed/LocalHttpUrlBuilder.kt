/*
 * Builds an http URL from the device's current WiFi IPv4 address. On Android versions before Q,
 * the address comes from WifiManager connection info read through SensitiveInfoHook. From Q on, it
 * comes from the active network's transport info, but only when that info is a WifiInfo. The
 * integer address is turned into dotted text one byte at a time, starting with the lowest byte.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build

/**
 * Parses the WiFi address and builds URL strings with the WiFi address
 */
object LocalHttpUrlBuilder {
    fun buildServerUrl(context: Context, port: Int = 9091): String {
        val ipAddress = getLocalIpAddress(context)

        return "http://$ipAddress:$port/"
    }

    /**
     * 获取设备当前的IP地址
     */
    fun getLocalIpAddress(context: Context): String {
        val ipAddress: Int
        // The WifiManager path is taken only below Q. Q and later use ConnectivityManager instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = SensitiveInfoHook.getConnectionInfo(wifiManager)
            ipAddress = SensitiveInfoHook.getIpAddress(wifiInfo)
        } else {
            val connectivityManager = context.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The result falls back to 0 when there is no active network, no capabilities, or a
            // transport that is not WiFi.
            ipAddress = connectivityManager.activeNetwork?.let { network ->
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                val transportInfo = networkCapabilities?.transportInfo as? WifiInfo
                transportInfo?.let { wifiInfo ->
                    SensitiveInfoHook.getIpAddress(wifiInfo)
                } ?: 0
            } ?: 0
        }

        if (ipAddress == 0) {
            return ""
        }
        // The address is stored with its first octet in the lowest byte
        return "${ipAddress and 0xff}.${(ipAddress shr 8) and 0xff}.${(ipAddress shr 16) and 0xff}.${(ipAddress shr 24) and 0xff}"
    }
}
