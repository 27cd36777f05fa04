/*
 * Builds request objects for the settings, app-config, app-info and web-manager services and hands
 * their replies to callers as Observables. Each method fills a new or caller-supplied request,
 * stamps it with BaseReq and sends it through one service. Most methods then map the reply with
 * one of the small converter objects in this package and apply observeLogin. The add-account path
 * is the most involved: buildAddAcctReq turns an Account and its profile into receive and send
 * protocol blocks, blanking passwords in some cases. Black/white list calls build their request
 * inside Observable.defer, and XMail accounts go through requestWithAutoRefreshPwd.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.account.model.AccountType
import com.tencent.qqmail.activity.namelist.NameListContact
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.encryptionalgorithm.Aes
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.acctbroker.FriendInfo
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.AccountInfo
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackWhiteListOpSrc
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackwhitelistFunc
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackwhitelistReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackwhitelistRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CheckpendingtipsReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CheckupgradeReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CommonConfigType
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CommonconfigReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CommonconfigRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.GetsysbooklistReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.GetsysbooklistRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.GlobalInfo
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.PushConfigHandle
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.PushconfighandleReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.PushconfighandleRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryconfigupdateReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryconfigupdateRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QuerydomainconfigReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QuerydomainconfigRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryemailtypeReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryemailtypeRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.SetsysbookstatusReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.SetsysbookstatusRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UserSettingFunc
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UsersettingReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UsersettingRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.CheckLangReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.CheckLangRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailNicknameSetReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailNicknameSetRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailNicknameSyncReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailNicknameSyncRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailPhotoSetReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.GetBirthFriendReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoRecognitionReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoRecognitionRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.RejectAdmailReportReq
import com.tencent.qqmail.xmail.datasource.net.model.info.ReportReq
import com.tencent.qqmail.xmail.datasource.net.model.info.ReportRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.TranslationReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.TranslationRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.UpdateTokenReq
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import com.tencent.qqmail.xmail.datasource.net.model.setting.AddAcctReq
import com.tencent.qqmail.xmail.datasource.net.model.setting.DelAcctReq
import com.tencent.qqmail.xmail.datasource.net.model.webmgr.SpamreportReq
import com.tencent.qqmail.xmail.datasource.net.model.xmappcomm.EmEmailType
import com.tencent.qqmail.xmail.datasource.net.model.xmappcomm.EmailProtocolInfo
import com.tencent.qqmail.xmail.datasource.net.model.xmappcomm.EmailProtocolType
import com.tencent.qqmail.xmail.datasource.net.model.xmappcomm.EmailSecurityType
import com.tencent.qqmail.xmail.datasource.net.model.xmappcomm.GlobalSetting
import com.tencent.qqmail.xmail.datasource.net.model.xmappcomm.PasswordType
import com.tencent.qqmail.xmail.datasource.net.service.AppinfoService
import com.tencent.qqmail.xmail.datasource.net.service.InfoService
import com.tencent.qqmail.xmail.datasource.net.service.ProfileService
import com.tencent.qqmail.xmail.datasource.net.service.SettingService
import com.tencent.qqmail.xmail.datasource.net.service.WebmgrService

import java.util.Locale

import unnamed.Account
import unnamed.AccountStatusReporter
import unnamed.BrandUtil
import unnamed.DeviceIdProvider
import unnamed.Encryptor
import unnamed.MailSettings
import unnamed.NetDataSource
import unnamed.QQMailAccount
import unnamed.StringUtil2
import unnamed.UpgradeInfo
import unnamed.VidAccountManager
import unnamed.XMailAccount
import io.reactivex.Observable

/**
 * The XMail account is only handed to NetDataSource. Each service created here is built over the
 * same dataSource, so all their requests share it.
 */
class VidNetDataSource(xmailAccount: XMailAccount) : NetDataSource(xmailAccount) {

    /**
     * Property initializers run after the NetDataSource constructor has finished, so dataSource
     * has already passed through base construction when each service is built.
     */
    val appinfoService = AppinfoService(dataSource)
    val settingService2 = SettingService(dataSource)

    init {
        ProfileService(dataSource)
    }

    val webmgrService = WebmgrService(dataSource)

    val infoService = InfoService(dataSource)

