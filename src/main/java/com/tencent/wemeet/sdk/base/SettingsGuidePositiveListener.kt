/*
 * Handles the positive button of the guide-to-settings dialog. It launches the app's details
 * settings, reports button type 0 to the permission handler, then dismisses the dialog.
 */
package com.tencent.wemeet.sdk.base

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.AppUtil

internal class SettingsGuidePositiveListener(
    private val permissionHandler: IPermissionHandler,
    private val dialog: WmDialog
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        AppUtil.launchAppDetailsSettings()
        permissionHandler.onGuideDialogButtonClicked(0)
        dialog.dismiss()
    }
}
