/*
 * Holds the shared state and the factories for a scripted mail-client test: the log tag, one
 * MailOperate instance, and the test account's address and two passwords, which loadTestAccount
 * can overwrite from a JSON file. Most test methods wrap an ObservableOnSubscribe source in
 * Observable.create and attach a result logger and an error logger. Nothing runs until the
 * returned Observable is subscribed, and each subscription runs the source again. testAllCgi
 * strings these tests together through flatMap steps and repeats the whole chain. Most sources
 * read the first account from AccountManager, so an account must exist before they are subscribed.
 */
package unnamed

import io.reactivex.functions.Consumer
import io.reactivex.Observable
import android.util.Log
import com.alibaba.fastjson.JSON
import com.tencent.qqmail.model.uidomain.MailOperate
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.random.Random

object MailTestHelper {

    val TAG = "XMTLS_TEST"

    /**
     * Single instance shared with MarkMailOnSubscribe, which calls starMuteMail on it.
     */
    val mailOperate = MailOperate()

    /**
     * The three credential fields change only inside this object, through loadTestAccount, and
     * keep their defaults until it finds the file.
     */
    var testEmail = "demo_user@mailbox.example"
        private set

    /**
     * Wrong password for the failed-login test; loadTestAccount sets it to the real password with
     * "error_" in front.
     */
    var testPassword = "WRONG_PASSWORD_PLACEHOLDER"
        private set

    var defaultPassword = "PASSWORD_PLACEHOLDER"
        private set

    /** The names the login sources read: the log tag, the address, the wrong and the real password. */
    val tag get() = TAG
    val email get() = testEmail
    val password get() = testPassword
    val secPassword get() = defaultPassword

    /**
     * Schedules one asynchronous login of the default account with AutoLoginSilentCallback, 7
     * seconds after the call. The account is looked up now, not when the task fires. The daemon
     * Timer thread does not keep the process alive, and each call creates a new Timer.
     */
    @JvmStatic
    fun scheduleAutoLoginCallback() {
        val account =
            AccountManager.shareInstance().accountList.defaultAccount as QQMailAccount
        val task = object : TimerTask() {
            override fun run() {
                account.loginAsync(AutoLoginSilentCallback())
            }
        }
        Timer(true).schedule(task, 7000L)
    }

    // sets an invalid sid on the first account
    fun setErrorSid() {
        // With no accounts this returns quietly instead of failing on getAccountAt(0).
        if (AccountManager.shareInstance().accountList.size() == 0) return
        val account =
            AccountManager.shareInstance().accountList.getAccountAt(0) as QQMailAccount
        // Replaces the session id with a fixed invalid value, so tests run after this start from
        // an invalid session id.
        account.setXmailSid("1234567479022242432423423errorsid")
        // 4 is the value of Log.INFO.
        AppLog.log(4, TAG, "setErrorSid")
    }


    /**
     * Returns a delay in [15000, 60000) ms, for example 31842. The generator is seeded with the
     * current time, so two calls in the same millisecond return the same value.
     */
    fun randomSleepLong(): Long {
        // random delay between 15 s and 1 min
        val sleepTime = Random(System.currentTimeMillis())
            .nextLong(15000L, 60000L)
        AppLog.log(4, TAG, "sleepTime: $sleepTime")
        return sleepTime
    }

    /**
     * Returns a delay in [3000, 5000) ms. nextLong excludes the upper bound, so 5000 never comes
     * back; it uses the same time seed as randomSleepLong.
     */
    fun randomSleepShort(): Long {
        // random delay between 3 s and 5 s
        val sleepTime = Random(System.currentTimeMillis())
            .nextLong(3000, 5000)
        AppLog.log(4, TAG, "sleepTime: $sleepTime")
        return sleepTime
    }

    /** The wait before the next CGI test: a short random sleep. */
    fun getCgiDelay(): Long = randomSleepShort()

    /** The wait between two stages of a test chain: a short random sleep. */
    fun waitDelay(): Long = randomSleepShort()

