package unnamed

import android.net.Uri

/**
 * Metadata of a web request: its URL and request headers.
 */
interface RequestInfo {
    /**
     * Gets the URL for the request.
     *
     * @return the URL of the request
     */
    val url: Uri?

    /**
     * Gets the HTTP headers associated with the request.
     *
     * @return the headers associated with the request
     */
    val requestHeaders: Map<String, String>?
}
