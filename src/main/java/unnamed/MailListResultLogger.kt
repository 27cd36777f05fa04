/*
 * Logs each Boolean outcome of the mail-list stream under MailTestHelper.tag.
 */
package unnamed

import io.reactivex.functions.Consumer

object MailListResultLogger : Consumer<Boolean> {
	override fun accept(ret: Boolean) {
		AppLog.log(4, MailTestHelper.tag, "testMailList ret: $ret")
	}
}
