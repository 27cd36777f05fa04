/*
 * Builds one event record per call, fills in its time, module, action and env fields plus whatever
 * detail the event carries, and posts it through sendReport. Every report function follows the
 * same shape: create a BaseReportData, set time in whole seconds, pick a ReportModule and
 * ReportAction, set env from QMSettingManager, copy the caller's values into the record, then hand
 * it to sendReport. sendReport wraps the record in a single-element JSON array, encodes it as a
 * form body, logs it and sends it with CgiRequestSender, but only while
 * Environment2.isReportAllowed() holds. extractCgiPath trims a URL down to its cgi-bin path for
 * the encryption-error reports.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.wexinosslog.BaseReportData
import com.tencent.qqmail.utilities.osslog.wexinosslog.ReportAction
import com.tencent.qqmail.utilities.osslog.wexinosslog.ReportModule
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.wework.common.utils.WwUtil
import kotlin.jvm.JvmStatic

/**
 * Singleton with no mutable state, so the report functions can be called from any caller without
 * setup or ordering.
 */
object ReportManager {
    val appInfo = WwUtil.appInfo
    /**
     * Built once from BaseOssClient.userAgentTag and the JVM "http.agent" property; any ampersand
     * becomes a space, the same substitution sendReport applies to its body.
     */
    val userAgent: String = (BaseOssClient.userAgentTag + " " + System.getProperty("http.agent")).replace("&", " ")

    /**
     * Reports an application error code returned by a CGI; reportCode goes into appcode and
     * repportExpand into expand without change. time is seconds since the epoch, so
     * 1_700_000_123_456 ms becomes 1_700_000_123.
     */
    @JvmStatic
    fun reportCgiAppcodeError(cgiName: String?, bizuin: String?, reportCode: Int, repportExpand: String?) {
        val response = BaseReportData()
        response.time = System.currentTimeMillis() / 1000
        response.module = ReportModule.MODULE_BIZCGI.module
        response.action = ReportAction.ACTION_CGI_APPCODE_ERROR.action
        // env is 1 when exmailFreego is non-empty and 0 when it is empty; every report function in
        // this object uses this same rule.
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        response.env = if (isOnline) 1 else 0
        response.cgiName = cgiName
        response.bizuin = bizuin
        response.appcode = reportCode
        response.expand = repportExpand
        ReportManager.sendReport(response)
    }

    /**
     * Reports a JSON parse failure; errUin goes into bizuin and desp into expand.
     */
    @JvmStatic
    fun reportParseJsonError(cgiName: String, errUin: String, desp: String) {
        val response = BaseReportData()
        response.time = System.currentTimeMillis() / 1000
        response.module = ReportModule.MODULE_BIZCGI.module
        response.action = ReportAction.ACTION_XMTLS_PARSE_JSON_ERROR.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        response.env = if (isOnline) 1 else 0
        response.cgiName = cgiName
        response.bizuin = errUin
        response.expand = desp
        ReportManager.sendReport(response)
    }

    /**
     * Reports a business account error with only the message in expand; no bizuin or cgiName is
     * set.
     */
    @JvmStatic
    fun reportBusinessAccountError(errorMsg: String) {
        val response = BaseReportData()
        response.time = System.currentTimeMillis() / 1000
        response.module = ReportModule.MODULE_ANDROID_ACCOUNT.module
        response.action = ReportAction.ACTION_BUSSINESSACCOUNT_ERROR.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        response.env = if (isOnline) 1 else 0
        response.expand = errorMsg
        ReportManager.sendReport(response)
    }

    /**
     * expand packs the three error values with slashes, so code 3, errCode "-5", errType "net"
     * becomes "3/-5/net".
     */
    @JvmStatic
    fun reportOldAutoLoginError(bizuin: String?, code: Int, errCode: String, errType: String) {
        val response = BaseReportData()
        response.time = System.currentTimeMillis() / 1000
        response.module = ReportModule.MODULE_LOGIN.module
        response.action = ReportAction.ACTION_OLD_AUTO_LOGIN_ERROR.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        response.env = if (isOnline) 1 else 0
        response.bizuin = bizuin
        response.expand = "$code/$errCode/$errType"
        ReportManager.sendReport(response)
    }

