/*
 * Keeps one mail account's token, password (pwd) and session id (sid) fresh before network
 * requests, and spaces out repeated failures with a backoff that grows with each failed attempt.
 * Each refresh is a deferred Observable built once per instance, so its checks run anew at every
 * subscription, and replay().refCount() lets concurrent subscribers share a single in-flight
 * attempt. The manual token refresh chains into pwd and then sid. The auto variants refresh only
 * what the expiry checks report, and the request helpers chain them ahead of the caller's request
 * with retry handlers. The refresh times and error counters live in this instance, and pwd and sid
 * share one counter.
 */
package unnamed

import android.database.Cursor
import android.os.SystemClock
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.login.QMLoginError
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow
import io.reactivex.Observable

/**
 * 腾讯邮箱类型的账号抽象类。
 *
 *  刷新Token后（非Vid账号）依次刷新Pwd、Sid；刷新Pwd后刷新Sid。
 *  每种刷新都按错误次数做退避，退避时间内直接返回账号或错误。
 */
abstract class XMailAccount : AccountFragment {

    /**
     * Monotonic elapsedRealtime stamps of the last attempt, set on success and on failure. They
     * start at 0, so the first call after the process starts measures its interval from boot and
     * passes the backoff unless the device booted under five seconds ago.
     */
    private var tokenRefreshTime: Long = 0L
    private var pwdRefreshTime: Long = 0L
    private var sidRefreshTime: Long = 0L
    /**
     * Set after a manual pwd refresh succeeds, so the next sid refresh runs even inside its
     * backoff window.
     */
    private var sidRefreshNeeded: Boolean = false
    /**
     * Wall-clock time of the last saveSid. It is written to and read back from the database, so
     * unlike the elapsedRealtime stamps it stays comparable after a restart.
     */
    private var sidSaveTime = 0L
    /**
     * Stored with the sid in updateSid and read back from the database and the copy constructor.
     * Nothing here computes it.
     */
    private var sidHash: String? = ""
    private var pwdHash: String? = ""
    private var tokenErrorCount: AtomicInteger = AtomicInteger(0)   // tokenError计数
    /**
     * Shared by the pwd and sid paths, manual and auto, so a pwd failure also lengthens the sid
     * backoff and a sid success resets the pwd backoff.
     */
    private var loginErrorCount: AtomicInteger = AtomicInteger(0)   // 登录失败错误计数

    /**
     * Read only while the fields below are initialised, to choose between the local backoff logic
     * and delegation to RemoteCallManager.
     */
    private val sidRefreshEnabled = true

