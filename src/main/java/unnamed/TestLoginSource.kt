/*
 * Observable source that logs in with MailTestHelper.email and secPassword, emits true when the
 * result code is 0 and false otherwise, then completes.
 */
package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object TestLoginSource : ObservableOnSubscribe<Boolean> {
	override fun subscribe(emitter: ObservableEmitter<Boolean>) {
		// with(MailTestHelper) lets tag, email and secPassword resolve on MailTestHelper without
		// qualifying each one.
		with(MailTestHelper) {
			AppLog.log(4, tag, "testLogin")
			MailPluginManager.loginWithPassword(
				email, secPassword, object : LoginCallback {
					override fun onLogin(result: LoginResult) {
						if (result.code == 0) {
							AppLog.log(4, tag, "testLogin success")
						} else {
							AppLog.log(4, tag, "testLogin error: ${result.code}")
						}
						emitter.onNext(result.code == 0)
						emitter.onComplete()
					}
				})
		}
	}
}
