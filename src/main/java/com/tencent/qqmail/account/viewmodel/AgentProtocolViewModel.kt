/*
 * Drives protocol-mail login and the agent config screen for one account, returning RxJava
 * Observables to callers and posting screen data through LiveData. The host-check calls
 * (checkLoginType, checkLoginWithHosts, checkPrefillAlias) come first; login then either verifies
 * OAuth tokens or builds a de-duplicated candidate list, splits it into up to three groups by
 * receive mail type and tries them in turn before verifying the winning hosts. exmailServerLogin
 * and loginWithQqMailAuth go through VidCgiManager and the plugin auto login instead. loginMode
 * and loginType are read each time a call runs and are passed into every verification, so
 * setLoginModeAndType should be called first. gidDomains is filled by checkPrefillAlias and
 * refreshConfigAndTips and read by isGidDomain to choose ticket login over a password.
 */
package com.tencent.qqmail.account.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.qqmail.account.VidCgiManager
import com.tencent.qqmail.account.model.AgentConfigData
import com.tencent.qqmail.account.model.AgentLoginData
import com.tencent.qqmail.account.model.AgentLoginTypeCheckBodyData
import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.account.model.LoginParam
import com.tencent.qqmail.account.model.ServerInfo
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.BLMailColl_MailTab_
import com.tencent.qqmail.utilities.osslog.MailCollection_MailTab_
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMCancelError
import com.tencent.wework.foundation.api.callback.ICommonThreeStringCallback
import unnamed.AccountManager
import unnamed.CommonUtils
import unnamed.LoginManager
import unnamed.LoginResult
import unnamed.LoginResult2
import unnamed.MailConfigProvider
import unnamed.MailLogReporter
import unnamed.MailPluginManager
import unnamed.MultiAsyncLoginModel
import unnamed.NetworkTimeouts
import unnamed.OldPluginHelper
import unnamed.OssStatHelper
import unnamed.ProviderManager
import unnamed.QQMailAuthSchemaData
import unnamed.SafeSSLStrategy
import unnamed.SchemaAddAccount
import unnamed.SpManager
import unnamed.StringUtility
import unnamed.ThreadSchedulers
import unnamed.ThreadUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

/**
 * 新版协议相关网络请求
 */
class AgentProtocolViewModel(app: Application, acctId: Int) : AndroidViewModel(app) {

    // 协议配置
    val agentConfigLiveData by lazy {
        // Posted twice per refresh: first the cached copy with fromCache set to true, then the
        // network answer.
        MutableLiveData<AgentConfigData>()
    }

    /**
     * Recent cached inbox mails, posted by refreshConfigAndTips only when the config's cover_page
     * is 0 and at least one mail was found.
     */
    val mailListLiveData by lazy {
        MutableLiveData<ArrayList<Mail>>()
    }

    /**
     * Posted by refreshConfigAndTips: true only when dataType is 0 and at least one cached inbox
     * mail was found; computed from the cache alone.
     */
    val userWecomLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Domains whose addresses log in by ticket instead of a password; filled by checkPrefillAlias
     * and by the login_by_gid flags of the refreshed config, and read by isGidDomain.
     */
    val gidDomains: MutableSet<String> by lazy {
        HashSet<String>()
    }

    /**
     * Account whose cached inbox mails refreshConfigAndTips reads; the config cache key uses
     * AccountManager's getVid(0) instead of this id.
     */
    val accountId = acctId

    /**
     * LOGIN_MODE_LOCAL or LOGIN_MODE_OLD_PLUGIN; decides the primary server source, whether the
     * old plugin's hosts join the candidate list, how unknown servers are reported and whether
     * cached mails are loaded.
     */
    private var loginMode = LOGIN_MODE_LOCAL

    /**
     * Passed into every verification as LoginParam and into checkLoginType; stays -1 until
     * setLoginModeAndType sets it. Types 7, 8 and 9 also make directLoginWithGroupRetry keep
     * client data.
     */
    private var loginType = -1

    /**
     * Holds the cached config JSON per profile under config_and_tip_ followed by getVid(0);
     * refreshConfigAndTips reads it and updateInterfaceStatus rewrites it.
     */
    private val sharedPrefs by lazy {
        SpManager.getPrefs(SP_NAME)
    }