    /**
     * The lambdas reach refreshPwdObservable and refreshSidObservable only at subscription time,
     * after every initializer has run, so those later declarations are not null here.
     */
    private val refreshTokenObservable: Observable<XMailAccount> = if (sidRefreshEnabled) {
        Observable.defer {
            // The interval runs from the last attempt of either outcome. With errCount 3 the delay
            // is 20000 ms, so a call 12 s after a failure takes the error branch.
            val interval = SystemClock.elapsedRealtime() - tokenRefreshTime
            val errCount = tokenErrorCount.get()
            val delayTime = computeDelay(errCount)
            QMLog.log(4, "XMailAccount", "refreshTokenObservable, xmailUin: $xmailUin, email: $email, interval: ${interval}ms, errCount: $errCount, delayTime: ${delayTime}ms")
            // Runs inside defer, so an invalid account turns into an onError for this subscriber
            // instead of a throw at the call site.
            checkAccountStatus()
            if (interval > delayTime) {
                QMLog.log(4, "XMailAccount", "refreshTokenObservable, start refresh token")
                refreshTokenRemote()
                    .doOnNext {
                        QMLog.log(4, "XMailAccount", "refresh token success, xmailUin: $xmailUin, email: $email")
                        tokenErrorCount.set(0)
                        tokenRefreshTime = SystemClock.elapsedRealtime()
                    }
                    .doOnError {
                        tokenErrorCount.incrementAndGet()
                        tokenRefreshTime = SystemClock.elapsedRealtime()
                        QMLog.log(5, "XMailAccount", "refresh token errorCnt:" + tokenErrorCount.get() + ", error " + it)
                    }
                    .flatMap { if (it is VidAccountManager) Observable.just(it) else refreshPwdObservable }
                    .flatMap { refreshSidObservable }
                    .onErrorResumeNext(XMailLoginErrorMapper())
            } else if (errCount == 0) {
                QMLog.log(4, "XMailAccount", "refreshTokenObservable, no error and in the backoff time, emmit account")
                Observable.just(this)
            } else {
                QMLog.log(5, "XMailAccount", "refreshTokenObservable, has error but in the backoff time, emmit error")
                Observable.error(XMailLoginException(-3))
            }
        }.replay().refCount()
    } else {
        Observable.defer {
            RemoteCallManager.instance.refreshToken(id).flatMap { success ->
                if (success && (this !is VidAccountManager || xmailUin != 0L)) {
                    QMLog.log(4, "XMailAccount", "remote refreshToken success, reload and emmit account")
                    loadFromDatabase()
                    Observable.just(this)
                } else {
                    QMLog.log(5, "XMailAccount", "remote refreshToken failed! xmailUin: $xmailUin, isVidAccount: ${this is VidAccountManager}")
                    Observable.error(XMailLoginException(-14))
                }
            }
        }
    }

    private val refreshPwdObservable: Observable<XMailAccount> = if (sidRefreshEnabled) {
        Observable.defer {
            // Same backoff scheme as the token refresh, but measured against loginErrorCount,
            // which the sid refresh also updates.
            val interval = SystemClock.elapsedRealtime() - pwdRefreshTime
            val errCount = loginErrorCount.get()
            val delayTime = computeDelay(errCount)
            QMLog.log(4, "XMailAccount", "refreshPwdObservable, xmailUin: $xmailUin, email: $email, interval: ${interval}ms, errCount: $errCount, delayTime: ${delayTime}ms")
            checkAccountStatus()
            if (interval > delayTime) {
                QMLog.log(4, "XMailAccount", "refreshPwdObservable, start refresh pwd, xmailUin: $xmailUin, email: $email")
                refreshPwdRemote()
                    .doOnNext {
                        QMLog.log(4, "XMailAccount", "refresh pwd success, xmailUin: $xmailUin, email: $email")
                        loginErrorCount.set(0)
                        pwdRefreshTime = SystemClock.elapsedRealtime()
                        sidRefreshNeeded = true
                        savePwd()
                    }.doOnError {
                        pwdRefreshTime = SystemClock.elapsedRealtime()
                        // An XMailCgiException with one of these listed codes still stamps
                        // pwdRefreshTime but leaves loginErrorCount alone, so it does not lengthen
                        // the backoff.
                        if (it is XMailCgiException && ((it.errCode == -20032) || (it.errCode == -20033) || (it.errCode == -20033))) {
                            QMLog.log(5, "XMailAccount", "refresh pwd $it")
                        } else {
                            loginErrorCount.incrementAndGet()
                            QMLog.log(5, "XMailAccount", "refresh pwd errorCnt:" + loginErrorCount.get() + ", error " + it)
                        }
                    }
                    .flatMap { refreshSidObservable }
                    .onErrorResumeNext(XMailLoginErrorMapper())
            } else if (errCount == 0 && xmailPwd.isNullOrEmpty().not()) {
                QMLog.log(4, "XMailAccount", "refreshPwdObservable, no error and in the backoff time, emmit account")
                Observable.just(this)
            } else {
                QMLog.log(5, "XMailAccount", "refreshPwdObservable, has error but in the backoff time, emmit error")
                Observable.error(XMailLoginException(-1))
            }
        }.replay().refCount()
    } else {
        Observable.defer {
            RemoteCallManager.instance.refreshPwd(id).flatMap { success ->
                if (success && xmailUin != 0L) {
                    QMLog.log(4, "XMailAccount", "remote refreshPwd success, reload and emmit account")
                    loadFromDatabase()
                    Observable.just(this)
                } else {
                    QMLog.log(5, "XMailAccount", "remote refreshPwd failed! xmailUin: $xmailUin")
                    Observable.error(XMailLoginException(-14))
                }
            }
        }
    }

