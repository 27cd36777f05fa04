/*
 * Loads a bundled HTML template into a web view and routes custom scheme links to handlers.
 * initView sets the user agent and a URL interceptor, schedules a delayed progress dialog, then
 * calls loadData. The loadData callback cancels that dialog and hands its string to loadHtml.
 * loadHtml reads the template, lets processHtml edit it, fills the $platform$, $language$,
 * $is_darkmode$ and $content$ placeholders and loads the result. Links with the scheme prefix are
 * never navigated; their getSchemeParamName query value picks a SchemeHandler from mSchemeFuncMap,
 * which initData builds.
 */
package com.tencent.wework.common.controller

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import java.util.LinkedHashMap
import java.util.Locale
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.LocaleUtil2
import unnamed.Logger
import unnamed.StringUtils
import unnamed.Template
import unnamed.ThreadUtil

abstract class CommonLocalH5Activity : CommonActivity() {
    /**
     * Posted with a 500 ms delay and removed when loadData reports back, so the dialog appears
     * only when loading outlasts that delay.
     */
    private val mLoadingRunnable: Runnable = object : Runnable {
        override fun run() {
            showProgress("", false)
        }
    }

    override fun logTag() : String {
        return "CommonLocalWebActivity"
    }

    interface SchemeHandler {
        fun handleUrl(webView: WebView, url: String?)
    }

    /**
     * Assigned in initData; if a scheme link is intercepted before that, the failed lookup is
     * caught and only logged.
     */
    lateinit var mSchemeFuncMap: Map<String, SchemeHandler>

    /**
     * @return Hybrid中注册 Scheme 的前缀
     */
    open fun getSchemeUrlPrefix(): String = ""

    /**
     * @return Hybrid 中协议的参数名称，用于区分不同的逻辑
     */
    open fun getSchemeParamName(): String = ""

    /**
     * With the default empty map, matching scheme links are swallowed with no handler run.
     */
    open fun createSchemeFuncMap(): Map<String, SchemeHandler> {
        var map = LinkedHashMap<String, SchemeHandler>();
        return map;
    }

    /**
     * @return HTML文件的相对路径
     */
    abstract fun getHtmlFilePath(): String

    override fun baseContentLayout(): Int = LayoutIds.common_local_h5_layout

    override fun bindView() {
        super.bindView();
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mSchemeFuncMap = createSchemeFuncMap()
    }

    open fun initTopBarView() {
        topBar.setDefaultStyle(DrawableRes.topbar_default_style)
    }

