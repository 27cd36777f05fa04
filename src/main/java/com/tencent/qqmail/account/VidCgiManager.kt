/*
 * Collects the client's calls to "external_mail" and other CGIs behind one singleton. Methods
 * returning Observable build a source object from their arguments and wrap it, so no request
 * starts until a subscriber arrives. Report methods build a request body, set NetworkCallbacks and
 * pass both to sendCgi, which runs a CstCgiRunnable on a background thread. getDefaultMail builds
 * its request here instead. It asks UrlAuthHelper for a cst, posts to app_get_mail_info with
 * cookies from attachCookies, and sends the outcome through callbacks that wrap the emitter.
 */
package com.tencent.qqmail.account

import android.util.Pair

import com.tencent.qqmail.account.model.AgentConfigData
import com.tencent.qqmail.account.model.AgentLoginData
import com.tencent.qqmail.account.model.AgentLoginTypeCheckBodyData
import com.tencent.qqmail.account.model.CorpManageInfo
import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.account.model.MxAccountData
import com.tencent.qqmail.account.model.NoticeDomain
import com.tencent.qqmail.account.model.PushNewMailForReceive
import com.tencent.qqmail.account.model.PushNewMailForReceiveReq
import com.tencent.qqmail.account.model.QQMailAuthData
import com.tencent.qqmail.account.model.ReportContactsReq
import com.tencent.qqmail.account.model.ReportMailReq
import com.tencent.qqmail.account.model.ReportProtocolLoginErrorReq
import com.tencent.qqmail.account.model.VidBaseReq
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.mail.NewMailTimeStampHelper
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import com.tencent.qqmail.utilities.qmnetwork.defaultCookies
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.callback.ICommonResultCallback

import java.util.ArrayList
import java.util.Locale

import okhttp3.Cookie

import unnamed.LoginResult2
import unnamed.Emitter
import unnamed.OAuthTokenResult
import unnamed.StringUtil2
import unnamed.UrlAuthHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.NetworkCallbacks
import unnamed.AccountManager2
import unnamed.ThreadUtil2
import unnamed.CgiConfig
import unnamed.CgiRequestSender
import unnamed.CgiHost
import unnamed.ReportInfo
import unnamed.CorpMailInfo
import io.reactivex.Observable
import unnamed.EmitterSource
import io.reactivex.ObservableOnSubscribe

/**
 * Every method returning Observable only wraps a source in Observable.create. The
 * fire-and-forget report methods hand their request to sendCgi and return nothing.
 */
object VidCgiManager {
    const val TAG = "VidCgiManager"

    /** The object itself, under the name its callers use (a static field for Java). */
    @JvmField
    val instance: VidCgiManager = this

    /** The sources are declared over Any; each emits the type that its method here declares. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> createSource(source: ObservableOnSubscribe<*>): Observable<T> =
            Observable.create(source as ObservableOnSubscribe<T>)

    fun reportEnterTab(): Observable<Int> {
        return createSource(EnterTabReportSource)
    }

    fun reportStatus(status: String): Observable<Boolean> {
        // Unlike createSource, this call is checked by the compiler, so the source itself must be
        // typed for Boolean.
        return Observable.create(InterfaceStatusReporter(status))
    }

    /**
     * Email, password and vid each pass through RsaEncryption.encryptBeforeSend before they are
     * placed in the request body. The call returns as soon as sendCgi has queued the work.
     */
    fun reportLoginError(vid: Long, email: String, pwd: String) {
        val listener = NetworkCallbacks()
        val mailParam = RsaEncryption.encryptBeforeSend(email)
        val psdParam = RsaEncryption.encryptBeforeSend(pwd)
        // The vid is first turned into its decimal string, so 42 becomes "42" before encryption.
        val encodeVid = RsaEncryption.encryptBeforeSend("$vid")
        val reportLoginError = ReportProtocolLoginErrorReq(mailParam, psdParam)
        // The constructor takes only the mail and password values, so the encrypted vid is set
        // afterwards.
        reportLoginError.encode_vid = encodeVid
        sendCgi("external_mail",
                "action=report_externalmail_info&t=external_mail.json&f=xhtml&error=app",
                reportLoginError, listener)
    }