    private val refreshSidObservable: Observable<XMailAccount> = if (sidRefreshEnabled) {
        Observable.defer {
            val interval = SystemClock.elapsedRealtime() - sidRefreshTime
            val errCount = loginErrorCount.get()
            val delayTime = computeDelay(errCount)
            QMLog.log(4, "XMailAccount", "refreshSidObservable, xmailUin: $xmailUin, email: $email, interval: ${interval}ms, errCount: $errCount, delayTime: ${delayTime}ms, needToRefreshSid: $sidRefreshNeeded")
            checkAccountStatus()
            // sidRefreshNeeded bypasses the backoff, so a fresh pwd is always followed by a fresh
            // sid, even within 5 s of the last sid attempt.
            if (interval > delayTime || sidRefreshNeeded == true) {
                QMLog.log(4, "XMailAccount", "refreshSidObservable, start refreshSid, xmailUin: $xmailUin, email: $email")
                if (sidRefreshNeeded) {
                    // Cleared before the remote call starts, so a failed sid refresh does not keep
                    // forcing later attempts. They fall back to the normal backoff.
                    sidRefreshNeeded = false
                }
                refreshSidRemote()
                    .doOnNext {
                        QMLog.log(4, "XMailAccount", "refreshSid success, xmailUin: $xmailUin, email: $email")
                        loginErrorCount.set(0)
                        sidRefreshTime = SystemClock.elapsedRealtime()
                        saveSid()
                    }.doOnError {
                        sidRefreshTime = SystemClock.elapsedRealtime()
                        // Errors with these listed codes stamp the time without counting, so the
                        // next attempt waits only the delay for the current count.
                        if (it is XMailCgiException && (it.errCode == -20022 || it.errCode == -20032 || it.errCode == -20033)) {
                            QMLog.log(5, "XMailAccount", "refreshSid error $it")
                        } else {
                            loginErrorCount.incrementAndGet()
                            QMLog.log(5, "XMailAccount", "refreshSid errorCnt:" + loginErrorCount.get() + ", error " + it)
                        }
                    }
                    .onErrorResumeNext(XMailLoginErrorMapper())
            } else if (errCount == 0 && xmailSid.isNullOrEmpty().not()) {
                QMLog.log(4, "XMailAccount", "refreshSidObservable, no error and in the backoff time, emmit account")
                Observable.just(this)
            } else {
                QMLog.log(5, "XMailAccount", "refreshSidObservable, has error but in the backoff time, emmit error")
                Observable.error(XMailLoginException(-2))
            }
        }.replay().refCount()
    } else {
        Observable.defer {
            RemoteCallManager.instance.refreshSid(id).flatMap { success ->
                if (success && xmailUin != 0L) {
                    QMLog.log(4, "XMailAccount", "remote refreshSid success, reload and emmit account")
                    loadFromDatabase()
                    Observable.just(this)
                } else {
                    QMLog.log(5, "XMailAccount", "remote refreshSid failed! xmailUin: $xmailUin")
                    Observable.error(XMailLoginException(-14))
                }
            }
        }
    }

