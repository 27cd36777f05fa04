/*
 * Copies a login response onto the given account as an RxJava map step. It throws instead when the
 * response's uin differs from a uin the account already holds.
 */
package unnamed

import com.tencent.qqmail.model.mail.PasswordErrHandler
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import io.reactivex.functions.Function

class LoginRspMapper<T : Account, R : XMailAccountBase>(
        private val account: R) : Function<LoginRsp, T> {

    @Throws(XMailLoginException::class)
    override fun apply(appLoginRsp: LoginRsp): T {
        //抛出异常，后续操作终止
        if (account.xmailUin != 0L && account.xmailUin != appLoginRsp.uin!!) {
            // An xmailUin of 0 counts as unknown, so only a nonzero, different uin is rejected.
            // The error state is saved before the -8 exception ends the chain.
            AccountStatusReporter.reportUinMismatch(account.id)
            PasswordErrHandler.saveStateAndShowErr(account.id, -1)
            throw XMailLoginException(-8)
        }
        account.lastSyncTime = appLoginRsp.acct_status?:0L
        //初始化 resetTime
        account.resetTimeout(if (appLoginRsp.closing_time == null) 0L else appLoginRsp.closing_time!!)
        account.xmailUin = appLoginRsp.uin!!
        // lastSyncTime was just set from acct_status, and a missing acct_status also gives 0, so
        // the password and hash are copied only in that case.
        if (account.lastSyncTime == 0L) {
            account.xmailPwd = appLoginRsp.pwd!!
            account.setPwdHash(appLoginRsp.ticket_tag)
        }
        account.syncPending = appLoginRsp.new_acct ?: false
        account.setFlag(appLoginRsp.has_secpwd ?: false)
        if (!account.syncPending) {
            account.email = if (appLoginRsp.email == null)
                account.email
            else
                appLoginRsp.email
            account.name = account.email?.split("@")?.get(0) ?: account.uin
        }
        return account as T
    }
}
