/*
 * Observable source that refreshes one folder's mail list for the first stored account, emits true
 * on success or false on a network error, then completes.
 */
package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.callback.IListCallback
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError

object MailListSource : ObservableOnSubscribe<Boolean> {
	override fun subscribe(emitter: ObservableEmitter<Boolean>) {
		// With no accounts, the stream fails immediately with an exception instead of emitting
		// false.
		if (AccountManager.shareInstance().accounts.size() == 0) {
			emitter.onError(Exception("testMailList has no account"))
			return
		}
		AppLog.log(4, MailTestHelper.tag, "start testMobileSync")
		val firstAccount: Account = AccountManager.shareInstance().accounts.getAccountAt(0) as QQMailAccount
		// The folder is looked up by the account id, and updateList's callbacks then decide the
		// emitted value.
		val folder: QMFolder = QMFolderManager.getInstance().getFolder(firstAccount.id)
		QMMailManager.sharedInstance().cgiMgr.updateList(folder, false, object : IListCallback {
			override fun error(qmNetworkError: QMNetworkError?) {
				AppLog.logThrowable(6, MailTestHelper.tag, "testMailList error", qmNetworkError)
				// A network error is emitted as false rather than through onError, so the stream
				// still ends with a value and a normal completion.
				emitter.onNext(false)
				emitter.onComplete()
			}

			override fun success(ints: LongArray?, b: Boolean) {
				AppLog.log(4, MailTestHelper.tag, "testMailList success")
				emitter.onNext(true)
				emitter.onComplete()
			}

			// Progress updates are ignored; only error or success ends the stream.
			override fun process() {

			}

		})
	}
}