    private val autoRefreshTokenObservable: Observable<XMailAccount> = if (sidRefreshEnabled) {
        Observable.defer {
            // Unlike the other variants, the status check runs before the expiry check, so an
            // invalid account errors even when nothing has expired.
            checkAccountStatus()
            val expired = isTokenExpired()
            val interval = SystemClock.elapsedRealtime() - tokenRefreshTime
            val errCount = tokenErrorCount.get()
            val delayTime = computeDelay(errCount)
            QMLog.log(4, "XMailAccount", "autoRefreshTokenObservable, tokenExpired: $expired, xmailUin: $xmailUin, email: $email, interval: ${interval}ms, errCount: $errCount, delayTime: ${delayTime}ms")
            // Refreshes only when the token is expired and the backoff has passed. An unexpired
            // token is emitted whatever the error count.
            if (expired && interval > delayTime) {
                QMLog.log(4, "XMailAccount", "start auto refresh token, xmailUin: $xmailUin, email: $email")
                refreshTokenRemote()
                    .doOnNext {
                        QMLog.log(4, "XMailAccount", "auto refresh token success, xmailUin: $xmailUin, email: $email")
                        tokenRefreshTime = SystemClock.elapsedRealtime()
                        tokenErrorCount.set(0)
                    }
                    .doOnError {
                        QMLog.logWithThrowable(5, "XMailAccount", "auto refresh token error, xmailUin: $xmailUin, errCnt:${tokenErrorCount.get()}", it)
                        // 账号不存在时，不更新lastTime，也不累加错误计数
                        if (it is XMailLoginException && it.errCode == -5) {
                            QMLog.log(
                                5,
                                "XMailAccount",
                                "auto refresh token error, because of no account exists, not to update lastRefreshTokenTime"
                            )
                        } else {
                            tokenRefreshTime = SystemClock.elapsedRealtime()
                            tokenErrorCount.incrementAndGet()
                        }
                    }


            } else if (expired) {
                QMLog.log(5, "XMailAccount", "autoRefreshTokenObservable, token expired, but in the backoff time, emmit error")
                Observable.error(XMailLoginException(-13))
            } else {
                QMLog.log(4, "XMailAccount", "autoRefreshTokenObservable, emmit account")
                Observable.just(this)
            }
        }.replay().refCount()
    } else {
        Observable.defer {
            RemoteCallManager.instance.autoRefreshToken(id).flatMap { success ->
                if (success && (this !is VidAccountManager || xmailUin != 0L)) {
                    QMLog.log(4, "XMailAccount", "remote autoRefreshToken success, reload and emmit account")
                    loadFromDatabase()
                    Observable.just(this)
                } else {
                    QMLog.log(5, "XMailAccount", "remote autoRefreshToken failed! xmailUin: $xmailUin, isVidAccount: ${this is VidAccountManager}")
                    Observable.error(XMailLoginException(-14))
                }
            }
        }
    }

