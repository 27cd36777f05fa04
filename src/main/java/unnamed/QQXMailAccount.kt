/*
 * Keeps an xmail account's credentials current through three shared observables. The password
 * refresh maps its response with LoginResultMapper. The sid refresh logs in, falls back to
 * CgiErrorRecovery on failure and maps the result with LoginRspSidMapper. The token refresh runs a
 * wtlogin auto login. On the password refresh, the uin and account status are always stored; when
 * a login cookie comes back, the sid, cookies and AES-encrypted password are stored too, then the
 * account is saved and the account list refreshed. An account status other than 0 ends that chain
 * with XMailAccountStatusException, and the cookie builders turn the stored values into cookies
 * for i.mail.qq.com.
 */
package unnamed

import com.tencent.qqmail.model.mail.PasswordErrHandler
import com.tencent.qqmail.protocol.DataCollector
import com.tencent.qqmail.utilities.encryptionalgorithm.Aes
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.createCookieForDomain
import com.tencent.qqmail.xmail.datasource.net.exception.XMailAccountStatusException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import com.tencent.qqmail.xmail.datasource.net.model.login.QQLoginCookie
import kotlin.jvm.JvmStatic
import oicq.wlogin_sdk.request.WUserSigInfo
import oicq.wlogin_sdk.tools.util
import okhttp3.Cookie
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

open class QQXMailAccount : AccountBoundTask {
    /**
     * This field must stay declared before the observables below, because their initializers call
     * buildRequest(), which reads it, and the password chain casts it to QQNetDataSource.
     * Assigning it later does not change chains already built.
     */
    var dataSource: XmailNetDataSource = QQNetDataSource(this)

    /** The key that the last password login gave; the password is kept encrypted with it. */
    private var aesKey: String? = null

    /** The password encrypted with aesKey, sent back when the password is fetched again. */
    var fpwd: String? = null

    /** Extra text appended to A2 when the password is fetched; empty when null. */
    var extraInfo: String? = null

    /**
     * Turns one wtlogin auto login into an observable: each subscription starts a login, and the
     * listener either emits the account and completes on a new ticket or fails.
     */
    internal class WtAutoLoginSubscriber(val account: QQXMailAccount) : ObservableOnSubscribe<XMailAccount> {

        internal class WtAutoLoginListener(private val subscriber: WtAutoLoginSubscriber, private val emitter: ObservableEmitter<XMailAccount>) : WtLoginCallback {

            override fun onTicketRefreshed(i: Int, userAccount: String, userSigInfo: WUserSigInfo) {
                QMLog.log(4, "QQAccount", "get new wtlogin ticket ok. retry autoLogin. email:" + this.subscriber.account.email + ",ret:" + i + ",userAccount:" + userAccount)
                TraceLogger.trace(StringTrace.create("retryWtAutoLogin"))
                this.emitter.onNext(this.subscriber.account)
                DataCollector.logDetailEvent("DetailEvent_WT_AutoLogin", this.subscriber.account.id.toLong(), 0, "")
                this.emitter.onComplete()
            }

            /**
             * Every failure ends the stream with XMailLoginException(-11). Before that, ret 192
             * sets account state -5, and a ret that util.shouldKick accepts saves state -1 through
             * PasswordErrHandler. tryOnError drops the error instead of throwing when the
             * subscriber is already gone.
             */
            override fun onLoginError(i: Int, tips: String, userAccount: String) {
                QMLog.log(6, "QQAccount", "retryWtAutoLogin error. email:" + this.subscriber.account.email + ",ret:" + i + ",tips:" + tips + ",userAccount:" + userAccount)
                DataCollector.logDetailEvent("DetailEvent_WT_AutoLogin", this.subscriber.account.id.toLong(), 1, "email:" + userAccount + ",ret:" + i + ",tips:" + tips)
                SdkLogger.log("SDK", "retryWtAutoLogin:" + this.subscriber.account.email + ", ret:" + i)
                if (i == 192) {
                    QMLog.log(4, "QQAccount", "retryWtAutoLogin. ret:" + i + ". trigger ACCOUNT_STATE_DEVICE_LOCK")
                    AccountManager2.getInstance().setAccountState(this.subscriber.account.id, -5, tips)
                } else if (util.shouldKick(i)) {
                    QMLog.log(4, "QQAccount", "retryWtAutoLogin ret:" + i + ", err. set state psw err:" + this.subscriber.account.email + ". tips:" + tips)
                    PasswordErrHandler.saveStateAndShowErr(this.subscriber.account.id, -1, userAccount + ", " + tips)
                }
                this.emitter.tryOnError(XMailLoginException(-11))
            }
        }

