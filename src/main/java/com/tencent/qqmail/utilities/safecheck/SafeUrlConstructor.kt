/*
 * Builds a link-check URL for a link found in a mail and hands it to the caller through
 * UrlCallback. When the check is switched off, the original URL is passed back straight away.
 * Otherwise, account and device values are URL-encoded onto a fixed endpoint. An asynchronous code
 * request then adds st_code before the callback fires, so the caller gets its result either
 * synchronously or from the requestCst callback.
 */
package com.tencent.qqmail.utilities.safecheck

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.callback.ICommonResultCallback
import unnamed.AccountManager
import unnamed.Environment2
import unnamed.UrlAuthHelper
import java.net.URLEncoder

/**
 * 安全链接URL构造器
 */
class SafeUrlConstructor {

    /**
     * URL构造回调接口
     */
    interface UrlCallback {
        /**
         * URL构造完成回调
         * @param url 最终构造的安全防护URL
         */
        fun onUrlReady(url: String)
    }

    companion object {

        /**
         * 构造安全链接URL
         * 
         * @param accountId 账户ID
         * @param url 原始URL字符串
         * @param mailId 邮件ID
         * @param isSpam 是否为垃圾邮件
         * @param callback URL构造回调
         */
        @JvmStatic
        fun constructSafeUrl(
            accountId: Int,
            url: String,
            mailId: String,
            isSpam: Boolean,
            callback: UrlCallback
        ) {
            // 未开启时直接返回原始URL
            if (!Environment2.isSafeUrlCheckEnabled()) {
                // The callback runs synchronously on the caller's thread here, before any account
                // lookup or network request.
                callback.onUrlReady(url)
                return
            }

            // 构造基础URL
            var constructedUrl = StringBuilder()
                .append("https://service.example")
                .append("/cgi-bin/")
                .append("mail_spam_plugin")
                .append("?")
                .toString()

            val vid = AccountManager.shareInstance().getVid(0)
            val account = AccountManager.shareInstance().getAccountList().getAccountById(accountId)
            // biz_uin falls back to "0" when no account has this id or the account uses the cloud
            // protocol; only other accounts send their uin.
            val bizUin = when {
                account == null -> "0"
                account.isCloudProtocol -> "0"
                else -> account.uin
            }
            val corpId = account?.corpId.toString()

            // 设置参数
            val params = mapOf(
                "action" to "check_link",
                "mailid" to mailId,
                "url" to url,
                "spam" to if (isSpam) "1" else "0",
                "vid" to vid.toString(),
                "wwcorpid" to corpId,
                "type" to "1",
                "deviceid" to WwUtil.getDeviceId(),
                "biz_uin" to bizUin,
                "devid" to "131073"
            )

            // mapOf keeps insertion order, so parameters appear as listed; only values are
            // encoded, with spaces becoming '+', so "a b&c" becomes "a+b%26c".
            constructedUrl += params.entries.joinToString("&") { (key, value) ->
                "$key=${URLEncoder.encode(value, "UTF-8")}"
            }

            // 异步获取请求码
            UrlAuthHelper.requestCst(object : ICommonResultCallback {

                // The result code i is ignored; a null str still delivers the URL, with an empty
                // st_code value.
                override fun onResult(i: Int, str: String?) {
                    val finalUrl = constructedUrl + "&st_code=" + (str ?: "")
                    // The full URL, including the original link and device id, is written to the
                    // log.
                    QMLog.log(4, "SafeUrlConstructor", "constructSafeUrl $finalUrl")

                    // 回调返回最终URL
                    callback.onUrlReady(finalUrl)
                }
            }, 5L)
        }
    }
}
