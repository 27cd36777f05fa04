/*
 * Handles the negative button of a permission rationale dialog. It reports the refusal to the
 * permission handler, records the rejection with the activity's permission processor, then
 * dismisses the dialog.
 */
package com.tencent.wemeet.sdk.base

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

internal class RationaleNegativeListener(
    private val permissionHandler: IPermissionHandler,
    private val activity: BaseActivity,
    private val dialog: WmDialog
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        permissionHandler.onRationaleClicked(false)
        activity.mPermissionProcessor.userRejectPermission(permissionHandler)
        dialog.dismiss()
    }
}
