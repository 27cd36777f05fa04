/*
 * Forwards microphone and camera permission changes to PlatformExt and ignores any other
 * permission. AppConfig.setupPermissionListener registers it on an observer that watches just
 * those two.
 */
package unnamed

import android.Manifest
import com.tencent.wemeet.sdk.util.PermissionListener
import com.tencent.wemeet.sdk.wmp.PlatformExt

internal class PlatformPermissionListener : PermissionListener {

    override fun onPermissionStateChanged(permission: String, granted: Boolean) {
        when (permission) {
            Manifest.permission.RECORD_AUDIO -> PlatformExt.onMicAvailableStateChangeChanged(granted)
            Manifest.permission.CAMERA -> PlatformExt.onCameraAvailableStateChanged(granted)
        }
    }
}
