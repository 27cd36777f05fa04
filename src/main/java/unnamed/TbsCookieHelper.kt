package unnamed

import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.core.UserInfoManager
import java.util.Locale

/**
 * TbsCookieHelper 封装对 Cookie 操作的辅助方法，
 * 同时作用于 Android 原生 Cookie 管理器和腾讯 X5 Cookie 管理器。
 */
object TbsCookieHelper {

    /**
     * sensitiveCookieKeys 一些敏感的 cookie 字段，不应被重复设置
     */
    private val sensitiveCookieKeys = listOf(
        "uid",
        "uid_key",
        "openid",
        "access_token",
        "refresh_token",
        "p_skey",
        "skey",
        "uin",
        "p_uin"
    )


    /**
     * object CookieClearCallback 清除 Cookie 完成时触发的回调函数
     */
    object CookieClearCallback : com.tencent.smtt.sdk.ValueCallback<Boolean> {
        /**
         * @param value 清除 Cookie 是否成功
         */
        override fun onReceiveValue(value: Boolean) {
            // The user's cookies are synced back only after a successful clear.
            if (value) {
                OfflineSDK.getManager(UserInfoManager::class.java).syncCookies(false)
            }
            // The clear callback runs whether or not clearing succeeded.
            getClearCallback()?.invoke()
        }
    }

    /**
     * clearCallback Cookie 清理完成后触发的回调接口
     */
    private var clearCallback: (() -> Unit)? = null

    /**
     * fun checkTbsCookies 检查 Cookie 是否符合要求
     *
     * @param url 需要查询 Cookie 的页面 URL
     */
    fun checkTbsCookies(url: String) {
        /**
         * val rawCookie 获取页面的原始 Cookie 字符串，如果没有就不需要检查了
         */
        val rawCookie = CookieManager.getInstance().getCookie(url) ?: return
        // Example: "uid=a; uid=b" has two differing values for a sensitive key, so all cookies are
        // cleared; "uid=a; uid=a" is kept.
        OfflineSDK.getLogger()
            .d(tag = "tdocOfflineSdk_" + UrlLogKt.getClassTag(this), msg = "checking tbs cookie for $url")
        /**
         * val exists 用于存放已经存在的 Cookie 键值对，为了方便判读其是否重复设置过
         */
        val exists = mutableMapOf<String, String>()
        /**
         * var hasDuplicatedCookies 结果标记，检查是否存在重复 Cookie
         */
        var hasDuplicatedCookies = false
        /**
         * val cookies 取出 rawCookie 中的由 ; 分割的不同 Cookie 字段并一一检查是否存在重复
         */
        val cookies = rawCookie.split("; ")
        /**
         * 挨个取出 cookies 中的每一个字段值，判断它是否与已有 Cookie 重复
         */
        for (item in cookies) {
            /**
             * val cookie 尝试按照 = 符号分割一个键值对
             */
            val cookie = item.split("=")
            // Items without "=" are skipped. A value containing "=" is compared only up to its
            // second "=", since only cookie[1] is kept.
            if (cookie.size > 1) {
                /**
                 * val key 取出 Cookie item 的 key
                 */
                val key = cookie[0]
                /**
                 * val value 取出 item 的值
                 */
                val value = cookie[1]
                /**
                 * val hasDuplicatedCookie 重复 Cookie 判断：如果 item 属于敏感 Cookie，
                 * 并且 exists 中已经存在了这个 key，同时这两个值还不一样，那么就认为是重复的
                 */
                val hasDuplicatedCookie = key.lowercase(Locale.getDefault()) in sensitiveCookieKeys
                        && exists[key] != null && exists[key] != value
                // A non-sensitive repeat, or a later value for a sensitive key, overwrites the
                // stored value.
                if (hasDuplicatedCookie) {
                    /**
                     * val errorMessage 存在重复 Cookie，记录下错误信息
                     */
                    val errorMessage = "found duplicated cookie in tbs cookie: $key"
                    OfflineSDK.getLogger()
                        .e(tag = "tdocOfflineSdk_" + UrlLogKt.getClassTag(this@TbsCookieHelper), msg = errorMessage)
                    hasDuplicatedCookies = true
                    // One duplicate is enough to clear everything, so scanning stops here.
                    break
                } else exists[key] = value
            }
        }
        if (hasDuplicatedCookies) {
            clearCookies()
        }
    }

    /**
     * fun clearCookies 清除 WebView 的 Cookie。
     */
    fun clearCookies() {
        OfflineSDK.getLogger()
            .d(tag = "tdocOfflineSdk_" + UrlLogKt.getClassTag(this), msg = "clearAndSetTBSCookies")
        // Only the X5 cookie store is cleared here; the follow-up work happens in
        // CookieClearCallback.
        CookieManager.getInstance()
            .removeAllCookies(CookieClearCallback)
    }

    /**
     * fun flushCookies 刷新 Cookie，相当于把 Cookie 所做的修改持久化一下
     */
    fun flushCookies() {
        // A failure in the system cookie manager is swallowed so the X5 flush still runs.
        runCatching { android.webkit.CookieManager.getInstance().flush() }
        CookieManager.getInstance().flush()
    }

    /**
     * fun getClearCallback 获取 Cookie 清理后触发的回调函数
     *
     * @return {(() -> Unit)?}
     */
    fun getClearCallback(): (() -> Unit)? {
        return clearCallback
    }

    /**
     * fun setAcceptCookie2 设置 WebView 是否应该接受 Cookie
     *
     * @param accept true 则允许，false 则拒绝
     */
    fun setAcceptCookie2(accept: Boolean) {
        runCatching { android.webkit.CookieManager.getInstance().setAcceptCookie(accept) }
        CookieManager.getInstance().setAcceptCookie(accept)
    }

    /**
     * fun setAcceptThirdPartyCookies2 设置是否接受第三方 Cookie
     *
     * @param webView 要设置的 WebView
     * @param accept 是否接受第三方 Cookie
     */
    fun setAcceptThirdPartyCookies2(webView: WebView, accept: Boolean) {
        /**
         * val androidWebView 区分兼容不同平台类型的 WebView
         */
        val androidWebView = webView.view
        // The system setting is applied only when X5 is backed by a system WebView; the X5 setting
        // is always applied.
        if (androidWebView is android.webkit.WebView) {
            /**
             * 尝试设置系统 WebView 的第三方 Cookie 访问方式
             */
            runCatching { android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(androidWebView, accept) }
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept)
    }

    /**
     * fun setCookie3 向指定网页设置 Cookie
     *
     * @param url 设置目标页面地址
     * @param value 要设置的 Cookie 内容
     * @param value2? 设置完成之后触发的回调，是否设置成功
     */
    fun setCookie3(url: String, value: String, value2: ValueCallback<Boolean>? = null) {
        OfflineSDK.getLogger()
            .d(tag = "tdocOfflineSdk_" + UrlLogKt.getClassTag(this), msg = "set cookie for $url")
        /**
         * 先尝试给系统 WebView 的 Cookie 管理重设 Cookie
         */
        runCatching { android.webkit.CookieManager.getInstance().setCookie(url, value, value2) }
        /**
         * 再尝试给 X5 WebView 的 Cookie 管理重设 Cookie
         */
        CookieManager.getInstance().setCookie(url, value, value2)
    }

    /**
     * fun setClearCallback 设置 Cookie 清理后触发的回调函数
     *
     * @param callback 清理 Cookie 后触发的回调函数
     */
    fun setClearCallback(callback: (() -> Unit)?) {
        clearCallback = callback
    }
}
