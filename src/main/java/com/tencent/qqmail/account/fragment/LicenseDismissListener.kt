/*
 * Dismiss listener for the license dialog: it ends the bound stream with QQLoginExitException and
 * records a stat under the given value.
 */
package com.tencent.qqmail.account.fragment

import android.content.DialogInterface
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import unnamed.OssStatHelper
import io.reactivex.ObservableEmitter

class LicenseDismissListener(
    private val emitter: ObservableEmitter<Any>,
    private val ossValue: String,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Signalling is skipped once the emitter is disposed, but the stat below is still reported
        // on every dismiss.
        if (!emitter.isDisposed) {
            emitter.onError(QQLoginHelper.QQLoginExitException())
            emitter.onComplete()
        }
        OssStatHelper.reportItemValue(WeWorkOssDefine.MailCollection_MailTab_login_LicenseAgreement_shouqi.name, ossValue)
    }

}
