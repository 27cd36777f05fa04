/*
 * Connects the app to a mail domain setup flow hosted on web pages. On a worker thread, a WeChat
 * mini program is launched to get an auth code, and on success its extMsg is passed into the
 * page's JavaScript through onGetAuthCode. getStateText and buildDomainUrl map the same numeric
 * domain states to a label and to a page URL. For an instance, configWeworkMail calls
 * configWeworkMailWithUrl, which waits for a cst token from UrlAuthHelper and appends the device
 * id, cst and vid to the URL. openWebPage then stores the callback, registers the web callbacks
 * and starts the web activity, and onWebViewExited unregisters the callbacks.
 */
package com.tencent.qqmail.account.fragment

import android.content.Context
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.callback.ICommonResultCallback
import com.tencent.wework.wxapi.WXSDKEngine
import java.net.URLDecoder
import org.json.JSONObject
import unnamed.AccountManager2
import unnamed.MailLocalExport
import unnamed.StringResourceIds
import unnamed.ThreadUtil2
import unnamed.UrlAuthHelper
import unnamed.WebActivityLauncher
import unnamed.WebNavigator
import unnamed.WebSchemeInterface
import unnamed.WebViewJsHelper
import unnamed.WebViewWrapper

class WeworkMailConfigHelper {
    companion object {
        /**
         * Wraps the send in a Runnable so that launchMiniProgram can post it to ThreadUtil2. The
         * web view is captured so that the answer reaches the page that asked for it.
         */
        class MiniProgramLaunchTask(private val req: WXLaunchMiniProgram.Req, private val webView: WebViewWrapper?) : Runnable {
            override fun run() {
                WXSDKEngine.getInstance().sendRequest(
                    req,
                    object : WXSDKEngine.RespCallback {
                        override fun onResp(retCode: Int, resp: BaseResp?) {
                            QMLog.log(Log.INFO, "WeworkMailConfigHelper", " retcode $retCode result $resp ")
                            // Only return code 0 with a launch-mini-program response forwards
                            // extMsg. Every other outcome is only logged.
                            if (retCode == 0 && resp != null && resp is WXLaunchMiniProgram.Resp) {
                                val extraData: String =
                                    resp.extMsg
                                onGetAuthCode(extraData, webView)
                            }
                        }
                    },
                )
            }
        }

        fun onGetAuthCode(result: String, webView: WebViewWrapper?) {
            if (webView == null) {
                QMLog.log(Log.INFO, "WeworkMailConfigHelper", " onGetAuthCode webview null")
                return
            }
            // JSONObject.quote turns the result into a quoted, escaped string literal for the
            // JavaScript call. For example, ab"c becomes "ab\"c".
            val js = "javascript:(function() {WeMailH5.onQcloudMX(${JSONObject.quote(result)})})()"
            QMLog.log(Log.INFO, "WeworkMailConfigHelper", " onGetAuthCode")
            WebViewJsHelper.evaluateJavascript(webView, js, null)
        }

        fun launchMiniProgram(webView: WebViewWrapper?) {
            val req = WXLaunchMiniProgram.Req()
            //小程序原始id
            req.userName = "YOUR_MINI_PROGRAM_USERNAME"
            req.path = "/pages/login/login-oauth/login-oauth?app_id=YOUR_APP_ID&silent=1&scope=login"
            //可选打开 开发版，体验版和正式版
            req.miniprogramType = 0
            // The request is posted through ThreadUtil2 rather than sent on the caller's stack.
            ThreadUtil2.post(MiniProgramLaunchTask(req, webView))

        }

        /**
         * States 2 and 7 share the verifying label, and states 4 to 6 share the unconfigured
         * label. State 3 and any other unlisted value return "".
         */
        fun getStateText(state: Int): String {
            return when (state) {
                1 -> {
                    WwUtil.getString(StringResourceIds.domain_state_success)
                }
                2 -> {
                    WwUtil.getString(StringResourceIds.domain_state_verifying)
                }
                4, 5, 6 -> {
                    WwUtil.getString(StringResourceIds.domain_state_unconfigured)
                }
                7 -> {
                    WwUtil.getString(StringResourceIds.domain_state_verifying)
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Uses the same state codes as getStateText, and each URL uses only the arguments it
         * needs. Every URL except the one for state 2 carries %paramPlaceholder%, which
         * configWeworkMailWithUrl replaces. For example, state 5 with verifyingDomain "a.com" and
         * step "2" ends in "#domain/intro/a.com/2". Unlisted states return "".
         */
        fun buildDomainUrl(state: Int, domain: String, step: String, verifyingDomain: String, verifyingStatus: String): String {
            return when (state) {
                1 -> {
                    "https://exmail.qq.com/qy_mng_logic/wemail/ww_m/appdomain?%paramPlaceholder%#/domain/suc/${domain}/3"
                }
                2 -> {
                    "https://exmail.qq.com/qy_mng_logic/eml/entry/domainpending?domainname=${domain}"
                }
                4 -> {
                    "https://exmail.qq.com/qy_mng_logic/wemail/ww_m/appdomain?entry=app%paramPlaceholder%#thirddomain/tip/${step}/${verifyingDomain}"
                }
                5 -> {
                    "https://exmail.qq.com/qy_mng_logic/wemail/ww_m/appdomain?entry=app%paramPlaceholder%#domain/intro/${verifyingDomain}/${step}"
                }
                6 -> {
                    "https://exmail.qq.com/qy_mng_logic/wemail/ww_m/appdomain?entry=app%paramPlaceholder%#/domain/buy"
                }
                7 -> {
                    "https://exmail.qq.com/qy_mng_logic/wemail/ww_m/appdomain?entry=app%paramPlaceholder%#domain/error/${step}/${verifyingDomain}?status=${verifyingStatus}"
                }
                else -> {
                    ""
                }
            }
        }

    }

    interface WeworkMailConfigCallback {

    }

    /**
     * Replaced by openWebPage each time a page is opened.
     */
    private var callback: WeworkMailConfigCallback? = null

    private val webViewCallback: MailLocalExport = object : MailLocalExport {
    }
    private val webSchemeInterface = object : WebSchemeInterface {

    }

    fun configWeworkMail(
        context: Context,
        callback: WeworkMailConfigCallback?,
    ) {
        // Starts from the fixed domain management page. Its existing query means the parameters
        // can be appended after an '&'.
        configWeworkMailWithUrl(context, "https://exmail.qq.com/qy_mng_logic/wemail/ww_m/appdomain?bar_style_type=2", callback)
    }

    fun configWeworkMailWithUrl(context: Context, url: String, callback: WeworkMailConfigCallback?) {
        // The URL is built only inside this callback, after the cst request answers. A null data
        // becomes the text "null" in wwapp_cst.
        UrlAuthHelper.requestCst(object : ICommonResultCallback {
            override fun onResult(errorCode: Int, data: String?) {
                val map = mapOf<String, String?>(
                    "wwapp_deviceid" to WwUtil.getDeviceId(),
                    "wwapp_cst" to data,
                    "wwapp_vid" to AccountManager2.getInstance().getVid(0).toString(),
                )
                // Values are joined without URL encoding. For example, device id d1, cst c and vid
                // 7 give "wwapp_deviceid=d1&wwapp_cst=c&wwapp_vid=7".
                val paramString = map.entries.joinToString(separator = "&") { "${it.key}=${it.value}" }

                var originUrl = url
                // A URL that contains an encoded "://" is decoded once with UTF-8 before the
                // parameters are added.
                if (url.contains("%3A%2F%2")) {
                    originUrl = URLDecoder.decode(url, "UTF-8")
                }
                // When the placeholder is present, the parameters go in its place, ahead of any
                // '#' part. For example, "appdomain?entry=app%paramPlaceholder%#/domain/buy"
                // becomes "appdomain?entry=app&wwapp_deviceid=...#/domain/buy". Otherwise they are
                // appended at the end after an '&'.
                val resUrl = if (url.contains("%paramPlaceholder%")) {
                    originUrl.replace("%paramPlaceholder%", "&$paramString")
                } else {
                    "$originUrl&$paramString"
                }
                QMLog.log(Log.INFO, "WeworkMailConfigHelper", " goToPage url $url origin url $originUrl")
                openWebPage(context, resUrl, callback)
            }

        }, 5)
    }

    fun openWebPage(context: Context, url: String, callback: WeworkMailConfigCallback?) {
        // The callback is stored and the web callbacks are registered before the activity starts,
        // so they are in place when the page loads.
        this.callback = callback
        registerWebCallbacks()
        WebActivityLauncher.getInstance().startWebActivityForCommonWithAlwaysHold(context, "", url, true, false, 726)
    }

    /**
     * Undoes the registration made by openWebPage. Each openWebPage adds the same instances again,
     * so opening and exiting should alternate.
     */
    fun onWebViewExited() {
        QMLog.log(Log.INFO, "WeworkMailConfigHelper", " on webview exited")
        unregisterWebCallbacks()
    }

    /**
     * The same field instances are passed to add here and to remove in unregisterWebCallbacks.
     */
    fun registerWebCallbacks() {
        WebNavigator.getInstance().addWebSchemeInterface(webSchemeInterface)
        WebNavigator.getInstance().addWebViewCallback(webViewCallback)
    }

    fun unregisterWebCallbacks() {
        WebNavigator.getInstance().removeWebSchemeInterface(webSchemeInterface)
        WebNavigator.getInstance().removeWebViewCallback(webViewCallback)
    }

}