    override fun initView() {
        super.initView();

        initTopBarView();

        val settings = findViewById<WwWebView>(IdRes.web_view).settings
        val ua = settings.userAgentString ?: ""
        // The suffix goes onto the web view's own agent and is stored in the shared WwWebView.UA,
        // which each initView overwrites, before decorateUserAgent adds device tokens.
        WwWebView.UA = ua + " MicroMessenger/7.0.1"
        settings.userAgentString = decorateUserAgent(WwWebView.UA)

        findViewById<WwWebView>(IdRes.web_view).setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(p0: WebView?, p1: String?) {
                onPageLoaded()

            }

            /**
             * hybrid web协议处理
             */
            override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
                Logger.debug(TAG, "shouldOverrideUrlLoading", url)
                // Returning false lets the web view load the URL itself: no prefix configured, a
                // null URL, or a URL outside the prefix.
                if (getSchemeUrlPrefix().length <= 0 || url == null || !url.startsWith(getSchemeUrlPrefix())) {
                    return false;
                }
                try {
                    val parsedUri = Uri.parse(url)
                    // A missing parameter becomes the empty key, so a handler registered under ""
                    // acts as fallback.
                    var key = parsedUri.getQueryParameter(getSchemeParamName()) ?: ""
                    val handler = mSchemeFuncMap[key]
                    handler?.handleUrl(webView, url)
                } catch (e: Exception) {
                    Logger.info(TAG, "shouldOverrideUrlLoading handler exception", url, e.toString())
                }

                // Every prefixed URL is consumed, even when no handler matched or it threw.
                return true
            }
        })

        var className = componentName?.className ?: ""
        // Activities whose class name contains this text get no delayed dialog.
        if (className.contains("GroupManagementMemberStatisticActivity")) {

        } else {
            ThreadUtil.postDelayed(mLoadingRunnable, 500);
        }

        loadData(object : ICommonStringCallback {
            override fun onResult(errCode: Int, data: String?) {
                Logger.debug(TAG, "loadData:", data)

                // 到这里已经请求完毕，移除超时提示框
                ThreadUtil.removeCallbacks(mLoadingRunnable);
                dismissProgress();

                loadHtml(data ?: "")
            }
        })
    }

    open fun loadData(callback: ICommonStringCallback) {
        // The default reports synchronously, so the runnable is removed before it fires and the
        // template loads with empty data.
        callback.onResult(0, "");
    }

    fun loadHtml(data: String) {
        if (getHtmlFilePath().length == 0) {
            return;
        }

        //1. 读取HTML内容
        val htmlText = StringBuilder().append(Template.load(this, getHtmlFilePath()))

        //2. 替换HTML里的占位字符串

        var processBuilder = processHtml(htmlText);

        // 替换 $platform$ 的内容,android 替换为2
        val beginIndex = processBuilder.indexOf("\$platform\$");
        // indexOf finds only the first occurrence, so each placeholder is replaced once and later
        // copies stay literal; placeholders inserted by processHtml are still filled.
        if (beginIndex != -1) {
            processBuilder.replace(beginIndex, beginIndex + "\$platform\$".length, "2"); // 2 android
        }

        // 替换 $language$ 的内容
        val langueageBeginIndex = processBuilder.indexOf("\$language\$");
        Logger.info("log", "lanuague:", this.getResources().getConfiguration().locale.getCountry());
        if (langueageBeginIndex != -1) {
            // Chosen by region, not language: CN gives zh, TW gives zh_HK, any other such as US or
            // HK gives en.
            if (this.getResources().getConfiguration().locale.getCountry() == "CN") {
                processBuilder.replace(langueageBeginIndex, langueageBeginIndex + "\$language\$".length, "zh")
            } else if (this.getResources().getConfiguration().locale.getCountry() == "TW") {
                processBuilder.replace(langueageBeginIndex, langueageBeginIndex + "\$language\$".length, "zh_HK")
            } else {
                processBuilder.replace(langueageBeginIndex, langueageBeginIndex + "\$language\$".length, "en")
            }
        }

        // 替换 $is_darkmode$ 的内容
        val darkModeBeginIndex = processBuilder.indexOf("\$is_darkmode\$");
        if (darkModeBeginIndex != -1) {
            if (WwUtil.isDarkMode() == true) {
                processBuilder.replace(darkModeBeginIndex, darkModeBeginIndex + "\$is_darkmode\$".length, "1") //深色为1
            } else {
                processBuilder.replace(darkModeBeginIndex, darkModeBeginIndex + "\$is_darkmode\$".length, "0") //普通为0
            }
        }

        // 替换 $content$ 的内容
        val contentBeginIndex = processBuilder.indexOf("\$content\$");
        // Blank data leaves the literal $content$ text in the page.
        if (contentBeginIndex != -1 && StringUtils.isBlankString(data) == false) {
            processBuilder.replace(contentBeginIndex, contentBeginIndex + "\$content\$".length, data)
        }



        //3. 在WebView里加载
        findViewById<WwWebView>(IdRes.web_view).loadDataWithBaseURL(null, processBuilder.toString(), "text/html", "UTF-8", null)
    }

    /**
     * The returned builder, not necessarily the argument, receives the placeholder replacements.
     */
    open fun processHtml(htmlText: StringBuilder): StringBuilder {
        return htmlText
    }

    open fun onPageLoaded() {

    }

    companion object {
        /**
         * Appends network, language and color scheme tokens; for input "UA", the English locale
         * and light mode it yields "UA NetType/<net> Language/en Lang/en ColorScheme/Light". The
         * fragment uses it too.
         */
        @JvmStatic
        fun decorateUserAgent(originalUA: String?): String? {
            try {
                val netType = NetworkUtil.getNetworkTypeName(WwUtil.appContext)
                val language = if (Locale.ENGLISH == LocaleUtil2.getCurrentLocale()) "en" else "zh"
                // Lang differs from language only for traditional Chinese; any locale other than
                // ENGLISH reports language zh.
                val lang = if (Locale.TRADITIONAL_CHINESE == LocaleUtil2.getCurrentLocale()) "zh_HK" else language
                var schemeStr = "Light";
                if (WwUtil.isDarkMode()) {
                    schemeStr = "Dark";
                }
                if (originalUA == null) {
                    return java.lang.String.format("NetType/%s Language/%s Lang/%s ColorScheme/%s", netType, language, lang, schemeStr)
                } else {
                    return java.lang.String.format("%s NetType/%s Language/%s Lang/%s ColorScheme/%s", originalUA, netType, language, lang, schemeStr)
                }
            } catch (e: Throwable) {
            }
            // Reached only after a throw: the input comes back unchanged, or empty for null.
            return originalUA ?: ""
        }
    }
}
