/*
 * Builds a ConfigConnector for the given base URL, using a fixed app id and the shared HTTP client
 * builder.
 */
package unnamed

import com.tencent.tdocsdk.config.ConfigConnector

object ConfigConnectorFactory {

    fun createConnector(baseUrl: String): ConfigConnector {
        return ConfigConnector(
            baseUrl,
            "YOUR_CONFIG_APP_ID",
            HttpClientHolder.getHttpClientBuilder(),
        )
    }
}
