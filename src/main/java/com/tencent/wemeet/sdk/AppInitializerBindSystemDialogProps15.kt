/*
 * Builds the dialog for a UI-alert request by wrapping the callback handle in an
 * InteractiveHandler and delegating to AppInitializer.buildAlert. Its Dialog, possibly null, is
 * returned as is.
 */
package com.tencent.wemeet.sdk

import android.app.Dialog
import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class AppInitializerBindSystemDialogProps15 : StatefulViewModel.UIAlertHandler() {
    override fun onBuild(
        param: Variant.Map, callback: Long
    ): Dialog? {
        return AppInitializer.buildAlert(InteractiveHandler(callback), param)
    }
}
