/*
 * Decides whether an account may be logged in silently from a stored protocol configuration, runs
 * that login, and records the outcome. canSilentLogin checks the account list and per-vid
 * settings. silentAutoLogin then picks one of three flows by protocolInfo.type (6, 5, or 1/3/4);
 * each flow ends in activateOldPlugin on success or sets a per-vid failure flag on error. Two
 * pieces of state are shared: timeMap, which activateOldPlugin fills with a vid's activation time,
 * and silentLoginInProgress, which each started flow sets before its async work and clears in both
 * of its handlers while notifying OldPluginSilentLoginWatcher. isRecentlyLoggedIn reads both to
 * report the login and a 30-second window after it.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import com.tencent.qqmail.account.VidCgiManager
import com.tencent.qqmail.account.helper.OldPluginReportHelper
import com.tencent.qqmail.account.helper.OldPluginSilentLoginWatcher
import com.tencent.qqmail.account.helper.WtLoginA2Exception
import com.tencent.qqmail.account.model.AgentLoginTypeCheckBodyData
import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.account.model.ServerInfo
import com.tencent.qqmail.account.viewmodel.AgentProtocolViewModel
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.Application as LogicApplication
import com.tencent.wework.foundation.model.pb.MailConfig
import moai.core.watcher.Watchers
import oicq.wlogin_sdk.request.WUserSigInfo
import oicq.wlogin_sdk.request.WtloginHelper
import oicq.wlogin_sdk.request.WtloginListener
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo
import oicq.wlogin_sdk.tools.ErrMsg
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers

object OldPluginHelper {
    /**
     * Maps a vid to the System.currentTimeMillis() value that activateOldPlugin records, and
     * entries are removed only by clearAccountState. ArrayMap has no locking of its own, and the
     * writes made from this object come from subscribe handlers that observe on the main thread.
     */
    val timeMap = ArrayMap<Long, Long>()

    /**
     * Set while a silent login flow sits between its start and its success or error handler.
     * Because silentAutoLogin returns early while it is set, a second call made during a pending
     * flow does nothing.
     */
    var silentLoginInProgress = false

    /**
     * Returns true for the whole of a silent login, then for 30 seconds after the vid's activation
     * time. A vid with no entry falls back to time 0, so the difference is the full clock value
     * and the result is false. For example, an entry written at 1,000,000 ms gives true at
     * 1,029,999 and false at 1,030,000.
     */
    @JvmStatic
    fun isRecentlyLoggedIn(vid: Long): Boolean {
        if (silentLoginInProgress) {
            return true
        }
        if (timeMap.isEmpty()) {
            return false
        }
        val currentTime = System.currentTimeMillis()
        val time = timeMap.get(vid) ?: 0L
        return (currentTime - time) < 30 * 1000
    }

    /** The plug-in keeps a state for the account: the time its vid was last activated. */
    fun hasAccountState(accountId: Int): Boolean =
        timeMap.containsKey(AccountManager2.shareInstance().getVid(accountId))

    /** Forgets the account's activation time, so it no longer counts as recently logged in. */
    fun clearAccountState(accountId: Int) {
        timeMap.remove(AccountManager2.shareInstance().getVid(accountId))
    }

    /**
     * Returns true only when every gate passes: no account uses the agent or cloud protocol; the
     * vid's getUseWeCom, forbid and fail-count settings are not true; the stored type is 1, 3, 4,
     * 5 or 6; the account exists; its email differs from the stored one; the vid is a black corp;
     * the stored email lacks the "gmail.com" suffix; and the account is not a
     * BusinessAccountFragment. The == true comparisons treat a null setting as not set.
     */
    fun canSilentLogin(accountId: Int): Boolean {
        // Any agent or cloud account anywhere in the list blocks silent login for every accountId,
        // not only for this one.
        val hasAgentOrCloudAccount = AccountManager2.shareInstance().accountList.any {
            it.isAgentProtocol() || it.isCloudProtocol()
        }
        if (hasAgentOrCloudAccount) {
            return false
        }
        val vid = AccountManager2.shareInstance().getVid(accountId)
        if (QMSettingManager.sharedInstance().getUseWeCom(vid) == true) {
            QMLog.log(Log.INFO, "OldPluginHelper", "canSilentLoginOldPlugin usewecom $vid")
            return false
        }
        if (QMSettingManager.sharedInstance().isForbidSilentLoginOldPlugin(vid) == true) {
            QMLog.log(Log.INFO, "OldPluginHelper", "canSilentLoginOldPlugin forbid $vid")
            return false
        }
        if (QMSettingManager.sharedInstance().isSilentLoginBlackCorpFailCountV3(vid) == true) {
            QMLog.log(Log.INFO, "OldPluginHelper", "canSilentLoginOldPlugin fail $vid")
            return false
        }
        val account = AccountManager2.shareInstance().accountList.getAccountById(accountId)
        val protocolInfo = getProtocolInfo()
        // Any other type skips straight to the final false. This is the same set of types for
        // which silentAutoLogin has a flow.
        if (protocolInfo.type == 1 || protocolInfo.type == 3 || protocolInfo.type == 4 || protocolInfo.type == 5 || protocolInfo.type == 6) {
            QMLog.log(
                Log.INFO, "OldPluginHelper", "canSilentLoginOldPlugin protocolInfo email=" + protocolInfo.emailAddress
                        + " type=" + protocolInfo.type
                        + " accountemail=" + account?.email
            )
            // Type 6 is counted in a stat report with the stored email on every check, before the
            // account lookup can return false.
            if (protocolInfo.type == 6) {
                OssStatHelper.reportItemValue(
                    WeWorkOssDefine.BLMailColl_MailTab_qqmail.name, protocolInfo.emailAddress
                )
            }
            if (account == null) {
                QMLog.log(Log.INFO, "OldPluginHelper", "canSilentLoginOldPlugin false none account")
                return false
            }

            val isBussinessAccount = account is BusinessAccountFragment
            // A plain string comparison, so a difference in letter case alone counts as a
            // different email.
            val differentEmail = account.email != protocolInfo.emailAddress
            val isBlackCorp = QMSettingManager.sharedInstance().isBlackCorp(vid)
            // Only tests the stored protocol email for the "gmail.com" suffix; the account's own
            // email is not consulted.
            val isPersonal = isGmailAccount(protocolInfo.emailAddress)
            QMLog.log(
                Log.INFO,
                "OldPluginHelper",
                "canSilentLoginOldPlugin differentEmail=$differentEmail isBlackCorp=$isBlackCorp isPersonal=$isPersonal isBussinessAccount=$isBussinessAccount"
            )
            //不同账号
            if (differentEmail) {
                //黑名单
                if (isBlackCorp) {
                    //非gmail个人邮箱
                    if (!isPersonal && !isBussinessAccount) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Marks the vid as activated. For a non-probational email it first enables multi-account
     * support and makes the main account the default. It then records the activation time, sets
     * the need-sync and forbid flags, refreshes the PC sync status, notifies watchers, enables
     * account sync and starts a mail sync.
     */
    fun activateOldPlugin(accountId: Int) {
        val email = AccountManager2.shareInstance().accountList.getAccountById(accountId)?.email ?: ""
        val vid = AccountManager2.shareInstance().getVid(accountId)
        if (!MailUtil.isProbationalMail(email)) {
            LoginManager.getInstance().setMultiAccountSupport(vid, true)
            val mainAccount = AccountManager2.shareInstance().accountList.getMainAccount()
            if (mainAccount != null) {
                QMSettingManager.sharedInstance().setDefaultMailAccountID(mainAccount.corpId, mainAccount.id)
            }
        }

        timeMap.put(vid, System.currentTimeMillis())
        // Set before refreshPcSyncStatus, which only reports when isNeedSyncPcStatus(vid) returns
        // true.
        QMSettingManager.sharedInstance().setNeedSyncPcStatus(vid, true)
        QMSettingManager.sharedInstance().setForbidSilentLoginOldPugin(vid, true)

        refreshPcSyncStatus(accountId)


        // When called from the success handlers the flag is already false, so watchers receive
        // false with true as the second argument, unlike the calls in silentAutoLogin, which all
        // pass false there.
        Watchers.l(OldPluginSilentLoginWatcher::class.java).onChange(silentLoginInProgress, true)

        AccountManager2.shareInstance().setAccountSyncEnabled(AccountManager2.shareInstance().getVid(accountId), true)
        QMMailManager.sharedInstance().sync(accountId)
    }

    /**
     * Returns the profile alias only when WwUtil.isFlagSet finds 8388608 set in userInfo.attr;
     * otherwise, or when userInfo is null, it returns an empty string. The bytes are turned into
     * text by String(ByteArray), which uses the default charset.
     */
    fun getFreeCorpInfo(): String {
        val proto = CorpInfoService.getProfile()
        val userInfo = proto.userInfo
        var bizName = ""
        if (userInfo != null) {
            val isFree = WwUtil.isFlagSet(userInfo.attr, 8388608)
            // The alias is decoded and logged whether or not the flag is set.
            QMLog.log(Log.INFO, "OldPluginHelper", "getFreeCorpBizInfo isFree=$isFree ${String(userInfo.alias)}")
            if (isFree) {
                bizName = String(userInfo.alias)
            }
        }
        return bizName
    }

    /**
     * The !! turns a null result into a NullPointerException, so canSilentLogin and
     * silentAutoLogin throw synchronously instead of branching on a missing configuration.
     */
    fun getProtocolInfo(): MailConfig.MailConfigInfo {
        return MailConfigProvider.getService().GetProtocolInfo()!!
    }

    /**
     * Produces one hex string taken from the login helper's signature for the last logged-in
     * account. The create block asks for a ticket without a password and emits 0 through the
     * listener or at once. The flatMap then reads the local signature, converts ticket 64 to hex
     * and reports success. Any error is reported as a failure and passed on unchanged.
     */
    fun observeQQWtLogin(protocolInfo: MailConfig.MailConfigInfo, tid: String): Observable<String> {
        QMLog.log(Log.INFO, "OldPluginHelper", "getQQWtLogin ${protocolInfo.emailAddress}")
        return Observable.create<Int> { sub ->
            val lastLoginInfo = LogicApplication.getInstance().GetWtloginHelper().GetLastLoginInfo()

            // With no last login the stream fails with WtLoginA2Exception, and silentAutoLogin
            // skips its own failure reports for that type. The onComplete after onError has no
            // effect, because a terminated RxJava emitter drops later signals.
            if (lastLoginInfo == null) {
                QMLog.log(Log.INFO, "OldPluginHelper", "getQQWtLogin error")
                sub.onError(WtLoginA2Exception())
                sub.onComplete()
                return@create
            }

            val uin = lastLoginInfo.mAccount
            val wtloginHelper = LogicApplication.getInstance().GetWtloginHelper()

            // The listener ignores result and errMsg, so any callback moves the stream on to the
            // flatMap.
            wtloginHelper?.SetListener(object : WtloginListener() {
                override fun OnGetStWithoutPasswd(
                    account: String?,
                    appId: Long,
                    dstAppId: Long,
                    sigMap: Int,
                    subAppId: Long,
                    sigInfo: WUserSigInfo?,
                    result: Int,
                    errMsg: ErrMsg?
                ) {
                    QMLog.log(Log.INFO, "OldPluginHelper", "getQQWtLogin async")
                    sub.onNext(0)
                    sub.onComplete()
                    return
                }
            })
            val aid = 756044602L
            // The same aid is passed as both the app id and the destination app id. When the
            // return value is -1001, nothing is emitted here and the stream waits for the
            // listener. Any other value, including null when wtloginHelper is null, emits 0 at
            // once. If both paths fire, the completed emitter drops the second emission.
            val ret = wtloginHelper?.GetStWithoutPasswd(uin, aid, aid, 2, 4160, WUserSigInfo())
            if (ret != -1001L.toInt()) {
                QMLog.log(Log.INFO, "OldPluginHelper", "getQQWtLogin sync")
                sub.onNext(0)
                sub.onComplete()
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).flatMap {
                // The last login and the helper are read again because only the Int 0 crosses the
                // stream, so a login that disappears in between still errors here.
                val lastLoginInfo = LogicApplication.getInstance().GetWtloginHelper().GetLastLoginInfo()
                val wtloginHelper = LogicApplication.getInstance().GetWtloginHelper()
                if (lastLoginInfo == null) {
                    return@flatMap Observable.error<String>(WtLoginA2Exception())
                }
                val uin = lastLoginInfo.mAccount
                val aid = 756044602L
                val sigInfo = wtloginHelper?.GetLocalSig(uin, aid)
                val st = WloginSimpleInfo()
                wtloginHelper?.GetBasicUserInfo(uin, st)
                // GetUserSigInfoTicket with 64 selects one ticket from sigInfo, and that ticket's
                // _sig bytes become the emitted value through bytesToHex.
                val a2 = WtloginHelper.GetUserSigInfoTicket(sigInfo, 64)._sig
                val a2Str: String = StringUtils3.bytesToHex(a2)
                QMLog.log(Log.INFO, "OldPluginHelper", "getQQWtLogin success ${protocolInfo.emailAddress} $uin")

                val success = WeWorkOssDefine.BLMailColl_MailTab_autologin_qq_wt_succ
                MailReporter.reportSimple(success.name, protocolInfo.emailAddress, tid)
                OssStatHelper.reportItemValue(success.name, protocolInfo.emailAddress)
                Observable.just(a2Str)
            }.onErrorResumeNext(Function {
                QMLog.log(Log.INFO, "OldPluginHelper", "getQQWtLogin error $it")
                val fail = WeWorkOssDefine.BLMailColl_MailTab_autologin_qq_wt_fail
                MailReporter.reportSimple(fail.name, protocolInfo.emailAddress, tid)
                OssStatHelper.reportItemValue(fail.name, protocolInfo.emailAddress)
                Observable.error(it)
            })
    }

    /**
     * Returns true only for a probational email whose vid has getUseWeCom not true, guide type 1,
     * and exactly one account with mainAid 0. For accountId 0 the method uses
     * MailUtil.getDefaultMail() instead of looking up an account, though vid is still taken from
     * getVid(0).
     */
    fun shouldShowCoverPage(accountId: Int): Boolean {
        val vid = AccountManager2.shareInstance().getVid(accountId)
        var email = if (accountId == 0) {
            MailUtil.getDefaultMail()
        } else {
            AccountManager2.shareInstance().accountList.getAccountById(accountId)?.email
        }
        val isProbationalMail = MailUtil.isProbationalMail(email)
        if (!isProbationalMail) {
            return false
        }
        // A null setting counts as false here.
        var useWeCom = QMSettingManager.sharedInstance().getUseWeCom(vid) ?: false
        val coverType = QMSettingManager.sharedInstance().getAgentProtocolGuideType(
            AccountManager2.shareInstance().getVid(accountId)
        )
        // Counts accounts with mainAid 0; none, or two or more, makes the result false.
        val onlyOneMainAccount =
            AccountManager2.shareInstance().accountList.filter { it.mainAid == 0 }.size == 1
        QMLog.log(
            Log.INFO,
            "OldPluginHelper",
            "isCoverPageForWeCom vid=$vid email=$email onlyOneMainAccount=$onlyOneMainAccount useWeCom=$useWeCom coverType=$coverType"
        )
        //没成立主企&在试用
        return !useWeCom && coverType == 1 && isProbationalMail && onlyOneMainAccount
    }

    fun checkSilentLogin(accountId: Int): Boolean {
        return canSilentLogin(accountId)
    }

    fun isGmailAccount(email: String?): Boolean {
        if (email == null || email.isEmpty()) {
            return false
        }
        return email.endsWith("gmail.com")
    }

    /**
     * When the vid's need-sync flag is true, calls reportLoginStatus and, on the main thread, sets
     * the show-tips setting to whether the emitted value equals 1. The error lambda is empty, so a
     * failure leaves the earlier tips setting unchanged. CheckResult is suppressed because the
     * Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    fun refreshPcSyncStatus(accountId: Int) {
        val vid = AccountManager2.shareInstance().getVid(accountId)
        if (QMSettingManager.sharedInstance().isNeedSyncPcStatus(vid) == true) {
            VidCgiManager.reportLoginStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    QMLog.log(Log.INFO, "OldPluginHelper", "refreshOldPluginSyncBar $it")
                    QMSettingManager.sharedInstance().setShowPcSyncEmailTips(vid, it == 1)
                }, {

                })
        }
    }

    /**
     * Runs one silent login chosen by the stored type. Type 6 feeds the hex string from
     * observeQQWtLogin into exmailServerLogin. Type 5 calls exmailServerLogin with the stored
     * password and hosts. Types 1, 3 and 4 check the hosts, then call directLoginWithGroupRetry
     * over the stored server plus any servers the check finds. Any other type only logs.
     */
    @SuppressLint("CheckResult")
    fun silentAutoLogin(accountId: Int) {
        // Returns before getProtocolInfo, so a repeated call during a pending flow neither reads
        // the configuration nor logs.
        if (silentLoginInProgress) {
            return
        }
        val protocolInfo = getProtocolInfo()
        QMLog.log(
            Log.INFO,
            "OldPluginHelper",
            "silentAutoLoginOldPlugin ${protocolInfo.emailAddress} ${protocolInfo.type} ${protocolInfo.pwd?.length} ${HostInfo.findRecvInfo(protocolInfo)}"
        )
        val tid = "${protocolInfo.emailAddress}_${System.currentTimeMillis()}"
        QMLog.log(
            Log.INFO,
            "OldPluginHelper",
            "silentAutoLoginOldPlugin  ${protocolInfo.emailAddress} ${protocolInfo.pwd?.length} ${protocolInfo.recvHost}"
        )
        // vid is captured here because the error handlers that set its fail flag run later.
        val vid = AccountManager2.shareInstance().getVid(accountId)

        if (protocolInfo.type == 6) {
            QMLog.log(Log.INFO, "OldPluginHelper", "silentAutoLoginOldPlugin qq ${protocolInfo.emailAddress}")
            silentLoginInProgress = true
            // Watchers receive the new true value before any async work starts.
            Watchers.l(OldPluginSilentLoginWatcher::class.java).onChange(silentLoginInProgress, false)
            observeQQWtLogin(protocolInfo, tid).map {
                QMLog.log(Log.INFO, "OldPluginHelper", "getQQWtLogin A2 success")
                // Start reports for type 6 are sent only after the hex string arrives, so an error
                // from observeQQWtLogin produces no start report.
                OldPluginReportHelper.reportAutoLoginStart(
                    protocolInfo,
                    HostInfo.findRecvInfo(protocolInfo),
                    null, tid
                )
                OldPluginReportHelper.recordLoginStart(protocolInfo)
                it
            }.observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // A new view model is built for each attempt from the application context, and
                    // setLoginModeAndType(1) is applied before the login call.
                    val viewModel = AgentProtocolViewModel((WwUtil.appContext as Application), accountId)
                    viewModel.setLoginModeAndType(1)
                    // The hex string goes in the last argument. The second argument is empty and
                    // the hosts are null, whereas type 5 passes the stored password and hosts
                    // here.
                    viewModel.exmailServerLogin(
                        protocolInfo.emailAddress,
                        "",
                        null,
                        null,
                        it
                    )
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    QMLog.log(Log.INFO, "OldPluginHelper", "silentAutoLoginOldPlugin qq success ${protocolInfo.emailAddress}")
                    silentLoginInProgress = false

                    OldPluginReportHelper.reportAutoLoginSuccess(
                        protocolInfo,
                        HostInfo.findRecvInfo(protocolInfo), null, tid
                    )
                    OldPluginReportHelper.reportAllSuccessCost(protocolInfo)
                    // Within this object, activation happens only on success paths, so timeMap
                    // gains entries here only after a login succeeds.
                    activateOldPlugin(accountId)
                }, {
                    QMLog.log(Log.INFO, "OldPluginHelper", "silentAutoLoginOldPlugin qq error ${protocolInfo.emailAddress} $it")
                    silentLoginInProgress = false
                    // The fail flag is set for every error, including WtLoginA2Exception, before
                    // the early return below.
                    QMSettingManager.sharedInstance().setSilentLoginBlackCorpFailV3(vid, true)
                    Watchers.l(OldPluginSilentLoginWatcher::class.java).onChange(silentLoginInProgress, false)
                    // observeQQWtLogin has already sent its own failure reports for this error, so
                    // only the general failure reports below are skipped.
                    if (it is WtLoginA2Exception) {
                        return@subscribe
                    }
                    OldPluginReportHelper.reportAutoLoginFail(
                        protocolInfo,
                        HostInfo.findRecvInfo(protocolInfo), null, tid
                    )
                    OldPluginReportHelper.reportAllFailCost(protocolInfo)
                    val fail = WeWorkOssDefine.BLMailColl_MailTab_Client_check_fail_all
                    OssStatHelper.reportItemValue(fail.name, "qq")
                    MailReporter.reportEventFrom(
                        fail.name,
                        protocolInfo.emailAddress,
                        tid, "qq",
                        HostInfo.findRecvInfo(protocolInfo)?.toSafeString() ?: "",
                        ""
                    )
                })
        } else if (protocolInfo.type == 5) {
            QMLog.log(Log.INFO, "OldPluginHelper", "silentAutoLoginOldPlugin bizmail ${protocolInfo.emailAddress}")
            // Unlike type 6, type 5 sends its start reports synchronously, before the flag is set.
            OldPluginReportHelper.reportAutoLoginStart(
                protocolInfo,
                HostInfo.findRecvInfo(protocolInfo),
                null, tid
            )
            OldPluginReportHelper.recordLoginStart(protocolInfo)
            silentLoginInProgress = true
            Watchers.l(OldPluginSilentLoginWatcher::class.java).onChange(silentLoginInProgress, false)
            val viewModel = AgentProtocolViewModel((WwUtil.appContext as Application), accountId)
            viewModel.setLoginModeAndType(1)
            viewModel.exmailServerLogin(protocolInfo.emailAddress, protocolInfo.pwd,
                HostInfo.findRecvInfo(protocolInfo), HostInfo.findSendInfo(protocolInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    QMLog.log(Log.INFO, "OldPluginHelper", "silentAutoLoginOldPlugin bizmail success ${protocolInfo.emailAddress} $it")
                    silentLoginInProgress = false

                    OldPluginReportHelper.reportAutoLoginSuccess(
                        protocolInfo,
                        HostInfo.findRecvInfo(protocolInfo), null, tid
                    )
                    OldPluginReportHelper.reportAllSuccessCost(protocolInfo)
                    activateOldPlugin(accountId)
                }, {
                    QMLog.log(Log.INFO, "OldPluginHelper", "silentAutoLoginOldPlugin bizmail error ${protocolInfo.emailAddress} $it")
                    silentLoginInProgress = false
                    QMSettingManager.sharedInstance().setSilentLoginBlackCorpFailV3(vid, true)
                    Watchers.l(OldPluginSilentLoginWatcher::class.java).onChange(silentLoginInProgress, false)
                    OldPluginReportHelper.reportAutoLoginFail(
                        protocolInfo,
                        HostInfo.findRecvInfo(protocolInfo), null, tid
                    )
                    OldPluginReportHelper.reportAllFailCost(protocolInfo)
                    val fail = WeWorkOssDefine.BLMailColl_MailTab_Client_check_fail_all
                    OssStatHelper.reportItemValue(fail.name, "biz")
                    MailReporter.reportEventFrom(
                        fail.name,
                        protocolInfo.emailAddress,
                        tid, "biz",
                        HostInfo.findRecvInfo(protocolInfo)?.toSafeString() ?: "",
                        ""
                    )
                })
        } else if (protocolInfo.type == 1 || protocolInfo.type == 3 || protocolInfo.type == 4) {
            // An empty email or password returns without setting the flag or notifying watchers,
            // so nothing is reported for the attempt.
            if (TextUtils.isEmpty(protocolInfo.emailAddress) || TextUtils.isEmpty(protocolInfo.pwd)) {
                QMLog.log(
                    Log.INFO,
                    "OldPluginHelper",
                    "can not silentAutoLoginOldPlugin ${protocolInfo.emailAddress} ${protocolInfo.type} ${protocolInfo.pwd.length} ${HostInfo.findRecvInfo(
                        protocolInfo
                    )}"
                )
                return
            }
            QMLog.log(Log.INFO, "OldPluginHelper", "silentAutoLoginOldPlugin mail ")
            silentLoginInProgress = true

            // This branch calls only recordLoginStart. It sends no reportAutoLoginStart, and it
            // sends no reportAutoLoginSuccess or reportAutoLoginFail later.
            OldPluginReportHelper.recordLoginStart(protocolInfo)
            Watchers.l(OldPluginSilentLoginWatcher::class.java).onChange(silentLoginInProgress, false)
            val viewModel = AgentProtocolViewModel((WwUtil.appContext as Application), accountId)
            viewModel.setLoginModeAndType(1)

            // The stored hosts are wrapped in a ServerInfo labeled "old_plugin" and added first,
            // so they come before any servers returned by the check.
            val oldServerInfo = ServerInfo(0, "old_plugin",
                HostInfo.findRecvInfo(protocolInfo),
                HostInfo.findSendInfo(protocolInfo))


            val serverInfoList = ArrayList<ServerInfo>()
            serverInfoList.add(oldServerInfo)

            val start = WeWorkOssDefine.BLMailColl_MailTab_autologin_start.name
            MailReporter.reportEventFrom(start,
                protocolInfo.emailAddress,
                tid, "other",
                HostInfo.findRecvInfo(protocolInfo)?.toSafeString() ?: "",
                "")
            // An error from checkLoginWithHosts is replaced by a default
            // AgentLoginTypeCheckBodyData. Its serverInfoList is read through ?. below, so the
            // direct login still runs, with only the stored server if no list is present.
            viewModel.checkLoginWithHosts(
                HostInfo.findRecvInfo(protocolInfo),
                HostInfo.findSendInfo(protocolInfo),
                protocolInfo.emailAddress, protocolInfo.pwd, true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Function {
                    Observable.just(AgentLoginTypeCheckBodyData())
                })
                .flatMap {
                    // Servers found by the check are appended after the stored one, in the order
                    // the check returned them.
                    it.serverInfoList?.forEach {
                        serverInfoList.add(it)
                    }
                    // info collects each found server followed by a colon and then the stored one,
                    // for example "s1:s2:origin old server info: s0".
                    var info = ""
                    it.serverInfoList?.forEach {
                        info += "${it}" + ":"
                    }
                    info += "origin old server info: ${oldServerInfo}"
                    // Tries the combined list, stored server first, and passes tid along with it.
                    viewModel.directLoginWithGroupRetry(protocolInfo.emailAddress, protocolInfo.pwd,
                        serverInfoList, "", false, true, false,
                        null, null, null, tid)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    QMLog.log(Log.INFO, "OldPluginHelper", "silentAutoLoginOldPlugin mail success ${protocolInfo.emailAddress} ")
                    silentLoginInProgress = false
                    OldPluginReportHelper.reportAllSuccessCost(protocolInfo)
                    activateOldPlugin(accountId)
                }, {
                    // This handler sends its failure reports before clearing the flag, the reverse
                    // of the order used in the type 6 and type 5 handlers.
                    val fail = WeWorkOssDefine.BLMailColl_MailTab_Client_check_fail_all
                    OssStatHelper.reportItemValue(fail.name, "other")
                    MailReporter.reportEventFrom(
                        fail.name,
                        protocolInfo.emailAddress,
                        tid, "other",
                        HostInfo.findRecvInfo(protocolInfo)?.toSafeString() ?: "",
                        ""
                    )
                    QMLog.log(Log.INFO, "OldPluginHelper", "silentAutoLoginOldPlugin mail error $it ")
                    silentLoginInProgress = false
                    QMSettingManager.sharedInstance().setSilentLoginBlackCorpFailV3(vid, true)
                    Watchers.l(OldPluginSilentLoginWatcher::class.java).onChange(silentLoginInProgress, false)
                    OldPluginReportHelper.reportAllFailCost(protocolInfo)
                })
        } else {
            // Types other than 1, 3, 4, 5 and 6 only log: the flag stays unset and watchers are
            // not notified.
            QMLog.log(
                Log.INFO,
                "OldPluginHelper",
                "can not silentAutoLoginOldPlugin ${protocolInfo.emailAddress} ${protocolInfo.type} ${protocolInfo.pwd.length} ${HostInfo.findRecvInfo(
                    protocolInfo
                )}"
            )
        }
    }
}
