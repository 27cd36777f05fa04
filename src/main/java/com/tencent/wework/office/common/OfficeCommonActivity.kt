/*
 * Shows a document web page in a WebView under a top bar whose back button closes the screen.
 * Callers build the launch Intent through the companion helpers or StartWithCookieCallback,
 * carrying the URL and an optional cache-clearing flag. initData reads those extras and, depending
 * on whether the offline SDK is ready, either attaches an SDK-managed WebView or builds a local
 * OfficeNativeWebView. Both routes pass the page's JS calls to a JsApiRouter bound to this
 * activity. openOfficeDocument sends results back into whichever WebView is active, and onDestroy
 * releases that same WebView by the same choice.
 */
package com.tencent.wework.office.common

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.office.common.outline.IOfficeCommonHost
import com.tencent.wework.office.editor.topbar.TopBarButtonPosition
import com.tencent.wework.office.editor.topbar.TopBarButtonState
import com.tencent.wework.office.sdk.TenOfficeSDKManager
import com.tencent.wework.office.sdk.TicketHelper
import com.tencent.wework.office.view.OfficeTopBarView
import com.tencent.wework.office.webview.OfficeNativeWebView
import com.tencent.wework.wedoc.R
import org.json.JSONObject
import unnamed.DocCreateCallbackCache
import unnamed.DocWebViewClient
import unnamed.IntentResultCallback
import unnamed.JsApiRouter
import unnamed.JsBridge
import unnamed.Logger3
import unnamed.OfflineContainerWebView
import unnamed.TopBarButtonConfig

/**
 * @describe 模板文档创建编辑页面
 */
