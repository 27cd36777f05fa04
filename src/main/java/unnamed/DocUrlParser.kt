/*
 * Extracts a document ID as the first path segment of a URL on one fixed host. Other hosts give
 * null, and any throw is logged and gives an empty string.
 */
package unnamed

import android.net.Uri
import com.tencent.tdocsdk.OfflineSDK

object DocUrlParser {
    val supportedTypes = listOf("forms", "journal", "wiki")

    fun getAliasMap() = mapOf("t_forms" to "forms")

    fun getDocIdFromUrl(url: String): String? {
        return try {
            val uri = Uri.parse(url)
            if (uri.host != "doc.weixin.qq.com") {
                return null
            }

            val pathSegments = uri.pathSegments
            // An empty path makes first() throw, so the result is the empty string.
            pathSegments.first()

        } catch (exception: Throwable) {
            OfflineSDK.logger.w(
                "tdocOfflineSdk_" + getClassTag(this),
                "parse url failed, url: $url, exception:$exception"
            )
            ""
        }
    }
}
