/*
 * Shows a toast built from the toast_content and toast_duration entries of a changed map property,
 * using the application context.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.toast.WmToast

class AppInitializerBindSystemDialogProps13(private val model: StatefulViewModel) :
    StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        // Both keys must be present. If either is missing, the change is ignored and no toast is
        // shown.
        if (!newValue.has("toast_content") || !newValue.has("toast_duration")) {
            return
        }

        val content = newValue.getString("toast_content")
        val duration = WmToast.toToastDuration(newValue.getInteger("toast_duration"))

        WmToast.makeText(
            AppGlobals.application, content = content, duration = duration
        ).show()
    }
}
