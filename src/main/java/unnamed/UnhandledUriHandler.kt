/*
 * Overrides handle to ignore all its arguments and always return false, without calling the
 * callback.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

class UnhandledUriHandler : BaseRedPointData() {
    override fun handle(
        activity: Context?,
        uri: Uri?,
        resultCallback: SchemeResultCallback?,
        intent: Intent?
    ): Boolean {
        return false
    }
}
