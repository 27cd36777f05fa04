/*
 * Backs a permission request with fixed texts and a BaseActivity.PermissionCallback. Dialog texts
 * come from the constructor values, with string resources standing in for an empty title or button
 * label. Grant and deny results hide the activity's permission notice before they reach the
 * callback.
 */
package com.tencent.wemeet.sdk.base

import android.text.TextUtils
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import unnamed.R

internal class RequestPermissionHandler(
    private val permission: String,
    private val title: String,
    private val activity: BaseActivity,
    private val positiveBtn: String,
    private val negativeBtn: String,
    private val settingTips: String,
    private val rationale: String,
    private val callback: BaseActivity.PermissionCallback,
    private val forceShowRationale: Boolean
) : IPermissionHandler {

    override fun getPermission(): String = permission

    override fun shouldForceShowRationale(): Boolean = forceShowRationale

    // 0: title, 1: positive button, 2: negative button, 3: settings tips, 4: rationale
    override fun getDialogText(type: Int): String? {
        return when (type) {
            // TextUtils.isEmpty treats an empty title as missing, so an empty title falls back to
            // the default title resource; the two button labels below follow the same rule.
            0 -> if (!TextUtils.isEmpty(title)) title else activity.getString(
                R.string.wm_permission_dialog_title
            )
            1 -> if (!TextUtils.isEmpty(positiveBtn)) positiveBtn
            else activity.getString(R.string.wm_permission_go_to_setting)
            2 -> if (!TextUtils.isEmpty(negativeBtn)) negativeBtn
            else activity.getString(R.string.wm_permission_go_to_setting_cancel)
            // Settings tips and rationale have no fallback and are returned even when empty.
            // Unknown types give null.
            3 -> settingTips
            4 -> rationale
            else -> null
        }
    }

    /**
     * The notice is hidden before the callback runs, the same order onPermissionDenied uses.
     */
    override fun onPermissionGranted(permission: String) {
        activity.hidePermissionNotifyView(permission)
        callback.onGranted(permission)
    }

    override fun onPermissionDenied(permission: String, ifAskAgain: Boolean) {
        activity.hidePermissionNotifyView(permission)
        callback.onDenied(permission, ifAskAgain)
    }

    override fun onShowRationale() {
        callback.onShowRationale()
    }

    override fun onRationaleClicked(positive: Boolean) {
        callback.onRationaleDialogClicked(positive)
    }
}
