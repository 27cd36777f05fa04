/*
 * Pairs two optional SSL error handlers; proceed calls each one that is non-null.
 */
package unnamed

import com.tencent.smtt.export.external.interfaces.SslErrorHandler

class SslErrorHandlers(val x5Handler: SslErrorHandler?, val systemHandler: android.webkit.SslErrorHandler?) {
    fun proceed() {
        x5Handler?.proceed()
        systemHandler?.proceed()
    }
}
