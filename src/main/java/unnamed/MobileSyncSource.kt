/*
 * Observable source that runs a sync for the first stored account and emits true once the sync's
 * completion runnable runs, then completes.
 */
package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import com.tencent.qqmail.model.mail.QMMailManager

object MobileSyncSource : ObservableOnSubscribe<Boolean> {
	override fun subscribe(emitter: ObservableEmitter<Boolean>) {
		// With no accounts, the stream fails immediately with an exception.
		if (AccountManager.shareInstance().accounts.size() == 0) {
			emitter.onError(Exception("testMobileSync has no account"))
			return
		}
		AppLog.log(4, MailTestHelper.tag, "start testMobileSync")
		val firstAccount: Account = AccountManager.shareInstance().accounts.getAccountAt(0) as QQMailAccount
		QMMailManager.sharedInstance().cgiMgr.sync(firstAccount.id, object : Runnable {
			override fun run() {
				AppLog.log(4, MailTestHelper.tag, "mobileSync complete")
				// This source emits only true; the runnable carries no failure signal.
				emitter.onNext(true)
				emitter.onComplete()
			}
		})
	}
}
