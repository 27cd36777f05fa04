/*
 * Recognises web-document URLs and prepares WebView login cookies before such a page opens.
 * doLoginAndRefreshSt fetches a doc session, optionally clears all cookies through
 * OnCookiesRemoved, and otherwise calls setCookie. setCookie either writes cookies straight from
 * the account's sid and skey or hands an ExchangeStCallback to the login service's ExchangeSt. The
 * direct path ends in updateCookie, which rebuilds cookieString, and in the caller's onReady. The
 * class also copies documents, saves templates, maps doc ids to types and prefetches jump URLs.
 */
package com.tencent.wework.wedoc.utils

import android.app.Activity
import android.net.Uri

import com.google.protobuf.nano.Extension
import com.tencent.smtt.sdk.CookieManager
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.model.api.DocAccount
import com.tencent.wework.wedoc.model.api.OnUrlReady
import com.tencent.wework.wedoc.views.TcntDocWebView
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.ITcntPrepareFastJumpUrlCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.logic.TcntDocService2

import kotlin.jvm.internal.Ref

import unnamed.DocTypeManager
import unnamed.Logger2
import unnamed.StringUtil3
import unnamed.Logger3
import unnamed.UrlAuthHelper
import unnamed.AppConfig
import unnamed.ToastUtil2
import unnamed.AccountProvider
import unnamed.ConfigFactory
import unnamed.ConfigManager2
import unnamed.ITcntDocService

class TcntDocUtil : WeDocUtil() {
    /**
     * Matched with startsWith, a literal comparison, so http and https forms are listed
     * separately.
     */
    private val mTcntUrlPrefixList = mutableListOf<String>()
    /**
     * Matched with contains, so any URL holding one of these substrings counts, whatever its host
     * or scheme.
     */
    private val mPatterns = hashSetOf<String>()

    init {
        mTcntUrlPrefixList.add("https://doc.weixin.qq.com/nw/qqdoc")
        mTcntUrlPrefixList.add("http://doc.weixin.qq.com/nw/qqdoc")

        mTcntUrlPrefixList.add("https://doc.weixin.qq.com/nw/qqexcel")
        mTcntUrlPrefixList.add("http://doc.weixin.qq.com/nw/qqexcel")

        mTcntUrlPrefixList.add("https://doc.weixin.qq.com/txdoc/word")
        mTcntUrlPrefixList.add("http://doc.weixin.qq.com/txdoc/word")

        mTcntUrlPrefixList.add("https://doc.weixin.qq.com/txdoc/excel")
        mTcntUrlPrefixList.add("http://doc.weixin.qq.com/txdoc/excel")

        mTcntUrlPrefixList.add("http://203.0.113.10:10216/cgi-bin/doc/word")
        mTcntUrlPrefixList.add("http://203.0.113.10:10216/cgi-bin/doc/excel")
        mPatterns.add("/cgi-bin/doc/")


    }




    /**
     * A prefix match counts only when getMailDocUrlShareCode returns a non-empty code. A prefixed
     * URL with no share code falls through to the pattern check and then to the two exact test
     * URLs.
     */
    override fun isMailDocUrl(url: String): Boolean {
        for (item in mTcntUrlPrefixList) {
            if (url.startsWith(item)) {
                val code = getMailDocUrlShareCode(url)
                if (code.isNotEmpty()) {
                    return true
                }
            }
        }
        for (item in mPatterns) {
            if (url.contains(item)) return true
        }
        return url == "http://doc.weixin.qq.com/test?clearcache=2" ||
                url == "http://doc.weixin.qq.com/test?closecachelocal=1"
    }

    /**
     * Same check as isMailDocUrl minus the mPatterns step, so a URL matched only by
     * "/cgi-bin/doc/" is false here.
     */
    override fun isMailDocUrlInDocList(url: String): Boolean {
        for (item in mTcntUrlPrefixList) {
            if (url.startsWith(item)) {
                val code = getMailDocUrlShareCode(url)
                if (code.isNotEmpty()) {
                    return true
                }
            }
        }
        return url == "http://doc.weixin.qq.com/test?clearcache=2" ||
                url == "http://doc.weixin.qq.com/test?closecachelocal=1"
    }


