/*
 * Emits one Boolean saying whether loadApproveEvent succeeded for the first item of the first
 * account's account folder. It refreshes that folder's mail list cursor, waits for
 * onRefreshComplete, then requests the approval event for item 0 and turns the callback into true
 * or false. Every path except the no-account case emits a value and completes instead of erroring.
 */
package unnamed

import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter
import android.util.Log
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.callback.IApproveEventCallback
import com.tencent.qqmail.model.mail.callback.QMRefreshCallback
import com.tencent.qqmail.model.qmdomain.QMApprovalEvent
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError

object RefreshMailListOnSubscribe : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (AccountManager.shareInstance().accountList.size() == 0) {
            emitter.onError(Exception("has no account"))
            // This has no effect, because onError has already terminated the emitter.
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
            // The refresh is asynchronous, so subscribe returns before a value is emitted.
            mailListCursor.refresh(object : QMRefreshCallback() {
                override fun onRefreshComplete() {
                    if (mailListCursor.count > 0) {
                        val mail = mailListCursor.getItem(0)
                        AppLog.log(Log.INFO, MailTestHelper.TAG, "loadApprovel, id: " + mail.getInformation().remoteId)
                        QMMailManager.sharedInstance().loadApproveEvent(mail,
                            object : IApproveEventCallback {
                                // A network error becomes false rather than onError, so a test
                                // chain built with flatMap keeps going.
                                override fun error(qmNetworkError: QMNetworkError?) {
                                    emitter.onNext(false)
                                    emitter.onComplete()
                                    AppLog.log(Log.ERROR, MailTestHelper.TAG, "loadApprovel error, id: " + mail.getInformation().remoteId)
                                }

                                override fun onSuccess(qmApprovalEvent: QMApprovalEvent?) {
                                    emitter.onNext(true)
                                    emitter.onComplete()
                                    AppLog.log(Log.INFO, MailTestHelper.TAG, "loadApprovel success, id: " + mail.getInformation().remoteId)
                                }
                            })
                    } else {
                        // Empty folder: emit false and make no approval request.
                        emitter.onNext(false)
                        emitter.onComplete()
                    }
                    // Closed once item 0 has been read, possibly before loadApproveEvent calls
                    // back; the callbacks log from the mail object already held.
                    mailListCursor.close()
                }
            })
        } else {
            emitter.onNext(false)
            emitter.onComplete()
        }
    }

}
