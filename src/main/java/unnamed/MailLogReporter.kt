/*
 * Turns mail-account check and login outcomes into statistics events sent through OssStatHelper,
 * MailReporter and OldPluginReportHelper. Each event name comes from buildEventName, which joins a
 * prefix chosen by the account type, the optional scene and an action enum name; the reported
 * value is either the mail address or the pipe-joined server key from buildKey. reportCheck covers
 * the check itself, and reportLoginSuccess and reportLoginFailure cover its outcome. Each of these
 * splits on whether the server was known good, emits a generic event and then a per-protocol IMAP,
 * POP or EAS event, and may add source or error-category events. The object holds no state.
 */
package unnamed

import com.tencent.qqmail.account.helper.OldPluginReportHelper
import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.utilities.osslog.BLMailColl_MailTab_
import com.tencent.qqmail.utilities.osslog.MailCollection_MailTab_
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.qmnetwork.login.QMLoginError

// type 0 reports under MailCollection_MailTab, any other type under BLMailColl_MailTab
object MailLogReporter {
    /**
     * Joins the mail address, five receive fields and four send fields with '|', so every key has
     * nine separators; a null host leaves its segments empty, e.g. mail "a@b" with both hosts null
     * gives "a@b" followed by nine '|'.
     */
    @JvmStatic
    fun buildKey(mail: String, recv: HostInfo?, send: HostInfo?): String {
        return mail + '|' +
                (recv?.mailTypeString ?: "") + '|' + (recv?.host ?: "") + '|' + (recv?.port ?: "") + '|' + (recv?.ssl
            ?: "") + '|' + (recv?.domain ?: "") + '|' +
                (send?.mailTypeString ?: "") + '|' + (send?.host ?: "") + '|' + (send?.port ?: "") + '|' + (send?.ssl
            ?: "")
    }

    /**
     * Example: scene "Add", action "Client_check", isBl false gives
     * "MailCollection_MailTab_Add_Client_check"; a null scene leaves a double underscore,
     * "MailCollection_MailTab__Client_check".
     */
    @JvmStatic
    fun buildEventName(scene: String?, action: String, isBl: Boolean): String {
        val base = if (isBl) "BLMailColl_MailTab" else "MailCollection_MailTab"
        return String.format("${base}_${scene ?: ""}_${action}")
    }

    // mailtype 1 is IMAP, 3 is POP, anything else EAS
    fun getMailTypeName(hostInfo: HostInfo): String {
        return when (hostInfo.mailtype) {
            3 -> "pop"
            1 -> "imap"
            else -> "eas"
        }
    }

    /**
     * Reports the built name with a value; leaving out isBl reports under the MailCollection
     * prefix.
     */
    @JvmStatic
    fun logEvent(scene: String?, action: String, mailValue: String, isBl: Boolean = false) {
        OssStatHelper.reportItemValue(buildEventName(scene, action, isBl), mailValue)
    }

    /**
     * Always uses the BL prefix. The third argument is sent as the value, and callers pass the
     * mail or key there; only null falls back to a value-less default report.
     */
    @JvmStatic
    fun reportAction(scene: String?, action: String, fromSource: String?) {
        if (fromSource == null) {
            OssStatHelper.reportItemDefault(buildEventName(scene, action, true))
        } else {
            OssStatHelper.reportItemValue(buildEventName(scene, action, true), fromSource)
        }
    }

