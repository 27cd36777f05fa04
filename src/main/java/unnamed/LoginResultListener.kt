/*
 * Turns one login callback into a single emission: true when ret is 0, otherwise false after
 * logging ret and msg, then completes.
 */
package unnamed

class LoginResultListener(private val emitter: Emitter<Boolean?>) : LoginCallback {
    override fun onLogin(result: LoginResult?) {
        if (result!!.ret == 0) {
            AppLog.log(4, MailTestHelper.TAG, "login success")
        } else {
            AppLog.log(4, MailTestHelper.TAG, "login error. ret: ${result.ret}, msg: ${result.msg}")
        }
        emitter.onNext(result.ret == 0)
        emitter.onComplete()
    }
}
