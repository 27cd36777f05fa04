/*
 * Logs, for one URL, the cookies and the accept-cookie setting held by both the TBS and the system
 * cookie managers, meant to be posted to a background handler. The whole body sits in runCatching,
 * so any failure from either manager or the logger is silently dropped and nothing is rethrown.
 */
package com.tencent.tdocsdk.utils

import com.tencent.smtt.sdk.CookieManager
import com.tencent.tdocsdk.OfflineSDK
import unnamed.getClassTag
import android.webkit.CookieManager as AndroidCookieManager

/**
 *  Cookie打印任务，获取并打印当前的cookies
 *
 *  @param url 要打印cookie的页面url
 */
class CookieLogTask(private val url: String): Runnable {

    override fun run() {
        runCatching {
            CookieManager.getInstance().getCookie(url).let {
                OfflineSDK.logger.d("tdocOfflineSdk_${TdocUtils.getClassTag()}", "tbsCookies for $url: $it")
            }
            AndroidCookieManager.getInstance().getCookie(url).let {
                OfflineSDK.logger.d("tdocOfflineSdk_${TdocUtils.getClassTag()}", "systemCookies for $url: $it")
            }
            OfflineSDK.logger.d("tdocOfflineSdk_${TdocUtils.getClassTag()}", "tbsAcceptCookie for $url: ${CookieManager.getInstance().acceptCookie()}")
            OfflineSDK.logger.d("tdocOfflineSdk_${TdocUtils.getClassTag()}", "systemAcceptCookie for $url: ${AndroidCookieManager.getInstance().acceptCookie()}")
        }
    }
}