    companion object {
        private const val TAG = "AgentProtocolViewModel"
        private const val SP_NAME = "sp_agent_config"

        private const val LOGIN_MODE_LOCAL = 0
        private const val LOGIN_MODE_OLD_PLUGIN = 1

        /**
         * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, seven days, which still fits in an Int;
         * refreshConfigAndTips loads only cached mails newer than now minus this.
         */
        const val CACHE_TTL = 7 * 24 * 60 * 60 * 1000

        fun getCacheTtl(): Int {
            return CACHE_TTL
        }

        /** Whether the account is signed in on this device (the account list holds it). */
        @JvmStatic
        fun checkAccount(accountId: Int): Boolean {
            return MailUtil.isLoginAccount(accountId)
        }

        @JvmStatic
        fun isSpecialLoginMode(loginType: Int): Boolean {
            // True only for login types 7, 8 and 9; directLoginWithGroupRetry then asks
            // LoginManager to keep client data for the profile.
            return loginType == 7
                    || loginType == 8
                    || loginType == 9
        }
    }

    /**
     * Logs an address in through VidCgiManager, then auto logs in the returned alias through
     * MailPluginManager; emits 0 on success and reports success or failure statistics when the
     * protocol screen was shown.
     */
    @SuppressLint("CheckResult")
    fun exmailServerLogin(
        mail: String, pwd: String?, receiveHost: HostInfo?, sendHost: HostInfo?,
        a2: String = "", twoStepAuth: Boolean = false
    ): Observable<Int> {
        // Read once when the call starts, so a later mode change does not affect this login.
        val isOldPlugin = loginMode == LOGIN_MODE_OLD_PLUGIN
        QMLog.log(Log.INFO, TAG, "agentExmailServerLogin $mail $receiveHost")
        val isGidDomain = isGidDomain(mail)
        // Ticket login needs an empty or null password plus either the old plugin in use with
        // protocol type 5 or a recorded gid domain; && binds tighter than ||, so a gid domain
        // alone is enough once the password is empty. Example: pwd null, local mode, address in a
        // recorded domain gives the ticket path.
        val loginObs = if ((pwd.isNullOrEmpty()) && (isOldPlugin && OldPluginHelper.getProtocolInfo().type == 5 || isGidDomain)) {
            Observable.create<AgentLoginData> { emitter ->
                MailConfigProvider.getInstance().GetTickets(object : ICommonThreeStringCallback {
                    override fun onResult(err: Int, uin: String?, sig: String?, st: String?) {
                        QMLog.log(Log.INFO, TAG, "sig=$sig" + " st=$st" + " couldGidLogin=" + isGidDomain)

                        VidCgiManager
                            .agentExmailServerLogin(
                                mail, null, receiveHost, sendHost, isOldPlugin, sig, st, couldGidLogin = isGidDomain
                            ).subscribe({
                                // The gid match statistic is sent only for gid domains and only
                                // after the server login succeeded.
                                if (isGidDomain) {
                                    OssStatHelper.reportItemValue(
                                        WeWorkOssDefine.MailCollection_MailTab_login_txmail_match_success.name, mail
                                    )
                                }
                                emitter.onNext(it)
                                emitter.onComplete()
                            }, {
                                emitter.onError(it)
                                emitter.onComplete()
                            })
                    }
                })
            }
        } else {
            // A non-empty a2 takes precedence; twoStepAuth is only passed on when a2 is empty.
            if (a2.isNotEmpty()) {
                VidCgiManager.agentExmailServerLogin(
                    mail, pwd, receiveHost, sendHost, isOldPlugin, null, null, a2
                )
            } else {
                VidCgiManager.agentExmailServerLogin(
                    mail, pwd, receiveHost, sendHost, isOldPlugin, null, null, "", twoStepAuth
                )
            }
        }
        // After the server login succeeds the flow moves to the main thread, fires the
        // recent-contact report without waiting on it, then auto logs in actual_login_alias, or
        // the typed address when the server sends none.
        return loginObs.observeOn(AndroidSchedulers.mainThread()).flatMap {
            // 登录成功
            ThreadUtil.runOnMainThread {
                VidCgiManager.reportOnMainThread()
                    .subscribe(RecentContactSuccessLogger(), RecentContactErrorLogger())
            }
            QMLog.log(Log.INFO, TAG, "agentExmailServerLogin auto login $it ")
            Observable.create<String> { emitter ->
                val alias = it.actual_login_alias ?: mail
                MailPluginManager.autoLoginBizMail(alias, isOldPlugin, true) {
                    // A non-zero code fails the chain with a QMCGIError carrying that code, which
                    // reaches the onErrorResumeNext below.
                    if (it.code == 0) {
                        emitter.onNext(alias)
                        emitter.onComplete()
                    } else {
                        emitter.onError(QMCGIError(it.code))
                        emitter.onComplete()
                    }
                }
            }
        }.map {
            // 自动登录
            if (SchemaAddAccount.protocolShown) {
                OssStatHelper.reportItemValue(
                    WeWorkOssDefine.OtherMail_AllNotification_login_success.name, it
                )
            }

            // Success is reduced to 0; the caller does not learn which alias was used.
            0
        }.onErrorResumeNext { throwable: Throwable ->
            if (SchemaAddAccount.protocolShown) {
                OssStatHelper.reportItemValue(
                    WeWorkOssDefine.OtherMail_AllNotification_login_fail.name, mail
                )
            }

            Observable.error<Int>(throwable)
        }
    }

