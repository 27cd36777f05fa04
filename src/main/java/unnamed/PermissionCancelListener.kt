/*
 * Denies the web permission request when its prompt dialog is cancelled, for example with the back
 * key.
 */
package unnamed

import android.content.DialogInterface
import android.webkit.PermissionRequest

class PermissionCancelListener(private val request: PermissionRequest) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        request.deny()
    }
}
