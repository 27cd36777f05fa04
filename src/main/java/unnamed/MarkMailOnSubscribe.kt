/*
 * Emits one Boolean saying whether starMuteMail, called with the given isMark flag, succeeded on
 * the first item of the first account's account folder. It refreshes a mail list cursor, takes
 * item 0 once the refresh completes, and reports the outcome on the main thread.
 */
package unnamed

import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import android.util.Log
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.callback.QMRefreshCallback

class MarkMailOnSubscribe(private val isMark: Boolean) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (AccountManager.shareInstance().accountList.size() == 0) {
            // The onComplete after onError has no effect, because the RxJava emitter is already
            // terminated.
            emitter.onError(Exception("has no account"))
            emitter.onComplete()
            return
        }
        val account =
            AccountManager.shareInstance().accountList.getAccountAt(0) as QQMailAccount
        val accountId = account.id
        val folderId = QMFolderManager.sharedInstance().getAccountFolder(accountId).id
        val mailManager = QMMailManager.sharedInstance()
        val mailListCursor = mailManager.getMailListCursor(accountId, folderId)
        if (mailListCursor != null) {
            // refresh is asynchronous, so subscribe returns before any value is emitted.
            mailListCursor.refresh(object : QMRefreshCallback() {
                override fun onRefreshComplete() {
                    if (mailListCursor.count > 0) {
                        val mail = mailListCursor.getItem(0)
                        AppLog.log(Log.INFO, MailTestHelper.TAG, "markMailInformation, id: " + mail.getInformation().remoteId)
                        // A failed request becomes false instead of onError, so the downstream
                        // flatMap steps still run.
                        MailTestHelper.mailOperate.starMuteMail(mail, isMark)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                emitter.onNext(true)
                                emitter.onComplete()
                                AppLog.log(Log.INFO, MailTestHelper.TAG, "markMailInformation success, id: " + mail.getInformation().remoteId)
                            }, {
                                emitter.onNext(false)
                                emitter.onComplete()
                                AppLog.log(Log.ERROR, MailTestHelper.TAG, "markMailInformation error, id: " + mail.getInformation().remoteId)
                            })
                    } else {
                        emitter.onNext(false)
                        emitter.onComplete()
                    }
                    // Closed once item 0 has been read, possibly before starMuteMail reports back;
                    // the callbacks use the mail object already taken.
                    mailListCursor.close()
                }
            })
        } else {
            // No cursor: report false and complete rather than error.
            emitter.onNext(false)
            emitter.onComplete()
        }
    }

}