    /**
     * The request is built eagerly, when this method is called. Any exception from buildAddAcctReq
     * is therefore thrown here rather than delivered through the Observable, for example for an
     * email without an @. A successful reply is flat-mapped to true.
     */
    fun addAccount(account: Account): Observable<Boolean> {
        QMLog.log(4, "VidNetDataSource", "addAccount, email: ${account.email}, xmailUin: ${account.xmailUin}")
        return settingService2.addAcct(buildAddAcctReq(account))
            .flatMap(AddAcctResultToTrue)
            .observeLogin()
    }

    /**
     * Builds the request in three stages. First the email type comes from the account's protocol
     * flags. Then the receive and send blocks are filled from the profile. Last comes identity:
     * XMail accounts send uin and ticket, and every other account sends its email.
     */
    fun buildAddAcctReq(account: Account): AddAcctReq {
        val req = AddAcctReq()
        req.base = BaseReq
        req.acct_id = account.id.toLong()

        // The flags are tested in order and the first true one wins. An account with both
        // isSimpleProtocol and isImapAccount true gets the first type. An account with none of the
        // three flags set gets EMAILTYPE_FOREIGN.
        if (account.isSimpleProtocol) {
            req.email_type = EmEmailType.EMAILTYPE_QQ.value
        } else if (account.isImapAccount) {
            req.email_type = EmEmailType.EMAILTYPE_BIZMAIL.value
        } else if (account.usesSyncProtocol()) {
            req.email_type = EmEmailType.EMAILTYPE_XMAIL.value
        } else {
            req.email_type = EmEmailType.EMAILTYPE_FOREIGN.value
        }

        // Both blocks are attached before they are filled, so later writes through recvInfo and
        // sendInfo land in req directly. Without a profile, the blocks hold only the domain and,
        // for XMail accounts, the type.
        val recvInfo = EmailProtocolInfo()
        val sendInfo = EmailProtocolInfo()
        req.recv = recvInfo
        req.send = sendInfo

        recvInfo.domain = account.email!!.split("@").dropLastWhile { it.isEmpty() }.toTypedArray()[1]

        // Every protocol setting comes from the profile. A protocolType other than 0, 1, 3, 4 or
        // 100 leaves both blocks without type, host or password, but the two blanking rules after
        // the when still run.
        account.profileObject?.let { profile ->
            when (profile.protocolType) {
                0 -> { // POP3
                    recvInfo.type = EmailProtocolType.EMLPROTO_POP3.value
                    recvInfo.host = profile.pop3Server
                    // The port is written here and again in the SSL branch, so the branch decides
                    // the final value: pop3SSLPort with SSL, pop3Port without.
                    recvInfo.port = profile.pop3Port.toLong()
                    recvInfo.psw = profile.pop3Password
                    recvInfo.psw_type = PasswordType.PSWTYPE_PLAIN_TEXT.value
                    if (profile.pop3UsingSSL) {
                        recvInfo.port = profile.pop3SSLPort.toLong()
                        recvInfo.security = EmailSecurityType.EMLSEC_SSL.value
                    } else {
                        recvInfo.port = profile.pop3Port.toLong()
                        recvInfo.security = EmailSecurityType.EMLSEC_PLAIN_TEXT.value
                    }

                    sendInfo.type = EmailProtocolType.EMLPROTO_SMTP.value
                    sendInfo.host = profile.smtpServer
                    sendInfo.port = profile.smtpPort.toLong()
                    sendInfo.psw = profile.smtpPassword
                    sendInfo.psw_type = PasswordType.PSWTYPE_PLAIN_TEXT.value
                    // SMTP follows the same rule: smtpSSLPort and SSL security when smtpUsingSSL
                    // is true, otherwise smtpPort and plain text.
                    if (profile.smtpUsingSSL) {
                        sendInfo.security = EmailSecurityType.EMLSEC_SSL.value
                        sendInfo.port = profile.smtpSSLPort.toLong()
                    } else {
                        sendInfo.security = EmailSecurityType.EMLSEC_PLAIN_TEXT.value
                        sendInfo.port = profile.smtpPort.toLong()
                    }
                }
                // IMAP sets host, port and security first. The password fields are chosen
                // afterwards from isOauth, so both paths share the port logic.
                1 -> { // IMAP
                    recvInfo.type = EmailProtocolType.EMLPROTO_IMAP4.value
                    recvInfo.host = profile.imapServer
                    recvInfo.port = profile.imapPort.toLong()
                    if (profile.imapUsingSSL) {
                        recvInfo.security = EmailSecurityType.EMLSEC_SSL.value
                        recvInfo.port = profile.imapSSLPort.toLong()
                    } else {
                        recvInfo.security = EmailSecurityType.EMLSEC_PLAIN_TEXT.value
                        recvInfo.port = profile.imapPort.toLong()
                    }

                    sendInfo.type = EmailProtocolType.EMLPROTO_SMTP.value
                    sendInfo.host = profile.smtpServer
                    sendInfo.port = profile.smtpPort.toLong()
                    if (profile.smtpUsingSSL) {
                        sendInfo.security = EmailSecurityType.EMLSEC_SSL.value
                        sendInfo.port = profile.smtpSSLPort.toLong()
                    } else {
                        sendInfo.security = EmailSecurityType.EMLSEC_PLAIN_TEXT.value
                        sendInfo.port = profile.smtpPort.toLong()
                    }

                    // Password accounts send the IMAP password for receiving and the SMTP password
                    // for sending, both as plain text. OAuth accounts send one refresh-token value
                    // in both blocks.
                    if (!profile.isOauth) {
                        recvInfo.psw = profile.imapPassword
                        recvInfo.psw_type = PasswordType.PSWTYPE_PLAIN_TEXT.value

                        sendInfo.psw = profile.smtpPassword
                        sendInfo.psw_type = PasswordType.PSWTYPE_PLAIN_TEXT.value
                    } else {
                        // The token is the refresh token with "1" in front. A null refreshToken
                        // yields "1null", because Kotlin string concatenation prints null as text.
                        val token = "1" + account.refreshToken
                        recvInfo.psw = token
                        recvInfo.psw_type = PasswordType.PSWTYPE_OAUTHV2REFRESHTOKEN.value

                        sendInfo.psw = token
                        sendInfo.psw_type = PasswordType.PSWTYPE_OAUTHV2REFRESHTOKEN.value
                    }
                }
                // Exchange uses the same server and password in both directions. Port 443 is set
                // only with SSL; without SSL the port is left as the EmailProtocolInfo was
                // constructed.
                3 -> { // Exchange
                    recvInfo.type = EmailProtocolType.EMLPROTO_EXCHANGE.value
                    recvInfo.host = profile.exchangeServer
                    recvInfo.psw = profile.exchangePassword
                    recvInfo.psw_type = PasswordType.PSWTYPE_PLAIN_TEXT.value
                    if (profile.exchangeUsingSSL) {
                        recvInfo.security = EmailSecurityType.EMLSEC_SSL.value
                        recvInfo.port = 443
                    } else {
                        recvInfo.security = EmailSecurityType.EMLSEC_PLAIN_TEXT.value
                    }

                    sendInfo.type = EmailProtocolType.EMLPROTO_EXCHANGE.value
                    sendInfo.host = profile.exchangeServer
                    sendInfo.psw = profile.exchangePassword
                    sendInfo.psw_type = PasswordType.PSWTYPE_PLAIN_TEXT.value
                    if (profile.exchangeUsingSSL) {
                        sendInfo.security = EmailSecurityType.EMLSEC_SSL.value
                        sendInfo.port = 443
                    } else {
                        sendInfo.security = EmailSecurityType.EMLSEC_PLAIN_TEXT.value
                    }
                }
                // ActiveSync mirrors Exchange but always sets a port in both blocks: 443 with SSL,
                // 80 without.
                4 -> { // ActiveSync
                    recvInfo.type = EmailProtocolType.EMLPROTO_ACTIVESYNC.value
                    recvInfo.host = profile.activeSyncServer
                    recvInfo.psw = profile.activeSyncPassword
                    recvInfo.psw_type = PasswordType.PSWTYPE_PLAIN_TEXT.value
                    if (profile.activeSyncUsingSSL) {
                        recvInfo.security = EmailSecurityType.EMLSEC_SSL.value
                        recvInfo.port = 443
                    } else {
                        recvInfo.security = EmailSecurityType.EMLSEC_PLAIN_TEXT.value
                        recvInfo.port = 80
                    }

                    sendInfo.type = EmailProtocolType.EMLPROTO_ACTIVESYNC.value
                    sendInfo.host = profile.activeSyncServer
                    sendInfo.psw = profile.activeSyncPassword
                    sendInfo.psw_type = PasswordType.PSWTYPE_PLAIN_TEXT.value
                    if (profile.activeSyncUsingSSL) {
                        sendInfo.security = EmailSecurityType.EMLSEC_SSL.value
                        sendInfo.port = 443
                    } else {
                        sendInfo.security = EmailSecurityType.EMLSEC_PLAIN_TEXT.value
                        sendInfo.port = 80
                    }
                }
                // Type 100 chooses the password type first. For QQMailAccount instances it then
                // rebuilds profile.QQPassword, and finally copies that value into both blocks.
                100 -> { // QQ Mail
                    recvInfo.type = EmailProtocolType.EMLPROTO_QQMAIL.value
                    sendInfo.type = EmailProtocolType.EMLPROTO_QQMAIL.value

                    // Both blocks always get the same psw_type. It is WTLOGINA2 only when
                    // isQqLoginEnabled is true and the account is not IMAP; every other case gets
                    // RIAMAIL.
                    if (MailSettings.isQqLoginEnabled() && !account.isImapAccount) {
                        recvInfo.psw_type = PasswordType.PSWTYPE_WTLOGINA2.value
                        sendInfo.psw_type = PasswordType.PSWTYPE_WTLOGINA2.value
                    } else {
                        recvInfo.psw_type = PasswordType.PSWTYPE_RIAMAIL.value
                        sendInfo.psw_type = PasswordType.PSWTYPE_RIAMAIL.value
                    }

                    // Only QQMailAccount instances rewrite profile.QQPassword; other type-100
                    // accounts send whatever the profile already holds. The write changes the
                    // profile object itself, so the new value outlives this request.
                    if (account is QQMailAccount) {
                        if (MailSettings.isQqLoginEnabled() && AccountType.domainOf(account.email) != AccountType.exmail) {
                            // On this path the secret is the encrypted createTime, a tab, then
                            // secPassword (empty when null), AES-encoded with the server key. The
                            // else path AES-encodes the plain password and then base64-encodes the
                            // bytes of that result.
                            val currentTime = Encryptor.getInstance().encrypt(account.createTime)
                            val token = currentTime + "\t" + (account.secPassword ?: "")
                            profile.QQPassword = Aes.encode(token, Aes.getServerKey())
                        } else {
                            profile.QQPassword = StringUtil2.encodeBase64String(Aes.encode(account.password, Aes.getServerKey()).toByteArray())
                        }
                    }
                    sendInfo.psw = profile.QQPassword
                    recvInfo.psw = profile.QQPassword
                }
            }

            // Runs after every protocol branch, so for addresses on this one domain both passwords
            // are emptied whatever the protocol or OAuth state. The address is lowercased with the
            // default locale first, so an upper-case address on that domain also matches.
            if (account.email!!.lowercase(Locale.getDefault()).endsWith("@company.example")) {
                recvInfo.psw = ""
                sendInfo.psw = ""
            }
            // Passwords of other domains are only sent when reporting them is enabled.
            if (profile.protocolType != 100 &&
                !profile.isOauth &&
                !QMSettingManager.sharedInstance().isOutDomainPwdReport) {
                // Type 100 and OAuth accounts keep their credentials. For example, a
                // plain-password IMAP account sends empty passwords while isOutDomainPwdReport is
                // off, but an OAuth IMAP account still sends its token.
                recvInfo.psw = ""
                sendInfo.psw = ""
            }
        }

        // Runs after the profile step and sets both block types to EMLPROTO_QQMAIL for every XMail
        // account, overriding whatever the profile branch chose. Such accounts send uin and
        // ticket, and their email field stays unset.
        if (account is XMailAccount) {
            QMLog.log(4, "VidNetDataSource", "addAccount uin: ${account.xmailUin}")
            req.uin = account.xmailUin
            // A null or empty xmailPwd leaves ticket null; only a non-empty value is copied.
            req.ticket = account.xmailPwd?.takeUnless { it.isNullOrEmpty() }
            recvInfo.type = EmailProtocolType.EMLPROTO_QQMAIL.value
            sendInfo.type = EmailProtocolType.EMLPROTO_QQMAIL.value
        } else {
            QMLog.log(4, "VidNetDataSource", "addAccount email: ${account.email}")
            req.email = account.email
        }

        return req
    }

