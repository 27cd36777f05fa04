/*
 * Click handler for the password dialog's cancel button: it signals a user exit through
 * QQLoginExitException on the bound emitter, then cancels the dialog.
 */
package com.tencent.qqmail.account.fragment

import android.view.View
import com.tencent.qqmail.view.dialog.PasswordDialog
import io.reactivex.ObservableEmitter

class CancelClickListener(
    private val emitter: ObservableEmitter<Any>,
    private val dialog: PasswordDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        emitter.onError(QQLoginHelper.QQLoginExitException())
        emitter.onComplete()
        dialog.cancel()
    }
}
