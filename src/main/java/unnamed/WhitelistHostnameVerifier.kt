/*
 * Accepts a TLS hostname only if it equals the host of one of four configured URLs and the
 * platform default verifier also accepts it for the session. The URLs are rebuilt on every call,
 * and if any one is malformed, every host is rejected.
 */
package unnamed

import com.tencent.bugly.BuildConfigWrapper
import com.tencent.rmonitor.base.meta.BaseInfo
import com.tencent.rmonitor.base.meta.UrlMeta
import java.net.MalformedURLException
import java.net.URL
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class WhitelistHostnameVerifier() : HostnameVerifier {

    override fun verify(hostname: String, session: SSLSession): Boolean {
        try {
            val defaultHostUrl = URL(BuildConfigWrapper.getDomain())
            val attaUrl = URL(BuildConfigWrapper.getAttaUrl())
            val urlMeta: UrlMeta = BaseInfo.urlMeta
            val rmonitorDomainUrl = URL(urlMeta.rmonitorDomain)
            val rmonitorAttaUrl = URL(urlMeta.getAttaUrl())
            // Whitelisted hosts must still present a certificate that matches the hostname
            return (hostname == defaultHostUrl.host
                    || hostname == attaUrl.host
                    || hostname == rmonitorDomainUrl.host
                    || hostname == rmonitorAttaUrl.host)
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        } catch (e: MalformedURLException) {
            return false
        }
    }

}
