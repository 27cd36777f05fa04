/*
 * A scheme router that handles nothing: every URI is declined by returning false.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Default no op handler. */
internal class NoOpUriHandler : SchemeRouter() {
  public override fun handle(
    context: Context?,
    uri: Uri?,
    callback: SchemeResultCallback?,
    data: Intent?,
  ): Boolean {
    return false
  }
}
