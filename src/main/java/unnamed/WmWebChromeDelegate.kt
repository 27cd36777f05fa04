/*
 * Connects a WmWebView to the chrome client of whichever engine it runs on, either the platform
 * WebChromeClient or the com.tencent.smtt one, and routes both into one set of handler methods on
 * this delegate. At construction the web view is asked once which engine it uses, and only that
 * client is built. Each engine callback then calls the matching handler and passes the captured
 * WmWebView rather than the engine's own view argument. Where the X5 types differ from the
 * platform types, they are rebuilt or wrapped in nested adapters so that one handler can serve
 * both engines. Only the methods marked open can be replaced by a subclass; the rest are fixed and
 * mostly empty or return false or null.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * The webView must already be able to answer shouldUseSystemWebView when this constructor runs,
 * because init asks it once and never asks again.
 */
open class WmWebChromeDelegate(webView: WmWebView) {
    /**
     * The initial true is overwritten in init. The value then decides which client exists and
     * which one getChromeClient returns.
     */
    var useSystemWebView: Boolean = true
    /**
     * Every forwarding callback captures this reference. Handlers therefore always receive the
     * non-null wrapper, never the nullable engine WebView that the callback was given.
     */
    val webView: WmWebView = webView
    
    /**
     * Set only when useSystemWebView is true; otherwise it stays null.
     */
    var systemChromeClient: WebChromeClient? = null
    /**
     * Set only when useSystemWebView is false; otherwise it stays null.
     */
    var x5ChromeClient: com.tencent.smtt.sdk.WebChromeClient? = null
    
    // Returns the system client or the X5 client, whichever was created for this web view.
    fun getChromeClient(): Any {
        // After init exactly one of the two fields is non-null. The !! depends on useSystemWebView
        // still matching it, so reassigning that public flag later makes this throw
        // NullPointerException. The result is typed Any, so callers must cast it to the client
        // type of their engine.
        return if (useSystemWebView) systemChromeClient!! else x5ChromeClient!!
    }
    
    /**
     * Field initializers run before this block in declaration order, so the default true of
     * useSystemWebView is replaced before either client is created.
     */
    init {
        // Only the client matching the web view's engine is created; both forward to this delegate.
        useSystemWebView = webView.shouldUseSystemWebView()
        if (useSystemWebView) {
            systemChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // The outer webView is passed here, not the view parameter. The same pattern
                    // holds in every override below, so the engine's view argument is never used.
                    this@WmWebChromeDelegate.onProgressChanged2(webView, newProgress)
                }
                
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    this@WmWebChromeDelegate.onReceivedTitle2(webView, title)
                }
                
                override fun onCloseWindow(window: WebView?) {
                    this@WmWebChromeDelegate.onCloseWindow2(webView)
                }
                
