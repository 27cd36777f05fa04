/*
 * Logs a testLogin stream error with its throwable under MailTestHelper.tag.
 */
package unnamed

import io.reactivex.functions.Consumer

object TestLoginErrorLogger : Consumer<Throwable> {
	override fun accept(error: Throwable) {
		AppLog.logThrowable(6, MailTestHelper.tag, "testLogin error", error)
	}
}