    fun delAccount(uin: Long, email: String?): Observable<Boolean> {
        val req = DelAcctReq()
        req.base = BaseReq
        if (uin != 0L) {
            req.uin = uin
        } else if (email != null) {
            req.email = email
        } else {
            throw IllegalArgumentException("delAccount xmailUin, email")
        }

        return settingService2.delAcct(req)
            .flatMap(DelAcctResultToTrue)
            .observeLogin()
    }

    /**
     * Writes a log line and returns the error from vidNotAllowed; no request is sent.
     */
    fun refreshPwd(): Observable<LoginRsp> {
        QMLog.log(4, "VidNetDataSource", "refreshPwd")
        return vidNotAllowed()
    }

    /**
     * Returns a failed Observable instead of throwing, so the error reaches callers through
     * onError when they subscribe.
     */
    fun vidNotAllowed(): Observable<LoginRsp> {
        return Observable.error(Exception("不允许vid调用"))
    }

    /**
     * Copies the arguments into the request, widening method and flag to Long. md5 goes into the
     * id field, and the image content is sent as given.
     */
    open fun photoRecognition(method: Int, md5: String, imageContent: String, flag: Int) : Observable<PhotoRecognitionRsp> {
        val req = PhotoRecognitionReq()
        req.base = BaseReq
        req.method = method.toLong()
        req.image = imageContent
        req.id = md5
        req.flag = flag.toLong()
        return appinfoService.photoRecognition(req)
            .observeLogin()
    }