    /**
     * Asks the server which login type and servers fit the address and passes its answer through
     * unchanged, only adding statistics.
     */
    fun checkLoginWithHosts(
        recvInfo: HostInfo?,
        sendInfo: HostInfo?,
        email: String,
        password: String,
        allowFallback: Boolean,
        couldGidLogin: Boolean
    ): Observable<AgentLoginTypeCheckBodyData> {
        if (isGidDomain(email)) {
            OssStatHelper.reportItemValue(
                WeWorkOssDefine.MailCollection_MailTab_login_txmail_match_check.name, email
            )
        }

        return VidCgiManager.checkLoginType(
            recvInfo, sendInfo, email, password,
            allowFallback,
            couldGidLogin,
            loginType
        ).map {
            // The lowest-id entry is only used to detect a missing or empty serverInfoList;
            // nothing here picks a server.
            val proper = it.serverInfoList?.minByOrNull { item -> item.id }

            if (proper == null) {
                // Local mode reports the unknown server through logEvent with the MailCollection
                // name, old-plugin mode through reportAction with the BLMailColl name.
                if (loginMode == LOGIN_MODE_LOCAL) {
                    MailLogReporter.logEvent(
                        it.server_type,
                        MailCollection_MailTab_.UnKnown.name,
                        email
                    )
                } else {
                    MailLogReporter.reportAction(
                        it.server_type,
                        BLMailColl_MailTab_.UnKnown.name,
                        email
                    )
                }
            }
            it
        }
    }

    /**
     * Without fallback no hosts are sent; with it, the hosts come from the old plugin's protocol
     * info. couldGidLogin is always false here.
     */
    fun checkLoginType(email: String, password: String, allowFallback: Boolean): Observable<AgentLoginTypeCheckBodyData> {
        QMLog.log(Log.INFO, TAG, "checkLoginType $email")
        var recvInfo: HostInfo? = null
        var sendInfo: HostInfo? = null

        if (allowFallback) {
            val protocolInfo = OldPluginHelper.getProtocolInfo()
            recvInfo = HostInfo.findRecvInfo(protocolInfo)
            sendInfo = HostInfo.findSendInfo(protocolInfo)
        }
        return checkLoginWithHosts(recvInfo, sendInfo, email, password, allowFallback, false)
    }