        override fun subscribe(emitter: ObservableEmitter<XMailAccount>) {
            Encryptor.wtAutoLogin(this.account.uin, WtAutoLoginListener(this, emitter))
        }
    }

    /**
     * Reports a CGI error only for an XMailCgiException with code -5102; as a doOnError consumer
     * it leaves every error flowing on unchanged.
     */
    object CgiErrorLogger : Consumer<Throwable> {
        override fun accept(th: Throwable) {
            if (th is XMailCgiException && th.errCode == -5102) {
                AccountStatusReporter.reportCgiError(0)
            }
        }
    }

    internal class LoginResultMapper(private val account: QQXMailAccount) : Function<LoginRsp, QQXMailAccount> {
        /**
         * Applies a password-refresh response to the account. A missing uin throws, and the map
         * operator turns that into an error for subscribers.
         */
        override fun apply(loginRsp: LoginRsp): QQXMailAccount {
            account.xmailUin = loginRsp.uin!!
            account.setQqJumpXmail(loginRsp.qq_jump_xmail ?: false)
            if (loginRsp.qq_login_cookie != null) {
                account.setSidAndCookies(loginRsp.qq_login_cookie!!.msid, account.buildLoginCookies(loginRsp.qq_login_cookie!!))
                val aeskey = loginRsp.qq_login_info?.aeskey
                if (aeskey != null) {
                    account.setAesKey(aeskey)
                    // The current password is encrypted before pass_fpwd may clear it below, so
                    // fpwd still holds it; a null pass_fpwd leaves the password as it is.
                    account.setEncryptPwd(account.getPassword())
                    account.saveEncryptInfo()
                }
                account.saveLoginInfo()
                account.saveAccount()
                account.notifyAccountChanged()
                if (loginRsp.qq_login_info?.pass_fpwd == false) {
                    account.setPassword("")
                }
                NewUserRecorder.setNewUser(account.uin, loginRsp.qq_login_info?.newuser ?: false)
            }
            // The acct_status value is stored in lastSyncTime and decides the outcome: 0 stores
            // pwd and ticket_tag as the password hash and returns the account. The cookie and
            // password steps above are already saved even when a later step throws.
            account.lastSyncTime = loginRsp.acct_status ?: 0L
            account.resetTimeout(loginRsp.closing_time ?: 0L)
            account.xmailUin = loginRsp.uin!!
            account.syncPending = loginRsp.new_acct == true
            if (account.lastSyncTime == 0L) {
                account.xmailPwd = loginRsp.pwd!!
                account.setPwdHash(loginRsp.ticket_tag)
                return account
            }
            // Any other status fails the chain. Example: acct_status 2 reports frozen and 3
            // reports locked, and both throw XMailAccountStatusException carrying that value.
            QMLog.log(5, "QQAccount", "account status is wrong: " + account.lastSyncTime)
            val closingTime = if (loginRsp.closing_time != null) loginRsp.closing_time!! else 0L
            val closeTaskTime = if (loginRsp.close_task_time != null) loginRsp.close_task_time!! else 0L
            val remainDays = (closeTaskTime - closingTime) * 1000 / 86400000L
            val remainDaysCompare = remainDays.compareTo(15L)
            if (account.lastSyncTime.toInt() == 2) {
                AccountStatusReporter.reportFrozen(0)
            } else if (account.lastSyncTime.toInt() == 3) {
                AccountStatusReporter.reportLocked(0)
            }
            throw XMailAccountStatusException(account.lastSyncTime.toInt())
        }
    }