    /**
     * A null recv reports nothing in either branch, so only the type 1 source events can still
     * fire.
     */
    fun reportCheck(
        mail: String,
        password: String,
        recv: HostInfo?,
        send: HostInfo?,
        scene: String?,
        isServerGood: Boolean,
        fromSource: String?,
        type: Int,
        taskId: String
    ) {
        // Any non-zero type counts as BL, so type 2 gets BL names just like type 1.
        val isBl = type != 0
        if (isServerGood) {
            if (recv != null) {
                reportServerGoodCheck(type == 1, scene, recv, mail, taskId)
            }
        } else {
            if (recv != null) {
                val mailTypeName = getMailTypeName(recv)
                val logAction = if (isBl) BLMailColl_MailTab_.Client_check else MailCollection_MailTab_.Client_check
                logEvent(scene, logAction.name, mail, isBl)
                // The same event name also goes to MailReporter with the protocol name and two
                // empty extra fields.
                MailReporter.reportEventFrom(buildEventName(scene, logAction.name, isBl), mail, taskId, mailTypeName, "", "")
                val logTypeAction = when (recv.mailtype) {
                    1 -> if (isBl) BLMailColl_MailTab_.Client_check_IMAP else MailCollection_MailTab_.Client_check_IMAP
                    3 -> if (isBl) BLMailColl_MailTab_.Client_check_POP else MailCollection_MailTab_.Client_check_POP
                    else -> if (isBl) BLMailColl_MailTab_.Client_check_EAS else MailCollection_MailTab_.Client_check_EAS
                }
                logEvent(scene, logTypeAction.name, mail, isBl)
                // Only BL checks also record an old-plugin auto-login start, with both host infos.
                if (isBl) {
                    OldPluginReportHelper.reportAutoLoginStart(OldPluginHelper.getProtocolInfo(), recv, send, taskId)
                }
            }
        }
        // Source events are only for type 1: "old_plugin" reports old data; null, empty or
        // "local_fill" report nothing; any other source reports cloud data.
        if (type == 1) {
            if (fromSource == "old_plugin") {
                reportAction(scene, BLMailColl_MailTab_.Client_check_olddata.name, mail)
            } else if (fromSource != "local_fill" && !fromSource.isNullOrEmpty()) {
                reportAction(scene, BLMailColl_MailTab_.Client_check_clouddata.name, mail)
            }
        }
    }

    @JvmStatic
    fun reportLoginSuccess(
        type: Int,
        mail: String,
        recv: HostInfo?,
        send: HostInfo?,
        scene: String?,
        isServerGood: Boolean,
        fromSource: String?,
        mailAccount: LoginResult2,
        taskId: String
    ) {
        // Null when recv is null; the reporters below then receive an empty protocol name.
        val mailTypeName = recv?.let { getMailTypeName(it) }
        val isBl = type != 0
        // The key comes from the logged-in account's profile rather than the recv and send passed
        // in, so it reflects the configuration that actually worked.
        val loginRecvInfo = HostInfo.findRecvInfo(mailAccount.profileObject)
        val loginSendInfo = HostInfo.findSendInfo(mailAccount.profileObject)
        val key = buildKey(mail, loginRecvInfo, loginSendInfo)
        // Only non-BL accounts send the extra notification success event, and only when
        // SchemaAddAccount.protocolShown is set.
        if (!isBl) {
            if (SchemaAddAccount.protocolShown) {
                OssStatHelper.reportItemValue(WeWorkOssDefine.OtherMail_AllNotification_login_success.name, mail)
            }
        }
        if (isServerGood) {
            val logAction = if (isBl) BLMailColl_MailTab_.CompleteServer_SerGood_success else MailCollection_MailTab_.CompleteServer_SerGood_success
            // A null recv falls through to the EAS event.
            val logTypeAction = when (recv?.mailtype) {
                1 -> if (isBl) BLMailColl_MailTab_.CompleteServer_SerGood_success_IMAP else MailCollection_MailTab_.CompleteServer_SerGood_success_IMAP
                3 -> if (isBl) BLMailColl_MailTab_.CompleteServer_SerGood_success_POP else MailCollection_MailTab_.CompleteServer_SerGood_success_POP
                else -> if (isBl) BLMailColl_MailTab_.CompleteServer_SerGood_success_EAS else MailCollection_MailTab_.CompleteServer_SerGood_success_EAS
            }
            logEvent(scene, logAction.name, key, isBl)
            MailReporter.reportEventFrom(buildEventName(scene, logAction.name, isBl), mail, taskId, mailTypeName ?: "", key, "")
            logEvent(scene, logTypeAction.name, key, isBl)
        } else {
            val logAction = if (isBl) BLMailColl_MailTab_.Client_check_success else MailCollection_MailTab_.Client_check_success
            logEvent(scene, logAction.name, key, isBl)
            MailReporter.reportEventFrom(buildEventName(scene, logAction.name, isBl), mail, taskId, mailTypeName ?: "", key, "")
            // The client branch takes the protocol from the login result, checking IMAP before
            // POP, instead of from recv.
            val logTypeAction = when {
                mailAccount.isImap -> if (isBl) BLMailColl_MailTab_.Client_check_success_IMAP else MailCollection_MailTab_.Client_check_success_IMAP
                mailAccount.isPop -> if (isBl) BLMailColl_MailTab_.Client_check_success_POP else MailCollection_MailTab_.Client_check_success_POP
                else -> if (isBl) BLMailColl_MailTab_.Client_check_success_EAS else MailCollection_MailTab_.Client_check_success_EAS
            }
            logEvent(scene, logTypeAction.name, key, isBl)
            if (isBl) {
                // Unlike reportCheck, an empty non-null source here counts as cloud data; only
                // null and "local_fill" are skipped.
                if (fromSource != null && fromSource != "local_fill") {
                    if (fromSource == "old_plugin") {
                        reportAction(scene, BLMailColl_MailTab_.Client_check_success_olddata.name, key)
                    } else {
                        reportAction(scene, BLMailColl_MailTab_.Client_check_success_clouddata.name, key)
                    }
                }
                // The old-plugin success report gets the host infos found in the logged-in
                // profile, not the ones passed in.
                OldPluginReportHelper.reportAutoLoginSuccess(
                    OldPluginHelper.getProtocolInfo(),
                    HostInfo.findRecvInfo(mailAccount.profileObject),
                    HostInfo.findSendInfo(mailAccount.profileObject),
                    taskId
                )
            }
        }
    }

