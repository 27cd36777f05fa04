/*
 * Fetches a fresh password for a WeChat-linked mail account through the login service and reports
 * the outcome. refreshWxPwd returns a deferred Observable, so the account check and the LoginReq
 * are built only at subscription time. The request is then flat-mapped to loginService.login. The
 * doOnNext and doOnError hooks add reporting and logging, but they leave the emitted response or
 * error unchanged for the subscriber.
 */
package unnamed

import com.tencent.qqmail.model.mail.PasswordErrHandler
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginFunc
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginReq
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import io.reactivex.Observable
import java.util.concurrent.Callable

class WxNetDataSource(wxAccount: XMailAccountBase) : XmailNetDataSource(wxAccount) {
    val wxAccount: XMailAccountBase = wxAccount
    fun refreshWxPwd(): Observable<LoginRsp> {
        QMLog.log(4, "WXNetDataSource", "refreshWxPwd")
        // Deferring reads displayName and the xmail uin at each subscription rather than when the
        // Observable is created.
        return Observable.defer(Callable {
            if (wxAccount.displayName.isEmpty()) {
                QMLog.log(4, "WXNetDataSource", "refreshWxPwd code empty")
                // An empty displayName fails with XMailLoginException(-3) before any request is
                // sent; the type parameter matches the request branch.
                return@Callable Observable.error<LoginReq>(XMailLoginException(-3))
            }
            val req: LoginReq = LoginReq()
            req.setBase(NetDataSource.baseReq)
            req.setFunc(LoginFunc.EM_APPLOGINFUNCTYPE_UIN_WX_GET_PWD.value)
            req.setCode(wxAccount.displayName)
            // A zero xmail uin is replaced by 10000 as the vid.
            req.setVid(
                if (VidAccountManager.getXmailUin() == 0L) 10000L else VidAccountManager.getXmailUin()
            )
            Observable.just(req)
        }).flatMap { appLoginReq ->
            loginService.login(
                appLoginReq
            )
        }.doOnNext { loginRsp ->
            val pwd: String? = loginRsp.getPwd()
            // A response without a password is still emitted, but it is reported as an empty
            // password for the account.
            if (pwd == null || pwd.length == 0) {
                AccountStatusReporter.reportEmptyPwd(xmailAccount.id)
            }
            QMLog.log(
                4,
                "WXNetDataSource",
                "refreshWxPwd success " + xmailAccount.xmailUin
            )
        }.doOnError { throwable ->
            if (throwable is XMailCgiException) {
                AccountStatusReporter.reportCgiError(0)
                val err: Int = throwable.getErrCode()
                // Error code -5012 marks a password error: the account's error state is saved and
                // shown. Other CGI errors are only reported and logged.
                if (err == -5012) {
                    QMLog.log(
                        6,
                        "WXNetDataSource",
                        "refreshWxPwd pwd error " + xmailAccount.xmailUin
                    )
                    PasswordErrHandler.saveStateAndShowErr(wxAccount.id, -1)
                }
            }
            QMLog.log(6, "WXNetDataSource", "refresh refreshWxPwd error")
        }
    }
}