    /**
     * Wraps the single handle in a new one-element list, because the request takes a list. It logs
     * id, hash, state and content before sending.
     */
    fun sendPushConfigHandle(pushConfigHandle: PushConfigHandle): Observable<PushconfighandleRsp> {
        val req = PushconfighandleReq()
        req.base = BaseReq

        val list = ArrayList<PushConfigHandle>()
        list.add(pushConfigHandle)
        req.handle_list = list

        QMLog.log(4, "VidNetDataSource", "send upgrade download.id=${pushConfigHandle.id},hash=${pushConfigHandle.hash},state=${pushConfigHandle.state},content=${pushConfigHandle.content}")
        return appConfigService.pushconfighandle(req)
            .observeLogin()
    }

    /**
     * Body and subject are base64-encoded from their UTF-8 bytes, and isbase64 is set to say so.
     * from and to are sent unchanged, and an xmuin of 0 leaves that field unset.
     */
    open fun translate(mailcontent: String, subject: String, from: String, to: String, xmuin: Long) : Observable<TranslationRsp> {
        val req = TranslationReq()
        req.base = BaseReq
        // The length passed is the full UTF-8 byte count, so every byte is encoded. For example,
        // "é" counts as 2 bytes, not 1 character.
        req.mailcontent = StringUtil2.encodeBase64(mailcontent.toByteArray(Charsets.UTF_8), mailcontent.toByteArray(Charsets.UTF_8).size)
        req.subject = StringUtil2.encodeBase64(subject.toByteArray(Charsets.UTF_8), subject.toByteArray(Charsets.UTF_8).size)
        req.from = from
        req.to = to
        req.isbase64 = true
        if (xmuin != 0L) {
            req.xmuin = xmuin
        }
        return appinfoService.translation(req)
            .observeLogin()
    }

