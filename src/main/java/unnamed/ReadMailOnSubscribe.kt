/*
 * Requests a mail with a fixed id from the first account through loadQQMail. It emits true when
 * the delegate reports success and false when it reports an error, then completes.
 */
package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import android.util.Log
import com.tencent.qqmail.model.MailManagerDelegate
import com.tencent.qqmail.model.mail.QMMailManager

object ReadMailOnSubscribe : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (AccountManager.shareInstance().accountList.size() == 0) {
            // Unlike the list-based sources, no onComplete follows this error.
            emitter.onError(Exception("testReadMail has no account"))
            return
        }
        val account =
            AccountManager.shareInstance().accountList.getAccountAt(0) as QQMailAccount
        val accountId = account.id
        val mailId = "ZID-dsdfdlf"
        // All three log calls print the same text, so the log does not show which callback fired;
        // the emitted Boolean does.
        AppLog.log(Log.INFO, MailTestHelper.TAG, "loadMail, error id: $mailId")
        QMMailManager.sharedInstance()
            .loadQQMail(accountId, mailId, null, object : MailManagerDelegate() {
                override fun handleError(object1: Any?) {
                    AppLog.log(Log.INFO, MailTestHelper.TAG, "loadMail, error id: $mailId")
                    emitter.onNext(false)
                    emitter.onComplete()
                }

                override fun handleSuccess(object1: Any?, object2: Any?) {
                    AppLog.log(Log.INFO, MailTestHelper.TAG, "loadMail, error id: $mailId")
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            })
    }
}