    internal class LoginRspSidMapper(private val account: QQXMailAccount) : Function<LoginRsp, QQXMailAccount> {
        /**
         * Completes a sid refresh by storing sid and taking ticket_tag as the sid hash; a missing
         * sid throws and fails the chain.
         */
        override fun apply(loginRsp: LoginRsp): QQXMailAccount {
            account.xmailSid = loginRsp.sid!!
            account.setSidHash(loginRsp.ticket_tag)
            return account
        }
    }

    /**
     * Recovers from a failed sid login: non-CGI errors pass straight through, while an
     * XMailCgiException triggers one more login request whose result goes through
     * LoginRspErrorTransformer.
     */
    internal class CgiErrorRecovery(private val account: QQXMailAccount) : Function<Throwable, Observable<LoginRsp>> {

        internal class LoginRspErrorTransformer(private val throwable: Throwable) : ObservableTransformer<LoginRsp, LoginRsp> {
            /**
             * Every response of the retry becomes an error. When acct_status is present, whatever
             * its value, frozen (2) or locked (3) is reported and XMailAccountStatusException
             * carries the status; without it, the first CGI exception is raised again. Errors of
             * the retry itself pass through unchanged, because flatMap sees only emitted items.
             */
            override fun apply(upstream: Observable<LoginRsp>): ObservableSource<LoginRsp> {
                return upstream.flatMap(object : Function<LoginRsp, Observable<LoginRsp>> {
                    override fun apply(loginRsp: LoginRsp): Observable<LoginRsp> {
                        val accountStatus = loginRsp.acct_status
                        return if (accountStatus != null) {
                            val i = accountStatus.toInt()
                            val closingTime = loginRsp.closing_time
                            val l = closingTime ?: 0L
                            if (i == 2) {
                                AccountStatusReporter.reportFrozen(0)
                            } else if (i == 3) {
                                AccountStatusReporter.reportLocked(0)
                            }
                            Observable.error(XMailAccountStatusException(i))
                        } else {
                            Observable.error(this@LoginRspErrorTransformer.throwable)
                        }
                    }
                })
            }
        }

        override fun apply(th: Throwable): Observable<LoginRsp> {
            if (!(th is XMailCgiException)) {
                return Observable.error(th)
            }
            return account.buildRequest().login().doOnError(CgiErrorLogger).compose(LoginRspErrorTransformer(th))
        }
    }

    /**
     * replay().refCount() shares one upstream run among overlapping subscribers and replays its
     * items to late joiners. Once all of them unsubscribe the run is disposed, and the next
     * subscriber starts a new one.
     */
    private val wtLoginObservable: Observable<XMailAccount> = Observable.create(WtAutoLoginSubscriber(this)).replay().refCount()
    private val loginAccountObservable: Observable<XMailAccount> = (buildRequest() as QQNetDataSource).refreshQQPwd().map(LoginResultMapper(this)).replay().refCount() as Observable<XMailAccount>
    private val errorRecoveredObservable: Observable<XMailAccount> = buildRequest().login().onErrorResumeNext(CgiErrorRecovery(this)).map(LoginRspSidMapper(this)).replay().refCount() as Observable<XMailAccount>

    constructor() : super()

    /**
     * Copies the sid save time and the sid and password hashes only when the source account is an
     * XMailAccount; for other accounts these are left untouched.
     */
    constructor(account: Account) : super(account) {
        if (account is XMailAccount) {
            setSidSaveTime(account.getSidSaveTime())
            setSidHash(account.getSidHash())
            setPwdHash(account.getPwdHash())
        }
    }