                // The platform ConsoleMessage is passed through as is. Because onConsoleMessage2
                // returns false, the WebView keeps its default console handling.
                override fun onConsoleMessage(consoleMessage: android.webkit.ConsoleMessage): Boolean {
                    return this@WmWebChromeDelegate.onConsoleMessage2(consoleMessage)
                }
                
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: android.os.Message?
                ): Boolean {
                    // onCreateWindow2 returns false, which tells the WebView that no window was
                    // created. In that case resultMsg is not expected to be sent.
                    return this@WmWebChromeDelegate.onCreateWindow2(webView, isDialog, isUserGesture, resultMsg)
                }
                
                // Only the platform client overrides this quota callback, so
                // onExceededDatabaseQuota2 is reached only when useSystemWebView is true.
                @Deprecated("Deprecated in Java")
                override fun onExceededDatabaseQuota(
                    url: String?,
                    databaseIdentifier: String?,
                    quota: Long,
                    estimatedDatabaseSize: Long,
                    totalQuota: Long,
                    quotaUpdater: android.webkit.WebStorage.QuotaUpdater
                ) {
                    this@WmWebChromeDelegate.onExceededDatabaseQuota2(
                        url,
                        databaseIdentifier,
                        quota,
                        estimatedDatabaseSize,
                        totalQuota,
                        quotaUpdater
                    )
                }
                
                override fun onGeolocationPermissionsHidePrompt() {
                    this@WmWebChromeDelegate.onGeolocationPermissionsHidePrompt2()
                }
                
                override fun onHideCustomView() {
                    this@WmWebChromeDelegate.onHideCustomView2()
                }
                
                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: android.webkit.JsResult?
                ): Boolean {
                    // Platform dialogs go to handleJsAlert, handleJsConfirm, handleJsPrompt and
                    // handleJsBeforeUnload. The X5 client uses the X5-suffixed versions of these
                    // because its JsResult types are different classes. A false result lets the
                    // engine show its own dialog.
                    return this@WmWebChromeDelegate.handleJsAlert(webView, url, message, result)
                }
                
                override fun onJsBeforeUnload(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: android.webkit.JsResult?
                ): Boolean {
                    return this@WmWebChromeDelegate.handleJsBeforeUnload(webView, url, message, result)
                }
                
                override fun onJsConfirm(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: android.webkit.JsResult?
                ): Boolean {
                    return this@WmWebChromeDelegate.handleJsConfirm(webView, url, message, result)
                }
                
                override fun onJsPrompt(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    defaultValue: String?,
                    result: android.webkit.JsPromptResult?
                ): Boolean {
                    return this@WmWebChromeDelegate.handleJsPrompt(webView, url, message, defaultValue, result)
                }
                
                @Deprecated("Deprecated in Java")
                override fun onJsTimeout(): Boolean {
                    return this@WmWebChromeDelegate.onJsTimeout2()
                }
                
                // The platform request already has the expected PermissionRequest type, so it goes
                // through without an adapter, unlike on the X5 path.
                override fun onPermissionRequest(request: android.webkit.PermissionRequest?) {
                    this@WmWebChromeDelegate.onPermissionRequest2(request)
                }
                
                override fun onPermissionRequestCanceled(request: android.webkit.PermissionRequest) {
                    this@WmWebChromeDelegate.onPermissionRequestCanceled2(request)
                }
                
                override fun onReceivedIcon(view: WebView?, icon: android.graphics.Bitmap?) {
                    this@WmWebChromeDelegate.onReceivedIcon2(webView, icon)
                }
                
                override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
                    this@WmWebChromeDelegate.onReceivedTouchIconUrl2(webView, url, precomposed)
                }
                
                override fun onRequestFocus(view: WebView?) {
                    // handleRequestFocus is final and empty, so focus requests on either engine
                    // have no effect here.
                    this@WmWebChromeDelegate.handleRequestFocus(webView)
                }
                
                override fun onShowFileChooser(
                    view: WebView?,
                    filePathCallback: android.webkit.ValueCallback<Array<android.net.Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams
                ): Boolean {
                    // The callback and params are passed through unchanged. When handleFileChooser
                    // returns false, the callback is not taken over and the WebView falls back to
                    // its default handling.
                    return this@WmWebChromeDelegate.handleFileChooser(webView, filePathCallback, fileChooserParams)
                }
                
                override fun getDefaultVideoPoster(): android.graphics.Bitmap? {
                    return this@WmWebChromeDelegate.getDefaultVideoPoster2()
                }
                
                override fun getVideoLoadingProgressView(): android.view.View? {
                    return this@WmWebChromeDelegate.getVideoLoadingProgressView2()
                }
                
                override fun getVisitedHistory(callback: android.webkit.ValueCallback<Array<String>>?) {
                    this@WmWebChromeDelegate.getVisitedHistory2(callback)
                }
            }
        } else {
            // This client mirrors the platform one with X5 argument types. It also routes custom
            // views, the older openFileChooser and geolocation prompts, which the platform client
            // here does not override, and it has no database quota override.
            x5ChromeClient = object : com.tencent.smtt.sdk.WebChromeClient() {
                override fun onProgressChanged(view: com.tencent.smtt.sdk.WebView?, newProgress: Int) {
                    this@WmWebChromeDelegate.onProgressChanged2(webView, newProgress)
                }
                
                override fun onReceivedTitle(view: com.tencent.smtt.sdk.WebView?, title: String?) {
                    this@WmWebChromeDelegate.onReceivedTitle2(webView, title)
                }
                
                override fun onCloseWindow(window: com.tencent.smtt.sdk.WebView?) {
                    this@WmWebChromeDelegate.onCloseWindow2(webView)
                }
                
                override fun onConsoleMessage(consoleMessage: com.tencent.smtt.export.external.interfaces.ConsoleMessage): Boolean {
                    // Builds a platform ConsoleMessage from the X5 fields. The level is matched by
                    // enum name, so an X5 level named WARNING becomes MessageLevel.WARNING. A name
                    // with no platform counterpart makes valueOf throw IllegalArgumentException.
                    val converted = ConsoleMessage(
                        consoleMessage.message(),
                        consoleMessage.sourceId(),
                        consoleMessage.lineNumber(),
                        ConsoleMessage.MessageLevel.valueOf(consoleMessage.messageLevel().name)
                    )
                    return this@WmWebChromeDelegate.onConsoleMessage2(converted)
                }
                
                override fun onCreateWindow(
                    view: com.tencent.smtt.sdk.WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: android.os.Message?
                ): Boolean {
                    return this@WmWebChromeDelegate.onCreateWindow2(webView, isDialog, isUserGesture, resultMsg)
                }
                
                override fun onHideCustomView() {
                    this@WmWebChromeDelegate.onHideCustomView2()
                }
                
                override fun onJsAlert(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult?
                ): Boolean {
                    // handleJsAlertX5 takes the X5 JsResult, so a subclass that overrides only
                    // handleJsAlert sees no alerts on this engine.
                    return this@WmWebChromeDelegate.handleJsAlertX5(webView, url, message, result)
                }
                
                override fun onJsBeforeUnload(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult?
                ): Boolean {
                    return this@WmWebChromeDelegate.handleJsBeforeUnloadX5(webView, url, message, result)
                }
                
                override fun onJsConfirm(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult?
                ): Boolean {
                    return this@WmWebChromeDelegate.handleJsConfirmX5(webView, url, message, result)
                }
                
                override fun onJsPrompt(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    defaultValue: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsPromptResult?
                ): Boolean {
                    return this@WmWebChromeDelegate.handleJsPromptX5(webView, url, message, defaultValue, result)
                }
                
                // Both engines' timeouts reach the same onJsTimeout2, which returns true on either
                // path.
                @Deprecated("")
                override fun onJsTimeout(): Boolean {
                    return this@WmWebChromeDelegate.onJsTimeout2()
                }
                
                override fun onPermissionRequest(request: com.tencent.smtt.export.external.interfaces.PermissionRequest?) {
                    // The X5 request is wrapped so that onPermissionRequest2 receives a platform
                    // PermissionRequest. A null request still produces an adapter, whose getters
                    // then return null.
                    val permissionRequest = PermissionRequestAdapter(request)
                    this@WmWebChromeDelegate.onPermissionRequest2(permissionRequest)
                }
                
                override fun onPermissionRequestCanceled(request: com.tencent.smtt.export.external.interfaces.PermissionRequest?) {
                    // Cancellations use LegacyPermissionRequestAdapter, which forwards to the X5
                    // request in the same way as PermissionRequestAdapter.
                    val permissionRequest = LegacyPermissionRequestAdapter(request)
                    this@WmWebChromeDelegate.onPermissionRequestCanceled2(permissionRequest)
                }
                
                override fun onReceivedIcon(view: com.tencent.smtt.sdk.WebView?, icon: android.graphics.Bitmap?) {
                    this@WmWebChromeDelegate.onReceivedIcon2(webView, icon)
                }
                
                override fun onReceivedTouchIconUrl(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    precomposed: Boolean
                ) {
                    this@WmWebChromeDelegate.onReceivedTouchIconUrl2(webView, url, precomposed)
                }
                
                override fun onRequestFocus(view: com.tencent.smtt.sdk.WebView?) {
                    this@WmWebChromeDelegate.handleRequestFocus(webView)
                }
                
                // Custom views are routed only from this X5 client. With the platform engine,
                // showCustomView is never called, although onHideCustomView2 still is.
                override fun onShowCustomView(view: android.view.View?, callback: IX5WebChromeClient.CustomViewCallback?) {
                    this@WmWebChromeDelegate.showCustomView(view, callback)
                }
                
                override fun onShowFileChooser(
                    view: com.tencent.smtt.sdk.WebView?,
                    filePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<android.net.Uri>>,
                    fileChooserParams: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams
                ): Boolean {
                    // Only the params are wrapped. FileChooserParamsAdapter presents the X5 params
                    // as platform FileChooserParams, so a single handleFileChooser override covers
                    // both engines.
                    return this@WmWebChromeDelegate.handleFileChooser(
                        webView,
                        filePathCallback,
                        FileChooserParamsAdapter(fileChooserParams)
                    )
                }
                
                // This single-Uri chooser exists only on the X5 path and goes to openFileChooser2,
                // which is empty.
                override fun openFileChooser(
                    callback: com.tencent.smtt.sdk.ValueCallback<android.net.Uri>,
                    acceptType: String?,
                    capture: String?
                ) {
                    this@WmWebChromeDelegate.openFileChooser2(callback, acceptType, capture)
                }
                
                override fun getDefaultVideoPoster(): android.graphics.Bitmap? {
                    return this@WmWebChromeDelegate.getDefaultVideoPoster2()
                }
                
                override fun getVideoLoadingProgressView(): android.view.View? {
                    return this@WmWebChromeDelegate.getVideoLoadingProgressView2()
                }
                
                override fun getVisitedHistory(callback: com.tencent.smtt.sdk.ValueCallback<Array<String>>?) {
                    this@WmWebChromeDelegate.getVisitedHistory2(callback)
                }
                
                // The extra Int is passed unchanged to showCustomViewLegacy. That method is final
                // and empty, so this overload does nothing.
                @Deprecated("")
                override fun onShowCustomView(view: android.view.View?, value: Int, callback: IX5WebChromeClient.CustomViewCallback?) {
                    this@WmWebChromeDelegate.showCustomViewLegacy(view, value, callback)
                }
                
                override fun onGeolocationPermissionsHidePrompt() {
                    this@WmWebChromeDelegate.onGeolocationPermissionsHidePrompt2()
                }
                
                // Geolocation prompts are routed only on the X5 path. The platform client does not
                // override this callback, so showGeolocationPrompt runs only when useSystemWebView
                // is false.
                override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback) {
                    this@WmWebChromeDelegate.showGeolocationPrompt(origin, callback)
                }
            }
        }
    }
    
    /**
     * This is one of nine open handlers, along with onHideCustomView2, onReceivedTitle2,
     * onCloseWindow2, onConsoleMessage2, handleJsAlert, handleJsAlertX5, handleFileChooser and
     * showCustomView. All other handlers are final and cannot be changed by a subclass.
     */
    open fun onProgressChanged2(webView: WmWebView, newProgress: Int) {}
    
    fun handleRequestFocus(webView: WmWebView?) {}
    
    open fun onHideCustomView2() {}
    
    open fun onReceivedTitle2(webView: WmWebView?, title: String?) {}
    
    open fun onCloseWindow2(webView: WmWebView?) {}
    
    /**
     * Returning false leaves console messages to the engine's default handling; a subclass returns
     * true to consume them.
     */
    open fun onConsoleMessage2(consoleMessage: ConsoleMessage): Boolean {
        return false
    }
    
    /**
     * This method is final and always returns false, so neither engine's onCreateWindow reports
     * that a window was created.
     */
    fun onCreateWindow2(
        webView: WmWebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: android.os.Message?
    ): Boolean {
        return false
    }
    
    fun onExceededDatabaseQuota2(
        url: String?,
        databaseIdentifier: String?,
        quota: Long,
        estimatedDatabaseSize: Long,
        totalQuota: Long,
        quotaUpdater: android.webkit.WebStorage.QuotaUpdater
    ) {}
    
    /**
     * This is reached only from the platform client. Returning true means the override takes
     * responsibility for completing result.
     */
    open fun handleJsAlert(
        webview: WmWebView,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return false
    }
    
    /**
     * This method is final and returns false, so the engine's default before-unload handling
     * applies on the platform path.
     */
    fun handleJsBeforeUnload(
        webView: WmWebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return false
    }
    
    /**
     * This method is final and returns false, so platform confirm dialogs use the WebView's
     * default handling.
     */
    fun handleJsConfirm(
        webView: WmWebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return false
    }
    
    /**
     * This method is final and returns false, leaving prompt dialogs and their JsPromptResult to
     * the WebView.
     */
    fun handleJsPrompt(
        webView: WmWebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: android.webkit.JsPromptResult?
    ): Boolean {
        return false
    }
    
    @Deprecated("")
    fun onJsTimeout2(): Boolean {
        // Both clients return this value. For the platform callback, true means the long-running
        // script should be interrupted.
        return true
    }
    
    /**
     * This is the X5 counterpart of handleJsAlert and is called only when useSystemWebView is
     * false. A subclass must override both to handle alerts on either engine.
     */
    open fun handleJsAlertX5(
        webview: WmWebView,
        url: String?,
        message: String?,
        result: com.tencent.smtt.export.external.interfaces.JsResult?
    ): Boolean {
        return false
    }
    
    fun handleJsBeforeUnloadX5(
        webView: WmWebView?,
        url: String?,
        message: String?,
        result: com.tencent.smtt.export.external.interfaces.JsResult?
    ): Boolean {
        return false
    }
    
    /**
     * This method is final and returns false, matching handleJsConfirm for the X5 engine.
     */
    fun handleJsConfirmX5(
        webView: WmWebView?,
        url: String?,
        message: String?,
        result: com.tencent.smtt.export.external.interfaces.JsResult?
    ): Boolean {
        return false
    }
    
    /**
     * This method is final and returns false, matching handleJsPrompt for the X5 engine.
     */
    fun handleJsPromptX5(
        webView: WmWebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: com.tencent.smtt.export.external.interfaces.JsPromptResult?
    ): Boolean {
        return false
    }
    
    /**
     * This method receives either the raw platform request or a PermissionRequestAdapter, and it
     * is empty.
     */
    fun onPermissionRequest2(request: PermissionRequest?) {}
    
    fun onPermissionRequestCanceled2(request: PermissionRequest) {}
    
    fun onReceivedIcon2(webView: WmWebView?, icon: android.graphics.Bitmap?) {}
    
    fun onReceivedTouchIconUrl2(webView: WmWebView?, url: String?, precomposed: Boolean) {}
    
    /**
     * Both clients call this method. On the X5 path, fileChooserParams is a
     * FileChooserParamsAdapter, so only the methods that adapter overrides should be relied on.
     */
    open fun handleFileChooser(
        webView: WmWebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        return false
    }
    
    @Deprecated("")
    fun showCustomViewLegacy(
        view: View?,
        value: Int,
        callback: IX5WebChromeClient.CustomViewCallback?
    ) {}
    
    /**
     * This handler is open, but only the X5 client calls it.
     */
    open fun showCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {}
    
    /**
     * This returns null on both paths, so this delegate supplies no poster bitmap.
     */
    fun getDefaultVideoPoster2(): Bitmap? {
        return null
    }
    
    /**
     * This returns null on both paths, so this delegate supplies no loading view.
     */
    fun getVideoLoadingProgressView2(): View? {
        return null
    }
    
    fun getVisitedHistory2(callback: ValueCallback<Array<String>>?) {}
    
    // Grants geolocation to the requesting origin and asks the engine to remember it.
    fun showGeolocationPrompt(
        origin: String?,
        callback: GeolocationPermissionsCallback
    ) {
        callback.invoke(origin, true, true)
    }
    
    /**
     * Both engines' hide-prompt callbacks reach this empty method.
     */
    fun onGeolocationPermissionsHidePrompt2() {}
    
    fun openFileChooser2(
        callback: com.tencent.smtt.sdk.ValueCallback<Uri>,
        acceptType: String?,
        capture: String?
    ) {}
    
    /**
     * Forwards each call to the wrapped X5 request. When that request is null, the getters return
     * null, and grant and deny do nothing.
     */
    class PermissionRequestAdapter(
        private val request: com.tencent.smtt.export.external.interfaces.PermissionRequest?
    ) : PermissionRequest() {
        override fun getOrigin(): Uri? {
            return request?.origin
        }
        
        override fun getResources(): Array<String>? {
            return request?.resources
        }
        
        /**
         * The resources array is forwarded unchanged, including a null array.
         */
        override fun grant(resources: Array<String>?) {
            request?.grant(resources)
        }
        
        override fun deny() {
            request?.deny()
        }
    }
    
    /**
     * Its behaviour is the same as PermissionRequestAdapter; it is used only for cancellation
     * callbacks.
     */
    class LegacyPermissionRequestAdapter(
        private val request: com.tencent.smtt.export.external.interfaces.PermissionRequest?
    ) : PermissionRequest() {
        override fun getOrigin(): Uri? {
            return request?.origin
        }
        
        override fun getResources(): Array<String>? {
            return request?.resources
        }
        
        override fun grant(resources: Array<String>?) {
            request?.grant(resources)
        }
        
        override fun deny() {
            request?.deny()
        }
    }
    
    /**
     * Wraps a non-null X5 FileChooserParams and forwards each call to it, so no value is
     * translated.
     */
    class FileChooserParamsAdapter(
        private val params: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams
    ) : WebChromeClient.FileChooserParams() {
        /**
         * The X5 mode value is returned unchanged, so its constants must line up with the platform
         * ones for a handler to read them correctly.
         */
        override fun getMode(): Int {
            return params.getMode()
        }
        
        override fun getAcceptTypes(): Array<String> {
            return params.getAcceptTypes()
        }
        
        override fun isCaptureEnabled(): Boolean {
            // Reads the X5 Kotlin property form of the same flag that the platform exposes as
            // isCaptureEnabled.
            return params.isCaptureEnabled
        }
        
        override fun getTitle(): CharSequence? {
            return params.getTitle()
        }
        
        override fun getFilenameHint(): String? {
            return params.getFilenameHint()
        }
        
        /**
         * The intent is built by the X5 params object, not by the platform implementation.
         */
        override fun createIntent(): Intent {
            return params.createIntent()
        }
    }
}