    /**
     * Sends the raw content and returns the reply unmapped.
     */
    open fun checkLang(content: String) : Observable<CheckLangRsp> {
        val req = CheckLangReq()
        req.content = content
        return appinfoService.checklang(req)
            .observeLogin()
    }

    /**
     * Maps the reply through CheckUpgradeToUpgradeInfo, so a reply without push config still
     * yields an UpgradeInfo as constructed rather than an error.
     */
    open fun checkUpgrade(version: String) : Observable<UpgradeInfo> {
        val req = CheckupgradeReq()
        req.base = BaseReq
        req.version = version
        return appConfigService.checkupgrade(req)
            .map(CheckUpgradeToUpgradeInfo)
            .observeLogin()
    }

    /**
     * Asks for two config types in one request, each with an empty current version, and returns
     * the whole reply for the caller to read.
     */
    open fun getCommonConfig() : Observable<CommonconfigRsp> {
        return appConfigService.commonconfig(CommonconfigReq().apply {
            base = BaseReq
            request_list = arrayListOf(
                CommonconfigReq.RequestField().apply {
                    config_type = CommonConfigType.KCOMMONCONFIGGMAILPROXY.value
                    cur_config_version = ""
                },
                CommonconfigReq.RequestField().apply {
                    config_type = CommonConfigType.KCOMMONCONFIGSWITCHQQLOGIN2XMAIL.value
                    cur_config_version = ""
                }
            )
        })
    }

    /**
     * Requests only the push config with the caller's version. Unlike getCommonConfig, it also
     * sends the device id and device info.
     */
    open fun getPushConfig(version : String) : Observable<CommonconfigRsp> {
        return appConfigService.commonconfig(CommonconfigReq().apply {
            base = BaseReq
            request_list = arrayListOf(
                CommonconfigReq.RequestField().apply {
                    config_type = CommonConfigType.KCOMMONCONFIGPUSHCONFIG.value
                    cur_config_version = version
                }
            )
            dt_id = DeviceIdProvider.deviceId()
            device_info = NetDataSource.deviceInfo
        })
    }

