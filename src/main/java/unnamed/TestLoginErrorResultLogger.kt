/*
 * Logs each Boolean outcome of the testLoginError stream under MailTestHelper.tag.
 */
package unnamed

import io.reactivex.functions.Consumer

object TestLoginErrorResultLogger : Consumer<Boolean> {
	override fun accept(ret: Boolean) {
		AppLog.log(4, MailTestHelper.tag, "testLoginError ret: $ret")
	}
}
