/*
 * A single shared OkHttpClient, built on first access from the common builder with
 * SSLStrategyFactory's socket factory and trust manager.
 */
package unnamed

import okhttp3.OkHttpClient

object OkHttpClientHolder {
    val client: OkHttpClient = OkHttpUtils.getOkHttpClientBuilder().sslSocketFactory(SSLStrategyFactory.getSSLStrategy(),
                SSLStrategyFactory.getSSLStrategy().x509TrustManager)
                .build()
}