    /**
     * The reports run when this method is called, not when the Observable is subscribed. There is
     * one base report, then at most one brand report from the first matching check, or none if no
     * check matches. base is set on the caller's request object in place.
     */
    open fun queryConfigUpdate(queryconfigupdateReq: QueryconfigupdateReq) : Observable<ArrayList<QueryconfigupdateRsp.ResponseField>> {
        val vidAccount = VidAccountManager.vidAccount
        AccountStatusReporter.reportConfigUpdateBase(vidAccount.id)
        if (BrandUtil.isEmui() || BrandUtil.isHuaweiOrHonor()) {
            AccountStatusReporter.reportConfigUpdateEmui(vidAccount.id)
        } else if (BrandUtil.isMiui() || BrandUtil.isXiaomi()) {
            AccountStatusReporter.reportConfigUpdateMiui(vidAccount.id)
        } else if (BrandUtil.isOppo() || BrandUtil.isColorOs()) {
            AccountStatusReporter.reportConfigUpdateOppo(vidAccount.id)
        } else if (BrandUtil.isVivo() || BrandUtil.isVivoOs()) {
            AccountStatusReporter.reportConfigUpdateVivo(vidAccount.id)
        }
        queryconfigupdateReq.base = BaseReq
        return appConfigService.queryconfigupdate(queryconfigupdateReq)
            .map(QueryConfigUpdateToList)
            .observeLogin()
    }

    /**
     * Sets base and the domain and returns the reply without mapping.
     */
    open fun queryDomainConfig(domain : String) : Observable<QuerydomainconfigRsp> {
        val req = QuerydomainconfigReq()
        req.base = BaseReq
        req.domain = domain
        return appConfigService.querydomainconfig(req)
    }
    /**
     * Sends the caller's list as the request info and unwraps the reply to its type list, which is
     * empty rather than null when the reply has none.
     */
    open fun queryEmailType(emailInfos : ArrayList<QueryemailtypeReq.EmailInfo>) : Observable<ArrayList<QueryemailtypeRsp.EmailTypeInfo>> {
        val req = QueryemailtypeReq()
        req.base = BaseReq
        req.info = emailInfos
        return appConfigService.queryemailtype(req)
            .map(QueryEmailTypeToList)
            .observeLogin()
    }

    /**
     * Builds one AccountInfo per map entry, with the key as uin and the value as last_msg_time.
     * For example, mapOf(10L to 0L) sends one entry with uin 10 and time 0, and an empty map sends
     * an empty list.
     */
    open fun getSysBookList(xmailUinAndLastTimeMap : Map<Long, Long>) : Observable<GetsysbooklistRsp> {
        val req = GetsysbooklistReq()
        req.base = BaseReq
        val requestAccountInfoList = ArrayList<GetsysbooklistReq.AccountInfo>()
        xmailUinAndLastTimeMap.forEach {
            val accountInfo = GetsysbooklistReq.AccountInfo()
            accountInfo.uin = it.key
            accountInfo.last_msg_time = it.value
            requestAccountInfoList.add(accountInfo)
        }
        req.account_infos = requestAccountInfoList
        return appConfigService.getsysbooklist(req)
            .observeLogin()
    }

    /**
     * Reports at call time in the same order as queryConfigUpdate, then sends the latest seen
     * sequence widened to Long. The reply is reduced to true.
     */
    open fun checkPendingTips(latestTipSeq: Int) : Observable<Boolean> {
        val vidAccount = VidAccountManager.vidAccount
        AccountStatusReporter.reportPendingTipsBase(vidAccount.id)
        if (BrandUtil.isEmui() || BrandUtil.isHuaweiOrHonor()) {
            AccountStatusReporter.reportPendingTipsEmui(vidAccount.id)
        } else if (BrandUtil.isMiui() || BrandUtil.isXiaomi()) {
            AccountStatusReporter.reportPendingTipsMiui(vidAccount.id)
        } else if (BrandUtil.isOppo() || BrandUtil.isColorOs()) {
            AccountStatusReporter.reportPendingTipsOppo(vidAccount.id)
        } else if (BrandUtil.isVivo() || BrandUtil.isVivoOs()) {
            AccountStatusReporter.reportPendingTipsVivo(vidAccount.id)
        }
        val req = CheckpendingtipsReq()
        req.base = BaseReq
        req.lastest_tip_seq = latestTipSeq.toLong()

        return appConfigService.checkpendingtips(req)
            .map(CheckPendingTipsToTrue)
            .observeLogin()
    }

