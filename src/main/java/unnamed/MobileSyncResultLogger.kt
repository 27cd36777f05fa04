/*
 * Logs each Boolean outcome of the mobile-sync stream under MailTestHelper.tag.
 */
package unnamed

import io.reactivex.functions.Consumer

object MobileSyncResultLogger : Consumer<Boolean> {
	override fun accept(ret: Boolean) {
		AppLog.log(4, MailTestHelper.tag, "testMobileSync ret: $ret")
	}
}