    @JvmStatic
    fun reportOldLoginError(bizuin: String?, code: Int, errCode: String, errType: String) {
        val response = BaseReportData()
        response.time = System.currentTimeMillis() / 1000
        response.module = ReportModule.MODULE_LOGIN.module
        response.action = ReportAction.ACTION_OLD_LOGIN_ERROR.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        response.env = if (isOnline) 1 else 0
        response.bizuin = bizuin
        response.expand = "$code/$errCode/$errType"
        ReportManager.sendReport(response)
    }

    /**
     * Same format as the other login errors, but errCode and errType may be null, and a string
     * template writes them as "null", giving for example "3/null/null".
     */
    @JvmStatic
    fun reportOldLoginPwdError(bizuin: String?, code: Int, errCode: String?, errType: String?) {
        val response = BaseReportData()
        response.time = System.currentTimeMillis() / 1000
        response.module = ReportModule.MODULE_LOGIN.module
        response.action = ReportAction.ACTION_OLD_LOGIN_PWD_ERROR.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        response.env = if (isOnline) 1 else 0
        response.bizuin = bizuin
        response.expand = "$code/$errCode/$errType"
        ReportManager.sendReport(response)
    }

    /**
     * expand repeats bizuin ahead of both version ids, so bizuin "12", vidServer 7, vidClient 9
     * gives "12/7/9".
     */
    @JvmStatic
    fun reportRequestVidNotMatch(bizuin: String?, vidServer: Long, vidClient: Long) {
        val response = BaseReportData()
        response.time = System.currentTimeMillis() / 1000
        response.module = ReportModule.MODULE_LOGIN.module
        response.action = ReportAction.ACTION_REQUEST_VID_NOT_MATCH.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        response.env = if (isOnline) 1 else 0
        response.bizuin = bizuin
        response.expand = "$bizuin/$vidServer/$vidClient"
        ReportManager.sendReport(response)
    }

    @JvmStatic
    fun reportNewAutoLoginError(bizuin: String?, code: Int, errCode: String, errType: String) {
        val response = BaseReportData()
        response.time = System.currentTimeMillis() / 1000
        response.module = ReportModule.MODULE_LOGIN.module
        response.action = ReportAction.ACTION_NEW_AUTO_LOGIN_ERROR.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        response.env = if (isOnline) 1 else 0
        response.bizuin = bizuin
        response.expand = "$code/$errCode/$errType"
        ReportManager.sendReport(response)
    }

    @JvmStatic
    fun reportNewLoginError(bizuin: String?, code: Int, errCode: String, errType: String) {
        val response = BaseReportData()
        response.time = System.currentTimeMillis() / 1000
        response.module = ReportModule.MODULE_LOGIN.module
        response.action = ReportAction.ACTION_NEW_LOGIN_ERROR.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        response.env = if (isOnline) 1 else 0
        response.bizuin = bizuin
        response.expand = "$code/$errCode/$errType"
        ReportManager.sendReport(response)
    }

    /**
     * Records that the new login path was used; it carries only bizuin and sets no expand.
     */
    @JvmStatic
    fun reportUseNewLogin(bizuin: String?) {
        val response = BaseReportData()
        response.time = System.currentTimeMillis() / 1000
        response.module = ReportModule.MODULE_LOGIN.module
        response.action = ReportAction.ACTION_USE_NEW_LOGIN.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        response.env = if (isOnline) 1 else 0
        response.bizuin = bizuin
        ReportManager.sendReport(response)
    }

    fun extractCgiPath(originUrl: String): String {
        val startPos = originUrl.indexOf("cgi-bin")
        // A URL without "cgi-bin" comes back unchanged.
        if (startPos == -1) {
            return originUrl
        }
        val stopPos = originUrl.indexOf("?")
        return originUrl.substring(startPos, if (stopPos != -1) stopPos else originUrl.length)
    }