    /**
     * Sends the combined token string unchanged as realtoken; callers only learn success or error.
     */
    open fun updateToken(tokenAndType: String) : Observable<Boolean> {
        val req = UpdateTokenReq()
        req.base = BaseReq
        req.realtoken = tokenAndType
        return appinfoService.updateToken(req)
            .map(UpdateTokenToTrue)
            .observeLogin()
    }

    /**
     * The usersetting endpoint serves the get-device, set-device, set-account and set-global
     * operations, told apart by func. This one sends the caller's account list with the
     * set-account value.
     */
    open fun setAccountSetting(accountInfoList: ArrayList<AccountInfo>) : Observable<Boolean> {
        val req = UsersettingReq()
        req.base = BaseReq
        req.accounts_info = accountInfoList
        req.func = UserSettingFunc.KSETACCOUNTSETTING.value
        return appConfigService.usersetting(req)
            .map(UserSettingToTrue)
            .observeLogin()
    }

    /**
     * The content is placed into data as given, with no encoding done here; the reply is reduced
     * to true.
     */
    open fun setEmailPhoto(email: String, base64Content: String) : Observable<Boolean> {
        val req = EmailPhotoSetReq()
        req.base = BaseReq
        req.data = base64Content
        req.email = email
        return appinfoService.emailPhotoSet(req)
            .map(EmailPhotoSetToTrue)
            .observeLogin()
    }

    /**
     * Sets only base and func and returns the full reply so callers can read the device settings.
     */
    open fun getDeviceSetting() : Observable<UsersettingRsp> {
        val req = UsersettingReq()
        req.base = BaseReq
        req.func = UserSettingFunc.KGETDEVICESETTING.value
        return appConfigService.usersetting(req)
            .observeLogin()
    }

    /**
     * Overwrites base and func on the caller's request, so any func the caller set is replaced by
     * the set-device value.
     */
    open fun setDeviceSetting(userSettingReq: UsersettingReq) : Observable<Boolean> {
        userSettingReq.base = BaseReq
        userSettingReq.func = UserSettingFunc.KSETDEVICESETTING.value
        return appConfigService.usersetting(userSettingReq)
            .map(DeviceSettingToTrue)
            .observeLogin()
    }

    /**
     * Wraps the setting in a new GlobalInfo and returns the full reply instead of reducing it to
     * true.
     */
    open fun setGlobalSetting(globalSetting: GlobalSetting) : Observable<UsersettingRsp> {
        val req = UsersettingReq()
        req.base = BaseReq
        val globalInfo = GlobalInfo()
        globalInfo.setting = globalSetting
        req.global_info = globalInfo
        req.func = UserSettingFunc.KSETGLOBALSETTING.value
        return appConfigService.usersetting(req)
                .observeLogin()
    }

    /**
     * Sets base on the caller's request in place and passes the reply through.
     */
    open fun setSysBookStatus(req: SetsysbookstatusReq) : Observable<SetsysbookstatusRsp> {
        req.base = BaseReq
        return appConfigService.setsysbookstatus(req)
                .observeLogin()
    }

    /**
     * Goes through the web manager service rather than the app-config one. base is set on the
     * caller's request in place, and the reply is reduced to true.
     */
    open fun reportSpam(spamreportReq: SpamreportReq) : Observable<Boolean> {
        spamreportReq.base = BaseReq
        return webmgrService.spamreport(spamreportReq)
                .map(SpamReportToTrue)
                .observeLogin()
    }

    /**
     * Sends the caller's nickname entries in one request and returns the full reply.
     */
    open fun setEmailNickname(emailInfos : ArrayList<EmailNicknameSetReq.SetEMailNicknameReqInfo>) : Observable<EmailNicknameSetRsp> {
        val req = EmailNicknameSetReq()
        req.base = BaseReq
        req.info = emailInfos
        return appinfoService.emailNicknameSet(req)
                .observeLogin()
    }

    /**
     * Sends the list of addresses whose nicknames should sync and returns the full reply.
     */
    open fun setEmailNicknameSync(emails : ArrayList<String>) : Observable<EmailNicknameSyncRsp> {
        val req = EmailNicknameSyncReq()
        req.base = BaseReq
        req.email = emails
        return appinfoService.emailNicknameSync(req)
                .observeLogin()
    }

