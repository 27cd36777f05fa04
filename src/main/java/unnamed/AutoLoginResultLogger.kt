/*
 * Logs each Boolean outcome of the auto-login stream under MailTestHelper.tag.
 */
package unnamed

import io.reactivex.functions.Consumer

object AutoLoginResultLogger : Consumer<Boolean> {
	override fun accept(ret: Boolean) {
		AppLog.log(4, MailTestHelper.tag, "testAutoLogin ret: $ret")
	}

}
