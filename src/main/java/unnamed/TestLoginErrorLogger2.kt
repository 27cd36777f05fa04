/*
 * Logs a testLoginError stream error with its throwable under MailTestHelper.tag.
 */
package unnamed

import io.reactivex.functions.Consumer

object TestLoginErrorLogger2 : Consumer<Throwable> {
	override fun accept(error: Throwable) {
		AppLog.logThrowable(6, MailTestHelper.tag, "testLoginError error", error)
	}
}
