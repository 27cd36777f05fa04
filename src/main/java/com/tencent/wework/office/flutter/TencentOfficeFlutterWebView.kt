/*
 * Hosts a document WebView inside a Flutter platform view and connects it to Dart through a
 * per-view method channel. createView reads the creation parameters and picks, once, between a
 * container WebView from TenOfficeSDKManager and a locally built OfficeNativeWebView. Every later
 * operation reaches the page through currentWebView(). Dart calls arrive in onMethodCall, while
 * page events, keyboard changes and errors go back to Dart through invokeMethod on the same
 * channel. On the SDK path, a Handler on the main looper runs a timed mask and loading sequence
 * that ends in onDismissed, and dispose cancels those timers before tearing the WebView down.
 */
package com.tencent.wework.office.flutter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.tdocsdk.container.ContainerWebView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.debug.TenOfficeDebugActivity
import com.tencent.wework.office.sdk.TenOfficeSDKManager
import com.tencent.wework.office.sdk.TicketHelper
import com.tencent.wework.office.view.KeyboardHeightProvider
import com.tencent.wework.office.view.KeyboardStatus
import com.tencent.wework.office.webview.OfficeNativeWebView
import com.tencent.wework.wedoc.R
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.ContextUtils
import unnamed.DocWebViewClient
import unnamed.JavascriptChannel
import unnamed.JsBridge
import unnamed.JsBridgeChannel
import unnamed.JsBridgeRouter
import unnamed.Logger3
import unnamed.OfflineContainerWebView
import unnamed.ThreadUtil
import unnamed.ViewUtil
import unnamed.WkPlatformViewBase
import kotlin.math.abs