    private val autoRefreshPwdObservable: Observable<XMailAccount> = if (sidRefreshEnabled) {
        Observable.defer {
            // By default expired means the pwd is empty, though subclasses may override
            // isPwdExpired.
            val expired = isPwdExpired()
            val interval = SystemClock.elapsedRealtime() - pwdRefreshTime
            val errCount = loginErrorCount.get()
            val delayTime = computeDelay(errCount)
            QMLog.log(4, "XMailAccount", "autoRefreshPwdObservable, pwdExpired: $expired, xmailUin: $xmailUin, email: $email, interval: ${interval}ms, errCount: $errCount, delayTime: ${delayTime}ms")
            checkAccountStatus()
            if (expired && interval > delayTime) {
                QMLog.log(4, "XMailAccount", "start auto refresh pwd, xmailUin: $xmailUin, email: $email")
                refreshPwdRemote()
                    .doOnNext {
                        QMLog.log(4, "XMailAccount", "auto refresh pwd success, xmailUin: $xmailUin, email: $email")
                        loginErrorCount.set(0)
                        // Unlike the manual pwd refresh, success here does not set
                        // sidRefreshNeeded, so a later sid refresh still obeys its own expiry and
                        // backoff.
                        pwdRefreshTime = SystemClock.elapsedRealtime()
                        savePwd()
                    }
                    .doOnError {
                        pwdRefreshTime = SystemClock.elapsedRealtime()
                        // These listed codes stamp pwdRefreshTime without counting a failure.
                        if (it is XMailCgiException && (it.errCode == -20038 || it.errCode == -3)) {
                            QMLog.log(5, "XMailAccount", "refreshSid pwd $it")
                        } else {
                            loginErrorCount.incrementAndGet()
                            QMLog.log(5, "XMailAccount", "refresh pwd errorCnt:" + loginErrorCount.get() + ", error " + it)
                        }
                    }
            } else if (expired) {
                QMLog.log(5, "XMailAccount", "autoRefreshPwdObservable, pwd expired, but in the backoff time, emmit error")
                Observable.error(XMailLoginException(-12))
            } else {
                QMLog.log(4, "XMailAccount", "autoRefreshPwdObservable, emmit account")
                Observable.just(this)
            }
        }.replay().refCount()
    } else {
        Observable.defer {
            RemoteCallManager.instance.autoRefreshPwd(id).flatMap { success ->
                if (success && xmailUin != 0L) {
                    QMLog.log(4, "XMailAccount", "remote autoRefreshPwd success, reload and emmit account")
                    loadFromDatabase()
                    Observable.just(this)
                } else {
                    QMLog.log(5, "XMailAccount", "remote autoRefreshPwd failed! xmailUin: $xmailUin")
                    Observable.error(XMailLoginException(-14))
                }
            }
        }
    }

    private val autoRefreshSidObservable: Observable<XMailAccount> = if (sidRefreshEnabled) {
        Observable.defer {
            val expired = isSidExpired()
            val interval = SystemClock.elapsedRealtime() - sidRefreshTime
            val errCount = loginErrorCount.get()
            val delayTime = computeDelay(errCount)
            QMLog.log(4, "XMailAccount", "autoRefreshSidObservable, sidExpired: $expired, xmailUin: $xmailUin, email: $email, xmailSid: $xmailSid, interval: ${interval}ms, errCount: $errCount, delayTime: ${delayTime}ms")
            checkAccountStatus()
            // isSidExpired is true for an empty sid or one saved more than 90 minutes ago, and the
            // refresh also needs the shared backoff to have passed.
            if (expired && interval > delayTime) {
                QMLog.log(4, "XMailAccount", "start auto refresh sid, xmailUin: $xmailUin, email: $email")
                refreshSidRemote()
                    .doOnNext {
                        QMLog.log(4, "XMailAccount", "login success, xmailUin: $xmailUin, email: $email")
                        loginErrorCount.set(0)
                        sidRefreshTime = SystemClock.elapsedRealtime()
                        saveSid()
                    }.doOnError {
                        sidRefreshTime = SystemClock.elapsedRealtime()
                        if (it is XMailCgiException && (it.errCode == -20022 || it.errCode == -20033)) {
                            QMLog.log(5, "XMailAccount", "refreshSid error $it")
                        } else {
                            loginErrorCount.incrementAndGet()
                            QMLog.log(5, "XMailAccount", "refreshSid errorCnt:" + loginErrorCount.get() + ", error " + it)
                        }
                    }
            } else if (xmailSid.isNullOrEmpty()) {
                QMLog.log(5, "XMailAccount", "autoRefreshSidObservable, sid is empty, but in the backoff time, emmit error")
                Observable.error(XMailLoginException(-12))
            } else {
                QMLog.log(4, "XMailAccount", "autoRefreshSidObservable, emmit account")
                Observable.just(this)
            }
        }.replay().refCount()
    } else {
        Observable.defer {
            RemoteCallManager.instance.autoRefreshSid(id).flatMap { success ->
                if (success && xmailUin != 0L) {
                    QMLog.log(4, "XMailAccount", "remote autoRefreshSid success, reload and emmit account")
                    loadFromDatabase()
                    Observable.just(this)
                } else {
                    QMLog.log(5, "XMailAccount", "remote autoRefreshSid failed! xmailUin: $xmailUin")
                    Observable.error(XMailLoginException(-14))
                }
            }
        }
    }

