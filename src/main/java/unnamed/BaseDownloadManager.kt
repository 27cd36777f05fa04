/*
 * Checks whether a download may proceed by looking at the owning account's session, and when the
 * session has expired it starts one automatic login for that task, then rebuilds and restarts the
 * task through the subclass's createDownloadTask. getSessionObservable caches one login observable
 * per account. That observable is either a forced XMail login or an auto-login whose result
 * LoginCallbackSubscriber delivers. parseDownloadError turns response text into a
 * DownloadTaskError, or null when it finds no error.
 */
package unnamed

import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.tencent.moai.downloader.exception.DownloadTaskError
import com.tencent.qqmail.model.mail.PasswordErrHandler
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.jdeferred.Deferred
import rx.functions.Func0
import unnamed.JsonReader as JSONReader

import java.util.concurrent.ConcurrentHashMap

public abstract class BaseDownloadManager {
  /**
   * One login observable per account id. Entries are only added, in getSessionObservable, so later
   * tasks of the same account reuse it.
   */
  private val sessionObservables = ConcurrentHashMap<Int, Observable<Int>>()
  private val taskSessionFailCnt = ConcurrentHashMap<Int, Int>()

  /**
   * A null account or one that is not an AccountFragment is allowed. An expired sid returns false
   * even when a login was started, because a started login restarts the task itself.
   */
  fun checkDownloadAllowed(downloadInfo: DownloadInfo): Boolean {
    val account = AccountManager.shareInstance().accountList.getAccountById(downloadInfo.accountId)
    if (account is AccountFragment) {
      if (account.isXmail()) {
        if ((account as XMailAccount).isSidExpired()) {
          // Failure is reported here only when no login was started, since a started login reports
          // failure in its own error callback.
          if (!autoLoginForDownload(downloadInfo)
            && downloadInfo.downloadTask != null
            && downloadInfo.downloadTask!!.listener != null
          ) {
            downloadInfo.downloadTask!!.listener.onFail(
              downloadInfo.downloadTask!!.id,
              downloadInfo.downloadTask!!.url,
              DownloadTaskError(-1001, "", "auto login for download fail")
            )
          }
          return false
        }
      } else if (account.isSidExpired()) {
        if (!autoLoginForDownload(downloadInfo)
          && downloadInfo.downloadTask != null
          && downloadInfo.downloadTask!!.listener != null
        ) {
          downloadInfo.downloadTask!!.listener.onFail(
            downloadInfo.downloadTask!!.id,
            downloadInfo.downloadTask!!.url,
            DownloadTaskError(-1001, "", "auto login for download fail")
          )
        }
        return false
      }
    }
    return true
  }

  // Allows one auto-login attempt per task; the next call resets the counter and gives up.
  fun autoLoginForDownload(downloadInfo: DownloadInfo): Boolean {
    val autoLoginCount = taskSessionFailCnt[downloadInfo.id]
    val resultAutoLoginCount = autoLoginCount ?: 0
    // Example: the first call for a download id finds no entry, stores 1, starts a login and
    // returns true. A second call finds 1, removes it and returns false. A third call would try
    // again.
    if (resultAutoLoginCount == 0) {
      taskSessionFailCnt[downloadInfo.id] = resultAutoLoginCount + 1
      QMLog.log(Log.INFO, TAG, "autoLoginForDownload " + downloadInfo.accountId)

      // If the account is not found this is null, nothing is subscribed, and true is still
      // returned.
      getSessionObservable(downloadInfo.accountId)
              ?.subscribe({
                        QMLog.log(Log.INFO, TAG, "auto login success: " + downloadInfo.accountId)
                        AttachUtils.resetDownloadInfo(downloadInfo)
                        val downloadTask = createDownloadTask(downloadInfo)
                        downloadInfo.downloadTask = downloadTask
                        downloadTask.start()
                      }, {
                        QMLog.log(Log.ERROR, TAG, "auto login failed: " + downloadInfo.accountId)

                        val downloadTask: DownloadTask2 = downloadInfo.downloadTask
                        if (downloadTask.listener != null) {
                          downloadTask.listener.onFail(
                            downloadTask.id,
                            downloadTask.url,
                            DownloadTaskError(-1001, "", "auto login for download fail")
                          )
                        }
                      })
      return true
    } else {
      taskSessionFailCnt.remove(downloadInfo.id)
      QMLog.log(Log.INFO, TAG, "no autoLoginForDownload " + downloadInfo.accountId)
      return false
    }
  }

  /**
   * Synchronized so two tasks of one account cannot each build and store their own login
   * observable. An unknown account returns null and caches nothing.
   */
  @Synchronized
  fun getSessionObservable(accountId: Int): Observable<Int>? {
    var observable = sessionObservables[accountId]
    if (observable == null) {
      val account = AccountManager.shareInstance().accountList.getAccountById(accountId)
      if (account != null) {
        observable = if (account is XMailAccountBase) loginAndGetId(account) else createSessionObservable(accountId)
        sessionObservables[accountId] = observable
      }
    }
    return observable
  }