    /**
     * On errcode 0 the response is parsed as CopyDocRsp. Type 2 opens in the generic web launcher,
     * and any other type opens through the doc preview intent. A nonzero errcode or a parse
     * exception is only logged or printed, with nothing shown to the user.
     */
    fun copyDoc(context: Activity, docId: String?) {
        QyDiskService.getService().CopyDoc(docId, "", object : ICommonPbDataCallback {
            override fun onResult(errcode: Int, errmsg: String?, response: ByteArray?) {
                try {
                    Logger2.debug(tag, "copy doc error code ", errcode)
                    if (errcode == 0) {
                        val result = QyDiskProto.CopyDocRsp.parseFrom(response)
                        val url = StringUtil3.utf8String(result.docUrl)
                        val docType = result.type
                        Logger2.debug(tag, "copy doc ", url, docType)
                        if (docType == 2) {
                            JsWebLauncher.openUrl(context, "",  url)
                        } else {
                            val intent = DocTypeManager.getInstance().createIntentForMailDoc_TcntDocPreviewActivity(context, url, 0);
                            context.startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The success toast appears only when errorCode is 0 and the response parses; any other
     * outcome is only logged.
     */
    fun saveAsTemplate(docId: String) {
        TcntDocService2.getService().GenerateDocTemplate(docId, object : ICommonResultDataCallback {
            override fun onResult(errorCode: Int, response: ByteArray?) {
                Logger2.debug(tag, "saveAsTemplate errorCode ", errorCode)
                if (errorCode == 0) {
                    try {
                        val rsp = QyDiskProto.WWAddDocTplRsp.parseFrom(response)
                        Logger2.debug(tag, "saveAsTemplate tplDocId " + rsp.tplDocId);
                        ToastUtil2.show(R.string.tcnt_doc_save_success, 0);
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    /**
     * Refreshes the cache switch from config on every call. The first call constructs a throwaway
     * WebView and sets the AppConfig flag so later calls skip it. It records loginStartTime before
     * requesting the session.
     */
    override fun doLoginAndRefreshSt(url: String, callback: OnUrlReady) {
        WeDocCacheManager.cacheSwitch = ConfigManager2.getInstance().useCacheInWedoc();
        // 首次进入时创建一次 WebView
        if (!AppConfig.webViewPreloaded) {
            TcntDocWebView(WwUtil.appContext, null)
            AppConfig.webViewPreloaded = true
        }

        Logger3.logElapsed(tag, "wedoc login start  ", System.currentTimeMillis() - startTime);

        loginStartTime = System.currentTimeMillis();
        TcntDocSessionManager.getInstance().getSession(false, object : TcntDocSessionManager.OnSessionGot {
            override fun onGotSession(docAccount: DocAccount?) {
                if (AppConfig.clearCookiesOnLogin) {
                    // When clearing is on, the remaining work goes to OnCookiesRemoved with the
                    // same URL, callback, util and account.
                    CookieManager.getInstance().removeAllCookies(OnCookiesRemoved(url, callback, this@TcntDocUtil, docAccount))
                } else {
                    setCookie(url, docAccount, callback)
                }
            }
        })
    }


    /**
     * A null URL returns without calling onReady, so the caller is never told the page is ready.
     */
    override fun setCookie(url: String?, docAccount: DocAccount?, callback: OnUrlReady?) {
        if (url == null) return

        val isWwlocalUrl = url.contains("wwlocal.qq.com")
        // The URL is held in a Ref so the same holder can be passed to ExchangeStCallback and read
        // there. URLs containing "wwlocal.qq.com" are first rewritten by resolveLocalUrl.
        val targetUrl = Ref.ObjectRef<String>()
        targetUrl.element = url
        if (isWwlocalUrl) {
            targetUrl.element = WwUtil.resolveLocalUrl(url)
        }

        // The direct path needs the flag on and both sid and skey non-empty. Otherwise control
        // falls through to the st exchange.
        if (AppConfig.useDocSkeyAuth &&
                docAccount != null &&
                !docAccount.docSid.isNullOrEmpty() && !docAccount.docSkey.isNullOrEmpty()) {
            //直接使用docsKey登录
            Logger3.info(tag, "use docskey auth");

            // Each proxy flag is checked on its own, so several flags can each write a
            // free_go_proxy cookie.
            if (AppConfig.proxy996Enabled) {
                UrlAuthHelper.setCookie(targetUrl.element, "free_go_proxy=xmtxdoclogicsvrsz_996")
                UrlAuthHelper.setCookie(targetUrl.element, "freego_passToken=YOUR_PASS_TOKEN")
            }

            if (AppConfig.proxy997Enabled) {
                UrlAuthHelper.setCookie(targetUrl.element, "free_go_proxy=doc-proxy997")
                UrlAuthHelper.setCookie(targetUrl.element, "freego_passToken=YOUR_PASS_TOKEN")
            }
            if (AppConfig.proxy995Enabled) {
                UrlAuthHelper.setCookie(targetUrl.element, "free_go_proxy=xmtxdoclogicsvrsz_995")
                UrlAuthHelper.setCookie(targetUrl.element, "freego_passToken=YOUR_PASS_TOKEN")
            }
            if (AppConfig.formProxyEnabled) {
                UrlAuthHelper.setCookie(targetUrl.element, "free_go_proxy=form_xmproxy_1")
                UrlAuthHelper.setCookie(targetUrl.element, "freego_passToken=YOUR_PASS_TOKEN")
            }
            UrlAuthHelper.setCookie(targetUrl.element, "wwapp.vid=" + AccountProvider.getInstance().currentVid)
            // This path has no st, so the cookie is written empty and updateCookie is given "".
            UrlAuthHelper.setCookie(targetUrl.element, "wwapp.st=")
            UrlAuthHelper.setCookie(targetUrl.element, "curUin=" + AccountProvider.getInstance().currentVid)
            UrlAuthHelper.setCookie(targetUrl.element, "docsuin=" + AccountProvider.getInstance().currentVid)
            UrlAuthHelper.setCookie(targetUrl.element, "tdoc_vid=" + AccountProvider.getInstance().currentVid)
            UrlAuthHelper.setCookie(targetUrl.element, "docSid=" + docAccount.docSid)
            UrlAuthHelper.setCookie(targetUrl.element, "docsid=" + docAccount.docSid)
            UrlAuthHelper.setCookie(targetUrl.element, "tdoc_sid=" + docAccount.docSid)
            UrlAuthHelper.setCookie(targetUrl.element, "tdoc_skey=" + docAccount.docSkey)
            UrlAuthHelper.setCookie(targetUrl.element, "docSkey=" + docAccount.docSkey)
            UrlAuthHelper.setCookie(targetUrl.element, "docskey=" + docAccount.docSkey)

            updateCookie(docAccount, "");

            callback?.onReady(targetUrl.element)
            // Returning here keeps the ExchangeSt request below from also running.
            return
        }

        Logger3.logElapsed(tag, "TcntDoc get st start  ", System.currentTimeMillis() - WeDocUtil.startTime);
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService().ExchangeSt(ExchangeStCallback(targetUrl, docAccount, callback, this@TcntDocUtil))
    }

    override fun getService(): ITcntDocService = TcntDocService2.getService()

    /**
     * Builds a semicolon-separated cookie string without curUin and docsuin, unlike the setCookie
     * paths. A null docSid or docSkey is concatenated as the text "null". It also resets the
     * stored skey update time to 0.
     */
    override fun updateCookie(docAccount: DocAccount, stHex: String) {
        cookieString = StringBuilder("wwapp.vid=" + AccountProvider.getInstance().currentVid).append(";")
                .append("wwapp.st=" + stHex).append(";")
                .append("tdoc_vid=" + AccountProvider.getInstance().currentVid).append(";")
                .append("tdoc_sid=" + docAccount.docSid).append(";")
                .append("tdoc_skey=" + docAccount.docSkey).append(";")
                .append("docSid=" + docAccount.docSid).append(";")
                .append("docsid=" + docAccount.docSid).append(";")
                .append("docSkey=" + docAccount.docSkey).append(";")
                .append("docskey=" + docAccount.docSkey);
        ConfigFactory.getInstance().getCommonConfig().putLong("we_doc_docskey_update_time_key", 0L);
        Logger2.log(tag, "cookieString updated");
    }


    override fun getReportId(): Int {
        return -1;
    }

    /**
     * Maps the doc id prefix to a type: "w2_abc" gives 0, "e2_abc" gives 1, and anything else
     * gives 0. An exception is logged and also yields 0.
     */
    override fun getMailDocType(docId: String): Int {
        try {
            return if (docId.startsWith("w2_")) {
                0
            } else if (docId.startsWith("e2_")) {
                1
            } else {
                "0".toInt()
            }
        } catch (e: Exception) {
            Logger2.log(tag, "getMailDocType ", e)
            return "0".toInt()
        }

    }

    /**
     * Asks the service to prepare a fast-jump URL; the result is only logged.
     */
    override fun preFetchDocRealUrl(shareCode: String, docId: String) {
        getService().GetDocFastJumpUrlForPrepare(docId, shareCode, object : ITcntPrepareFastJumpUrlCallback {
            override fun onResult(errorCode: Int, success: Boolean) {
                Logger2.log(tag, "GetDocFastJumpUrlForPrepare", "error ", errorCode, "success ", success)
            }
        })
    }

    override fun getLinkMsgExt(): Extension<LinkMessageProto.LinkMessage, WwRichmessage.TcntDocumentMessage> {
        return LinkMessageProto.nEWTCNTDOCUMENTMESSAGE;
    }

    override fun getTag(): String {
        return "TcntDocUtil"
    }

    override fun reportOssLog(errorCode: Int, scene: String, url: String) {
    }

    companion object {
        /**
         * Returns the "sharecode" query value, such as "abc" for "...?sharecode=abc". It returns
         * "" rather than null when the parameter is missing or parsing throws.
         */
        fun getTcntUrlShareCode(url: String?): String? {
            var code = ""
            try {
                val shareCodeRet = Uri.parse(url).getQueryParameter("sharecode")
                if (shareCodeRet != null) {
                    code = shareCodeRet
                }
            } catch (ignore: Exception) {
            }

            return code
        }

        /**
         * Checks the base class's mDocUrlPrefixList, not this instance's mTcntUrlPrefixList. A
         * null entry makes the !! throw.
         */
        fun isTcntUrl(url: String): Boolean {
            for (item in WeDocUtil.mDocUrlPrefixList) {
                if (url.startsWith(item!!)) {
                    return true
                }
            }
            return false
        }
    }
}
