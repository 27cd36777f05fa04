/*
 * Finishes a login-key exchange for a web document page. On success it clears every cookie and
 * converts the returned st bytes to hex. It then writes the vid, st and doc-session cookies for
 * the target URL and has the owning util rebuild its cookie string. On failure it only logs.
 * Either way the page callback gets the target URL, so loading goes on even without fresh cookies.
 */
package com.tencent.wework.wedoc.utils

import com.tencent.smtt.sdk.CookieManager
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.foundation.model.pb.WwLoginKeys

import unnamed.AccountProvider
import unnamed.Logger3
import unnamed.StringUtil3
import unnamed.UrlAuthHelper

/**
 * Implements the three-argument function type, so it can be passed where such a lambda is
 * expected. It reads the URL, account, page callback and util from exchangeStCallback.
 */
class ExchangeStResultHandler(val exchangeStCallback: ExchangeStCallback) : (Int, WwLoginKeys.LoginKeys?, Common.UserInfo?) -> Unit {
    override fun invoke(errcode: Int, loginKeys: WwLoginKeys.LoginKeys?, userInfo: Common.UserInfo?) {
        if (errcode != 0) {
            Logger3.error(exchangeStCallback.util.tag, "ww exchangeSt fail:$errcode");
        } else {
            //清理cookie操作
            CookieManager.getInstance().removeAllCookie()
            Logger3.info(exchangeStCallback.util.tag, "ww exchangeSt success");
            // A null loginKeys still sets the cookie, as "wwapp.st=" with an empty value.
            val stHex = if (loginKeys != null) {
                StringUtil3.Bytes2HexString(loginKeys.st)
            } else ""
            //登录获取st
            UrlAuthHelper.setCookie(exchangeStCallback.targetUrl.element, "wwapp.vid=" + AccountProvider.getInstance().currentVid)
            UrlAuthHelper.setCookie(exchangeStCallback.targetUrl.element, "wwapp.st=" + stHex)
            UrlAuthHelper.setCookie(exchangeStCallback.targetUrl.element, "curUin=" + AccountProvider.getInstance().currentVid)
            UrlAuthHelper.setCookie(exchangeStCallback.targetUrl.element, "docsuin=" + AccountProvider.getInstance().currentVid)
            UrlAuthHelper.setCookie(exchangeStCallback.targetUrl.element, "tdoc_vid=" + AccountProvider.getInstance().currentVid)

            // With no doc account, the sid/skey cookies and updateCookie are skipped, so the
            // util's cookieString keeps its old value.
            exchangeStCallback.docAccount?.let {
                if (!it.docSid.isNullOrEmpty()) {
                    UrlAuthHelper.setCookie(exchangeStCallback.targetUrl.element, "docSid=" + it.docSid)
                    UrlAuthHelper.setCookie(exchangeStCallback.targetUrl.element, "docsid=" + it.docSid)
                    UrlAuthHelper.setCookie(exchangeStCallback.targetUrl.element, "tdoc_sid=" + it.docSid)
                }
                // The sid and skey are checked separately, so either set may be written without
                // the other.
                if (!it.docSkey.isNullOrEmpty()) {
                    UrlAuthHelper.setCookie(exchangeStCallback.targetUrl.element, "tdoc_skey=" + it.docSkey)
                    UrlAuthHelper.setCookie(exchangeStCallback.targetUrl.element, "docSkey=" + it.docSkey)
                    UrlAuthHelper.setCookie(exchangeStCallback.targetUrl.element, "docskey=" + it.docSkey)
                }
                exchangeStCallback.util.updateCookie(it, stHex);
            }
        }
        // Reached on both the error and the success branch.
        exchangeStCallback.callback?.onReady(exchangeStCallback.targetUrl.element)
    }
}
