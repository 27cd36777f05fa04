/*
 * Fragment version of CommonLocalH5Activity's flow. initView decorates the user agent through the
 * activity's decorateUserAgent and installs the same scheme interceptor. It then posts a delayed
 * progress dialog and calls loadData, whose callback cancels the dialog and passes the string to
 * renderHtml. renderHtml fills the same placeholders and loads the page into webView. It needs the
 * context kept from initData and the fragment's view, and silently does nothing without either.
 */
package com.tencent.wework.common.controller

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import java.util.LinkedHashMap
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.StringUtils
import unnamed.Template
import unnamed.ThreadUtil

abstract class CommonLocalH5Fragment : BaseFragment() {
    interface SchemeHandler {
        fun handleUrl(webView: WebView, url: String?)
    }

    @JvmField
    var mContext: Context? = null
    val logTag = "CommonLocalH5Fragment"

    lateinit var mSchemeFuncMap: Map<String, SchemeHandler>

    // 加载框
    private val loadingRunnable: Runnable = Runnable {
        // Fires only if loadData has not reported back within the 500 ms delay posted in initView.
        showProgress("");
    };

    /**
     * @return Hybrid中注册 Scheme 的前缀
     */
    open fun getSchemeUrlPrefix(): String = ""

    /**
     * @return Hybrid 中协议的参数名称，用于区分不同的逻辑
     */
    open fun getSchemeParamName(): String = ""

    open fun createSchemeFuncMap(): Map<String, SchemeHandler> {
        return LinkedHashMap()
    }

    /**
     * @return HTML文件的相对路径
     */
    abstract fun getHtmlFilePath(): String

    /**
     * Removes only the pending post; a dialog already shown still needs dismissProgress.
     */
    fun cancelLoading() {
        ThreadUtil.removeCallbacks(loadingRunnable);
    }

    /**
     * Looked up on every access; null when the fragment has no view or the view is not a
     * WwWebView, and each call through it is then skipped.
     */
    open val webView: WwWebView?
        get() = view?.findViewById<View>(IdRes.web_view) as? WwWebView

    val hostContext: Context?
        get() = mContext

    override fun baseContentLayout(): Int = LayoutIds.common_local_h5_layout

    override fun bindView() {
        super.bindView();
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        mContext = context

        super.initData(context, attrs)

        // If a scheme link is intercepted before this runs, the failed lookup is caught and only
        // logged.
        mSchemeFuncMap = createSchemeFuncMap()
    }

    fun initTopBarView() {
        topBar.setDefaultStyle(DrawableRes.topbar_default_style)
    }

    override fun initView() {
        super.initView();
        initTopBarView();

        val settings = webView?.settings
        val ua = settings?.userAgentString ?: ""
        // Shares the static WwWebView.UA with the activity, so whichever screen initializes last
        // sets it.
        WwWebView.UA = ua + " MicroMessenger/7.0.1"
        settings?.userAgentString = CommonLocalH5Activity.decorateUserAgent(WwWebView.UA);

        webView?.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(p0: WebView?, p1: String?) {
                this@CommonLocalH5Fragment.onPageFinished()

            }

            /**
             * hybrid web协议处理
             */
            override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
                Logger.debug(CommonActivity.TAG, "shouldOverrideUrlLoading", url)
                // Non-matching URLs return false and load normally; matching ones are always
                // consumed, and a missing parameter is looked up as the empty key.
                if (getSchemeUrlPrefix().length <= 0 || url == null || !url.startsWith(getSchemeUrlPrefix())) {
                    return false
                }
                try {
                    val parsedUri = Uri.parse(url)
                    var key = parsedUri.getQueryParameter(getSchemeParamName()) ?: ""
                    val handler = mSchemeFuncMap[key]
                    handler?.handleUrl(webView, url)
                } catch (e: Exception) {
                    Logger.info(logTag, "shouldOverrideUrlLoading handler error:", url, e.toString())
                }

                return true
            }
        })


        // 开始请求数据
        ThreadUtil.postDelayed(loadingRunnable, 500);
        // Unlike the activity, every subclass gets the delayed dialog posted before loading.
        loadData(object : ICommonStringCallback {
            override fun onResult(errCode: Int, data: String?) {
                Logger.debug(CommonActivity.TAG, "loadData:", data)

                // 到这里已经请求完毕，移除超时提示框
                cancelLoading();
                dismissProgress();

                renderHtml(data ?: "");
            }
        })
    }

    open fun loadData(callback: ICommonStringCallback) {
        // The default reports at once with empty data, so the dialog never shows and $content$
        // stays literal.
        callback.onResult(0, "")
    }

    fun renderHtml(data: String) {
        val context = hostContext;
        // The template is read through the stored context, so nothing renders before initData has
        // run.
        if (getHtmlFilePath().length == 0 || context == null) {
            return
        }

        //1. 读取HTML内容
        val htmlText = StringBuilder().append(Template.load(context, getHtmlFilePath()))

        //2. 替换HTML里的占位字符串

        var processBuilder = processHtml(htmlText)

        // 替换 $platform$ 的内容,android 替换为2
        val beginIndex = processBuilder.indexOf("\$platform\$");
        // Only the first occurrence of each placeholder is replaced; text added by processHtml is
        // included since it runs first.
        if (beginIndex != -1) {
            processBuilder.replace(beginIndex, beginIndex + "\$platform\$".length, "2"); // 2 android
        }

        // 替换 $language$ 的内容
        val langueageBeginIndex = processBuilder.indexOf("\$language\$");
        Logger.info("log", "lanuague:", this.getResources().getConfiguration().locale.getCountry());
        if (langueageBeginIndex != -1) {
            // Region of the fragment's resources decides: CN gives zh, TW gives zh_HK, anything
            // else en.
            if (this.getResources().getConfiguration().locale.getCountry() == "CN") {
                processBuilder.replace(langueageBeginIndex, langueageBeginIndex + "\$language\$".length, "zh");
            } else if (this.getResources().getConfiguration().locale.getCountry() == "TW") {
                processBuilder.replace(langueageBeginIndex, langueageBeginIndex + "\$language\$".length, "zh_HK");
            } else {
                processBuilder.replace(langueageBeginIndex, langueageBeginIndex + "\$language\$".length, "en");
            }
        }

        // 替换 $is_darkmode$ 的内容
        val darkModeBeginIndex = processBuilder.indexOf("\$is_darkmode\$");
        if (darkModeBeginIndex != -1) {
            if (WwUtil.isDarkMode() == true) {
                processBuilder.replace(darkModeBeginIndex, darkModeBeginIndex + "\$is_darkmode\$".length, "1"); //深色为1
            } else {
                processBuilder.replace(darkModeBeginIndex, darkModeBeginIndex + "\$is_darkmode\$".length, "0"); //普通为0
            }
        }

        // 替换 $content$ 的内容
        val contentBeginIndex = processBuilder.indexOf("\$content\$");
        // Blank data leaves the literal $content$ text in the page.
        if (contentBeginIndex != -1 && StringUtils.isBlankString(data) == false) {
            processBuilder.replace(contentBeginIndex, contentBeginIndex + "\$content\$".length, data);
        }

        //3. 在WebView里加载
        webView?.loadDataWithBaseURL(null, processBuilder.toString(), "text/html", "UTF-8", null);
    }

    open fun processHtml(htmlText: StringBuilder): StringBuilder {
        return htmlText
    }

    /**
     * Called for each page the web view finishes, not only the first.
     */
    open fun onPageFinished() {

    }
}