    /** The interval after a compose or search test, read on the helper it is given: a short random sleep. */
    fun testInterval(helper: MailTestHelper): Long = helper.randomSleepShort()

    /** The wait after the first login before the chain goes on (RetryDelayMapper): a short random sleep. */
    fun getRetryDelay(): Long = randomSleepShort()

    /** The auto-login check: the auto-login test (autoLogin). */
    fun checkAutoLogin(): Observable<Boolean> = autoLogin()

    /** The login status check: the auto-login test (autoLogin). */
    fun checkLoginStatus(): Observable<Boolean> = autoLogin()

    /**
     * Base auto-login test; the validSid overload and both check methods lead here.
     */
    fun autoLogin(): Observable<Boolean> {
        return Observable.create(AutoLoginSource)
            .doOnNext(AutoLoginResultLogger)
            .doOnError(AutoLoginErrorLogger)
    }

    /** The auto-login test; with validSid false the first account's sid is made invalid first. */
    fun autoLogin(validSid: Boolean): Observable<Boolean> {
        // The sid is broken when this method is called, not when the result is subscribed, so
        // building the Observable alone changes the account.
        if (!validSid) setErrorSid()
        return autoLogin()
    }

    /** The password login test: with the real password, or with the wrong one when correct is false. */
    fun loginWithFlag(correct: Boolean): Observable<Boolean> {
        return if (correct) testLogin() else testLoginError()
    }

    fun testLogin(): Observable<Boolean> {
        return Observable.create(TestLoginSource)
            .doOnNext(TestLoginResultLogger)
            .doOnError(TestLoginErrorLogger)
    }

    fun testLoginError(): Observable<Boolean> {
        return Observable.create(TestLoginErrorSource)
            .doOnNext(TestLoginErrorResultLogger)
            .doOnError(TestLoginErrorLogger2)
    }

    fun mailList(): Observable<Boolean> {
        return Observable.create(MailListSource)
            .doOnNext(MailListResultLogger)
            .doOnError(MailListErrorLogger)
    }

    /**
     * The same isRead value is handed to the source and to both loggers.
     */
    fun markReadMail(isRead: Boolean): Observable<Boolean> {
        return Observable.create(MarkReadMailSubscriber(isRead))
            .doOnNext(MarkReadMailConsumer(isRead))
            .doOnError(MarkReadMailErrorConsumer(isRead))

    }

    /**
     * isMark selects the flag passed to starMuteMail; the loggers here take no flag.
     */
    fun markMailInfo(isMark: Boolean): Observable<Boolean> {
        return Observable.create(MarkMailOnSubscribe(isMark))
            .doOnNext(MarkMailInfoConsumer)
            .doOnError(MarkMailInfoErrorConsumer)
    }

    // link to MailManager.loadQQMail
    fun readMail(): Observable<Boolean> {
        return Observable.create(ReadMailOnSubscribe)
            .doOnNext(ReadMailResultLogger)
            .doOnError(ReadMailErrorLogger)
    }

    /**
     * Unlike the other tests, this returns the bare source with no loggers, so its results and
     * errors pass through unlogged.
     */
    fun checkMail(): Observable<Boolean> {
        return Observable.create(CheckMailSubscriber)
    }

    fun composeMail(sendFlag: Boolean): Observable<Boolean> {
        return Observable.create(ComposeMailSubscriber(sendFlag))
            .doOnNext(TestComposeResultConsumer)
            .doOnError(TestComposeErrorConsumer)
    }

    fun searchMail(): Observable<Boolean> {
        return Observable.create(SearchMailSubscriber)
            .doOnNext(TestSearchResultConsumer)
            .doOnError(TestSearchErrorConsumer)
    }

    // link to MailManager.loadApproveEvent
    fun approvalObservable(): Observable<Boolean> {
        return Observable.create(RefreshMailListOnSubscribe)
            .doOnNext(ApprovalResultLogger)
            .doOnError(ApprovalErrorLogger)
    }

