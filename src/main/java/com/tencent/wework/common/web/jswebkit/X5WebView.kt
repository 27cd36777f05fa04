/*
 * Builds a WebView on the com.tencent.smtt.sdk engine, wrapped in a MutableContextWrapper, that
 * also keeps a caller-set current URL and forwards scroll changes to an optional callback. The
 * init block runs for every instance. The first instance in the process also sends a kernel
 * report. After that, every instance turns on cookies and wipes them when either clear switch is
 * on. It enables content debugging outside release builds, adds the password extension, schedules
 * the multi-process log and unblocks local addresses. getCurrentUrl prefers the value given to
 * setCurrentUrl and falls back to the loaded url.
 */
package com.tencent.wework.common.web.jswebkit

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import com.google.protobuf.nano.MessageNano
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.common.utils.WwUtil
import unnamed.AppConfig
import unnamed.ConfigFactory
import unnamed.CurrentUrlWebView
import unnamed.ReportUtils
import unnamed.StringUtil3
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.WebKernelReport
import unnamed.WebSavePasswordExtension
import unnamed.WebViewWrapper

open class X5WebView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    WebView(MutableContextWrapper(context), attrs, defStyleAttr), CurrentUrlWebView {
    companion object {
        private const val TAG = "X5WebView"
        /**
         * Process-wide flag that init reads and sets, so only the first constructed instance sends
         * the kernel report.
         */
        private var sDidReport = false
    }

    /**
     * Empty means no URL was set, and getCurrentUrl then falls back to the view's url.
     */
    private var mCurrentUrl: String = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // 仅首次创建时上报内核信息
        if (!sDidReport) {
            // Set before the report is built, so later instances skip the report even if building
            // or sending it throws.
            sDidReport = true
            val pb = WebKernelReport()
            pb.appVersion = WwUtil.getAppVersion()
            pb.deviceInfo = StringUtil3.toBytes(WwUtil.getDeviceInfo())
            pb.systemInfo = StringUtil3.toBytes(WwUtil.getOsVersion() + ";" + WwUtil.getRomInfo())

            // try to get tbs version
            val webSetting = getSettings()
            val ua: String = webSetting.getUserAgentString()
            val uaLowerCase = ua.lowercase()
            // The engine version fields are filled only when the user agent contains mqqbrowser in
            // any letter case; otherwise they are left unset.
            if (uaLowerCase.indexOf("mqqbrowser") > -1) {
                pb.tbsSdkVersion = getTbsSDKVersion(context)
                pb.tbsCoreVersion = getTbsCoreVersion(context)
            }
            // Sends the serialized message under report id 80000901.
            ReportUtils.report(
                80000901,
                MessageNano.toByteArray(pb),
            )
        }

        // 允许接受网页 Cookie
        var cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        // 尽量允许使用第三方 Cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(
                this,
                true,
            )
        }

        // If either the forced-clear app switch or the web_clear common config (default false) is
        // on, every cookie is wiped on each new instance. The sync manager is created on the app
        // context first, so getInstance().sync() has an instance to use.
        if (AppConfig.forceClearWeb.isEnabled() || ConfigFactory.getInstance().getCommonConfig().getBoolean("web_clear", false)) {
            CookieSyncManager.createInstance(WwUtil.appContext)
            cookieManager.removeAllCookie()
            cookieManager.flush()
            CookieSyncManager.getInstance().sync()
        }

        // Debugging of page content is turned on only for non-release builds on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !AppConfig.isRelease) {
            setWebContentsDebuggingEnabled(true)
        }

        setWebChromeClientExtension(WebSavePasswordExtension())

        // Every construction schedules the same singleton task 100 ms later, so several views log
        // several times.
        ThreadUtil.postDelayed(MultiProcessLogTask, 100);

        getSettingsExtension()?.setBlockLocalAddressEnable(false)
    }

    var mScrollInterface: WebViewWrapper.ScrollChangeCallback? = null
    /**
     * Returns the stored URL when one was set; otherwise returns the view's current url, which may
     * be null.
     */
    override fun getCurrentUrl(): String? {
        if (TextUtils.isEmpty(mCurrentUrl)) {
            return url;
        }
        return StringUtils3.toStringSafe(mCurrentUrl);
    }

    /**
     * Calls the base first, then passes the new and old scroll offsets to the registered callback,
     * if there is one.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != mScrollInterface) {
            mScrollInterface?.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    override fun setCurrentUrl(url: String?) {
        mCurrentUrl = StringUtils3.toStringSafe(url);
    }

    override fun setOnCustomScroolChangeListener(scrollInterface: WebViewWrapper.ScrollChangeCallback?) {
        mScrollInterface = scrollInterface
    }
}
