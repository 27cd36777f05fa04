/*
 * Holds one process-wide proxy setting: setProxy builds a ProxyConfig from a numeric type,
 * getProxy returns it or a disabled placeholder, and closeProxy clears it.
 */
package com.tencent.wemeet.sdk.net

object Proxy {

    private var config: ProxyConfig? = null

    private const val SOCKS5 = 1

    private const val HTTP = 2

    private const val HTTPS = 3

    fun getProxy(): ProxyConfig {
        // With nothing set, the fallback has an empty scheme and host, port 0 and enable false.
        return config ?: ProxyConfig("", "", 0)
    }

    fun setProxy(
        type: Int,
        host: String,
        port: Int,
        userName: String = "",
        password: String = "",
    ) {
        config = ProxyConfig(fixTypes(type), host, port, userName, password).also {
            // Enabled only when a host is given, so an empty host stores a disabled config.
            it.enable = host.isNotEmpty()
        }
    }

    fun closeProxy() {
        config = null
    }

    private fun fixTypes(type: Int): String = when (type) {
        SOCKS5 -> "socks5"
        HTTP -> "http"
        HTTPS -> "http"
        else -> "http"
    }

    class ProxyConfig(
        val scheme: String,
        val host: String,
        val port: Int,
        val userName: String = "",
        val password: String = "",
        var enable: Boolean = false,
    )
}
