/*
 * Refreshes the mail-list cursor of the first account's default folder, then passes the first
 * mail's id and isUnread to MailTestHelper.mailOperate.unreadMail. The emitter receives true when
 * there was a mail to act on and false when the list is empty or the cursor is null. With no
 * accounts it emits an error followed by onComplete.
 */
package unnamed

import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.callback.QMRefreshCallback

class MarkReadMailSubscriber(private val isUnread: Boolean) : EmitterSource<Boolean> {
    override fun subscribe(emitter: Emitter<Boolean>) {
        if (AccountManager2.shareInstance().getAccounts().size() == 0) {
            emitter.onError(Exception("has no account"))
            emitter.onComplete()
            return
        }
        val account = AccountManager2.shareInstance().getAccounts().getAccountAt(0) as AccountFragment?
        val folder = QMFolderManager.sharedInstance().getDefaultFolder(account!!.getId())
        val cursor = QMMailManager.sharedInstance().getMailListCursor(account.getId(), folder.getId())
        if (cursor != null) {
            cursor.refresh(object : QMRefreshCallback() {
                override fun onRefreshComplete() {
                    if (cursor.getCount() > 0) {
                        val item = cursor.getItem(0)
                        AppLog.log(4, MailTestHelper.TAG, "markReadMail isUnread: $isUnread, id: ${item.getInformation().getRemoteId()}")
                        // The call takes the local id from getId(), while the log line above
                        // prints the remote id. True is emitted right after the call returns,
                        // without waiting for any result from it.
                        MailTestHelper.mailOperate.unreadMail(item.getInformation().getId(), isUnread)
                        emitter.onNext(true)
                    } else {
                        emitter.onNext(false)
                    }
                    emitter.onComplete()
                    // The cursor stays open until the refresh has finished and the first item has
                    // been read.
                    cursor.close()
                }
            })
        } else {
            emitter.onNext(false)
            emitter.onComplete()
        }
    }
}
