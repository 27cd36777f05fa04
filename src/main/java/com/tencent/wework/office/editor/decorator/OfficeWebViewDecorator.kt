/*
 * Hosts the document web view for the office editor and connects it to the page's JavaScript
 * bridge. Its view-setup callback looks up the container and mask views and decides whether the
 * offline SDK container or a locally built web view is used. onNewIntent then attaches that view
 * and loads the document name as its URL. Native events such as visibility and keyboard changes go
 * to the page as JavaScript calls through getWebView. A main-thread handler shows a delayed
 * loading indicator and hides the mask after a timeout, and onDismissed cancels both.
 */
package com.tencent.wework.office.editor.decorator

import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout
import com.tencent.wework.office.debug.TenOfficeDebugActivity
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.office.sdk.TenOfficeSDKManager
import com.tencent.wework.office.sdk.TicketHelper
import com.tencent.wework.office.webview.OfficeNativeWebView
import com.tencent.wework.wedoc.R
import io.flutter.embedding.engine.dart.DartExecutor
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.DocInfoProvider
import unnamed.DocWebViewClient
import unnamed.HostBinder
import unnamed.JsBridge
import unnamed.JsBridgeActions
import unnamed.KeyboardHeight
import unnamed.Logger3
import unnamed.OfficeJsApiDispatcher
import unnamed.OfflineContainerWebView
import unnamed.PageLifecycle
import unnamed.ScriptHost
import unnamed.ViewUtil
import unnamed.WebJsBridge
import unnamed.getDecorOrNull

/**
 * 文档加载相关
 */
