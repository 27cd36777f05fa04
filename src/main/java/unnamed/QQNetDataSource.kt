/*
 * Asks the mail login service for a refreshed QQ password for one QQ account. refreshQQPwd builds
 * a LoginReq on each subscription, with RSA-encrypted A2 and skey fields, and sends it through
 * loginService. SkeyRetryHandler resubscribes when the server answers -5114 with a time. Other CGI
 * error codes are turned into stored password-error states or an account error report, and every
 * error is logged before reaching the subscriber.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.model.mail.PasswordErrHandler
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginFunc
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginReq
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

private const val TAG = "QQNetDataSource"

class QQNetDataSource(private val qqAccount: QQXMailAccount) : XmailNetDataSource(qqAccount) {

    /**
     * 获取QQ密码
     */
    fun refreshQQPwd(): Observable<LoginRsp> {
        QMLog.log(Log.INFO, TAG, "refreshQQPwd")
        // defer rebuilds the request, with current server time and tokens, on every subscription,
        // so each retry sends fresh values.
        return Observable.defer {
            val req = LoginReq().apply {
                base = baseReq
                func = LoginFunc.EM_APPLOGINFUNCTYPE_UIN_QQ_GET_PWD.getValue()
                QMLog.log(
                    Log.INFO,
                    TAG,
                    "refreshQQPwd time " + QMSettingManager.sharedInstance().svrTime
                )
                // The A2 plaintext is tab-separated: server time, uin, A2 for that uin, then
                // extraInfo or an empty string when it is null.
                a2 = RsaEncryption.encryptInBlock(
                    "${QMSettingManager.sharedInstance().svrTime}\t${qqAccount.uin}\t${
                        Encryptor.getInstance().getA2(
                            qqAccount.uin
                        )
                    }\t${if(qqAccount.extraInfo==null)"" else qqAccount.extraInfo}"
                )
                skey = RsaEncryption.encryptInBlock(Encryptor.getInstance().getSkey(qqAccount.uin))
                // uin!! and toLong can throw; being inside defer, that surfaces as an error on the
                // stream, not at call time.
                qquin = qqAccount.uin!!.toLong()
                // A zero xmailUin falls back to 10000.
                vid = VidAccountManager.xmailUin.takeIf { it != 0L } ?: 10000L
                fpwd = qqAccount.fpwd
            }
            return@defer Observable.just(req)
        }
            .flatMap { loginService.login(it) }
            .retryWhen(SkeyRetryHandler)
            .doOnError {
                // Only XMailCgiException codes are classified; any other error is just logged
                // below.
                if (it is XMailCgiException) {
                    if (it.errCode == -5125) {
                        QMLog.log(
                            Log.ERROR,
                            TAG,
                            "refreshQQPwd, A2 or skey error, errCode: " + it.errCode + ", xmailUin: " + xmailAccount.xmailUin
                        )
                        // -5125 stores state -1 without a server description.
                        PasswordErrHandler.saveStateAndShowErr(qqAccount.id, -1)
                    } else if (it.errCode == -5130
                        || it.errCode == -5131
                        || it.errCode == -5132
                        || it.errCode == -5133
                        || it.errCode == -5134
                        || it.errCode == -5115
                    ) {
                        QMLog.log(
                            Log.ERROR,
                            TAG,
                            "refreshQQPwd error, errCode: " + it.errCode + ", xmailUin: " + xmailAccount.xmailUin
                        )
                        // These codes store state -1 together with the server's description text.
                        PasswordErrHandler.saveStateAndShowErr(
                            qqAccount.id,
                            -1,
                            it.description
                        )
                    } else if (it.errCode == -5118 || it.errCode == -5117) {
                        QMLog.log(
                            Log.ERROR,
                            TAG,
                            "refreshQQPwd second pwd error, errCode: " + it.errCode + ", xmailUin: " + xmailAccount.xmailUin
                        )
                        // -5118 and -5117 store state -2, the second-password case, with the
                        // description.
                        PasswordErrHandler.saveStateAndShowErr(
                            qqAccount.id,
                            -2,
                            it.description
                        )
                    } else {
                        // Other CGI codes are reported for the account instead of setting a
                        // password-error state.
                        AccountStatusReporter.reportError(qqAccount.id)
                    }
                }
                // doOnError does not consume the error; the subscriber still receives it after
                // this logging.
                QMLog.logWithThrowable(
                    Log.ERROR,
                    TAG,
                    "refreshQQPwd " + xmailAccount.uin + " error",
                    it
                )
            }
    }

    /**
     * Each error is mapped to either a value, which makes retryWhen resubscribe, or an error,
     * which ends the stream with that throwable.
     */
    private object SkeyRetryHandler : Function<Observable<Throwable>, ObservableSource<*>> {

        override fun apply(observable: Observable<Throwable>): ObservableSource<*> {
            return observable
                .flatMap(SkeyTimeoutMapper)
        }

        private object SkeyTimeoutMapper : Function<Throwable, ObservableSource<*>> {
            override fun apply(throwable: Throwable): ObservableSource<*> {
                if (throwable is XMailCgiException) {
                    // Only -5114 with a non-null time retries, and no count limits how often that
                    // repeats.
                    if (throwable.errCode == -5114 && throwable.time != null) {
                        QMLog.log(
                            Log.WARN,
                            TAG,
                            "skey time out new time : " + QMSettingManager.sharedInstance().svrTime
                        )
                        return Observable.just(throwable.time)
                    }
                }
                return Observable.error<Any>(throwable)
            }
        }
    }
}
