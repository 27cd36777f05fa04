/*
 * Observable source that logs in the first stored account asynchronously, emits true if the login
 * result code is 0 and false otherwise, then completes.
 */
package unnamed

import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter
import unnamed.BizLoginCallback as AutoLoginCallback

object AutoLoginSource : ObservableOnSubscribe<Boolean> {
	override fun subscribe(emitter: ObservableEmitter<Boolean>) {
		// With no accounts, the stream fails at once instead of waiting on a login that never
		// starts.
		if (AccountManager.shareInstance().accounts.size() == 0) {
			emitter.onError(Exception("testAutoLogin has no account"))
			return
		}
		AppLog.log(4, MailTestHelper.tag, "start testAutoLogin")
		val firstAccount: QQMailAccount = AccountManager.shareInstance().accounts.getAccountAt(0) as QQMailAccount
		firstAccount.loginAsync(object : AutoLoginCallback {
			override fun onLoginCallBack(loginResult: LoginResult) {
				if (loginResult.code == 0) {
					AppLog.log(4, MailTestHelper.tag, "testAutoLogin success")
				} else {
					AppLog.log(4, MailTestHelper.tag, "testAutoLogin error. ret: ${loginResult.code}, msg: ${loginResult.msg}")
				}
				// Emission happens inside the callback, so the stream stays open until loginAsync
				// calls back; then it emits exactly one value and completes.
				emitter.onNext(loginResult.code == 0)
				emitter.onComplete()
			}

			override fun loginSuccess() {

			}

			override fun loginFail() {

			}
		})
	}
}
