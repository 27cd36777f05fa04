package unnamed

import android.content.Context
import android.net.Uri

object SchemePool {

    private const val TAG = "SchemePool"

    @JvmField
    var enabled = false

    // Keyed by (host, first query parameter name, first query parameter value)
    @JvmField
    var handlers: HashMap<Triple<String, String, String>, SchemeHandler>? = null

    fun handleScheme(context: Context, uri: Uri?): Boolean {
        if (!enabled) {
            return false
        }
        if (uri == null) {
            Logger3.E(TAG, "handleScheme uri is null")
            return false
        }
        if (!"wework".equals(uri.scheme, ignoreCase = true) && !"wxwork".equals(uri.scheme, ignoreCase = true)) {
            Logger3.E(TAG, "handleScheme uri scheme wrong")
            return false
        }

        val firstQueryParameterName = uri.queryParameterNames.firstOrNull() ?: ""

        val firstQueryParameterValue = uri.getQueryParameter(firstQueryParameterName) ?: ""

        val exactMatchHandler = handlers?.get(Triple(uri.host ?: "", firstQueryParameterName, firstQueryParameterValue))
        if (exactMatchHandler != null) {
            Logger3.E(TAG, "handleScheme jump with host ${uri.host} " +
                               "firstQueryParameterName $firstQueryParameterName " +
                               "firstQueryParameterValue $firstQueryParameterValue")
            exactMatchHandler.handle(context, firstQueryParameterValue, uri)
            return true
        }

        val hostOnlyHandler = handlers?.get(Triple(uri.host ?: "", "", ""))
        if (hostOnlyHandler != null && hostOnlyHandler.handlesHostOnly()) {
            hostOnlyHandler.handle(context, firstQueryParameterValue, uri)
            return true
        }

        return false
    }
}