    fun loadMail(): Observable<Boolean> {
        return Observable.create(LoadMailSubscriber)
            .doOnNext(TestLoadMailConsumer)
            .doOnError(TestLoadMailErrorConsumer)
    }

    fun loadMore(): Observable<Boolean> {
        return Observable.create(LoadMoreSubscriber)
            .doOnNext(TestLoadMoreConsumer)
            .doOnError(TestLoadMoreErrorConsumer)
    }


    fun mobileSync(): Observable<Boolean> {
        return Observable.create(MobileSyncSource)
            .doOnNext(MobileSyncResultLogger)
            .doOnError(MobileSyncErrorLogger)
    }


    /**
     * Like checkMail, this returns the bare source with no loggers.
     */
    fun replyCalendar(): Observable<Boolean> {
        return Observable.create(ReplyCalendarSubscriber)
    }


    fun loadTestAccount() {
        // When the read returns null, the credentials keep their current values.
        val testAccountInfo = FileUtil2.readFileAsString("sdcard/xmtls_user_info")
        testAccountInfo?.let {
            val accountInfo = JSON.parseObject(it)
            // A missing key falls back to the built-in default; for example, a file with only an
            // email key sets that address and restores the default password.
            testEmail = accountInfo["email"] as String? ?: "demo_user@mailbox.example"
            defaultPassword = accountInfo["pwd"] as String? ?: "PASSWORD_PLACEHOLDER"
            // The wrong password is derived from the real one, so the two always differ after a
            // load.
            testPassword = "error_$defaultPassword"
            AppLog.log(Log.INFO, TAG, "testEmail: $testEmail")
        }

    }

    fun testAllCgi(): Observable<Boolean> {
        // Mutable Int box, created once per testAllCgi call and handed to RepeatUntilLogger; it
        // starts at 0, and the same object is seen on every repeat.
        val tick = Ref.IntRef()
        tick.element = 0

        // Drawn once per testAllCgi call. Each repeat resubscribes the same timer, so every round
        // starts after the same 15 to 60 second wait.
        val randomSleepLong = randomSleepLong()
        // Each flatMap stage starts from the previous stage's item. An error from any stage
        // reaches TestAllCgiErrorConsumer and ends the chain, because repeatUntil resubscribes
        // only after completion, and only while its supplier returns false.
        return Observable.timer(randomSleepLong, TimeUnit.MILLISECONDS)
            .flatMap(LoginYMapper)
            .flatMap(RetryDelayMapper)
            .flatMap(TickToStatusMapper)
            .flatMap(LoginWaitDelayMapper)
            .flatMap(LoginStateMapper)
            .flatMap(LoginErrorWaitMapper)
            .flatMap(LoginZMapper)
            .flatMap(MailListWaitMapper)
            .flatMap(MailListStatusMapper)
            .flatMap(TimerDelayMapper)
            .flatMap(LoginStatusMapper)
            .flatMap(LoginRetryDelayMapper)
            .flatMap(LoginCheckTrueMapper)
            .flatMap(LoginErrorDelayMapper)
            .flatMap(LoginFalseMapper)
            .flatMap(MailListDelayMapper)
            .flatMap(MailListStateMapper)
            .flatMap(AutoLoginDelayMapper)
            .flatMap(LoginFlagMapper)
            .flatMap(SearchDelayMapper)
            .flatMap(TestSearchRetryMapper)
            .flatMap(TestSearchDelayMapper)
            .flatMap(TestSearchRetryMapper2)
            .flatMap(TestComposeDelayMapper)
            .flatMap(MarkFalseMapper)
            .flatMap(DelayAfterResultMapper)
            .flatMap(SetErrorSidThenLoginMapper)
            .flatMap(DelayAfterBooleanMapper)
            .flatMap(RecheckTickMapper)
            .flatMap(CgiDelayMapper)
            .flatMap(UnreadCheckMapper)
            .doOnNext(TestAllCgiConsumer)
            .doOnError(TestAllCgiErrorConsumer)
            .repeatUntil(RepeatUntilLogger(tick))
    }
}
