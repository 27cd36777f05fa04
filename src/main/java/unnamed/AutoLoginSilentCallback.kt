/*
 * A login callback that only writes log lines and never reports a result anywhere else.
 */
package unnamed

import unnamed.BizLoginCallback as AutoLoginCallback

class AutoLoginSilentCallback : AutoLoginCallback {
	override fun onLoginCallBack(loginResult: LoginResult) {
		// Code 0 counts as success; any other code is logged together with its message.
		if (loginResult.code == 0) {
			AppLog.log(4, MailTestHelper.tag, "testAutoLogin success")
		} else {
			AppLog.log(4, MailTestHelper.tag, "testAutoLogin error. ret: ${loginResult.code}, msg: ${loginResult.msg}")
		}
	}

	override fun loginSuccess() {

	}

	override fun loginFail() {

	}
}
