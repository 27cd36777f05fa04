/*
 * Base for web fragments that are built once, kept hidden and shown again later. Its start
 * arguments are built from the subclass's preload URL. checkReused tells the caller whether the
 * loaded page can still be shown. Both the back key and finish requests are turned into a script
 * call that hides the page, followed by popping the fragment back stack.
 */
package com.tencent.wework.wedoc.web

import android.os.Bundle
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebFragment
import unnamed.ColorRes
import unnamed.LogUtil
import unnamed.Logger
import unnamed.TPFEventListener
import unnamed.ThemedActivity
import unnamed.ValueCallback5

/**
 * 预加载Fragment基类
 */
abstract class BasePreloadFragment : JsWebFragment(), TPFEventListener {
    companion object {
        private const val TAG = "BasePreloadFragment"
    }

    /** 获取预加载URL */
    abstract fun getPreloadUrl(): String

    /** 检查是否可以复用 */
    fun checkReused(): Boolean {
        // Reuse holds when nothing has loaded yet (null or empty URL) or the current URL starts
        // with the preload URL. For example, preload ".../forms/abc" and current
        // ".../forms/abc?x=1" is reused. Otherwise checkAndLoadUrl is called and false is
        // returned, so the caller does not show the other page.
        val url = mWebView?.currentUrl
        return if (url.isNullOrEmpty() || url.startsWith(getPreloadUrl())) {
            true
        } else {
            Logger.info(TAG, "reload preload url, current=$url")
            checkAndLoadUrl()
            false
        }
    }

    /** 执行js代码 */
    open fun evaluateJavascript(js: String, callback: ValueCallback5<String>?) {
        // When the web view is absent nothing runs and the callback is never invoked.
        mWebView?.evaluateJavascript(js, callback)
    }

    /** 处理返回操作 */
    open fun handleBack() {
        // The hide script is only dispatched; popBackStack runs right after without waiting, and
        // the result is only logged.
        evaluateJavascript("window.bridge.hiddenWebview()", object : ValueCallback5<String> {
            override fun onReceiveValue(value: String) {
                LogUtil.d(
                    TAG,
                    "evaluateJavascript[hiddenWebView] result: ",
                    value
                )
            }
        })
        activity?.supportFragmentManager?.popBackStack()
    }

    //region 返回处理
    override fun handleBackKeyClicked(): Boolean {
        // Returns true whatever onBackClick does.
        onBackClick()
        return true
    }

    override fun interceptSuperFinish(): Boolean {
        // Instead of finishing, the page is hidden and the back stack popped, and true reports the
        // finish as intercepted.
        handleBack()
        return true
    }
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val act = myActivity<SuperActivity>()
        // Only themed activities get the preload background colour on the root view.
        if (act is ThemedActivity) {
            mRootView?.setBackgroundColor(WwUtil.getColor(ColorRes.preloadBackground))
        }
    }

    /**
     * Filled at construction with the preload URL and the flag under "extra_reqest_session_key";
     * setArguments hands this same bundle over.
     */
    private val bundle = Bundle().apply {
        putString("extra_web_url", getPreloadUrl())
        putBoolean("extra_reqest_session_key", true)
    }

    fun setArguments(activity: SuperActivity) {
        super.setArguments(bundle)
    }

    open fun adjustTopBarMargin() {
    }
}
