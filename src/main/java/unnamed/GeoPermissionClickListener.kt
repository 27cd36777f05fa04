/*
 * Answers the geolocation prompt's buttons: the positive button grants location access to the
 * origin and retains that choice, and any other button denies without retaining.
 */
package unnamed

import android.content.DialogInterface
import android.webkit.GeolocationPermissions

class GeoPermissionClickListener(val callback: GeolocationPermissions.Callback?, val origin: String?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            val geolocationPermissionsCallback = callback
            geolocationPermissionsCallback?.invoke(origin, true, true)
            return
        }
        val geolocationPermissionsCallback = callback
        geolocationPermissionsCallback?.invoke(origin, false, false)
    }
}
