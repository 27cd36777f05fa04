/*
 * Logs each Boolean outcome of the testLogin stream under MailTestHelper.tag.
 */
package unnamed

import io.reactivex.functions.Consumer

object TestLoginResultLogger : Consumer<Boolean> {
	override fun accept(ret: Boolean) {
		AppLog.log(4, MailTestHelper.tag, "testLogin ret: $ret")
	}
}
