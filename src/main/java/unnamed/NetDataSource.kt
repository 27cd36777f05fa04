/*
 * Builds the network entry points for one mail account. Its init wraps the inherited dataSource in
 * a service object per API area, and the methods turn requests into RxJava Observables. The
 * session-bound calls (safeJump, reportInfo, reportSpam) pass through observeLogin, while
 * reportInfoRaw is sent without a session. login validates the account and builds a LoginReq from
 * the shared base request and device string. It then calls appLogin and reports empty sids and CGI
 * errors. The companion's baseReq is built once and shared by all instances, while deviceInfo is
 * recomputed on each read.
 */
package unnamed

import android.util.Log
import io.reactivex.Observable
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.INetworkDataSource
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import com.tencent.qqmail.xmail.datasource.net.model.info.ReportReq
import com.tencent.qqmail.xmail.datasource.net.model.info.ReportRsp
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginFunc
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginReq
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import com.tencent.qqmail.xmail.datasource.net.model.xmlogicsvrcomm.XMAppReqBase
import com.tencent.qqmail.xmail.datasource.net.model.xmspamcheck.SafejumpReq
import com.tencent.qqmail.xmail.datasource.net.model.xmspamcheck.SafejumpResp
import com.tencent.qqmail.xmail.datasource.net.service.AddrService
import com.tencent.qqmail.xmail.datasource.net.service.AppconfigService
import com.tencent.qqmail.xmail.datasource.net.service.HomeService
import com.tencent.qqmail.xmail.datasource.net.service.InfoService
import com.tencent.qqmail.xmail.datasource.net.service.LoginService
import com.tencent.qqmail.xmail.datasource.net.service.SettingService
import com.tencent.qqmail.xmail.datasource.net.service.WebAddrService
import com.tencent.qqmail.xmail.datasource.net.service.XmspamcheckService
import com.tencent.wework.common.utils.WwUtil
import java.util.concurrent.Callable

open class NetDataSource(xmailAccount: XMailAccount) : INetworkDataSource(xmailAccount) {
    val loginService: LoginService
    private val infoService: InfoService
    val addrService: AddrService
    val homeService: HomeService
    val appConfigService: AppconfigService
    val settingService: SettingService
    private val spamCheckService: XmspamcheckService

    init {
        loginService = LoginService(dataSource)
        infoService = InfoService(dataSource)
        addrService = AddrService(dataSource)
        WebAddrService(dataSource)
        homeService = HomeService(dataSource)
        appConfigService = AppconfigService(dataSource)
        settingService = SettingService(dataSource)
        spamCheckService = XmspamcheckService(dataSource)
    }

    /**
     * 二跳拦截跳转
     */
    fun safeJump(safeJumpReq: SafejumpReq): Observable<SafejumpResp> {
        return spamCheckService.safeJump(safeJumpReq).observeLogin()
    }

    fun login(): Observable<LoginRsp> {
        // defer postpones the account check and request building until subscription, so a failing
        // checkAccount arrives as onError on the stream rather than as a throw from login().
        return Observable.defer<LoginReq>(Callable {
            QMLog.log(Log.INFO, TAG, "login")
            checkAccount(xmailAccount!!)

            val loginReq = LoginReq()
            loginReq.setBase(baseReq)
            loginReq.func = LoginFunc.EM_APPLOGINFUNCTYPE_UIN_GET_SID.getValue()
            loginReq.device_info = deviceInfo
            // When VidAccountManager reports 0, vid is set to 10000, and any other value is sent
            // as it is.
            loginReq.vid = if (VidAccountManager.getXmailUin() == 0L) 10000 else VidAccountManager.getXmailUin()
            Observable.just(loginReq)
        })
            .flatMap { appLoginReq: LoginReq ->
                loginService.appLogin(
                    appLoginReq,
                    LocaleUtils.simplifiedChinese.toString()
                )
            }
            .doOnNext { loginRsp: LoginRsp ->
                if (loginRsp.sid.isNullOrEmpty()) {
                    // An empty or null sid does not fail the stream: it is reported and logged,
                    // and the success log below still runs.
                    AccountStatusReporter.onLoginSidEmpty(xmailAccount!!.id)
                    QMLog.log(
                        Log.WARN,
                        TAG,
                        "login sid is null"
                    )
                }
                QMLog.log(
                    Log.INFO,
                    TAG,
                    "login sid success " + xmailAccount!!.xmailUin
                )
            }
            .doOnError { throwable: Throwable? ->
                if (throwable is XMailCgiException) {
                    // Only CGI errors other than XMailLoginException and errCode -1 are reported.
                    // Every error is still logged, and doOnError passes it on downstream.
                    if (throwable !is XMailLoginException && throwable.errCode != -1) {
                        AccountStatusReporter.onLoginCgiError(xmailAccount!!.id)
                    }
                }
                QMLog.log(
                    Log.ERROR,
                    TAG,
                    "login error " + xmailAccount!!.xmailUin + ", " + throwable
                )
            }
    }

    /**
     * 埋点上报
     */
    fun reportInfo(reportReq: ReportReq): Observable<ReportRsp> {
        // The shared baseReq is written into the caller's request object before sending, so the
        // argument itself is modified.
        return (
            infoService.report(
                reportReq.apply { base = baseReq }
            )
        ).observeLogin()
    }

    fun reportSpam(reportReq: com.tencent.qqmail.xmail.datasource.net.model.xmspamcheck.ReportReq): Observable<com.tencent.qqmail.xmail.datasource.net.model.xmspamcheck.ReportResp> {
        return spamCheckService.reportUrlJump(reportReq).observeLogin()
    }

    fun reportInfoRaw(reportReq: ReportReq): Observable<ReportRsp> {
        // Like reportInfo, but it goes through reportWithNoSession and skips observeLogin.
        return infoService.reportWithNoSession(
            reportReq.apply { base = baseReq })
    }

    @Throws(XMailLoginException::class)
    fun checkAccount(account: XMailAccount) {
        // A uin of 0 or Long.MIN_VALUE and a null or blank password all throw the same code -3, so
        // the exception does not tell which check failed.
        if (account.xmailUin == Long.MIN_VALUE || account.xmailUin == 0L) {
            throw XMailLoginException(-3)
        }
        if (account.xmailPwd.isNullOrBlank()) {
            throw XMailLoginException(-3)
        }
    }

    companion object {
        private const val TAG = "NetDataSource"

        /**
         * Evaluated once when the companion initializes, so its device string is a snapshot taken
         * then, and later reads of deviceInfo may differ from it.
         */
        val baseReq: XMAppReqBase = run {
            val baseReq = XMAppReqBase()
            baseReq.setVer(AppBuildInfo.getVersion())
            baseReq.setCli(2L)
            baseReq.device = deviceInfo
            baseReq
        }
        val deviceInfo: String
            get() {
                val deviceInfo: DeviceInfo = DeviceInfoProvider.getDeviceInfo()
                val deviceName: String = WwUtil.getDeviceName()
                // With device name X and OS version 13, this reads
                // name:X;device:X;device_id:<id>;os:Android 13, so the device name appears twice.
                return "name:" + deviceName + ";" +
                        "device:" + deviceName + ";" +
                        "device_id:" + DeviceIdProvider.getDeviceId() + ";" +
                        "os:Android " + deviceInfo.osVersion;
            }
    }
}