    fun reportLastMail(mail: Mail?) {
        // A null mail is only logged, and no request is sent.
        if (mail == null) {
            QMLog.log(4, TAG, " report push mail null")
            return
        }
        val mailTime = mail.information.date.time
        // The mail date in milliseconds is normalized here and sent as its decimal string.
        val normalizeTime = NewMailTimeStampHelper.normalizeTimeStamp(mailTime)
        val fid = mail.information.folderId
        // getFolder can give null. The folder's remoteId is then sent as null, as is the email
        // when there is no main account.
        val folder = QMFolderManager.sharedInstance().getFolder(fid)
        val accounts = AccountManager2.shareInstance().accountList
        val reportMailReq = ReportMailReq(
                accounts.mainAccount?.email,
                mail.information.remoteId,
                folder?.remoteId,
                normalizeTime.toString()
        )
        val networkCallbacks = NetworkCallbacks()
        // The method returns Unit, so the server's reply never reaches the caller; both outcomes
        // go to these fixed callback objects.
        networkCallbacks.onSuccess = EmptySuccessCallback
        networkCallbacks.onError = EmptyErrorCallback
        sendCgi(
                "external_mail",
                "action=reportlastmail&t=external_mail.json&f=xhtml&error=app", reportMailReq,
                networkCallbacks
        )
    }

