/*
 * A WebResourceRequest built from fixed values. Each getter returns its constructor argument as
 * given, nulls included, and the same values are also exposed to Java as public fields.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceRequest

class ProxyWebRequest(
    @JvmField val uri: Uri?,
    @JvmField val forMainFrame: Boolean,
    @JvmField val redirect: Boolean,
    @JvmField val gesture: Boolean,
    @JvmField val requestMethod: String?,
    @JvmField val headers: Map<String, String>?
) : WebResourceRequest {

    override fun getMethod(): String? = requestMethod

    override fun getRequestHeaders(): Map<String, String>? = headers

    override fun getUrl(): Uri? = uri

    override fun isForMainFrame() = forMainFrame

    override fun isRedirect() = redirect

    override fun hasGesture() = gesture
}
