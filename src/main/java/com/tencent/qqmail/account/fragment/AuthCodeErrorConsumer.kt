/*
 * Handles a failure while getting the auth code: hides the password dialog, passes the throwable
 * to the bound emitter so the waiting stream fails, then logs it at error level.
 */
package com.tencent.qqmail.account.fragment

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.view.dialog.PasswordDialog
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class AuthCodeErrorConsumer(
    private val dialog: PasswordDialog,
    private val emitter: ObservableEmitter<Any>
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        dialog.hide()
        emitter.onError(it)
        emitter.onComplete()
        QMLog.log(Log.ERROR, "AgentProtocolGuideFragment", "getQQMailAuthCodeBySecondPwd error $it")
    }

}
