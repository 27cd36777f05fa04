/*
 * Asks the CGI manager to load more mail for the first account's default folder.
 * MailLoadMoreCallback signals the result on the emitter.
 */
package unnamed

import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.mail.QMMailManager

object LoadMoreSubscriber : EmitterSource<Boolean> {
    override fun subscribe(emitter: Emitter<Boolean>) {
        if (AccountManager2.shareInstance().getAccounts().size() == 0) {
            emitter.onError(Exception("testLoadMore has no account"))
            // Returning right after onError keeps loadMore from running when there is no account.
            return
        }
        val account = AccountManager2.shareInstance().getAccounts().getAccountAt(0) as AccountFragment
        val folder = QMFolderManager.sharedInstance().getDefaultFolder(account.getId())
        QMMailManager.sharedInstance().getCgiMgr().loadMore(folder, MailLoadMoreCallback(emitter))
    }
}
