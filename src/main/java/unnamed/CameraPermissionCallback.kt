/*
 * Runs the given action when the permission is granted, otherwise shows a permission-denied toast.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

class CameraPermissionCallback(private val runnable: Runnable) : PermissionHelper.PermissionCallback() {
    override fun call(permit: Boolean) {
        if (permit) {
            runnable.run()
        } else {
            ToastUtil2.showToast(
                WwUtil.getString(ResourceIds11.permission_denied),
                1
            )
        }
    }
}
