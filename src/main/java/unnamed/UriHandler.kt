/*
 * Contract for handling a nullable URI with optional context, result callback and intent,
 * returning a Boolean.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

interface UriHandler {

    fun handle(
        context: Context?,
        uri: Uri?,
        callback: SchemeResultCallback?,
        intent: Intent?
    ): Boolean

    fun reset()
}
