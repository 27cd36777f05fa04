/*
 * Resets the account login state on any result, ignoring code and message.
 */
package unnamed

import com.tencent.wework.tencent_meeting.TMAccount

class TMAccountLogger : ResultCallback8 {
	override fun onResult(i: Int, msg: String) {
		TMAccount.loginState.reset()
	}
}
