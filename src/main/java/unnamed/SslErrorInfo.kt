package unnamed

import android.net.http.SslCertificate

/**
 * Read-only view of an SSL error; getCertificate may return null, so callers must check it.
 */
public interface SslErrorInfo {

    /**
     * Returns the url that caused the SSL error.
     */
    public fun getUrl(): String

    /**
     * Returns the SSL error.
     * 
     * @return An integer code in SslError that corresponds to the primary
     *         error.
     */
    public fun getPrimaryError(): Int

    /**
     * Returns the SSL certificate.
     * 
     * @return The [SslCertificate] associated with the server.
     */
    public fun getCertificate(): SslCertificate?

}
