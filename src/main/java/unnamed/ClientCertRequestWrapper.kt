/*
 * Presents a client-certificate request from either the X5 web engine or the system WebView as an
 * android.webkit.ClientCertRequest. The getters return the values given to the constructor.
 * cancel, ignore and proceed forward to each underlying request that is non-null: to both if both
 * are set, and to neither if both are null.
 */
package unnamed

import android.webkit.ClientCertRequest
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import com.tencent.smtt.export.external.interfaces.ClientCertRequest as X5ClientCertRequest

/**
 * keyTypes, principals, host and port are stored as given and are not read from either wrapped
 * request.
 */
internal class ClientCertRequestWrapper(
        private val keyTypes: Array<String>?, private val principals: Array<Principal>?,
        private val host: String?, private val port: Int,
        private val x5Request: X5ClientCertRequest?,
        private val systemRequest: ClientCertRequest?) : ClientCertRequest() {

    override fun cancel() {
        if (x5Request != null) {
            x5Request.cancel()
        }
        if (systemRequest != null) {
            systemRequest.cancel()
        }
    }

    override fun getHost(): String? {
        return host
    }

    override fun getKeyTypes(): Array<String>? {
        return keyTypes
    }

    override fun getPort(): Int {
        return port
    }

    override fun getPrincipals(): Array<Principal>? {
        return principals
    }

    override fun ignore() {
        if (x5Request != null) {
            x5Request.ignore()
        }
        if (systemRequest != null) {
            systemRequest.ignore()
        }
    }

    /**
     * The same key and chain are passed unchanged to each wrapped request.
     */
    override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate>?) {
        if (x5Request != null) {
            x5Request.proceed(privateKey, chain)
        }
        if (systemRequest != null) {
            systemRequest.proceed(privateKey, chain)
        }
    }
}
