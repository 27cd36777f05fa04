/*
 * Copies a login response onto the held account and returns that account as an XMailAccount, or
 * throws when the response shows a mismatched user or a bad account status. apply casts its input
 * to LoginRsp and its result to R, so the class can act as an RxJava map step. The order of checks
 * matters: the uin check runs before any field is written, while the status checks run after some
 * fields are already saved.
 */
package unnamed

import com.tencent.qqmail.model.mail.PasswordErrHandler
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.exception.XMailAccountStatusException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import io.reactivex.functions.Function

class AccountLoginMapper<T : Any, R : Any>(val account: XMailAccountBase) : Function<T, R> {
    @Throws(XMailAccountStatusException::class, XMailLoginException::class)
    fun handleLoginRsp(appLoginRsp: LoginRsp): XMailAccount {
        // The mismatch check is skipped when the stored uin is 0, so a first login accepts any
        // uin; a null uin in the response throws on the !!.
        if (account.xmailUin != 0L && account.xmailUin != appLoginRsp.uin!!) {
            AccountStatusReporter.reportLoginMismatch(account.id)
            PasswordErrHandler.saveStateAndShowErr(account.id, -1)
            throw XMailLoginException(-8)
        }
        account.lastSyncTime = appLoginRsp.acct_status ?: 0L
        account.resetTimeout(appLoginRsp.closing_time ?: 0L)
        account.xmailUin = appLoginRsp.uin!!
        // Any nonzero acct_status throws with that code after the uin and timeout are already
        // stored; for example status 3 reports closing and then throws
        // XMailAccountStatusException(3).
        if (account.lastSyncTime != 0L) {
            QMLog.log(5, "WXAccount", "account status is wrong: " + account.lastSyncTime)
            when (account.lastSyncTime.toInt()) {
                2 -> AccountStatusReporter.reportAccountDestroyed(0)
                3 -> AccountStatusReporter.reportAccountClosing(0)
            }
            throw XMailAccountStatusException(account.lastSyncTime.toInt())
        }
        account.xmailPwd = appLoginRsp.pwd!!
        account.setPwdHash(appLoginRsp.ticket_tag)
        account.syncPending = appLoginRsp.new_acct ?: false
        // When new_acct is true this throws code 2, although the password and hash have already
        // been written.
        if (account.syncPending) {
            QMLog.log(5, "WXAccount", "account has been destroyed")
            AccountStatusReporter.reportAccountDestroyed(0)
            throw XMailAccountStatusException(2)
        }
        account.setFlag(appLoginRsp.has_secpwd ?: false)
        account.email = appLoginRsp.email ?: account.email
        account.name = account.email?.split("@")?.get(0) ?: account.uin
        return account as XMailAccount
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(XMailAccountStatusException::class, XMailLoginException::class)
    override fun apply(t: T): R {
        return handleLoginRsp(t as LoginRsp) as R
    }
}