    fun reportOnMainThread(): Observable<Int> {
        // subscribeOn moves the source's subscribe work to the Android main thread, whichever
        // thread subscribes.
        return createSource<Int>(ReportTopVidListSource)
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    fun reportVerifyTransferAccount(mailAccount: LoginResult2,
                                    password: String,
                                    uin: String?): Observable<LoginResult2> {
        QMLog.log(4, "VidCgiManager", "reportVerifyTransferAccount=${mailAccount.email}")
        val source = VerifyTransferAccountSource(mailAccount, password, uin)
        return createSource(source)
    }

    fun reportTransferStatus(): Observable<Boolean> {
        return createSource(SetReadWeeklySource)
    }

    fun reportSyncStatus(): Observable<Int> {
        return createSource(AgreeSyncPcSource)
    }

    fun reportProtocolStatus(): Observable<Int> {
        return createSource(UseWeworkMailSource)
    }

    fun agentExmailServerLogin(email: String,
                               account: String?,
                               receiveHostInfo: HostInfo?,
                               sendHostInfo: HostInfo?,
                               isTransfer: Boolean,
                               uin: String?,
                               schemeSec: String?,
                               a2: String = "",
                               autoGetAuthCode: Boolean = false,
                               isStrongPswd: Boolean = false,
                               couldGidLogin: Boolean = false): Observable<AgentLoginData> {
        // The constructor's argument order differs from this method's parameter order, and several
        // arguments share a type. Keep each argument in its slot when editing either side. a2
        // defaults to "", autoGetAuthCode, isStrongPswd and couldGidLogin to false.
        val source = AgentLoginSource(
                email,
                account,
                isTransfer,
                autoGetAuthCode,
                a2,
                isStrongPswd,
                receiveHostInfo,
                sendHostInfo,
                uin,
                schemeSec,
                couldGidLogin
        )
        return createSource(source)
    }

    fun checkLoginType(receiveHostInfo: HostInfo?,
                       sendHostInfo: HostInfo?,
                       email: String,
                       password: String,
                       isTransfer: Boolean,
                       hasUin: Boolean,
                       requestType: Int): Observable<AgentLoginTypeCheckBodyData> {
        // The arguments are reordered here: password comes first and email last. Several of them
        // are Strings or HostInfo?, so a swap would still compile.
        val source = LoginTypeSource(
                password,
                isTransfer,
                hasUin,
                requestType,
                receiveHostInfo,
                sendHostInfo,
                email
        )
        return createSource(source)
    }

    fun getPrefillAlias(alia: String): Observable<Pair<String, Boolean>> {
        // The emitted Pair has the same shape that PrefillAliasCallback produces: alias first,
        // then the gid-login flag.
        val source = PrefillAliasCheck(alia)
        return createSource(source)
    }

    fun checkTransferSyncInfo(): Observable<MxAccountData> {
        return createSource(TransferSyncInfoSource)
    }

    fun getSettingsPairs(uin: Int, vid: Int): Observable<List<Pair<String, String>>> {
        // The source takes vid before uin, the reverse of this method's parameters. Both are Int,
        // so the compiler cannot catch a swap.
        return createSource(BizmailDockerListSource(vid, uin))
    }

    fun getAuthToken(authCode: String, type: String): Observable<OAuthTokenResult> {
        return createSource(MicrosoftTokenSource(authCode, type))
    }

    fun getCorpManageInfo(): Observable<Pair<Boolean, CorpManageInfo>> {
        return createSource(CorpManageInfoSource)
    }

    fun getNoticeDomains(): Observable<List<NoticeDomain?>?> {
        return createSource(NoticeDomainSource)
    }

    fun getQQMailAuthCode(accessToken: String): Observable<Pair<Int, String>> {
        return createSource(AuthCodeSource(accessToken))
    }

    fun getQQMailAuthCodeBySecondPwd(tmpticket: String, secondPwdMd5: String): Observable<Pair<Int, String>> {
        // The md5 password comes before the ticket here, the reverse of the parameter order. Both
        // are Strings.
        return Observable.create(SecondPwdAuthCodeSubscriber(secondPwdMd5, tmpticket))
    }

    fun checkAgentStatus(): Observable<Boolean> {
        return createSource(WeeklyNoticeSource)
    }

    fun refreshAccessCode(refreshCode: String): Observable<OAuthTokenResult> {
        return createSource(RefreshMsAccessTokenSubscriber(refreshCode))
    }

    fun msRefreshAccessCodeOld(refreshCode: String): Observable<OAuthTokenResult> {
        return createSource(TokenRefreshSubscriber(refreshCode))
    }

    fun checkDomainStatus(isAllDomain: Boolean, domains: List<String>): Observable<Boolean> {
        // The domains list comes before the flag, the reverse of the parameter order.
        return createSource(OpenDomainNoticeSubscriber(domains, isAllDomain))
    }

    fun protocolAccountLogout(email: String): Observable<Int> {
        return Observable.create(ProtocolAccountLogoutSource(email))
    }

    fun reportSentMail(mail: Mail) {
        // A single mail is wrapped in a one-element list so that both entry points build the same
        // request.
        reportSentMailList(arrayListOf(mail))
    }

    fun reportSentMailList(mailList: List<Mail>) {
        val networkCallbacks = NetworkCallbacks()
        networkCallbacks.onSuccess = PushMailSuccessListener
        networkCallbacks.onError = PushMailErrorListener
        // Each mail becomes one PushNewMailForReceive, made of an id, the sorted recipients and an
        // MD5 key built from the subject and recipients.
        val vidPrams = mailList.mapTo(ArrayList()) {
            // Milliseconds are divided down to whole seconds, so 90_500 ms gives 90. toInt keeps
            // only the low 32 bits, so a value above Int.MAX_VALUE would wrap.
            val mailId = (it.information.date.time / 1000).toInt();
            val sortedToAddress = it.information.realReceiveList.map { i ->
                i.address.lowercase(Locale.getDefault())
            }.distinct().sorted()
            val mailSubject = "${it.information.subject}_${sortedToAddress.joinToString("_")}"
            val md5Subject = StringUtil2.md5(mailSubject)
            PushNewMailForReceive(mailId, sortedToAddress, md5Subject)
        }
        val pushNewMailForReceiveReq = PushNewMailForReceiveReq(vidPrams)
        sendCgi(
                "external_mail",
                "action=client_send_report&t=external_mail.json&f=xhtml&error=app",
                pushNewMailForReceiveReq, networkCallbacks
        )
    }

    fun qqmailAuthLogin(
            mail: String,
            code: String
    ): Observable<QQMailAuthData> {
        return Observable.create(QQMailAuthLoginSource(mail, code))
    }

    fun refreshAgentConfigAndTip(): Observable<AgentConfigData> {
        return Observable.create(AgentConfigSource)
    }

    fun reportLoginStatus() : Observable<Int> {
        return createSource(SyncPcStatusSubscriber)
    }

    fun reportSentInfo(reportInfoList: List<ReportInfo>?) {
        // A null list stays null in the request. Otherwise the list is copied into a new mutable
        // list.
        val reportContactsReq = ReportContactsReq(reportInfoList?.toMutableList())
        val listener = NetworkCallbacks()
        listener.onSuccess = EmptySuccessListener
        listener.onError = EmptyErrorListener
        sendCgi("external_mail",
                "action=reportsentinfo&t=external_mail.json&f=xhtml&error=app",
                reportContactsReq, listener)
    }

    fun reportDirectLoginDetail(mailAccount: LoginResult2, password: String, requestAutoLogin: Boolean, accessToken: String?) : Observable<LoginResult2> {
        QMLog.log(4, "VidCgiManager", "reportDirectLoginDetail=${mailAccount.email}")
        // accessToken comes before requestAutoLogin here, the reverse of the parameter order. The
        // type argument fixes the emitted type as LoginResult2.
        return Observable.create(DirectLoginReportSource<LoginResult2>(
                mailAccount, password, accessToken, requestAutoLogin
        ))
    }

    fun sendCgi(cgiName: String, params: String, body: VidBaseReq, oz: NetworkCallbacks) {
        // CstCgiRunnable takes the callbacks before the body, unlike this method. The call returns
        // at once, and the work runs on a background thread.
        ThreadUtil2.runInBackground(CstCgiRunnable(cgiName, params, oz, body))
    }

    @JvmStatic
    fun getDefaultMail(vid:Long): Observable<CorpMailInfo> {
        QMLog.log(4, "VidCgiManager", "getDefaultMail=$vid")
        // The emitter is typed Any so that it fits EmitterSource, and createSource casts the
        // result to CorpMailInfo.
        return createSource(EmitterSource {obs : Emitter<Any> ->
            val networkCallbacks = NetworkCallbacks()
            // Both callbacks hold the emitter, so the subscriber hears about success or failure
            // only through them.
            networkCallbacks.onSuccess = DefaultMailSuccessCallback(obs)
            networkCallbacks.onError = DefaultMailErrorCallback(obs)
            ThreadUtil2.runInBackground {
                UrlAuthHelper.requestCst(object : ICommonResultCallback{
                    override fun onResult(errorCode: Int, cst: String?) {
                        // Without a cst no request is sent. handleError gets a made-up POST
                        // request to the bare CGI name, an empty response and error code -1, and
                        // that error reaches the subscriber through DefaultMailErrorCallback.
                        if (cst.isNullOrEmpty()) {
                            val url = "app_get_mail_info"
                            QMLog.log(6, TAG, "cst is empty " + url)
                            networkCallbacks.handleError(QMNetworkRequest(url, QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST),
                                    QMNetworkResponse("", null), QMCGIError(-1, "cst is empty"))
                            return
                        }
                        val deviceid = WwUtil.getDeviceId()
                        // The form body carries the vid, cst and device id, with f=xhtml.
                        val postData = "wwvid=$vid&cst=$cst&deviceid=$deviceid&f=xhtml"
                        // getBaseUrl(true) supplies the host, and the CGI name is added under
                        // /cgi-bin/.
                        val url: String = CgiHost.getBaseUrl(true) + "/cgi-bin/" + "app_get_mail_info"
                        val request = QMNetworkRequest(url, QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST)
                        request.setPostData(postData)
                        // Cookies are attached before the callback is set and the request is sent.
                        attachCookies(request)
                        request.setRequestCallback(networkCallbacks)
                        // The string is compared with itself, so this test is always true and the
                        // request is always sent.
                        if ("app_get_mail_info".contains("app_get_mail_info")) {
                            CgiRequestSender.send(request)
                        }
                    }
                }, 5)
            }
        })

    }

    @JvmStatic
    fun attachCookies(request: QMNetworkRequest) {
        val cookies: MutableList<Cookie> = ArrayList()
        if (CgiConfig.attachDefaultCookies) {
            // The defaultCookies() result is cast to List<Cookie> unchecked, so any other element
            // type would only fail later, when an element is read as a Cookie.
            cookies.addAll(defaultCookies() as List<Cookie>)
        }
        request.setCookieList(cookies)
        request.applyCookies()
    }
}