class OfficeCommonActivity : IOfficeCommonHost(), OfficeTopBarView.ButtonClickListener {
    companion object {

        private const val TAG: String = "OfficeCommonActivity"

        /**
         * url地址
         */
        private const val KEY_URL: String = "key_url"

        /**
         * 是否需要清理模板文档缓存
         * true: 需要
         * false: 不需要
         */
        private const val KEY_NEED_CLEAR_TF_CACHE: String = "need_clear_cache"

        /**
         * Builds the launch Intent synchronously; the cache flag is not set, so initData reads it
         * as false.
         */
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, OfficeCommonActivity::class.java).apply {
                putExtra(KEY_URL, url)
            }
        }

        /**
         * Asynchronous variant: the URL first goes through TicketHelper.updateCookieAndUrl, and
         * only the URL from its callback goes into the Intent, which is reported as a success with
         * an empty message; the caller must wait for onIntentResult.
         */
        fun createIntentWithCookie(context: Context, url: String, result: IntentResultCallback) {
            TicketHelper.updateCookieAndUrl(url, callback = { validUrl ->
                result.onIntentResult(true, "", Intent(context, OfficeCommonActivity::class.java).apply {
                    putExtra(KEY_URL, validUrl)
                })
            })
        }
    }

    /**
     * Set in initData from the launch extra, falling back to an empty string; getDocumentName
     * exposes it to the JS APIs.
     */
    private lateinit var url: String

    /**
     * Only one of webView and officeWebViewWrapper is filled, according to canCallSdk.
     */
    private var webView: OfficeNativeWebView? = null
    private var webViewContainer: FrameLayout? = null
    private var officeWebViewWrapper: OfflineContainerWebView? = null

    /**
     * Read from the launch extra; when true, onDestroy clears DocCreateCallbackCache's callback
     * and template cache.
     */
    private var needClearTFCache: Boolean = false

    /**
     * 是否可以调用sdk
     */
    private var canCallSdk: Boolean = false
    override fun onButtonClick(view: View, id: String) {
        // Only the back button id registered in bindView is handled; any other id is ignored.
        if (id == "top_bar_local_back") {
            finish()
        }
    }

    override fun openOfficeDocument(callbackName: String, code: Int, msg: String, data: JSONObject?) {
        val callbackInfo = JSONObject().apply {
            put("code", code)
            put("msg", msg)
            put("data", data ?: JSONObject())
        }
        // Example: callbackName onDone, code 0, empty msg and null data give
        // window.onDone({"code":0,"msg":"","data":{}}); a null data is sent as an empty object, so
        // the page always gets a data field.
        val jsFunc = "window.$callbackName($callbackInfo)"
        Logger3.h(TAG, "callbackToWeb", jsFunc)
        // The script runs with no result callback, and nothing happens if no WebView is active.
        getWebView()?.evaluateJavascript(jsFunc, null)
    }

    /**
     * Returns the SDK wrapper's WebView when the SDK path was taken, else the locally built one;
     * either can be null before initData runs or when the SDK view was not an
     * OfflineContainerWebView.
     */
    fun getWebView(): WebView? = if (canCallSdk) officeWebViewWrapper?.webView else webView

    override fun getDocumentName() = url

    override fun bindView() {
        // findViewById only sees views from the layout that initLayout sets with setContentView.
        webViewContainer = findViewById(R.id.office_webview_container)
        val topView: OfficeTopBarView = findViewById(R.id.top_bar_view)
        // The id given here must match the one checked in onButtonClick.
        topView.setButton(TopBarButtonConfig(
            "top_bar_local_back",
            "",
            TopBarButtonPosition.Left,
            TopBarButtonState.Show,
            R.drawable.top_bar_back_normal
        ))
        topView.setButtonClickListener(this)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        needClearTFCache = intent.getBooleanExtra(KEY_NEED_CLEAR_TF_CACHE, false)
        url = intent.getStringExtra(KEY_URL) ?: ""
        // Decided once here; this branch and the cleanup in onDestroy both depend on it, so the
        // view that gets built is the one later released.
        canCallSdk = TenOfficeSDKManager.isOfflineSdkReady()
        Logger3.h(TAG, "can call sdk: $canCallSdk")
        if (canCallSdk) {
            // If the SDK returns no view, nothing is attached. A view that is not an
            // OfflineContainerWebView still gets its client and is attached, but it leaves
            // officeWebViewWrapper null, so getWebView returns null.
            TenOfficeSDKManager.attachOfficeWebView(url)?.apply {
                officeWebViewWrapper = this as? OfflineContainerWebView
                officeWebViewWrapper?.setBizJsBridgeHandler(JsApiRouter(this@OfficeCommonActivity))
                setWebViewClient(DocWebViewClient())
                // The SDK hands back the view to show, which fills the container.
                attachWebView {
                    val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    this@OfficeCommonActivity.webViewContainer?.addView(it, layoutParams)
                }
            }
        } else {
            val webView = OfficeNativeWebView(this).apply {
                // The client and the JS bridge are set before loadUrl, so the first page load
                // already uses them; the page reaches JsApiRouter through the
                // TenOfficeJSBridgeAndroid object.
                webViewClient = DocWebViewClient()
                val bridge = JsBridge(this)
                bridge.setBizJsBridge(JsApiRouter(this@OfficeCommonActivity))
                addJavascriptInterface(bridge, "TenOfficeJSBridgeAndroid")
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                webViewContainer?.addView(this, layoutParams)
                loadUrl(this@OfficeCommonActivity.url)
            }
            this.webView = webView
        }

    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // Sets the content view directly and returns null instead of an inflated view.
        setContentView(R.layout.activity_tencent_office_common)
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup follows the same canCallSdk choice as initData: the SDK view has its bridge
        // released and is handed back to the SDK, while the local view is destroyed.
        if (canCallSdk) {
            officeWebViewWrapper?.releaseJsBridge()
            TenOfficeSDKManager.detachOfficeWebView(officeWebViewWrapper)
        } else {
            webView?.destroy()
        }
        // Only a screen launched with the flag set, as StartWithCookieCallback can do, clears this
        // shared template state.
        if (needClearTFCache) {
            DocCreateCallbackCache.apply {
                clearCallback()
                clearTemplateCache()
            }
        }
    }

}
