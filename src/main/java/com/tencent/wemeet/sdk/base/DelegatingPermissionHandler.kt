/*
 * Wraps another IPermissionHandler so that the activity's permission notice is hidden before any
 * result reaches the wrapped handler. It also supplies default dialog texts wherever the wrapped
 * handler returns null, and forwards every other call unchanged.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import unnamed.R

class DelegatingPermissionHandler(
    private val permissionHandler: IPermissionHandler,
    private val activity: BaseActivity
) : IPermissionHandler {

    override fun getPermission(): String = permissionHandler.permission
    override fun shouldForceShowRationale(): Boolean = permissionHandler.shouldForceShowRationale()

    // Falls back to default texts for title (0), positive (1) and negative (2) buttons
    override fun getDialogText(type: Int): String? {
        // The wrapped handler's text wins whenever it is non-null, even when it is empty. Types
        // other than 0 to 2 stay null when the wrapped handler returns null.
        return permissionHandler.getDialogText(type) ?: when (type) {
            0 -> activity.getString(R.string.wm_permission_dialog_title)
            1 -> activity.getString(R.string.wm_permission_go_to_setting)
            2 -> activity.getString(R.string.wm_permission_go_to_setting_cancel)
            else -> null
        }
    }

    /**
     * The notice is hidden first, so it is already gone when the wrapped handler reacts to the
     * result; onPermissionDenied keeps the same order.
     */
    override fun onPermissionGranted(permission: String) {
        activity.hidePermissionNotifyView(permission)
        permissionHandler.onPermissionGranted(permission)
    }

    override fun onPermissionDenied(permission: String, ifAskAgain: Boolean) {
        activity.hidePermissionNotifyView(permission)
        permissionHandler.onPermissionDenied(permission, ifAskAgain)
    }

    override fun onGuideDialogButtonClicked(type: Int) {
        permissionHandler.onGuideDialogButtonClicked(type)
    }

    override fun onShowRationale() {
        permissionHandler.onShowRationale()
    }
}