@Suppress("DEPRECATION")
class TencentOfficeFlutterWebView : WkPlatformViewBase(), MethodChannel.MethodCallHandler, DocWebViewClient.PageCallback,
    OfflineContainerWebView.Listener, Handler.Callback {

    /**
     * Set once in createView from isOfflineSdkReady(); currentWebView, initWebView and
     * destroyWebView all branch on it, so the two WebView fields are never used together.
     */
    private var useSdk = false
    lateinit var rootView: View
    lateinit var webViewContainer: FrameLayout
    lateinit var debugLayout: LinearLayout
    lateinit var webViewMask: View
    lateinit var webViewMaskLoading: View

    internal var sdkWebView: OfflineContainerWebView? = null
    var nativeWebView: OfficeNativeWebView? = null
    private lateinit var methodChannel: MethodChannel
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    private val webViewClient: DocWebViewClient = DocWebViewClient(this)
    /**
     * JS bridge names taken from the creation parameters; being a set, duplicate names collapse to
     * one interface.
     */
    private val javaScriptMessageNames = HashSet<String>()
    private val MASK_WHAT: Int = 16
    private val MASK_WHAT2: Int = 17
    /**
     * Ten seconds after the SDK WebView is attached, the MASK_WHAT2 message forces the mask and
     * loading view closed if onDismissed has not already run.
     */
    private val MASK_SHOW_TIME: Long = 10 * 1000L
    private val handler4 = Handler(Looper.getMainLooper(), this)

    /**
     * Remembers the last keyboard state sent to Dart, so repeated height callbacks with the same
     * open flag are sent only once.
     */
    private var keyboardStatus: KeyboardStatus = KeyboardStatus.notSet
    private val TAG = "TencentOffice.FlutterWebView"
    /**
     * Used by canGoBackOrForward to report no back history while the page is still at this URL;
     * switchNewWebView does not change it.
     */
    private var initialUrl = ""

    override fun getView(): View = rootView

    /**
     * The channel name carries the platform view id, so each view instance gets its own channel.
     * methodChannel is lateinit, so this must run before createView, whose notifyKeyboardHidden
     * call uses it.
     */
    override fun setupChannel(messenger: BinaryMessenger, id: Int, controllerChannel: MethodChannel) {
        methodChannel = MethodChannel(messenger, "flutter_plugins/wwk_tencent_office_webview_$id").also {
            it.setMethodCallHandler(this)
            Logger3.info(TAG, "init: channel: flutter_plugins/wwk_tencent_office_webview_${id}")
        }
    }

    override fun createView(context: Context, id: Int, args: Any?): View {
        Logger3.info(TAG, "onCreateView, id:${id}")
        Logger3.info(
            "TO_LAUNCH",
            System.currentTimeMillis() - TicketHelper.startTime,
            " 6 flutterWebView onCreate"
        )
        (args as? Map<String, Any>)?.let { creationParamsMap ->
            val jsNames = creationParamsMap["javaScriptMessageNames"] as? List<String>
            jsNames?.let {
                javaScriptMessageNames.addAll(it)
            }
            val url = creationParamsMap["initialUrl"] as? String
            url?.let {
                initialUrl = it
            }
        }
        useSdk = TenOfficeSDKManager.isOfflineSdkReady()
        rootView = LayoutInflater.from(context).inflate(R.layout.office_flutter_web_container_layout, null)

        webViewContainer = rootView.findViewById(R.id.office_webview_container)
        debugLayout = rootView.findViewById(R.id.office_webview_debug_layout)
        webViewMask = rootView.findViewById(R.id.office_webview_mask)
        if (!AppConfig.isReleaseBuild() && TenOfficeDebugActivity.debugWebViewMask.config) {
            webViewMask.setBackgroundColor(WwUtil.getColor(R.color.day_night_color_36_alpha_4))
        }
        webViewMaskLoading = rootView.findViewById(R.id.office_webview_mask_loading)
        // Must come after rootView is inflated, because the listener resolves its activity from
        // rootView.context and returns without a listener when that context is not a
        // FragmentActivity.
        setupKeyboardListener()

        // init web view
        ThreadUtil.runOnMainThread {
            initWebView(initialUrl, context)
        }

        // Resets the stored state to hidden and tells Dart, so a later close event from the
        // listener differs from it and is still reported.
        notifyKeyboardHidden()

        // Paired with popPlatformView in dispose.
        TencentOfficeFlutterActivity.pushPlatformView(this)
        return rootView
    }

    private fun setupKeyboardListener() {
        val context = rootView.context as? FragmentActivity ?: return
        keyboardHeightProvider = KeyboardHeightProvider(context, rootView,
            object : KeyboardHeightProvider.KeyboardHeightListener {
                override fun onKeyboardHeightChanged(height: Int, open: Boolean) {
                    Logger3.info(TAG, "keyboardStateChanged: $height, $open")
                    // The provider's open flag maps to one of two transition states; hidden is set
                    // only by notifyKeyboardHidden.
                    val tempKeyboardStatus = if (open) {
                        KeyboardStatus.fromHiddenToDisplayed
                    } else {
                        KeyboardStatus.fromDisplayedToHidden
                    }
                    if (keyboardStatus != tempKeyboardStatus) {
                        keyboardStatus = tempKeyboardStatus
                        methodChannel.invokeMethod(
                            "onUpdateNativeKeyboardState",
                            mapOf(
                                "keyboardVisibilityStatus" to tempKeyboardStatus.ordinal,
                                "keyboardHeight" to (height / WwUtil.getResource().displayMetrics.density).toDouble()
                            )
                        )
                    }
                }
            })
    }

    override fun onFlutterViewAttached(view: View) {
        Logger3.info(TAG, "onFlutterViewAttached: $view")
    }

    override fun onFlutterViewDetached() {
        Logger3.info(TAG, "onFlutterViewDetached")
    }

    override fun onInputConnectionLocked() {
        Logger3.info(TAG, "onInputConnectionLocked")
    }

    override fun onInputConnectionUnlocked() {
        Logger3.info(TAG, "onInputConnectionUnlocked")
    }

    /**
     * Pending mask messages are removed before the WebView is destroyed, so handleMessage cannot
     * touch the mask views afterwards. The channel handler is cleared so later Dart calls are no
     * longer handled by this instance.
     */
    override fun dispose() {
        super.dispose()
        TencentOfficeFlutterActivity.popPlatformView()
        Logger3.info(TAG, "dispose")
        handler4.removeCallbacksAndMessages(null)
        keyboardHeightProvider?.release()
        methodChannel.setMethodCallHandler(null)
        destroyWebView()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Logger3.info(TAG, "onMethodCall: method: ${call.method}, args: ${call.arguments}")
        when (call.method) {
            "getScrollX", "getScrollY", "scrollBy", "scrollTo" -> {
                result.success(0)
            }
            "getTitle" -> {
                result.success("")
            }
            "setBounces" -> {
                result.success(null)
            }
            "canGoBack" -> {
                // Checks back history only; see canGoBackOrForward for the initial-URL rule.
                val canGoBack = canGoBackOrForward(1)
                result.success(canGoBack)
            }
            "canGoForward" -> {
                result.success(currentWebView()?.canGoForward())
            }
            "goBack" -> {
                goBackOrForwardSteps(1)
                result.success(null)
            }
            "goForward" -> {
                currentWebView()?.goForward()
                result.success(null)
            }
            "clearHistory" -> {
                currentWebView()?.clearHistory()
                Logger3.info(TAG, "clearHistory")
                result.success(null)
            }
            "clearCache" -> {
                result.success(null)
            }
            "reload" -> {
                currentWebView()?.reload()
                result.success(null)
            }
            "loadUrl" -> {
                // Unchecked cast: a non-map argument throws here. A missing "url" key becomes the
                // string "null" through toString().
                val args = call.arguments as Map<String, Any>
                val url = args["url"].toString()
                val headers: Map<String, String>? = args["headers"] as? Map<String, String>
                currentWebView()?.loadUrl(url, headers)
                result.success(null)
            }
            "currentUrl" -> {
                result.success(currentWebView()?.url)
            }
            "evaluateJavaScript" -> {
                (call.arguments as? String)?.let {
                    // evaluateJavascript returns Unit, so the inner elvis replies null only when
                    // there is no WebView. The outer one covers a non-string argument. Otherwise
                    // the reply comes from the script's result callback.
                    currentWebView()?.evaluateJavascript(it) { param ->
                        result.success(param)
                    } ?: result.success(null)
                } ?: result.success(null)
            }
            "addJavaScriptMessageHandlers" -> {
                (call.arguments as? List<String>)?.forEach {
                    // Rebinds each named interface onto window. The bridge name is special-cased
                    // to the TenOfficeJSBridgeAndroid global, the same way notifyPageFinished does
                    // it.
                    if (it == "TenOfficeJSBridge") {
                        currentWebView()?.evaluateJavascript("window.TenOfficeJSBridgeAndroid=TenOfficeJSBridgeAndroid", null)
                    } else {
                        currentWebView()?.evaluateJavascript("window.${it}=${it}", null)
                    }
                }
                result.success(null)
            }
            "removeJavaScriptMessageHandlers" -> {
                (call.arguments as? List<String>)?.forEach {
                    // The bridge name is skipped because initWebView never registers it through
                    // addJavascriptInterface.
                    if (it != "TenOfficeJSBridge") {
                        currentWebView()?.removeJavascriptInterface(it)
                    }
                }
                result.success(null)
            }
            "forceCloseKeyboard" -> {
                WwUtil.hideSoftInput(currentWebView())
                result.success(null)
            }
            "requestWebFocus" -> {
                // With false, this only requests focus and logs the resulting current focus;
                // "showKeyboard" uses the same path and also opens the soft keyboard.
                val show = requestWebFocusAndShowKeyboard(false)
                Logger3.info(
                    TAG,
                    "current focus: ${WwUtil.getTopActivity()?.currentFocus}, $show"
                )
                result.success(show)
            }
            "showKeyboard" -> {
                val show = requestWebFocusAndShowKeyboard(true)
                result.success(show)
            }
            "fixbugShowNativeGlobalMaskView" -> {
                result.success(null)
            }
            "fixbugShowNativeBottomMaskView" -> {
                result.success(null)
            }
            "switchNewWebView" -> {
                // Same unchecked map cast as loadUrl.
                val args = call.arguments as Map<String, Any>
                val url = args["url"].toString()
                switchNewWebView(url)
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * When the WebView has child views, focus and the keyboard go to the first child; otherwise
     * they go to the WebView itself. Returns the requestFocusFromTouch result, or false when there
     * is no current WebView.
     */
    private fun requestWebFocusAndShowKeyboard(showKeyboard: Boolean): Boolean {
        currentWebView()?.let {
            if (it.childCount > 0) {
                val requestFocus = it.getChildAt(0).requestFocusFromTouch()
                if (showKeyboard) {
                    WwUtil.showSoftInput(it.getChildAt(0))
                }
                Logger3.info(
                    TAG,
                    "requestWebViewFocusAndShowKeyboard, show keyboard 1, $requestFocus"
                )
                return requestFocus
            } else {
                val requestFocus = it.requestFocusFromTouch()
                if (showKeyboard) {
                    WwUtil.showSoftInput(it)
                }
                Logger3.info(
                    TAG,
                    "requestWebViewFocusAndShowKeyboard, show keyboard 2, $requestFocus"
                )
                return requestFocus
            }
        }
        return false
    }

    /**
     * Forwards the failed resource's error code and description to Dart as onWebResourceError.
     */
    override fun notifyError(error: WebResourceError) {
        methodChannel.invokeMethod(
            "onWebResourceError", mapOf(
                "errorCode" to error.errorCode, "description" to error.description
            )
        )
    }

    /**
     * Reached either from the SDK listener or from the MASK_WHAT2 timeout. Removing both pending
     * messages keeps a not-yet-fired MASK_WHAT from showing the loading view again after the mask
     * has closed.
     */
    override fun onDismissed() {
        Logger3.info(TAG, "dismissLoadingAndMask")
        ViewUtil.setVisibleOrGone(webViewMask, false)
        ViewUtil.setVisibleOrGone(webViewMaskLoading, false)
        handler4.removeMessages(MASK_WHAT)
        handler4.removeMessages(MASK_WHAT2)

        // call js method
        execJsEventCallback("loadingClosed")
    }

    /**
     * The step count is always negated, so this only checks backward. For steps = 1 it asks for
     * one page back, and still returns false when the current URL equals initialUrl even if
     * history exists.
     */
    private fun canGoBackOrForward(steps: Int): Boolean {
        return currentWebView()?.let {
            if (it.canGoBackOrForward(-abs(steps))) {
                return if (it.url == initialUrl) {
                    false
                } else {
                    Logger3.info(TAG, "canGoBackOrForward is true", it.url)
                    true
                }
            }
            return false
        } ?: false
    }

    override fun notifyPageStarted(url: String) {
        methodChannel.invokeMethod(
            "onPageStarted", mapOf(
                "url" to url
            )
        )
    }

    /**
     * After each page finishes, the named interfaces are re-exposed on window, because the new
     * page starts without those assignments.
     */
    override fun notifyPageFinished(url: String) {
        methodChannel.invokeMethod(
            "onPageFinished", mapOf(
                "url" to url
            )
        )

        // add javascript interface
        javaScriptMessageNames.forEach {
            if (it == "TenOfficeJSBridge") {
                currentWebView()?.evaluateJavascript("window.TenOfficeJSBridgeAndroid=TenOfficeJSBridgeAndroid", null)
            } else {
                currentWebView()?.evaluateJavascript("window.${it}=${it}", null)
            }
        }
    }

    /**
     * Returns true for every message, including unknown codes, so nothing else handles them.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // Shown 600 ms after the SDK WebView is attached, only if onDismissed has not removed
            // this message first.
            MASK_WHAT -> {
                Logger3.info(TAG, "handleMessage: show loading")
                ViewUtil.setVisibleOrGone(webViewMaskLoading, true)
            }
            MASK_WHAT2 -> {
                Logger3.info(TAG, "handleMessage: hide mask and loading")
                onDismissed()
            }
        }
        return true
    }

    fun notifyKeyboardHidden() {
        keyboardStatus = KeyboardStatus.hidden
        methodChannel.invokeMethod(
            "onUpdateNativeKeyboardState",
            mapOf(
                "keyboardVisibilityStatus" to keyboardStatus.ordinal,
                "keyboardHeight" to 0
            )
        )
    }

    /**
     * The new WebView is built only inside the destroy callback, so on the SDK path it waits until
     * detachOfficeWebView reports completion. The context comes from the current root view.
     */
    internal fun switchNewWebView(url: String) {
        destroyWebView {
            initWebView(url, view.context, false)
        }
    }

    /**
     * SDK path: the container is obtained for the URL, its WebView's base context is replaced with
     * one resolved from the given context, and the bridges, listener and client are installed. The
     * inner WebView is then added to the container, the mask is shown, and both mask timers start.
     * Native path: a new OfficeNativeWebView gets the client, user agent and bridge, is added full
     * size, and loads the URL directly.
     */
    private fun initWebView(url: String, context: Context, initSetting: Boolean = true) {
        if (useSdk) {
            val officeWebView = TenOfficeSDKManager.attachOfficeWebView(url)
            val baseContext = ContextUtils.resolveContext(context)
            ContextUtils.setBaseContext(officeWebView.webView.context, baseContext)

            attachSdkWebView(context, officeWebView, url)
            Logger3.info(
                TAG, "onCreateView: attach OfficeWebViewContainer"
            )

            // Only an OfflineContainerWebView gets the bridge handlers and listener; any other
            // container leaves sdkWebView null, and currentWebView() then returns null.
            sdkWebView = officeWebView as? OfflineContainerWebView
            sdkWebView?.apply {
                setBizJsBridgeHandler(JsBridgeRouter(context, this@TencentOfficeFlutterWebView))
                setFlutterJsHandler(JsBridgeChannel(methodChannel))
                setListener(this@TencentOfficeFlutterWebView)
            }
            officeWebView.setWebViewClient(webViewClient)

            // attach webview
            officeWebView.attachWebView { webView ->
                Logger3.info(TAG, "initData: attach WebView")
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                webViewContainer.addView(webView, params)

                // add javascript interface
                javaScriptMessageNames.forEach {
                    if (it != "TenOfficeJSBridge") {
                        webView.addJavascriptInterface(JavascriptChannel(it, methodChannel), it)
                    }
                }
            }
            ViewUtil.setVisibleOrGone(webViewMask, true)

            handler4.sendEmptyMessageDelayed(MASK_WHAT, 600)
            handler4.sendEmptyMessageDelayed(MASK_WHAT2, MASK_SHOW_TIME)
        } else {
            Logger3.info(
                TAG, "onCreateView: nativeWebView"
            )
            nativeWebView = OfficeNativeWebView(context)

            nativeWebView?.also {
                it.setWebViewClient(webViewClient)
                TicketHelper.applyUserAgent(it)
                // js bridge
                val jsBridge = JsBridge(it)
                jsBridge.setBizJsBridge(JsBridgeRouter(context, this@TencentOfficeFlutterWebView))
                jsBridge.setFlutterJsHandler(JsBridgeChannel(methodChannel))

                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                webViewContainer.addView(it, params)

                // add javascript interface
                javaScriptMessageNames.forEach { name ->
                    if (name != "TenOfficeJSBridge") {
                        it.addJavascriptInterface(JavascriptChannel(name, methodChannel), name)
                    }
                }
                it.loadUrl(url)
            }
        }
    }

    /**
     * SDK path: the bridge, listener and client are released before the container is handed back,
     * so no callbacks reach this instance during detach; detachFunc then runs from the detach
     * callback. Native path: the view is removed and destroyed, and detachFunc runs at once.
     */
    internal fun destroyWebView(detachFunc: (() -> Unit)? = null) {
        if (useSdk) {
            // set listeners null
            sdkWebView?.apply {
                releaseJsBridge()
                clearListener()
                // A fresh WebViewClient replaces the shared DocWebViewClient, cutting off its page
                // callbacks into this view.
                setWebViewClient(WebViewClient())
            }
            // detach
            TenOfficeSDKManager.detachOfficeWebView(sdkWebView) {
                Logger3.info(TAG, "destroyWebView for sdk")
                detachFunc?.invoke()
            }
        } else {
            nativeWebView?.let { webViewContainer.removeView(it) }
            nativeWebView?.destroy()
            Logger3.info(TAG, "destroyWebView for no sdk")
            detachFunc?.invoke()
        }
    }

    /**
     * Builds a script of the form window.cb({"code":0,"msg":"ok","data":{}}) for callbackName
     * "cb", code 0, msg "ok" and null params. It only logs an error when there is no WebView.
     */
    @Throws(JSONException::class)
    fun callbackToWeb(callbackName: String, code: Int, msg: String, params: JSONObject?) {
        val jsonObject = JSONObject()
        jsonObject.put("code", code)
        jsonObject.put("msg", msg)
        jsonObject.put("data", params ?: JSONObject())
        currentWebView()?.let {
            it.evaluateJavascript("window.${callbackName}($jsonObject)", null)
            Logger3.info(
                TAG, "callbackToWeb", callbackName, code, msg
            )
        } ?: run {
            Logger3.error(TAG, "callbackToWeb, webView is null")
        }
    }

    /**
     * For example, onDismissed runs
     * window.TenOfficeJSBridge.execEventCallback({"func":"loadingClosed","params":{}}). A null
     * params becomes an empty object.
     */
    fun execJsEventCallback(func: String, params: JSONObject? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("func", func)
        jsonObject.put("params", params ?: JSONObject())
        currentWebView()?.let {
            it.evaluateJavascript("window.TenOfficeJSBridge.execEventCallback($jsonObject)", null)
            Logger3.info(
                TAG, "execJsEventCallback", func
            )
        } ?: run {
            Logger3.error(TAG, "execJsEventCallback, webView is null")
        }
    }

    /**
     * On the SDK path this returns the WebView inside the container, not the container itself; it
     * is null until the container is set up or when it is not an OfflineContainerWebView.
     */
    fun currentWebView(): WebView? {
        return if (useSdk) {
            sdkWebView?.getWebView()
        } else {
            nativeWebView
        }
    }

    /**
     * The step count is always negated, so this only moves backward: steps = 1 goes back one page.
     */
    private fun goBackOrForwardSteps(steps: Int) {
        currentWebView()?.goBackOrForward(-abs(steps))
    }

    fun attachSdkWebView(context: Context, webView: ContainerWebView, intentUrl: String) {
    }
}