    /**
     * Unwraps the reply to its friend list, which is empty rather than null when the server sends
     * none.
     */
    open fun getBirthFriend() : Observable<ArrayList<FriendInfo>> {
        val req = GetBirthFriendReq()
        req.base = BaseReq
        return appinfoService.getBirthfriendList(req)
                .map(BirthFriendToList)
                .observeLogin()
    }

    /**
     * type and svrid are widened from Int to Long; uin is sent as given.
     */
    open fun rejectAdmailReport(uin: Long, type: Int, svrid: Int) : Observable<Boolean> {
        val req = RejectAdmailReportReq()
        req.base = BaseReq
        req.uin = uin
        req.type = type.toLong()
        req.svrid = svrid.toLong()
        return appinfoService.rejectAdmailReport(req)
                .map(RejectAdmailReportToTrue)
                .observeLogin()
    }

    /**
     * defer builds a new request on each subscription, so a resubscription sends again with
     * current account state. XMail accounts send their uin inside requestWithAutoRefreshPwd; every
     * other account sends its email. func asks for all list entries.
     */
    fun getBlackWhiteList(account: Account) : Observable<BlackwhitelistRsp> {
        return Observable.defer {
            val req = BlackwhitelistReq()
            req.base = BaseReq
            req.func = BlackwhitelistFunc.KLSTBWLISTALL.value
            if (account is XMailAccount) {
                account.requestWithAutoRefreshPwd {
                    req.uin = account.xmailUin
                    appConfigService.blackwhitelist(req)
                }
            } else {
                req.email = account.email
                appConfigService.blackwhitelist(req)
            }
        }.observeLogin()
    }

    /**
     * Only the WHITE ordinal selects the white list; any other listType, including an unknown
     * number, adds to the black list. isForce is always set, and op_src is set only when fromMail
     * is true. The reply is reduced to true.
     */
    fun addBlackWhiteList(account: Account, listType : Int, emails : ArrayList<String>, fromMail : Boolean) : Observable<Boolean> {
        return Observable.defer {
            val req = BlackwhitelistReq()
            req.base = BaseReq
            if (listType == NameListContact.NameListContactType.WHITE.ordinal) {
                req.func = BlackwhitelistFunc.KADDBWLISTWHITE.value
            } else {
                req.func = BlackwhitelistFunc.KADDBWLISTBLACK.value
            }
            req.isForce = true
            req.addrs = emails
            if (fromMail) {
                req.op_src = BlackWhiteListOpSrc.KBLACKWHITELISTOPSRCMAIL.value
            }

            // The uin is read inside the requestWithAutoRefreshPwd block, so each run of that
            // block writes the account's current uin before sending.
            if (account is XMailAccount) {
                account.requestWithAutoRefreshPwd {
                    req.uin = account.xmailUin
                    appConfigService.blackwhitelist(req)
                }
            } else {
                req.email = account.email
                appConfigService.blackwhitelist(req)
            }
        }.map(BlackwhitelistResultToTrue)
        .observeLogin()
    }

    /**
     * Follows addBlackWhiteList step by step but with the delete functions; again any listType
     * other than the WHITE ordinal targets the black list.
     */
    fun deleteBlackWhiteList(account: Account, listType : Int, emails : ArrayList<String>, fromMail : Boolean) : Observable<Boolean> {
        return Observable.defer {
            val req = BlackwhitelistReq()
            req.base = BaseReq
            if (listType == NameListContact.NameListContactType.WHITE.ordinal) {
                req.func = BlackwhitelistFunc.KDELBWLISTWHITE.value
            } else {
                req.func = BlackwhitelistFunc.KDELBWLISTBLACK.value
            }
            req.isForce = true
            // toMutableList makes a new list, so later changes to the caller's emails do not reach
            // this request.
            req.addrs = emails.toMutableList() as ArrayList<String>
            if (fromMail) {
                req.op_src = BlackWhiteListOpSrc.KBLACKWHITELISTOPSRCMAIL.value
            }

            if (account is XMailAccount) {
                account.requestWithAutoRefreshPwd {
                    req.uin = account.xmailUin
                    appConfigService.blackwhitelist(req)
                }
            } else {
                req.email = account.email
                appConfigService.blackwhitelist(req)
            }
        }.map(DeleteBlackWhiteResultToTrue)
            .observeLogin()
    }

}
