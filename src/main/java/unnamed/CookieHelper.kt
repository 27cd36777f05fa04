/*
 * Keeps cookies in step across three web engines: the platform WebView, XWeb and X5. Clearing and
 * setting touch every engine's cookie manager and flush each one, while reading asks only one
 * engine, chosen by the XWeb config switch. The X5 clear also starts an asynchronous removal whose
 * callback logs the outcome and posts a final flush through ThreadUtil.
 */
package unnamed

import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wework.common.utils.WwUtil
import com.tencent.xweb.CookieManager

object CookieHelper {
    const val TAG: String = "CookieManager"

    val tag: String
        get() = TAG

    /**
     * Removes cookies at once in all three managers, then asks X5 for an asynchronous removal as
     * well; that removal's own flush runs later in CookieFlushTask.
     */
    fun clearAllCookies()
    {
        android.webkit.CookieManager.getInstance().removeAllCookie()
        android.webkit.CookieManager.getInstance().flush()
        CookieManager.getInstance().removeAllCookie()
        CookieManager.getInstance().flush()
        // The sync manager is created with the app context before its getInstance().sync() call at
        // the end of this method.
        CookieSyncManager.createInstance(WwUtil.context)
        val x5CookieManager = com.tencent.smtt.sdk.CookieManager.getInstance()
        x5CookieManager.removeAllCookie()
        x5CookieManager.flush()
        CookieSyncManager.getInstance().sync()
        com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookies(CleanCookieCallback)
    }

    /**
     * Reads from XWeb when it is enabled, otherwise from X5; the platform manager is never read
     * here, although setCookie2 writes to it too.
     */
    fun getCookie2(url: String?): String? {
        if (AppConfig.isXWebEnabled()) {
            return CookieManager.getInstance().getCookie(url);
        }

        return com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(url);
    }

    /**
     * Writes the same cookie value into all three managers, turning on cookie acceptance in each
     * before writing and flushing each afterwards.
     */
    fun setCookie2(url: String?, value: String?) {
        android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        android.webkit.CookieManager.getInstance().setCookie(url, value);
        android.webkit.CookieManager.getInstance().flush();
        com.tencent.xweb.CookieManager.getInstance().setAcceptCookie(true);
        com.tencent.xweb.CookieManager.getInstance().setCookie(url, value);
        com.tencent.xweb.CookieManager.getInstance().flush();
        CookieSyncManager.createInstance(WwUtil.context)
        val x5CookieManager = com.tencent.smtt.sdk.CookieManager.getInstance()
        x5CookieManager.setAcceptCookie(true)
        x5CookieManager.setCookie(url, value)
        x5CookieManager.flush()
        CookieSyncManager.getInstance().sync()
    }

    /**
     * Receives the result of the asynchronous X5 removal started at the end of clearAllCookies.
     */
    object CleanCookieCallback : ValueCallback<Boolean> {

        fun onCleanCompleted(removed: Boolean?) {
            Logger7.log(CookieHelper.tag, "clean x5 cookie completed, have remove any cookie=" + removed + ", still have any cookie =" + com.tencent.smtt.sdk.CookieManager.getInstance().hasCookies())
            // The flush is posted to ThreadUtil as a separate task instead of running inside this
            // callback.
            ThreadUtil.post(CookieFlushTask)
        }

        override fun onReceiveValue(value: Boolean?) {
            this.onCleanCompleted(value)
        }

        /**
         * Flushes the X5 cookie store once the asynchronous removal has reported completion.
         */
        object CookieFlushTask : Runnable {
            override fun run() {
                Logger7.log(CookieHelper.tag, "cookieManager.flush")
                com.tencent.smtt.sdk.CookieManager.getInstance().flush()
            }
        }
    }
}