class OfficeWebViewDecorator : HostBinder<OfficeEditorHost>(),
    PageLifecycle, WebJsBridge, OfflineContainerWebView.Listener, Handler.Callback,
    KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener {

    /**
     * Parent layout that receives the web view in onNewIntent; null until the view-setup callback
     * finds it, in which case the view is never added.
     */
    var webViewContainer: FrameLayout? = null
    /**
     * Set only on the SDK path; the cast yields null if the attached view is not this type, and
     * then JavaScript calls have no target.
     */
    internal var sdkWebViewContainer: OfflineContainerWebView? = null
    /**
     * Set only on the non-SDK path, after the view is added and its URL load has started.
     */
    var nativeWebView: OfficeNativeWebView? = null
    /**
     * Covers the page while the SDK path loads; shown in the view-setup callback and hidden by
     * onDismissed.
     */
    var maskView: View? = null
    /**
     * Last visibility sent to the page; updateVisibility compares against it so a repeated state
     * is not sent twice.
     */
    var visible: Boolean = false
    var orientation: Int = 0

    /**
     * Chosen once in the view-setup callback and read by getWebView, onNewIntent and onDestroy, so
     * all three use the same kind of web view.
     */
    private var sdkEnabled = false

    /**
     * Runs handleMessage on the main thread, so the delayed messages can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper(), this)

    /**
     * Every JavaScript call goes through this lookup, so it returns null until onNewIntent has
     * attached a view for the current mode.
     */
    override fun getWebView(): WebView? {
        return if (sdkEnabled) sdkWebViewContainer?.getWebView() else nativeWebView
    }

    /**
     * Does nothing when no DocInfoProvider is found or it returns a null or empty name; otherwise
     * that name is loaded as the page URL.
     */
    override fun onNewIntent(intent: Intent) {
        val docInfoDecorator = getDecorOrNull<DocInfoProvider>(host)
        val docUrl = docInfoDecorator?.getDocName()
        if (docUrl.isNullOrEmpty()) {
            return
        }

        if (sdkEnabled) {
            // A null result leaves the page without a web view; nothing else is tried.
            val qbrowserView = TenOfficeSDKManager.attachOfficeWebView(docUrl)
            if (qbrowserView != null) {
                Logger3.info(TAG, "initData: attach OfficeWebViewContainer")
                sdkWebViewContainer = qbrowserView as? OfflineContainerWebView
                sdkWebViewContainer?.setBizJsBridgeHandler(OfficeJsApiDispatcher(host))
                sdkWebViewContainer?.setListener(this)
                qbrowserView.setWebViewClient(DocWebViewClient())
                // The SDK supplies the WebView later through this callback, so it is added to the
                // container only when the callback runs.
                qbrowserView.attachWebView { webView: WebView ->
                    Logger3.info(TAG, "initData: attach WebView")
                    val webViewLayoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    webViewContainer?.addView(webView, webViewLayoutParams)
                }
            }
        } else {
            val nativeView = OfficeNativeWebView(host)
            nativeView.webViewClient = DocWebViewClient()
            configureUserAgent(nativeView)
            val jsBridge = JsBridge(nativeView)
            jsBridge.setBizJsBridge(OfficeJsApiDispatcher(host))
            // Pages reach the dispatcher through this name; the JsBridge wraps
            // OfficeJsApiDispatcher so page calls are routed to the host.
            nativeView.addJavascriptInterface(jsBridge, "TenOfficeJSBridgeAndroid")

            val webViewLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            webViewContainer?.addView(nativeView, webViewLayoutParams)
            nativeView.loadUrl(docUrl)
            nativeWebView = nativeView
        }
    }

    /**
     * Wraps the event in a single object, for example func "x" with null data gives
     * window.TenOfficeJSBridge.execEventCallback({"func":"x","params":{}}); with no web view the
     * event is only logged and dropped.
     */
    override fun execJsEvent(func: String, data: JSONObject?) {
        val params = JSONObject().apply {
            put("func", func)
            put("params", data ?: JSONObject())
        }

        val webView = getWebView()
        if (null == webView) {
            Logger3.warn(TAG, "execJsEventCallback, webView is null")
        } else {
            // JSONObject.toString yields a JSON literal, which is valid JavaScript, so the object
            // is inlined directly as the call argument.
            val callbackCode = "window.TenOfficeJSBridge.execEventCallback($params)"
            webView.evaluateJavascript(callbackCode, null)
            Logger3.info(TAG, "execJsEventCallback", callbackCode)
        }
    }

    /**
     * Calls a page function named by callbackName with a code, msg and data result object, using
     * the same JSON-inlining approach as execJsEvent.
     */
    override fun execJsEventWithCallback(
        callbackName: String,
        code: Int,
        msg: String,
        data: JSONObject?
    ) {
        val params = JSONObject().apply {
            put("code", code)
            put("msg", msg)
            put("data", data ?: JSONObject())
        }

        val webView = getWebView()
        if (null == webView) {
            Logger3.warn(TAG, "callbackToWeb, webView is null")
        } else {
            val callbackCode = "window.$callbackName($params)"
            webView.evaluateJavascript(callbackCode, null)
            Logger3.info(TAG, "callbackToWeb", callbackCode)
        }
    }

    /**
     * Focuses the web view's first child when it has one, otherwise the web view itself; the
     * result is whatever requestFocusFromTouch returned, and false when there is no web view.
     */
    fun requestWebViewFocusAndShowKeyboard(showKeyboard: Boolean): Boolean {
        var result = false
        val webView = getWebView()
        if (webView != null) {
            if (webView.childCount > 0) {
                result = webView.getChildAt(0).requestFocusFromTouch()

                if (showKeyboard) {
                    WwUtil.showSoftInput(webView.getChildAt(0))
                }
                Logger3.info(TAG, "requestWebViewFocusAndShowKeyboard, show keyboard 1")
            } else {
                result = webView.requestFocusFromTouch()
                WwUtil.showSoftInput(webView)
                Logger3.info(TAG, "requestWebViewFocusAndShowKeyboard, show keyboard 2")
            }
        }
        return result
    }

    /**
     * Sends qbrowserVisibilityChange only when the value differs from the stored one, so calling
     * onResume twice sends one event.
     */
    fun updateVisibility(visible: Boolean) {
        if (visible != this.visible) {
            this.visible = visible
            val data = JSONObject().put("visible", visible)
            execJsEvent("qbrowserVisibilityChange", data)
            Logger3.warn(TAG, "qbrowserVisibilityChange", "$visible")
        }
    }

    private fun configureUserAgent(webView: WebView) {
        // A null user agent is treated as empty before TicketHelper builds the new string from it.
        val userAgent = webView.settings.userAgentString ?: ""
        val webViewUA = TicketHelper.buildUserAgent(userAgent)
        webView.settings.userAgentString = webViewUA
        Logger3.info(TAG, "UA: ", webView.settings.userAgentString)
    }

    /**
     * Removing both pending messages means a loading indicator that has not appeared yet will not
     * appear, and the timeout will not run a second dismissal.
     */
    override fun onDismissed() {
        Logger3.info(TAG, "dismissLoadingAndMask")
        ViewUtil.setVisibleOrGone(maskView, false)
        host.dismissProgress()
        handler.removeMessages(HANDLER_SHOW_LOADING)
        handler.removeMessages(HANDLER_HIDE_MASK_AND_LOADING)
    }

    override fun requestWebViewFocus(showKeyboard: Boolean): Boolean {
        val result = requestWebViewFocusAndShowKeyboard(showKeyboard)
        Logger3.info(
            TAG,
            "requestFocus: result:$result, currentFocus:${host.currentFocus}, isMaskVisible:${ViewUtil.isVisible(maskView)}, showKeyboard:$showKeyboard"
        )
        return result
    }

    override fun finish() {
        super<PageLifecycle>.finish()
    }

    /**
     * Returns true for every message, including unknown codes, so no other handler sees them.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            HANDLER_SHOW_LOADING -> {
                Logger3.info(TAG, "handleMessage: show loading")
                // Sent 600 ms after the mask is shown, so fast loads that are dismissed sooner
                // never show a loading indicator.
                host.showProgress("")
            }

            HANDLER_HIDE_MASK_AND_LOADING -> {
                Logger3.info(TAG, "handleMessage: hide mask and loading")
                // The 10 second timeout reuses the normal dismissal, so the mask is hidden even if
                // the page never reports being ready.
                onDismissed()
            }
        }
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation != orientation) {
            orientation = newConfig.orientation
            Logger3.info(TAG, "onConfigurationChanged: orientation:${orientation}")
        }
    }

    override fun onDestroy() {
        // Drops both pending loading messages so they cannot reach a destroyed host.
        handler.removeCallbacksAndMessages(null)

        if (sdkEnabled) {
            // The bridge and listener are released before the container is detached, so the
            // SDK-held view no longer calls back into this object.
            sdkWebViewContainer?.run {
                releaseJsBridge()
                clearListener()
            }
            TenOfficeSDKManager.detachOfficeWebView(sdkWebViewContainer)
        } else {
            nativeWebView?.destroy()
        }
    }

    override fun onKeyboardStateChanged(state: Int) {
        // Keyboard events go to the page only when JsBridgeActions is not ready and no Flutter
        // fragment is shown; if either check is true the method returns here.
        val isReady = (getDecorOrNull<JsBridgeActions>(host)?.isReady() == true) ||
                (getDecorOrNull<ScriptHost>(host)?.isFlutterFragmentShown() == true)
        if (isReady) {
            return
        }

        val height = KeyboardHeight.current()
        val width = WwUtil.getScreenWidth()
        val data = JSONObject()
        data.put("width", width)
        // The int state is narrowed to a byte to match the constants; any other state sends
        // nothing.
        val action = when (state.toByte()) {
            KEYBOARD_STATE_HIDE -> {
                data.put("height", WwUtil.screenHeight())
                data.put("shown", false)
                execJsEvent("keyboardVisibilityChanged", data)
                "fromDisplayedToHidden"
            }

            KEYBOARD_STATE_SHOW -> {
                // Reports the visible height above the keyboard, for example 2400 minus 840 gives
                // 1560.0; the hidden case reports the full screen height.
                data.put("height", WwUtil.screenHeight().toFloat() - height)
                data.put("shown", true)
                execJsEvent("keyboardVisibilityChanged", data)
                "fromHiddenToDisplayed"
            }

            else -> {
                ""
            }
        }

        if (action.isNotEmpty()) {
            val jsonObject = JSONObject()
            jsonObject.put("msg", "ok")
            jsonObject.put("code", 0)
            val dataJSONObject = JSONObject()
            dataJSONObject.put("keyboardVisibilityStatus", action)
            // Converts pixels to density-independent units, for example 840 px at density 3.0
            // gives 280.
            val keyboardHeight = (height / WwUtil.getResource().displayMetrics.density).toInt()
            dataJSONObject.put(
                "keyboardHeight",
                keyboardHeight
            )
            jsonObject.put("data", dataJSONObject)
            execJsEvent("keyboardVisibilityChangedV2", jsonObject)
        }
    }

    override fun onPause() {
        super<PageLifecycle>.onPause()
        updateVisibility(false)
    }

    override fun onResume() {
        super<PageLifecycle>.onResume()
        updateVisibility(true)
    }

    override fun onRootViewCreated(rootView: View) {
        super<PageLifecycle>.onRootViewCreated(rootView)
    }

    override fun onDartExecutorAttached(dartExecutor: DartExecutor) {
        super<PageLifecycle>.onDartExecutorAttached(dartExecutor)
    }

    /**
     * Despite the name, this does the view binding; onNewIntent and getWebView depend on the mode
     * chosen here, so it has to run before them.
     */
    override fun onRootViewDestroyed(rootView: View) {
        webViewContainer =
            rootView.findViewById<FrameLayout>(R.id.office_webview_container)
        maskView = rootView.findViewById<View>(R.id.office_webview_mask)
        if (!AppConfig.isReleaseBuild() && TenOfficeDebugActivity.debugWebViewMask.config) {
            maskView?.setBackgroundColor(WwUtil.getColor(R.color.day_night_color_36_alpha_4))
        }

        // When the offline SDK is not ready, the native path is used, and no mask or timers are
        // set up for it.
        sdkEnabled = TenOfficeSDKManager.isOfflineSdkReady()
        Logger3.info(TAG, "can call sdk: $sdkEnabled")
        if (sdkEnabled) {
            ViewUtil.setVisibleOrGone(maskView, true)
            handler.sendEmptyMessageDelayed(HANDLER_SHOW_LOADING, 600)
            handler.sendEmptyMessageDelayed(HANDLER_HIDE_MASK_AND_LOADING, 10 * 1000)
        }

        // Starts from the current orientation so onConfigurationChanged logs only real changes.
        orientation = host.resources.configuration.orientation
        Logger3.info(TAG, "bindView, current orientation: $orientation")
    }

    companion object {
        private const val TAG = "TenOffice.OfficeWebViewDecorator"

        private const val HANDLER_SHOW_LOADING = 0x10
        private const val HANDLER_HIDE_MASK_AND_LOADING = 0X11

        /**
         * Keyboard state values as received from onKeyboardStateChanged after narrowing to a byte.
         */
        private const val KEYBOARD_STATE_SHOW: Byte = -3
        private const val KEYBOARD_STATE_HIDE: Byte = -2
    }
}
