/*
 * Starts the calendar-reply check for the first account by opening the default folder's mail-list
 * cursor. ReplyCalendarRefreshCallback emits the result after the refresh. With no accounts it
 * emits an error followed by onComplete, and a null cursor emits false.
 */
package unnamed

import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.mail.QMMailManager

object ReplyCalendarSubscriber : EmitterSource<Boolean> {
    override fun subscribe(emitter: Emitter<Boolean>) {
        if (AccountManager2.shareInstance().getAccounts().size() == 0) {
            emitter.onError(Exception("has no account"))
            emitter.onComplete()
            return
        }
        val account = AccountManager2.shareInstance().getAccounts().getAccountAt(0) as AccountFragment
        val folder = QMFolderManager.sharedInstance().getDefaultFolder(account.getId())
        val cursor = QMMailManager.sharedInstance().getMailListCursor(account.getId(), folder.getId())
        if (cursor != null) {
            cursor.refresh(ReplyCalendarRefreshCallback(cursor, account, emitter))
        } else {
            emitter.onNext(false)
            emitter.onComplete()
        }
    }
}