    /**
     * Does nothing unless Environment2.isReportAllowed() is true, which lets every report function
     * be called freely.
     */
    fun sendReport(data: BaseReportData) {
        if (!Environment2.isReportAllowed()) {
            return
        }
        // fastjson turns the record's properties into a JSON object. It is then sent as a
        // one-element array under report_items, so the body looks like report_items=[{...}].
        val objectObject = JSON.toJSON(data)
        val array = JSONArray()
        array.add(objectObject)
        var dataString = "report_items=" + array.toJSONString()
        // The body is form-encoded, so an ampersand inside any field would split it into a new
        // parameter; each one becomes a space instead.
        dataString = dataString.replace("&", " ")
        val request = QMNetworkRequest("https://cube.weixinbridge.com/cube/report/reportbizdata?f=json", QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST)
        request.setRequestBody(dataString)
        // Logs the JSON object at level 4 before sending, so the logged record matches the body
        // that goes out.
        QMLog.log(4, "ReportManager", "report $objectObject")
        // The permission is checked again right before sending, so the request only goes out if
        // reports are still allowed at that moment.
        if (Environment2.isReportAllowed()) {
            CgiRequestSender.send(request)
        }
    }

    /**
     * Unlike the XMTLS reports, this one gets cgiName from ErrorReporter.getCgiName, not from
     * extractCgiPath.
     */
    fun reportCgiDecryptSuccess(uin: String, url: String) {
        val data = BaseReportData()
        data.time = System.currentTimeMillis() / 1000
        data.module = ReportModule.MODULE_BIZCGI.module
        data.action = ReportAction.ACTION_CGI_DECRYPT_SUCCESS.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        data.env = if (isOnline) 1 else 0
        data.bizuin = uin
        data.cgiName = ErrorReporter.getCgiName(url)
        ReportManager.sendReport(data)
    }

    /**
     * The HTTP status code goes into status, not appcode or expand.
     */
    fun reportCgiHttpCodeError(uin: String, url: String, code: Int) {
        val data = BaseReportData()
        data.time = System.currentTimeMillis() / 1000
        data.module = ReportModule.MODULE_BIZCGI.module
        data.action = ReportAction.ACTION_CGI_HTTP_CODE_ERROR.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        data.env = if (isOnline) 1 else 0
        data.bizuin = uin
        data.cgiName = ErrorReporter.getCgiName(url)
        data.status = code
        ReportManager.sendReport(data)
    }

    /**
     * Reports a failed decrypt together with the start of the server response, with cgiName taken
     * from extractCgiPath.
     */
    fun reportXmtlsDecryptError(uin: String, url: String, response: String?) {
        val data = BaseReportData()
        data.time = System.currentTimeMillis() / 1000
        data.module = ReportModule.MODULE_BIZCGI.module
        data.action = ReportAction.ACTION_XMTLS_DECYPTE_ERROR.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        data.env = if (isOnline) 1 else 0
        data.bizuin = uin
        data.cgiName = extractCgiPath(url)
        // expand keeps at most the first 200 characters, so a 350-character response is cut to
        // 200. A null or short response is stored as it is.
        if (response != null && response.length > 200) {
            data.expand = response.substring(0, 200)
        } else {
            data.expand = response
        }
        ReportManager.sendReport(data)
    }

    /**
     * The request parameters go into cgiParams whole, with no length limit, unlike the truncated
     * response in the decrypt report.
     */
    fun reportXmtlsEncryptError(uin: String, url: String, params: String?) {
        val data = BaseReportData()
        data.time = System.currentTimeMillis() / 1000
        data.module = ReportModule.MODULE_BIZCGI.module
        data.action = ReportAction.ACTION_XMTLS_ENCYPTE_ERROR.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        data.env = if (isOnline) 1 else 0
        data.bizuin = uin
        data.cgiName = extractCgiPath(url)
        data.cgiParams = params
        ReportManager.sendReport(data)
    }

    /**
     * Records only the event with time and env, and no caller data.
     */
    fun reportUseSvrIp() {
        val data = BaseReportData()
        data.time = System.currentTimeMillis() / 1000
        data.module = ReportModule.MODULE_BIZCGI.module
        data.action = ReportAction.ACTION_USE_SVR_IP.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        data.env = if (isOnline) 1 else 0
        ReportManager.sendReport(data)
    }

    /**
     * Records only the event with time and env, and no certificate details.
     */
    fun reportSslPinningCerExpired() {
        val data = BaseReportData()
        data.time = System.currentTimeMillis() / 1000
        data.module = ReportModule.MODULE_BIZCGI.module
        data.action = ReportAction.SSL_PINNING_CER_EXPIRED.action
        val isOnline = QMSettingManager.sharedInstance().exmailFreego.length > 0
        data.env = if (isOnline) 1 else 0
        ReportManager.sendReport(data)
    }
}
