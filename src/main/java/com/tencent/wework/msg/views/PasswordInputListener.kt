/*
 * Handles the result of the password input dialog. Cancelling records a count and returns true,
 * and empty input is ignored. Otherwise the input is passed to finishedListener, Base64-encoded
 * when isEncrypted is set.
 */
package com.tencent.wework.msg.views

import android.app.Dialog
import com.tencent.wework.common.views.dialog.CustomInputDialog
import com.tencent.wework.statistics.SS
import kotlin.jvm.internal.Ref
import unnamed.Base64Util
import unnamed.toBytes

class PasswordInputListener(
        private val isEncrypted: Boolean,
        private val dialog: Ref.ObjectRef<Dialog?>,
        private val finishedListener: (String, Dialog?) -> Unit
) : CustomInputDialog.OnInputFinishListener {

    override fun onInputFinish(cancel: Boolean, input: String?): Boolean {
        if (cancel) {
            SS.addCount(79506198, "nmeeting_add_password_cancel", 1)
            return true
        } else if (input.isNullOrEmpty()) {
            return false
        } else {
            SS.addCount(79506198, "nmeeting_add_password_click", 1)
            val passWord: String = if (isEncrypted) {
                Base64Util.encode(input.toBytes())
            } else {
                input
            }
            // The dialog is read from the shared reference only now, so it is null if nothing was
            // stored there.
            finishedListener.invoke(passWord, dialog.element)
            return false
        }
    }
}