    companion object {
        /**
         * 按错误次数计算退避时间，指数增长，上限30分钟
         */
        private fun computeDelay(errorCnt: Int): Int {
            val backoffTime = 5 * 1000
            val maxBackoffTime = 30 * 60 * 1000
            // Worked values: count 0 and 1 give 5000 ms, 2 gives 10000, 3 gives 20000, and 9 gives
            // 1280000. Count 10 would give 2560000, so it and every higher count hit the cap.
            val delay = if (errorCnt == 0) {
                backoffTime
            } else {
                (backoffTime * 2.0.pow(errorCnt - 1.0)).toInt()
            }
            // Kotlin's Double.toInt clamps very large results to Int.MAX_VALUE, so huge error
            // counts still land on the 1800000 ms cap here.
            return if (delay >= maxBackoffTime) {
                maxBackoffTime
            } else {
                delay
            }
        }
    }

    constructor()

    /**
     * 拷贝构造函数，来源为XMailAccount时一并拷贝sid、pwd相关字段
     */
    constructor(account: Account) : super(account) {
        // Only persisted sid and pwd metadata is copied. Refresh times and error counters start
        // fresh, so the copy has no backoff in effect.
        when (account) {
            is XMailAccount -> {
                sidSaveTime = account.sidSaveTime
                sidHash = account.sidHash
                pwdHash = account.pwdHash
            }
            else -> {
            }
        }
    }

    /**
     * Loads the three sid and pwd metadata columns after the parent row fields. The in-memory
     * refresh times and counters are left as they are.
     */
    override fun readFromCursor(cursor: Cursor) {
        super.readFromCursor(cursor)
        sidSaveTime = cursor.getLong(cursor.getColumnIndex("xmailSidSaveTime"))
        sidHash = cursor.getString(cursor.getColumnIndex("xmailSidHash"))
        pwdHash = cursor.getString(cursor.getColumnIndex("xmailPwdHash"))
        QMLog.log(4, "XMailAccount", "reload $sidSaveTime $sidHash $pwdHash")
    }

    /**
     * 自动刷新token和pwd后执行request
     */
    fun <R> requestWithAutoRefreshPwd(request: (XMailAccount) -> Observable<R>): Observable<R> {
        // Chains the token and pwd checks but no sid step, so request receives the account that
        // autoRefreshPwdObservable emitted. A retry resubscribes from the token step, which
        // re-runs the backoff checks with the updated counters.
        return autoRefreshTokenObservable
            .flatMap { autoRefreshPwdObservable }
            .flatMap { request(it) }
            .onErrorResumeNext(XMailLoginErrorMapper())
            .retryWhen(LoginErrorRetryHandler(this))
            .retryWhen(LoginErrorRetryHandler2(this))
            .doOnError {
                QMLog.log(6, "XMailAccount", "autoRefreshPwd error: $it")
            }
    }

    /**
     * 账号状态无效时抛出登录异常
     */
    fun checkAccountStatus() {
        // For these invalid values QQXMailAccount and XMailAccountBase throw different codes, and
        // any other subclass returns normally.
        if (invalid == -1 || invalid == -8 || invalid == -9) {
            QMLog.log(5, "XMailAccount", "account " + email + " accountStatus " + invalid)
            when (this) {
                is QQXMailAccount -> {
                    throw XMailLoginException(-11)
                }
                is XMailAccountBase -> {
                    throw XMailLoginException(-6)
                }
            }
        }
    }

