/*
 * Handles the positive button of a permission rationale dialog. The handler hears of the
 * acceptance before the supplied userPermitPermission action runs, and the dialog is dismissed
 * last.
 */
package com.tencent.wemeet.sdk.base

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

internal class RationalePositiveListener(
    private val permissionHandler: IPermissionHandler,
    private val userPermitPermission: () -> Unit,
    private val dialog: WmDialog
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        permissionHandler.onRationaleClicked(true)
        userPermitPermission()
        dialog.dismiss()
    }
}
