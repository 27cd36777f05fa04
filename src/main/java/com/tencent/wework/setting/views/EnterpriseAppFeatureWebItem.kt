/*
 * Web view for the feature card. It remembers the last URL passed to loadUrl and takes every touch
 * without handing it to the web view's own handling.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.wework.common.views.WwWebView

class EnterpriseAppFeatureWebItem : WwWebView {
    /**
     * Empty until the first loadUrl call, then holds the URL from that call, null included.
     */
    private var currentUrl: String? = ""

    constructor(context: Context?): super(context) {
        initWebView()
    }
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        initWebView()
    }

    fun initWebView() {
        webChromeClient = WebChromeClient()
    }

    override fun loadUrl(url: String?) {
        currentUrl = url
        super.loadUrl(url)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    fun getLoadUrl(): String? {
        return currentUrl
    }
}
