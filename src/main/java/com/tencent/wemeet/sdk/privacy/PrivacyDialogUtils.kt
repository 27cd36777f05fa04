/*
 * Builds the two privacy dialogs. makePrivacyNativeDialog returns a PrivacyNativeDialog filled
 * from the given parameter map and handler but does not show it. showPrivacyDialog creates a
 * PrivacyDialog, registers the accept and decline callbacks, and shows it immediately.
 */
package com.tencent.wemeet.sdk.privacy

import android.app.Dialog
import android.content.Context

import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag

object PrivacyDialogUtils {

    fun makePrivacyNativeDialog(
        context: Context,
        params: Variant.Map,
        handler: InteractiveHandler
    ): Dialog {
        LogTag.DEFAULT
        val nativeDialog = PrivacyNativeDialog(context)
        nativeDialog.updateNativeDialog(
            params,
            context,
            handler
        )
        // Returned unshown; the caller decides when to show it.
        return nativeDialog
    }

    fun showPrivacyDialog(context: Context, positive: () -> Unit, negative: () -> Unit) {
        val privacyDialog = PrivacyDialog(context)
        // Both callbacks are registered before show() is called.
        privacyDialog.positiveCallback(positive)
        privacyDialog.negativeCallback(negative)
        privacyDialog.show()
    }

}