    @JvmStatic
    fun reportLoginFailure(
        type: Int,
        mail: String,
        recv: HostInfo?,
        send: HostInfo?,
        scene: String?,
        isServerGood: Boolean,
        fromSource: String?,
        throwable: Throwable,
        taskId: String
    ) {
        val isBl = type != 0
        // Failure keys use the recv and send passed in, since there is no logged-in profile.
        val key = buildKey(mail, recv, send)
        val mailTypeName = recv?.let { getMailTypeName(it) }
        if (!isBl) {
            if (SchemaAddAccount.protocolShown) {
                OssStatHelper.reportItemValue(WeWorkOssDefine.OtherMail_AllNotification_login_fail.name, mail)
            }
        }
        if (isServerGood) {
            val logAction =
                if (isBl) BLMailColl_MailTab_.CompleteServer_fail else MailCollection_MailTab_.CompleteServer_fail
            logEvent(scene, logAction.name, key, isBl)
            // reportDetailed gets a fixed 0 and an empty string, followed by the protocol name and
            // the key.
            MailReporter.reportDetailed(buildEventName(scene, logAction.name, isBl), mail, taskId, 0, "", mailTypeName ?: "", key)
            val logTypeAction = when (recv?.mailtype) {
                1 -> if (isBl) BLMailColl_MailTab_.CompleteServer_fail_IMAP else MailCollection_MailTab_.CompleteServer_fail_IMAP
                3 -> if (isBl) BLMailColl_MailTab_.CompleteServer_fail_POP else MailCollection_MailTab_.CompleteServer_fail_POP
                else -> if (isBl) BLMailColl_MailTab_.CompleteServer_fail_EAS else MailCollection_MailTab_.CompleteServer_fail_EAS
            }
            logEvent(scene, logTypeAction.name, key, isBl)
            // Error categories are only reported for QMLoginError. The password test runs first,
            // so an error type that matches both tests counts as a wrong password.
            if (throwable is QMLoginError) {
                val logErrorAction = when {
                    LoginResult2.isPasswordError(throwable.loginErrorType) -> if (isBl) BLMailColl_MailTab_.CompleteServer_fail_wrongpwd else MailCollection_MailTab_.CompleteServer_fail_wrongpwd
                    LoginResult2.isServerError(throwable.loginErrorType) -> if (isBl) BLMailColl_MailTab_.CompleteServer_fail_wrongserver else MailCollection_MailTab_.CompleteServer_fail_wrongserver
                    else -> if (isBl) BLMailColl_MailTab_.CompleteServer_fail_wrongunknown else MailCollection_MailTab_.CompleteServer_fail_wrongunknown
                }
                logEvent(scene, logErrorAction.name, key, isBl)
            }
        } else {
            val logAction = if (isBl) BLMailColl_MailTab_.Client_check_fail else MailCollection_MailTab_.Client_check_fail
            logEvent(scene, logAction.name, key, isBl)
            MailReporter.reportDetailed(buildEventName(scene, logAction.name, isBl), mail, taskId, 0, "", mailTypeName ?: "", key)
            // Without recv, the per-protocol failure event is skipped.
            if (recv != null) {
                val logTypeAction = when (recv.mailtype) {
                    1 -> if (isBl) BLMailColl_MailTab_.Client_check_fail_IMAP else MailCollection_MailTab_.Client_check_fail_IMAP
                    3 -> if (isBl) BLMailColl_MailTab_.Client_check_fail_POP else MailCollection_MailTab_.Client_check_fail_POP
                    else -> if (isBl) BLMailColl_MailTab_.Client_check_fail_EAS else MailCollection_MailTab_.Client_check_fail_EAS
                }
                logEvent(scene, logTypeAction.name, key, isBl)
            }
            if (isBl) {
                // For type 1, any source other than "old_plugin" or "local_fill", including null,
                // reports cloud data.
                if (type == 1) {
                    if (fromSource == "old_plugin") {
                        reportAction(scene, BLMailColl_MailTab_.Client_check_fail_olddata.name, key)
                    } else if (fromSource != "local_fill") {
                        reportAction(scene, BLMailColl_MailTab_.Client_check_fail_clouddata.name, key)
                    }
                }
                OldPluginReportHelper.reportAutoLoginFail(OldPluginHelper.getProtocolInfo(), recv, send, taskId)
            }
            // Each category event is sent only when recv was given, because mailTypeName is null
            // otherwise. Type 0 logs under the MailCollection prefix, and every other type uses
            // reportAction's BL prefix with the key as value.
            if (throwable is QMLoginError) {
                when {
                    LoginResult2.isPasswordError(throwable.loginErrorType) -> {
                        if (type == 0) {
                            mailTypeName?.let { logEvent(scene, MailCollection_MailTab_.Client_check_fail_pwd.name, key) }
                        } else {
                            mailTypeName?.let { reportAction(scene, BLMailColl_MailTab_.Client_check_fail_pwd.name, key) }
                        }
                    }
                    LoginResult2.isServerError(throwable.loginErrorType) -> {
                        if (type == 0) {
                            mailTypeName?.let { logEvent(scene, MailCollection_MailTab_.Client_check_fail_noconnect.name, key) }
                        } else {
                            mailTypeName?.let { reportAction(scene, BLMailColl_MailTab_.Client_check_fail_noconnect.name, key) }
                        }
                    }
                    else -> {
                        if (type == 0) {
                            mailTypeName?.let { logEvent(scene, MailCollection_MailTab_.Client_check_fail_unknown.name, key) }
                        } else {
                            mailTypeName?.let { reportAction(scene, BLMailColl_MailTab_.Client_check_fail_unknown.name, key) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends three reports in order: the generic server-good check, the same event to MailReporter
     * with the protocol name, then the per-protocol event, each with the mail address as value.
     */
    fun reportServerGoodCheck(isBl: Boolean, scene: String?, recv: HostInfo, mail: String, taskId: String) {
        val mailTypeName = getMailTypeName(recv)
        val logAction = if (isBl) BLMailColl_MailTab_.CompleteServer_SerGood_check else MailCollection_MailTab_.CompleteServer_SerGood_check
        val logTypeAction = when (recv.mailtype) {
            1 -> if (isBl) BLMailColl_MailTab_.CompleteServer_SerGood_check_IMAP else MailCollection_MailTab_.CompleteServer_SerGood_check_IMAP
            3 -> if (isBl) BLMailColl_MailTab_.CompleteServer_SerGood_check_POP else MailCollection_MailTab_.CompleteServer_SerGood_check_POP
            else -> if (isBl) BLMailColl_MailTab_.CompleteServer_SerGood_check_EAS else MailCollection_MailTab_.CompleteServer_SerGood_check_EAS
        }
        logEvent(scene, logAction.name, mail, isBl)
        MailReporter.reportEventFrom(buildEventName(scene, logAction.name, isBl), mail, taskId, mailTypeName, "", "")
        logEvent(scene, logTypeAction.name, mail, isBl)
    }

    @JvmStatic
    fun reportMainAccountClick() {
        // A null or empty account list, or no main account, reports nothing. The agent-protocol
        // check comes before the cloud one, and an account matching neither reports nothing.
        AccountManager.shareInstance().getAccountList()?.let { accounts ->
            if (accounts.size() <= 0) {
                return
            }
            accounts.getMainAccount()?.let { account ->
                if (account.isAgentProtocol()) {
                    OssStatHelper.reportItemValue(
                        WeWorkOssDefine.MailCollection_MailTab_click.name,
                        account.getEmail()
                    )
                } else if (account.isCloudProtocol()) {
                    OssStatHelper.reportItemValue(
                        WeWorkOssDefine.ClientReceipt_MailTab_click.name,
                        account.getEmail()
                    )
                }
            }
        }
    }
}