    /**
     * 强制刷新SID
     */
    fun forceXMailLogin(): Observable<XMailAccount> {
        QMLog.log(4, "XMailAccount", "forceXMailLogin, account: $this")
        if (sidRefreshEnabled) {
            // Called outside any defer, so an invalid account throws straight to the caller of
            // forceXMailLogin instead of reaching a subscriber.
            checkAccountStatus()
            // Goes straight to the remote sid call, skipping the backoff, sidRefreshTime and
            // loginErrorCount, and persists the sid through saveSid on success.
            return refreshSidRemote()
                .doOnNext {
                    saveSid()
                }.onErrorResumeNext(XMailLoginErrorMapper())
                .retryWhen(LoginErrorHandler(this))
                .retryWhen(LoginErrorRetryHandler(this))
                .retryWhen(LoginErrorRetryHandler2(this))
                .doOnError {
                    QMLog.log(6, "XMailAccount", "xmailAutoLogin error: $it")
                }
        } else {
            return Observable.defer {
                RemoteCallManager.instance.forceRefreshSid(id).flatMap {
                    if (it && xmailUin != 0L) {
                        QMLog.log(4, "XMailAccount", "remote forceRefreshSid success, reload and emmit account")
                        loadFromDatabase()
                        Observable.just(this)
                    } else {
                        QMLog.log(5, "XMailAccount", "remote forceRefreshSid failed! xmailUin: $xmailUin")
                        Observable.error(XMailLoginException(-14))
                    }
                }
            }
        }
    }

    /**
     * 立即刷新pwd
     * 刷新前没有checkAccountStatus，在登录错误中mapping
     */
    fun refreshPwdNow(): Observable<XMailAccount> {
        // Runs with no backoff, no error counting and no savePwd, and uses only the second retry
        // handler.
        return refreshPwdRemote()
            .onErrorResumeNext(XMailLoginErrorMapper())
            .retryWhen(LoginErrorRetryHandler2(this))
            .doOnError { e ->
                QMLog.log(6, "XMailAccount", "request cgi error: $e")
                // This code reports a login error for the account and passes -1, one of the values
                // checkAccountStatus rejects, to setInvalid.
                if (e is XMailCgiException && e.errCode == -5137) {
                    QMLog.log(6, "XMailAccount", "account has been logout: $e")
                    AccountTypeResolver.getInstance().notifyLoginError(
                        id,
                        QMLoginError(e.errCode, 1, 0, e.description),
                        false
                    )
                    setInvalid(-1)
                }
            }
    }

    /**
     * These getters return the same shared instances, so outside callers join an in-flight refresh
     * instead of starting another one.
     */
    fun getRefreshTokenObservable() = this.refreshTokenObservable
    fun getRefreshPwdObservable() = this.refreshPwdObservable
    fun getRefreshSidObservable() = this.refreshSidObservable
    fun getAutoRefreshTokenObservable() = this.autoRefreshTokenObservable
    fun getAutoRefreshPwdObservable() = this.autoRefreshPwdObservable
    fun getAutoRefreshSidObservable() = this.autoRefreshSidObservable

    /** Whether the account holds its login's session cookies (MailHttpClient reads them out). */
    fun autoRefreshTokenObservable(): Boolean = cookies != null
    fun getPwdHash() = this.pwdHash
    fun getSidHash() = this.sidHash
    fun getSidSaveTime() = this.sidSaveTime

    open fun isPwdExpired(): Boolean {
        return xmailPwd.isNullOrEmpty()
    }

    override fun isSidExpired(): Boolean {
        // 5400 * 1000 ms is 90 minutes, measured against the wall-clock sidSaveTime.
        return xmailSid.isNullOrEmpty() || (System.currentTimeMillis() - sidSaveTime > 5400 * 1000)
    }

    /**
     * Drops both backoffs to the base 5 s. The refresh times are kept, so an attempt within 5 s of
     * the last one still waits.
     */
    fun resetErrorCounts() {
        QMLog.log(
            4,
            "XMailAccount",
            "refreshTokenErrCnt: " + tokenErrorCount.get() + ", appLoginErrCnt: " + loginErrorCount.get()
        )
        tokenErrorCount.set(0)
        loginErrorCount.set(0)
    }

