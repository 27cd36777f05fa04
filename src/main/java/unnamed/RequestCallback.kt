/*
 * Receives a request's result: its two codes, an optional message and optional data.
 */
package unnamed

import android.os.Bundle

interface RequestCallback {
    fun onResult(requestCode: Int, resultCode: Int, msg: String?, data: Bundle?)
}
