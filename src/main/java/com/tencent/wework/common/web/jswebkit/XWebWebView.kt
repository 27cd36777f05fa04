/*
 * Builds a WebView on the com.tencent.xweb engine with the same URL tracking and scroll forwarding
 * as X5WebView. Each new instance accepts first- and third-party cookies. It clears all cookies
 * when the forced-clear switch or the web_clear config is on. It then hands an XWebInitTask for
 * its context to ThreadUtil.post and logs the core type and SDK versions in use. Scroll changes
 * arrive through onWebViewScrollChanged rather than onScrollChanged.
 */
package com.tencent.wework.common.web.jswebkit

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import com.tencent.wework.common.utils.WwUtil
import com.tencent.xweb.CookieManager
import com.tencent.xweb.WebView
import com.tencent.xweb.XWebSdk
import com.tencent.xweb.util.WebViewExtensionListener
import unnamed.AppConfig
import unnamed.ConfigFactory
import unnamed.CurrentUrlWebView
import unnamed.Logger7
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.WebViewWrapper

open class XWebWebView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    WebView(context, attrs, defStyleAttr), CurrentUrlWebView {
    companion object {
        val TAG = "XWebWebView"
        var extensionListener: WebViewExtensionListener? = null

        /**
         * Starts the maker's browser engine now unless its start was already asked for (XFileActivity, before
         * it hands a file to the engine).
         */
        fun initIfNeeded() {
            // Runs the task directly on the calling thread with the application context, whereas
            // the constructor hands it to ThreadUtil.post.
            XWebInitTask(WwUtil.appContext).run()
        }
    }

    private var currentUrl: String = ""
    var mScrollInterface: WebViewWrapper.ScrollChangeCallback? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        var cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(this, true)
        }

        if (AppConfig.forceClearWeb.isEnabled() || ConfigFactory.getInstance().getCommonConfig().getBoolean("web_clear", false)) {
            cookieManager.removeAllCookie()
            cookieManager.flush()
        }
        // Handed to ThreadUtil.post instead of being run inline, unlike initIfNeeded, which runs
        // the same task synchronously.
        ThreadUtil.post(XWebInitTask(context))
        Logger7.d(
            TAG,
            "instance",
            getCurrentInstanceWebCoreType(),
            XWebSdk.getXWebSdkVersion(),
            XWebSdk.getAvailableVersion()
        )
    }

    /**
     * Same rule as X5WebView: a URL given to setCurrentUrl wins, otherwise getUrl() is returned.
     */
    override fun getCurrentUrl(): String? {
        if (TextUtils.isEmpty(currentUrl)) {
            return getUrl()
        }
        return StringUtils3.toStringSafe(currentUrl)
    }

    override fun setCurrentUrl(url: String?) {
        currentUrl = StringUtils3.toStringSafe(url)
    }

    override fun setOnCustomScroolChangeListener(scrollInterface: WebViewWrapper.ScrollChangeCallback?) {
        this.mScrollInterface = scrollInterface
    }

    override fun onWebViewScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onWebViewScrollChanged(x, y, oldX, oldY)
        // The safe call skips forwarding when no callback is registered.
        this.mScrollInterface?.onScrollChange(this, x, y, oldX, oldY)
    }
}