    fun checkPrefillAlias(mail: String): Observable<String> {
        QMLog.log(Log.INFO, TAG, " check prefill alias for mail $mail")
        // The server answers with a pair of the prefill alias and whether it logs in by gid; only
        // the alias reaches the subscriber.
        return VidCgiManager.getPrefillAlias(mail)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                QMLog.log(Log.INFO, TAG, " get pre fill alias ${it.first} login by gid ${it.second}")
                if (it.second) {
                    OssStatHelper.reportItemValue(
                        WeWorkOssDefine.MailCollection_MailTab_login_txmail_match.name, it.first
                    )
                    // Recording the domain is what later makes isGidDomain true, so
                    // exmailServerLogin picks ticket login for addresses in it.
                    gidDomains.add(StringUtility.getDomain(it.first))
                }
            }.map { it.first }
    }

    /**
     * 按收信协议类型将候选服务器分为三组，依次尝试登录，全部失败时上报
     */
    fun directLoginWithGroupRetry(
        mail: String,
        password: String,
        serverInfoList: List<ServerInfo>?,
        uid: String?,
        allowFallback: Boolean,
        couldGidLogin: Boolean = false,
        twoStepAuth: Boolean = false,
        oldEasClass: String? = null,
        clientData: String? = null,
        bizuin: String? = null,
        taskId: String
    ): Observable<LoginResult2> {
        QMLog.log(Log.INFO, TAG, "directLoginWithGroupRetry $mail $serverInfoList")
        val distinctList = getDistinctLoginList(mail, serverInfoList, allowFallback)
        // The first group's receive mail type comes from the first candidate with a valid source;
        // when there is none, or its type is 0 or missing, type 1 is used.
        val redPackageHostFirst = (distinctList.firstOrNull {
            isValidSource(it.source)
        }?.recv_info?.mailtype ?: 0).let {
            if (it == 0) {
                1
            } else {
                it
            }
        }

        // host分组
        val hostFirstGroup = distinctList.filter {
            it.recv_info?.mailtype == redPackageHostFirst
        }

        // Second type: the first candidate of another type with a valid source, unless that type
        // is 0; otherwise the first candidate of any other type; 0 when every candidate shares the
        // first type. Example: types [2 from real, then 1 and 3 from sources isValidSource
        // rejects] give groups 2, 1 and 3.
        val redPackageHostSecond = distinctList.firstOrNull {
            it.recv_info?.mailtype != redPackageHostFirst && isValidSource(it.source)
        }?.recv_info?.mailtype?.takeIf { it != 0 }
            ?: (distinctList.firstOrNull { it.recv_info?.mailtype != redPackageHostFirst }?.recv_info?.mailtype
                ?: 0)

        val hostSecondGroup = distinctList.filter {
            it.recv_info?.mailtype == redPackageHostSecond
        }

        // Third type is the first matching neither earlier type; with none it is null and the
        // third group holds only candidates whose recv_info mailtype is null. Candidates of a
        // fourth distinct type are not in any group.
        val redPackageHostThird = distinctList.firstOrNull {
            it.recv_info?.mailtype != redPackageHostFirst && it.recv_info?.mailtype != redPackageHostSecond
        }?.recv_info?.mailtype

        val hostThirdGroup = distinctList.filter {
            it.recv_info?.mailtype == redPackageHostThird
        }

        // Connect timeout drops from 15 s to 8 s when the mail domain or any candidate's receive
        // host is on ServerInfo's black lists.
        val shouldShortTimeout = ServerInfo.isDomainInBlackList(CommonUtils.getSuffixAfterAt(mail))
                || (distinctList.any {
            ServerInfo.isHostInBlackList(it.recv_info)
        })
        // 登录完成后还原为长超时连接
        val profileId = AccountManager.getInstance().getVid(0)
        if (AgentProtocolViewModel.isSpecialLoginMode(loginType)) {
            LoginManager.getInstance().setKeepClientData(profileId, mail, true)
        }

        // These timeouts are global and stay in force across all three groups; they are reset to
        // 60 s sequence and 15 s connect only in doOnError or in the success flatMap.
        NetworkTimeouts.sequenceTimeout = 20 * 1000
        NetworkTimeouts.connectTimeout = if (shouldShortTimeout) 8 * 1000 else 15 * 1000

        // 60,000 ms, the sequence timeout restored after the groups finish.
        val nFiredTime = 1000 * 60
        QMLog.log(Log.INFO, TAG, "directLoginWithGroupRetry try first group $mail")
        // Each group gets a fresh MultiAsyncLoginModel, and each later attempt receives the
        // previous group's error (null for the first).
        return MultiAsyncLoginModel().login(
            loginMode, mail, password, hostFirstGroup, uid,
            allowFallback, couldGidLogin, null, twoStepAuth, oldEasClass, clientData, bizuin, profileId, LoginParam(loginType)
        ).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext { first: Throwable ->
            QMLog.log(Log.INFO, TAG, "directLoginWithGroupRetry try second group $mail")
            MultiAsyncLoginModel().login(
                loginMode, mail, password, hostSecondGroup, uid,
                allowFallback, couldGidLogin, first, twoStepAuth, oldEasClass, clientData, bizuin, profileId, LoginParam(loginType)
            )
        }.observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext { second: Throwable ->
            QMLog.log(Log.INFO, TAG, "directLoginWithGroupRetry try third group $mail")
            MultiAsyncLoginModel().login(
                loginMode, mail, password, hostThirdGroup, uid,
                allowFallback, couldGidLogin, second, twoStepAuth, oldEasClass, clientData, bizuin, profileId, LoginParam(loginType)
            )
        }.doOnError {
            QMLog.log(Log.INFO, TAG, "directLoginWithGroupRetry failed $mail")
            NetworkTimeouts.sequenceTimeout = nFiredTime
            NetworkTimeouts.connectTimeout = 15 * 1000

            VidCgiManager.reportLoginError(profileId, mail, password)
        }.flatMap {
            QMLog.log(Log.INFO, TAG, "directLoginWithGroupRetry succeed $mail")
            NetworkTimeouts.sequenceTimeout = nFiredTime
            NetworkTimeouts.connectTimeout = 15 * 1000
            QMLog.log(
                Log.INFO, TAG, "directLoginWithGroupRetry find config email "
                        + "$mail $it"
            )
            directProtocolLogin(
                mail,
                password,
                it.recv_info,
                it.send_info,
                uid,
                allowFallback,
                it.source,
                couldGidLogin,
                twoStepAuth, oldEasClass, clientData, bizuin, taskId, profileId
            )
        }
    }

    /**
     * Logs the address in from the server form (serverInfoList: the form's own entry first, then
     * the known candidates). With an OAuth token (isMsAuthLogin) the account is verified on the
     * first entry's hosts with that token; otherwise the candidates are tried group by group
     * (directLoginWithGroupRetry). reportSessionId is the login's task id for the reports.
     */
    fun login(
        mail: String,
        password: String?,
        serverInfoList: List<ServerInfo>?,
        serverType: String?,
        allowFallback: Boolean,
        couldGidLogin: Boolean,
        isMsAuthLogin: Boolean,
        accessCode: String?,
        refreshCode: String?,
        tokenType: String?,
        reportSessionId: String
    ): Observable<LoginResult2> {
        QMLog.log(Log.INFO, TAG, "login $mail serverType $serverType oauth $isMsAuthLogin")
        if (isMsAuthLogin) {
            // Only the first entry's hosts are used; missing password, codes and token type become
            // empty strings.
            val server = serverInfoList?.firstOrNull()
            return LoginManager.getInstance().verifyProtocolMailAccount(
                mail, password ?: "", server?.recv_info, server?.send_info, false, false, true,
                accessCode ?: "", refreshCode ?: "", tokenType ?: "", reportSessionId,
                AccountManager.getInstance().getVid(0), LoginParam(loginType)
            )
        }
        // Non-OAuth path: a null password becomes an empty string and uid is null.
        return directLoginWithGroupRetry(
            mail, password ?: "", serverInfoList, null, allowFallback, couldGidLogin,
            taskId = reportSessionId
        )
    }


    /**
     * Verifies one chosen host pair with LoginManager and reports the outcome; isImport receives
     * couldGidLogin from directLoginWithGroupRetry.
     */
    private fun directProtocolLogin(
        email: String, pwd: String, recvInfo: HostInfo?, sendInfo: HostInfo?, uid: String?,
        allowFallback: Boolean, source: String?,
        isImport: Boolean, twoStepAuth: Boolean, oldEasClass: String?, clientData: String?,
        biz: String?, taskId: String, profileId: Long
    ): Observable<LoginResult2> {

        QMLog.log(Log.INFO, TAG, "directProtocolLogin $email")

        // 埋点
        MailLogReporter.reportCheck(email, pwd, recvInfo, sendInfo, uid, allowFallback, source, loginMode, taskId)

        val result = if (twoStepAuth) {
            val loginTs = System.currentTimeMillis()
            // A username falls back to the full address when the host info has none; both sides
            // use the same password.
            val rcvUser = if (recvInfo != null && !TextUtils.isEmpty(recvInfo.username)) {
                recvInfo.username
            } else {
                email
            }
            val sendUser = if (sendInfo != null && !TextUtils.isEmpty(sendInfo.username)) {
                sendInfo.username!!
            } else {
                email
            }

            val host = CommonUtils.getSuffixAfterAt(email)
            // 获取host对应的邮件厂商
            val apporgId = ProviderManager.getInstance().findProvider(host, recvInfo, sendInfo)
            LoginManager.getInstance().verifyProtocolMailAccount(
                loginTs, email, rcvUser, pwd, sendUser, pwd,
                apporgId, false,
                oldEasClass, clientData, biz, 0, null, true, isImport, false, taskId, profileId, LoginParam(loginType)
            )
        } else {
            LoginManager.getInstance()
                .verifyProtocolMailAccount(
                    email,
                    pwd,
                    recvInfo,
                    sendInfo,
                    isImport,
                    false,
                    false,
                    "", "", "",
                    taskId,
                    profileId, LoginParam(loginType)
                )
        }
        // Success and failure are both reported with the same context; failures are rethrown so
        // the caller still receives them, and the recent-contact report's outcome is only logged.
        return result.map {
            // 登录成功
            MailLogReporter.reportLoginSuccess(
                loginMode,
                email,
                recvInfo,
                sendInfo,
                uid,
                allowFallback,
                source,
                it,
                taskId
            )

            ThreadUtil.runOnMainThread {
                VidCgiManager.reportOnMainThread()
                    .subscribe(DirectLoginRecentContactSuccess(), DirectLoginRecentContactError())
            }
            it
        }.onErrorResumeNext { throwable: Throwable ->
            // 登录失败
            MailLogReporter.reportLoginFailure(
                loginMode,
                email,
                recvInfo,
                sendInfo,
                uid,
                allowFallback,
                source,
                throwable,
                taskId
            )
            Observable.error<LoginResult2>(throwable)
        }
    }


    /**
     * Verifies only the SMTP side against the given send host, then reports the login detail from
     * the main thread.
     */
    fun directSMTPLogin(mail: String, password: String, sendInfo: HostInfo?): Observable<LoginResult2> {
        QMLog.log(Log.INFO, TAG, "directSMTPLogin $mail")
        return LoginManager.getInstance().verifySmtpMailAccount(
            mail, password, sendInfo
        ).observeOn(AndroidSchedulers.mainThread()).map {
            ThreadUtil.runOnMainThread {
                // The password to report is picked by it.protocol: 11 the POP3, 12 the IMAP, 13
                // the Exchange and 14 the ActiveSync field; any other code sends an empty string.
                val pop3Pwd = when (it.protocol) {
                    11 -> it.profileObject.pop3Password
                    12 -> it.profileObject.imapPassword
                    13 -> it.profileObject.exchangePassword
                    14 -> it.profileObject.activeSyncPassword
                    else -> {
                        ""
                    }
                }

                VidCgiManager.reportDirectLoginDetail(it, pop3Pwd, false, "")
                    .subscribe({
                        QMLog.log(Log.INFO, TAG, "directSMTPLogin reportDirectLoginDetail success")
                    }, {
                        QMLog.log(Log.INFO, TAG, "directSMTPLogin reportDirectLoginDetail error $it")
                    })
            }

            it
        }
    }

    /**
     * Old-plugin mode looks for the old_plugin entry, local mode for the first local_fill or real
     * entry; null when none matches or the list is null.
     */
    private fun findPrimaryServer(serverInfoList: List<ServerInfo>?): ServerInfo? {
        if (loginMode == LOGIN_MODE_OLD_PLUGIN) {
            return serverInfoList?.find {
                it.source == "old_plugin"
            }
        } else {
            return serverInfoList?.find { it.source == "local_fill" || it.source == "real" }
        }
    }

    /**
     * Orders the candidates: the caller's entries with a convertible config sorted by id, then in
     * old-plugin mode without fallback the old plugin's hosts, then the default list for the
     * domain.
     */
    private fun getDistinctLoginList(
        email: String,
        serverInfoList: List<ServerInfo>?,
        allowFallback: Boolean
    ): List<ServerInfo> {
        val loginList = mutableListOf<ServerInfo>()

        // Looked up in the caller's list, so the old_plugin entry appended below is never the
        // primary.
        val mustIncluded = findPrimaryServer(serverInfoList)

        if (allowFallback) {
            // 已有配置优先
            loginList.addAll(
                serverInfoList?.sortedBy { it.id }
                    ?.filter { it.convertInfo() != null } ?: emptyList()
            )
            val size = loginList.size
            // 默认最差
            loginList.addAll(ServerInfo.buildDefaultList(size, CommonUtils.getSuffixAfterAt(email)))
        } else {
            // Same as the fallback branch; only this branch can append the old plugin's hosts.
            loginList.addAll(
                serverInfoList?.sortedBy { it.id }
                    ?.filter { it.convertInfo() != null } ?: emptyList()
            )

            if (loginMode == LOGIN_MODE_OLD_PLUGIN) {
                // 旧插件次之
                val protocolInfo = OldPluginHelper.getProtocolInfo()
                if (protocolInfo.type != 0) {
                    val rcvInfo = HostInfo.findRecvInfo(protocolInfo)
                    val sndInfo = HostInfo.findSendInfo(protocolInfo)
                    // Only when the old plugin reports a non-zero protocol type; the new entry's
                    // id is the current list size, so it follows the entries before it.
                    loginList.add(ServerInfo(loginList.size, "old_plugin", rcvInfo, sndInfo).convertInfo())
                }
            }

            val size = loginList.size
            // 默认最差
            loginList.addAll(ServerInfo.buildDefaultList(size, CommonUtils.getSuffixAfterAt(email)))
        }

        // Reached only when the caller's entries and the default list together produced nothing.
        if (loginList.size == 0) {
            loginList.addAll(ServerInfo.buildDefaultList(0, CommonUtils.getSuffixAfterAt(email)))
        }

        val tempSet = HashSet<ServerInfo>()
        val filtered = mutableListOf<ServerInfo>()
        // HashSet.add returns false for an entry equal to one already seen, so the first
        // occurrence keeps its place; equality is ServerInfo's own.
        loginList.forEach { serverInfo: ServerInfo ->
            if (tempSet.add(serverInfo)) {
                filtered.add(serverInfo)
            }
        }

        // 复制首选部分参数
        if (mustIncluded != null) {
            // Every candidate takes the primary's non-blank receive and send usernames; the
            // receive domain is copied only when the primary's mailtype is 4 and the candidate has
            // type 4 too.
            filtered.forEach {
                mustIncluded?.recv_info?.let { mustrecvInfo ->
                    if (!mustrecvInfo.username.isNullOrBlank()) {
                        if (it.recv_info?.username != mustrecvInfo.username) {
                            it.recv_info?.username = mustrecvInfo.username
                        }
                    }
                    if (mustrecvInfo.mailtype == 4) {
                        if (!mustrecvInfo.domain.isNullOrBlank()) {
                            if (mustrecvInfo.mailtype == it.recv_info?.mailtype && mustrecvInfo.domain != it.recv_info?.domain) {
                                it.recv_info?.domain = mustrecvInfo.domain
                            }
                        }
                    }
                }

                mustIncluded?.send_info?.let { mustSendInfo ->
                    if (!mustSendInfo.username.isNullOrBlank()) {
                        if (it.send_info?.username != mustSendInfo.username) {
                            it.send_info?.username = mustSendInfo.username
                        }
                    }
                }

            }
        }

        // 收信host加入SSL白名单
        filtered.forEach {
            // Each candidate's receive host, lowercased, is set to true in
            // SafeSSLStrategy.trustedHosts before any attempt.
            it.recv_info?.host?.let { host ->
                SafeSSLStrategy.trustedHosts[host.lowercase()] = true
            }
        }

        QMLog.log(Log.INFO, TAG, "getDistinctLoginList $email $filtered")
        return filtered
    }

    /**
     * The login methods read these fields when they run, so set them first; loginType defaults to
     * -1.
     */
    fun setLoginModeAndType(loginMode: Int, loginType: Int = -1) {
        this.loginMode = loginMode
        this.loginType = loginType
    }

    /**
     * A blank address never matches; otherwise true when it ends with any recorded domain.
     */
    fun isGidDomain(mail: String): Boolean {
        if (mail.isBlank()) {
            return false
        }

        return gidDomains.any {
            mail.endsWith(it)
        }
    }

    /**
     * The five source values counted as valid when directLoginWithGroupRetry picks the first and
     * second group types.
     */
    fun isValidSource(source: String?): Boolean {
        return source == "real" || source == "client" || source == "admin"
                || source == "local_fill" || source == "old_plugin"
    }

    fun loginWithQqMailAuth(qqMailAuthSchemaData: QQMailAuthSchemaData): Observable<Int> {
        val profileId = AccountManager.getInstance().getVid(0)
        // The schema's email and code are sent as empty strings when missing.
        val ret = VidCgiManager.qqmailAuthLogin(qqMailAuthSchemaData.email ?: "", qqMailAuthSchemaData.code ?: "")
            .observeOn(AndroidSchedulers.mainThread()).flatMap { data ->
                if (data.email_type == 4) {
                    val eas =
                        data.client_sync ?: return@flatMap Observable.error<Int>(QMCancelError(false))
                    LoginManager.getInstance()
                        .directLoginProtocol(profileId, eas, LoginParam(loginType))
                        .map { result: LoginResult2 ->
                            OssStatHelper.reportItemValue(
                                WeWorkOssDefine.MailTab_mailappquickAuthorize_loading_success.name, result.email
                            )

                            // Success is reduced to 0, as in exmailServerLogin.
                            0
                        }
                } else {
                    Observable.create<Int> { emitter ->
                        val alias = data.actual_login_alias ?: qqMailAuthSchemaData.email!!
                        MailPluginManager.autoLoginBizMail(
                            alias,
                            true,
                            true
                        ) {
                            if (it.code == 0) {
                                emitter.onNext(0)
                                emitter.onComplete()
                                // The success statistic is sent after the value has been emitted.
                                OssStatHelper.reportItemValue(
                                    WeWorkOssDefine.MailTab_mailappquickAuthorize_loading_success.name, alias
                                )
                            } else {
                                emitter.onError(QMCGIError(it.code))
                                emitter.onComplete()
                            }
                        }
                    }
                }
            }

        return ret
    }

    /**
     * Results reach the screen only through the LiveData fields; the method returns nothing.
     */
    @SuppressLint("CheckResult")
    fun refreshConfigAndTips(dataType: Int) {

        // Cache reading runs on ThreadSchedulers.background(); values are handed to the UI with
        // postValue.
        Observable.just(true).observeOn(ThreadSchedulers.background()).map {
            // 检查cache
            val sp = sharedPrefs
            val cache = sp.getString("config_and_tip_${AccountManager.getInstance().getVid(0)}", "")
            var cacheData: AgentConfigData? = null
            if (!TextUtils.isEmpty(cache)) {
                cacheData = GsonUtil.fromJson(cache!!, AgentConfigData::class.java)
            }

            val cacheMailList = ArrayList<Mail>()
            // Cached inbox mails are loaded only in local mode for dataType 0 or 4 and only if
            // newer than now minus CACHE_TTL.
            if (loginMode == LOGIN_MODE_LOCAL && (dataType == 0 || dataType == 4)) {
                // 取缓存里的收件箱邮件
                cacheMailList.addAll(
                    QMMailManager.sharedInstance().getRecentInboxNormalMailList(
                        accountId, 3,
                        System.currentTimeMillis() - getCacheTtl()
                    )
                )
            }

            // The cached config is posted first so the screen has data before the network answers.
            if (cacheData != null) {
                cacheData.fromCache = true
                if (cacheData.cover_page == 0 && cacheMailList.isNotEmpty()) {
                    mailListLiveData.postValue(cacheMailList)
                }

                QMLog.log(Log.INFO, TAG, "refreshConfigAndTips cache " + cacheData.cover_page + " " + cacheMailList.size)
                agentConfigLiveData.postValue(cacheData)
            }

            val userWecom = dataType == 0 && cacheMailList.size >= 1
            userWecomLiveData.postValue(userWecom)

            // The network request is started inside the map and posts its result on its own; a
            // failure leaves the cached values in place, and this method never writes the cache.
            VidCgiManager.refreshAgentConfigAndTip()
                .subscribe({ data ->
                    data.domain_list?.forEachIndexed { index, domain ->
                        if ((data.login_by_gid?.size ?: -1) > index) {
                            // domain_list and login_by_gid are paired by index; a domain whose
                            // flag is "1" joins gidDomains, and domains past the end of
                            // login_by_gid, or all of them when it is null via -1, are skipped.
                            val loginByGid = data.login_by_gid?.get(index) ?: ""
                            if (loginByGid == "1") {
                                gidDomains.add(domain)
                            }

                        }
                    }

                    // Same cover_page rule as for the cache, so the cached mail list can be posted
                    // twice.
                    if (data.cover_page == 0 && cacheMailList.isNotEmpty()) {
                        mailListLiveData.postValue(cacheMailList)
                    }

                    QMLog.log(Log.INFO, TAG, "refreshConfigAndTips net " + data.cover_page + " " + cacheMailList.size)

                    agentConfigLiveData.postValue(data)
                }, {
                })
            // The input passes through unchanged; the outer subscription only serves to start this
            // work.
            it
        }.subscribe({
        }, {
        })
    }

    /**
     * Fire and forget; the outcome is only logged.
     */
    @SuppressLint("CheckResult")
    fun reportEnterTab() {
        VidCgiManager.reportEnterTab()
            .subscribe({
                QMLog.log(Log.INFO, TAG, "reportEnterTab success $it")
            }, {
                QMLog.log(Log.INFO, TAG, "reportEnterTab error $it")
            })
    }

    /**
     * Patches the cached copy's interface_msg.interface_status and writes it back with apply; when
     * interface_msg is null the cache is rewritten unchanged, and with no cache only the report is
     * made.
     */
    fun updateInterfaceStatus(status: String): Observable<Boolean> {
        val sp = sharedPrefs
        val cache = sp.getString("config_and_tip_${AccountManager.getInstance().getVid(0)}", "")
        if (!TextUtils.isEmpty(cache)) {
            val cacheData: AgentConfigData? = GsonUtil.fromJson(cache!!, AgentConfigData::class.java)
            cacheData?.interface_msg?.interface_status = status
            if (cacheData != null) {
                sp.edit()
                    .putString(
                        "config_and_tip_${AccountManager.getInstance().getVid(0)}",
                        GsonUtil.toJson(cacheData)
                    ).apply()
            }
        }

        return VidCgiManager.reportStatus(status)
    }

    fun useWeCom() {
        // The setting is stored for profile getVid(0) before the report, whose outcome is only
        // logged.
        QMLog.log(Log.INFO, TAG, "useWeCom")
        QMSettingManager.sharedInstance().setUseWeCom(AccountManager.getInstance().getVid(0), true)
        VidCgiManager.reportProtocolStatus().subscribe({
            QMLog.log(Log.INFO, TAG, "useWeCom success")
        }, {
            QMLog.log(Log.INFO, TAG, "useWeCom error $it")
        })
    }
}
