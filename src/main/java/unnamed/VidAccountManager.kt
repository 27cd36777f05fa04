/*
 * Keeps a single vid mail account whose password and session are refreshed through shared Rx
 * streams from VidNetDataSource. The password refresh stores the returned password and ticket
 * hash, then saves, which syncs the dispatcher and regenerates the id. The session refresh stores
 * the sid and fails if none is returned. The token refresh always errors. findVidAccount picks an
 * account by id, then the default, then any usable one, judged by isAccountUsable.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.VidNetDataSource
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import io.reactivex.Observable
import kotlin.jvm.JvmField


object VidAccountManager : XMailAccount() {

    var ticketTag: String? = null
    /**
     * Long.MIN_VALUE until set; used with sessionKey to look up the account in findVidAccount.
     */
    var accountId: Long = Long.MIN_VALUE

    override fun initialize() {
        scheduler.load()
        protocol = 18
        // The id is derived from the uin, so it changes whenever xmailUin changes; savePwd
        // recomputes it.
        id = Account.generateId(xmailUin.toLong().toString())
    }

    @JvmField val vidNetDataSource =  VidNetDataSource(this)

    /** The vid account: this object itself. */
    val vidAccount: VidAccountManager get() = this

    private val scheduler = AccountActionDispatcher(this)

    /**
     * Property initializers and init blocks run in declaration order, so vidNetDataSource and
     * scheduler are already assigned here. Moving this block above them would run initialize
     * against an unassigned scheduler.
     */
    init {
        initialize()
    }

    /**
     * replay().refCount() lets concurrent callers share one network request and its result.
     */
    private val refreshObservable: Observable<XMailAccount> =
        vidNetDataSource.refreshPwd().map<XMailAccount> { appLoginRsp ->
            xmailPwd = appLoginRsp.pwd!!
            setPwdHash(appLoginRsp.ticket_tag)
            return@map this@VidAccountManager
        }.doOnNext {
            // Runs only after the password and hash are stored, so the saved state matches the
            // response.
            savePwd()
        }.replay().refCount()

    private val registerObservable: Observable<XMailAccount> = createForbiddenObservable().replay().refCount()

    private val accountObservable: Observable<XMailAccount> = vidNetDataSource.vidNotAllowed()
            .map<XMailAccount> { appLoginRsp ->
                val sid = appLoginRsp.sid
                if (sid.isNullOrEmpty()) {
                    QMLog.log(Log.ERROR, "VidAccount", "login sid invalid")
                    // An empty or null sid fails the stream with error code -2 instead of storing
                    // a blank session.
                    throw XMailLoginException(-2)
                }
                xmailSid = sid
                setSidHash(appLoginRsp.ticket_tag)
                return@map this@VidAccountManager
            }.replay().refCount()

    fun createForbiddenObservable(): Observable<XMailAccount> =
            Observable.error(Exception("不允许vid调用"))

    override fun refreshPwdRemote() = refreshObservable

    override fun refreshSidRemote() = accountObservable

    override fun refreshTokenRemote() = registerObservable

    /**
     * Expired if no uin is set or no password is stored.
     */
    override fun isTokenExpired() = xmailUin == 0L || xmailPwd.isNullOrEmpty()

    override fun savePwd() {
        scheduler.sync()
        id = Account.generateId(xmailUin.toLong().toString())
    }

    override fun saveSid() {
        setSidSaveTime(System.currentTimeMillis())
        // Called after the save time is recorded, then the ready hook runs.
        scheduler.logout()
        onAccountReady()
    }

    fun cancelRefresh() {
        scheduler.clear()
    }

    fun onAccountReady() {
    }

    /** The id of the first account in the list. The list must not be empty. */
    fun getFirstAccountId(): Int = AccountManager2.shareInstance().accountList().getAccountAt(0).id

    fun findVidAccount(): Account? {
        // Lookup order: the account with this id and session key, then the default mail account;
        // if neither exists the result is null.
        var account = AccountUtils.findAccount(accountId, sessionKey)
        if (account == null) {
            account = AccountManager2.shareInstance().accountList.defaultMailAccount
        }
        if (account == null) {
            return null
        }
        if (account.isAccountUsable) {
            return account
        }
        // The chosen account is unusable, so the first usable account in the list is returned
        // instead, or null if there is none.
        for (other in AccountManager2.shareInstance().accountList) {
            if (other.isAccountUsable) {
                return other
            }
        }
        return null
    }

    val Account.isAccountUsable: Boolean
        get() {
            // Under a supported protocol, any nonzero invalid state makes the account unusable.
            if (isSupportedProtocol && invalid != 0) {
                QMLog.log(Log.WARN, "VidAccount", "$email accountState: $invalid")
                return false
            }
            var usable = true
            if (isPopAccount) {
                // POP accounts need both an A2 and an skey for their uin.
                usable = !Encryptor.getInstance().getA2(uin).isNullOrEmpty()
                            && !Encryptor.getInstance().getSkey(uin).isNullOrEmpty()
                if (!usable) {
                    QMLog.log(Log.WARN, "VidAccount", "$email has no a2 or no skey")
                }
                return usable
            }
            if (email != null) {
                // A qq.com address is usable only under a supported protocol; other addresses, and
                // a null email, stay usable.
                usable = !email!!.endsWith("@qq.com") || isSupportedProtocol
            }
            if (!usable) {
                QMLog.log(Log.WARN, "VidAccount", "$email login with third protocol: $protocol")
            }
            return usable
    }

}