    /**
     * Builds cookies for i.mail.qq.com requests: four xm_ cookies from the xmail uin, sid and sid
     * hash, plus only qm_username and sid from the stored cookies. Other stored cookies are left
     * out.
     */
    fun buildXMailCookies(): ArrayList<Cookie> {
        val cookies = ArrayList<Cookie>()
        cookies.add(createCookieForDomain("xm_req_type", "app", "i.mail.qq.com"))
        cookies.add(createCookieForDomain("xm_uin", xmailUin.toString(), "i.mail.qq.com"))
        cookies.add(createCookieForDomain("xm_uin_sid", xmailSid, "i.mail.qq.com"))
        cookies.add(createCookieForDomain("xm_ticket_tag", getSidHash(), "i.mail.qq.com"))
        for (cookie in getCookies()) {
            if ("qm_username" == cookie.name()) {
                cookies.add(cookie)
            } else if ("sid" == cookie.name()) {
                cookies.add(cookie)
            }
        }
        return cookies
    }

    /**
     * Maps the login cookie fields to eight cookies for i.mail.qq.com, with edition and
     * ssl_edition fixed; a null qm_flag is passed on as null.
     */
    fun buildLoginCookies(loginCookie: QQLoginCookie): ArrayList<Cookie> {
        val cookies = ArrayList<Cookie>()
        cookies.add(createCookieForDomain("qm_flag", loginCookie.qm_flag?.toString(), "i.mail.qq.com"))
        cookies.add(createCookieForDomain("qqmail_alias", loginCookie.qqmail_alias, "i.mail.qq.com"))
        cookies.add(createCookieForDomain("msid", loginCookie.msid, "i.mail.qq.com"))
        cookies.add(createCookieForDomain("sid", loginCookie.sid, "i.mail.qq.com"))
        cookies.add(createCookieForDomain("qm_username", loginCookie.qm_username, "i.mail.qq.com"))
        cookies.add(createCookieForDomain("username", loginCookie.username, "i.mail.qq.com"))
        cookies.add(createCookieForDomain("edition", "sail.qq.com", "i.mail.qq.com"))
        cookies.add(createCookieForDomain("ssl_edition", "sail.qq.com", "i.mail.qq.com"))
        return cookies
    }

    /**
     * Each of the three refresh methods returns the same shared observable on every call, so
     * concurrent callers join one running request.
     */
    override fun refreshPwdRemote(): Observable<XMailAccount> {
        return loginAccountObservable
    }

    override fun refreshSidRemote(): Observable<XMailAccount> {
        return errorRecoveredObservable
    }

    override fun refreshTokenRemote(): Observable<XMailAccount> {
        return wtLoginObservable
    }

    override fun buildRequest(): XmailNetDataSource {
        return dataSource
    }

    override fun isTokenExpired(): Boolean {
        return false
    }

    fun setQqJumpXmail(qqJumpXmail: Boolean) {
    }

    fun setAesKey(aesKey: String) {
        this.aesKey = aesKey
    }

    /** Keeps the password encrypted with the login's AES key (null without a key). */
    fun setEncryptPwd(password: String?) {
        fpwd = Aes.encode(password, aesKey)
    }

    /**
     * The account list keeps the account object whole, so storing it keeps the encrypted password
     * and its key (saveEncryptInfo), the login's sid and cookies (saveLoginInfo) and the rest.
     */
    fun saveEncryptInfo() {
        saveToDatabase()
    }

    fun saveLoginInfo() {
        saveToDatabase()
    }

    fun saveAccount() {
        saveToDatabase()
    }

    /** The account list is built again, so its readers see the changed account. */
    fun notifyAccountChanged() {
        AccountManager2.getInstance().refreshAccounts(corpId, true)
    }

    companion object {

        /**
         * Exposed as a static method to Java and returns the same shared password-refresh
         * observable as refreshPwdRemote.
         */
        @JvmStatic
        fun observeLoginAccount(qqAccount: QQXMailAccount): Observable<XMailAccount> {
            return qqAccount.refreshPwdRemote()
        }
    }
}
