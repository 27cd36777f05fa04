/*
 * Observable source that logs in with MailTestHelper.email and password, emits whether the result
 * code is 0, then completes.
 */
package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object TestLoginErrorSource : ObservableOnSubscribe<Boolean> {
	override fun subscribe(emitter: ObservableEmitter<Boolean>) {
		MailPluginManager.loginWithPassword(MailTestHelper.email, MailTestHelper.password, object : LoginCallback {
			override fun onLogin(arg: LoginResult) {
				if (arg.code == 0) {
					AppLog.log(6, MailTestHelper.tag, "testLoginError success")
				} else {
					AppLog.log(4, MailTestHelper.tag, "testLoginError error ${arg.code}")
				}
				// Unlike the account-based sources, this one has no empty-account check and never
				// calls onError.
				emitter.onNext(arg.code == 0)
				emitter.onComplete()
			}
		})
	}
}