  /**
   * defer re-reads the account and its sid at subscription time, and share lets concurrent
   * subscribers join one login instead of starting several.
   */
  fun createSessionObservable(accountId: Int): Observable<Int> = Observable.defer(Func0<Observable<Int>> {
    val account = AccountManager.shareInstance().accountList.getAccountById(accountId)
            ?: return@Func0 Observable.error(Exception("account is null: $accountId"))

    val qqMailAccount = account as AccountFragment
    if (!qqMailAccount.isSidExpired()) {
      val observable = Observable.just(accountId)
      return@Func0 observable
    }

    QMLog.log(Log.INFO, TAG, "QQMailAccount sid expire")

    // Only LoginCallbackSubscriber finishes this emitter. It is registered before autoLogin is
    // triggered, so a callback arriving during that call still finds it.
    Observable.create(ObservableOnSubscribe<Int> { emitter ->
              LoginManager.getInstance().updateListener(LoginCallbackSubscriber(emitter, accountId), true)
              qqMailAccount.autoLogin()
            })
  }).share()

  /**
   * For XMail accounts a non-zero head.ret is an error. For other accounts only text containing
   * "cgi exception" with a non-zero integer app_code is one.
   */
  fun parseDownloadError(info: DownloadInfo, responseText: String): DownloadTaskError? {
    if (AccountManager.shareInstance().accountList.isXMailAccount(info.accountId)) {
      val jsonObject = (JSONReader.parse(responseText) ?: return null) as JSONObject
      val head: JSONObject? = jsonObject.getJSONObject("head")
      if (head != null) {
        val ret: Int = JSONReader.getIntOrDefault(head, "ret", 0)
        if (ret != 0) {
          val msg : String? = head.getString("msg")
          val trueMsg = msg ?: ""
          // Example: ret -20002 becomes code -1002 with the session time-out key. ret -5 stays -5
          // with an empty key and the head's msg.
          val trueKey =
              if (ret == -20002) "download session time out"
              else ""
          val trueCode =
              if (ret == -20002) -1002
              else ret
          return DownloadTaskError(trueCode, trueMsg, trueKey)
        }
      }
    } else if (responseText.contains("cgi exception")) {
      ErrorReporter.report(info.downloadUrl)
      val jsonObj = (JSONReader.parse(responseText) ?: return null) as JSONObject
      val `val`: String? = jsonObj.get("app_code") as String?
      var suberrcode = 0
      // The pattern accepts only a non-zero integer without leading zeros, such as "-2" or "6".
      // "0", "07" or no app_code leave 0, so null is returned. A value beyond Int range still
      // matches, and parseInt then throws.
      if (`val` != null && Regex("^(-)?[1-9]\\d*$").matches(`val`)) {
        suberrcode = Integer.parseInt(`val`)
      }

      if (suberrcode == 0) return null
      val trueMsg: String = jsonObj.get("errmsg") as String
      val true_code = if (suberrcode != -2) suberrcode else -1002
      // Codes 1 and 7, 6, and 4 also store a password error state of -1, -2 and -3 respectively.
      // -2 and any other code only produce the returned error.
      when (suberrcode) {
        -2 -> {}
        1, 7 -> PasswordErrHandler.saveStateAndShowErr(info.accountId, -1)
        6 -> PasswordErrHandler.saveStateAndShowErr(info.accountId, -2)
        4 -> PasswordErrHandler.saveStateAndShowErr(info.accountId, -3)
      }
      return DownloadTaskError(true_code, "", trueMsg)
    }
    return null
  }

  abstract fun createDownloadTask(downloadInfo: DownloadInfo): DownloadTask2

  companion object {
    private val TAG = "BaseDownloadManager"
  }

  /**
   * Maps the forced login's result to the account id, so XMail logins emit the same Int as
   * createSessionObservable.
   */
  fun loginAndGetId(account: XMailAccountBase): Observable<Int> =
          account.forceXMailLogin().map { account.id }

  class LoginCallbackSubscriber(
          private val subscriber: ObservableEmitter<Int>, private val accountId: Int
  ) : AutoLoginListener {
    override fun onError(accountId: Int, currentLoginId: Long, error: QMNetworkError,
            email: String, isQQmailLogin: Boolean, isLoginedAccount: Boolean, outerPtotocol: Int
    ) {
      QMLog.log(Log.WARN, TAG, "QQMail autoLogin onError: $error, account:${this.accountId}, $accountId")
      // Callbacks for other accounts are ignored. On both error and success the listener
      // unregisters itself before finishing the emitter.
      if (accountId != this.accountId) return

      LoginManager.getInstance().updateListener(this, false)
      subscriber.onError(error)
    }

    override fun onSuccess(accountId: Int, currentLoginId: Long, isQQmailLogin: Boolean) {
      QMLog.log(Log.INFO, TAG, "QQMail autoLogin onSuccess: ${this.accountId}, $accountId")
      if (accountId != this.accountId) return

      LoginManager.getInstance().updateListener(this, false)
      subscriber.onNext(accountId)
      subscriber.onComplete()
    }
  }
}