    open fun savePwd() {
        Assertions2.check("not support VidAccount", this !is VidAccountManager, null)
        Assertions2.check("save pwd but null", xmailPwd.isNullOrEmpty().not(), null)
        // The uin is written first, then the pwd with the current pwdHash. A null pwd skips only
        // the second write.
        AccountManager2.getInstance().updateXmailUin(id, xmailUin)
        xmailPwd?.let {
            AccountManager2.getInstance().updatePwd(id, it, pwdHash)
        }
    }

    override fun saveSid() {
        Assertions2.check("not support VidAccount", this !is VidAccountManager, null)
        Assertions2.check("save sid but null", xmailSid.isNullOrEmpty().not(), null)
        // The save time is stamped before the null check, so it updates in memory even when no sid
        // is written. This restarts the 90-minute expiry window.
        sidSaveTime = System.currentTimeMillis()
        xmailSid?.let {
            AccountManager2.getInstance().updateSid(id, it, sidHash, sidSaveTime)
        }
    }

    fun setPwdHash(pwdHash: String?) {
        this.pwdHash = pwdHash
    }

    fun setSidHash(sidHash: String?) {
        this.sidHash = sidHash
    }

    fun setSidSaveTime(sidSaveTime: Long) {
        this.sidSaveTime = sidSaveTime
    }

    abstract fun isTokenExpired(): Boolean

    abstract fun refreshSidRemote(): Observable<XMailAccount>

    abstract fun refreshPwdRemote(): Observable<XMailAccount>

    abstract fun refreshTokenRemote(): Observable<XMailAccount>

    /**
     * 自动刷新token、pwd和sid后执行request
     */
    fun <R> requestWithAutoRefreshAll(request: (XMailAccount) -> Observable<R>): Observable<R> {
        // Runs token, then pwd, then sid, each under its own expiry and backoff rules, and checks
        // that the final account has a uin and a sid before handing it to request.
        return autoRefreshTokenObservable
            .flatMap { autoRefreshPwdObservable }
            .flatMap { autoRefreshSidObservable }
            .flatMap {
                Assertions2.check(
                    "xmailAutoLogin uin, sid, $it",
                    it.xmailUin != 0L && it.xmailSid.isNullOrEmpty().not(),
                    null
                )
                request(it)
            }
            .onErrorResumeNext(XMailLoginErrorMapper())
            .retryWhen(LoginErrorHandler(this))
            .retryWhen(LoginErrorRetryHandler(this))
            .retryWhen(LoginErrorRetryHandler2(this))
            .doOnError { e ->
                QMLog.log(6, "XMailAccount", "request cgi error: $e")
                // Same handling as in refreshPwdNow: a login error is reported and the account
                // gets the -1 status that makes later checkAccountStatus calls throw.
                if (e is XMailCgiException && e.errCode == -5137) {
                    QMLog.log(6, "XMailAccount", "account has been logout: $e")
                    AccountTypeResolver.getInstance().notifyLoginError(
                        id,
                        QMLoginError(e.errCode, 1, 0, e.description),
                        false
                    )
                    setInvalid(-1)
                }
            }
    }

    override fun toString(): String {
        // The pwd and sid appear only as *** when present and as empty otherwise. The hashes and
        // save time are printed as stored.
        return javaClass.simpleName + "@" + Integer.toHexString(hashCode()) +
                "(xmailUin=" + xmailUin +
                ", xmailPwd=" + (if (xmailPwd.isNullOrEmpty()) "" else "***") +
                ", xmailSid=" + (if (xmailSid.isNullOrEmpty()) "" else "***") +
                ", xmailSidSaveTime=" + sidSaveTime +
                ", xmailSidHash=" + sidHash +
                ", xmailPwdHash=" + pwdHash +
                ")," + super.toString()
    }

}
