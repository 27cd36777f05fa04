/*
 * Denies a geolocation request, without retaining the choice, when its prompt dialog is cancelled.
 */
package unnamed

import android.content.DialogInterface
import android.webkit.GeolocationPermissions

class GeoPermissionCancelListener(val callback: GeolocationPermissions.Callback?, val origin: String?) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        callback?.invoke(origin, false, false)
    }
}
