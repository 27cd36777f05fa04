/*
 * Logs a mobile-sync stream error with its throwable under MailTestHelper.tag.
 */
package unnamed

import io.reactivex.functions.Consumer

object MobileSyncErrorLogger : Consumer<Throwable> {
	override fun accept(error: Throwable) {
		AppLog.logThrowable(6, MailTestHelper.tag, "testMobileSync error", error)
	}
}
