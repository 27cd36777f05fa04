/*
 * Handles the negative button of the guide-to-settings dialog. It reports button type 1 to the
 * permission handler and dismisses the dialog, without opening any settings.
 */
package com.tencent.wemeet.sdk.base

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

internal class SettingsGuideNegativeListener(
    private val permissionHandler: IPermissionHandler,
    private val dialog: WmDialog
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        permissionHandler.onGuideDialogButtonClicked(1)
        dialog.dismiss()
    }
}
