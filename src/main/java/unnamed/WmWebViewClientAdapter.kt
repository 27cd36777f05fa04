/*
 * Bridges two browser engines, the Android system WebView and the Tencent X5 WebView, to one set
 * of overridable callbacks. The constructor asks the wrapped WmWebView which engine it uses and
 * builds exactly one anonymous client of that engine's type. Each engine callback forwards to the
 * matching adapter method and passes the adapter's WmWebView instead of the engine's own view
 * argument. The X5 branch also converts types in both directions: X5 requests become
 * ProxyWebRequest objects going in, and platform responses become X5 responses coming back.
 * Callers fetch the built client with getActiveClient and install it on the engine, while
 * subclasses change behaviour by overriding the open methods.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import com.tencent.smtt.export.external.interfaces.ClientCertRequest
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * Subclasses override the open methods to react to page events. Members not marked open are final
 * in Kotlin, so their fixed behaviour below applies to every subclass.
 */
open class WmWebViewClientAdapter(
    private val webView: WmWebView
) {
    /**
     * Read once, while the object is constructed. Property initializers run in declaration order
     * before init, so this value is already set when init picks a branch. Changing the WmWebView's
     * engine choice afterwards has no effect on an adapter that already exists.
     */
    private val useSystemClient = webView.shouldUseSystemWebView()
    /**
     * Exactly one of this field and systemClient is non-null. Init assigns both in each branch,
     * which lets them stay vals.
     */
    private val tencentClient: WebViewClient?
    private val systemClient: android.webkit.WebViewClient?

    init {
        // System engine branch. The platform already hands over android.webkit request, response
        // and error types, so most calls pass their arguments through unchanged.
        if (useSystemClient) {
            tencentClient = null
            systemClient = object : android.webkit.WebViewClient() {
                override fun onPageStarted(
                    view: android.webkit.WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    // Here and in every forward below, the adapter's webView replaces the engine's
                    // view parameter, so overrides always receive the WmWebView whichever engine
                    // is running.
                    this@WmWebViewClientAdapter.onPageStarted2(
                        view = webView,
                        url = url,
                        favicon = favicon
                    )
                }

                override fun onPageFinished(
                    view: android.webkit.WebView?,
                    url: String
                ) {
                    this@WmWebViewClientAdapter.onPageFinished2(
                        view = webView,
                        url = url
                    )
                }

                @Deprecated("Deprecated in Java")
                override fun shouldInterceptRequest(
                    view: android.webkit.WebView?,
                    url: String?
                ): android.webkit.WebResourceResponse? {
                    // interceptRequestUrl is final and always returns null, so this overload
                    // always falls back to the platform default.
                    return interceptRequestUrl(
                        view = webView,
                        url = url
                    ) ?: super.shouldInterceptRequest(view, url)
                }

                override fun shouldInterceptRequest(
                    view: android.webkit.WebView,
                    request: android.webkit.WebResourceRequest
                ): android.webkit.WebResourceResponse? {
                    // The platform request already has the android.webkit type that
                    // shouldInterceptRequest2 takes, so it is passed without conversion.
                    val response = this@WmWebViewClientAdapter.shouldInterceptRequest2(
                        webView = webView,
                        webResourceRequest = request
                    )
                    // A null result means the subclass did not supply content, and the platform's
                    // own loading decides instead.
                    return if (response == null) {
                        super.shouldInterceptRequest(view, request)
                    } else {
                        response
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: android.webkit.WebView,
                    request: android.webkit.WebResourceRequest
                ): Boolean {
                    // Overriding this overload without calling super stops the platform's default
                    // chaining into the String overload below. On system versions that call the
                    // request form, only shouldOverrideUrlLoadingRequest is consulted.
                    return shouldOverrideUrlLoadingRequest(
                        view = webView,
                        request = request
                    )
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    view: android.webkit.WebView?,
                    url: String
                ): Boolean {
                    // With the base implementation returning false, the WebView loads the URL
                    // itself.
                    return this@WmWebViewClientAdapter.shouldOverrideUrlLoading2(
                        view = webView,
                        url = url
                    )
                }

                override fun doUpdateVisitedHistory(
                    view: android.webkit.WebView?,
                    url: String?,
                    isReload: Boolean
                ) {
                    this@WmWebViewClientAdapter.onUpdateVisitedHistory(
                        view = webView,
                        url = url,
                        isReload = isReload
                    )
                }

                override fun onReceivedHttpAuthRequest(
                    view: android.webkit.WebView,
                    handler: android.webkit.HttpAuthHandler,
                    host: String,
                    realm: String
                ) {
                    // HttpAuthHandlerHolder takes the X5 handler first and the platform handler
                    // second. This branch fills only the second slot, and the X5 branch fills only
                    // the first.
                    this@WmWebViewClientAdapter.onReceivedHttpAuthRequest2(
                        webView = webView,
                        handler = HttpAuthHandlerHolder(null, handler),
                        host = host,
                        realm = realm
                    )
                }

                override fun onFormResubmission(
                    view: android.webkit.WebView?,
                    dontResend: Message,
                    resend: Message?
                ) {
                    // onFormResubmission2 is final and sends dontResend, so a resubmission prompt
                    // never resends the form on either engine.
                    this@WmWebViewClientAdapter.onFormResubmission2(
                        view = webView,
                        dontResend = dontResend,
                        resend = resend
                    )
                }

                override fun onLoadResource(view: android.webkit.WebView?, url: String?) {
                    this@WmWebViewClientAdapter.onLoadResource2(
                        view = webView,
                        url = url
                    )
                }

                override fun onPageCommitVisible(view: android.webkit.WebView?, url: String?) {
                    this@WmWebViewClientAdapter.onPageCommitVisible2(
                        view = webView,
                        url = url
                    )
                }

                @Deprecated("")
                override fun onTooManyRedirects(
                    view: android.webkit.WebView?,
                    cancelMsg: Message?,
                    continueMsg: Message?
                ) {
                    // onTooManyRedirects2 is final and empty, so neither cancelMsg nor continueMsg
                    // is sent from here.
                    this@WmWebViewClientAdapter.onTooManyRedirects2(
                        view = webView,
                        cancelMsg = cancelMsg,
                        continueMsg = continueMsg
                    )
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(
                    view: android.webkit.WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    this@WmWebViewClientAdapter.onReceivedError2(
                        view = webView,
                        errorCode = errorCode,
                        description = description,
                        failingUrl = failingUrl
                    )
                }

                // WebResourceError.getErrorCode and getDescription exist only from API 23, hence
                // the annotation. The platform does not deliver this overload on older versions.
                @RequiresApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    view: android.webkit.WebView,
                    request: android.webkit.WebResourceRequest,
                    error: android.webkit.WebResourceError
                ) {
                    // Only the numeric code and the description are copied into ErrorInfo2. The
                    // rest of the platform error object is not passed on.
                    this@WmWebViewClientAdapter.onReceivedResourceError(
                        webview = webView,
                        request = request,
                        error = ErrorInfo2(
                            error.errorCode,
                            error.description
                        )
                    )
                }

                override fun onReceivedHttpError(
                    view: android.webkit.WebView?,
                    request: android.webkit.WebResourceRequest?,
                    errorResponse: android.webkit.WebResourceResponse
                ) {
                    this@WmWebViewClientAdapter.onReceivedHttpError2(
                        view = webView,
                        request = request,
                        response = errorResponse
                    )
                }

                override fun onReceivedSslError(
                    view: android.webkit.WebView?,
                    handler: android.webkit.SslErrorHandler?,
                    error: android.net.http.SslError?
                ) {
                    // SslErrorHandlers uses the same slot order as HttpAuthHandlerHolder: X5
                    // handler first, platform handler second. The base onReceivedSslError2 is
                    // empty, so only a subclass override acts on the handler.
                    this@WmWebViewClientAdapter.onReceivedSslError2(
                        view = webView,
                        handler = SslErrorHandlers(
                            null,
                            handler
                        ),
                        error = error
                    )
                }

                override fun onReceivedClientCertRequest(
                    view: android.webkit.WebView?,
                    request: android.webkit.ClientCertRequest
                ) {
                    // The platform ClientCertRequest is passed unchanged.
                    // onReceivedClientCertRequest2 is final and does nothing with it.
                    this@WmWebViewClientAdapter.onReceivedClientCertRequest2(
                        view = webView,
                        request = request
                    )
                }

                override fun onReceivedLoginRequest(
                    view: android.webkit.WebView?,
                    realm: String?,
                    account: String?,
                    args: String?
                ) {
                    this@WmWebViewClientAdapter.onReceivedLoginRequest2(
                        view = webView,
                        realm = realm,
                        account = account,
                        args = args
                    )
                }

                override fun onScaleChanged(
                    view: android.webkit.WebView?,
                    oldScale: Float,
                    newScale: Float
                ) {
                    this@WmWebViewClientAdapter.onScaleChanged2(
                        view = webView,
                        oldScale = oldScale,
                        newScale = newScale
                    )
                }

                override fun onUnhandledKeyEvent(
                    view: android.webkit.WebView?,
                    event: KeyEvent?
                ) {
                    // onUnhandledKeyEvent is final and empty, so unhandled keys stop here.
                    this@WmWebViewClientAdapter.onUnhandledKeyEvent(
                        view = webView,
                        event = event
                    )
                }

                override fun shouldOverrideKeyEvent(
                    view: android.webkit.WebView?,
                    event: KeyEvent?
                ): Boolean {
                    // shouldOverrideKeyEvent2 is final and returns false, so the WebView always
                    // handles key events itself.
                    return this@WmWebViewClientAdapter.shouldOverrideKeyEvent2(
                        view = webView,
                        event = event
                    )
                }
            }
        } else {
            // X5 branch. X5 uses its own interface types, so requests are copied into
            // ProxyWebRequest before they reach the adapter methods. Platform responses returned
            // by the adapter are rebuilt as X5 responses.
            systemClient = null
            tencentClient = object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    this@WmWebViewClientAdapter.onPageStarted2(
                        view = webView,
                        url = url,
                        favicon = favicon
                    )
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String
                ) {
                    this@WmWebViewClientAdapter.onPageFinished2(
                        view = webView,
                        url = url
                    )
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    url: String?
                ): WebResourceResponse? {
                    // The elvis operator returns the X5 default early when the adapter gives null.
                    // Because interceptRequestUrl always returns null, the conversion below is
                    // never reached in practice.
                    val response = interceptRequestUrl(
                        view = webView,
                        url = url
                    ) ?: return super.shouldInterceptRequest(view, url)
                    // Copies all six response fields into an X5 response. The reason phrase goes
                    // through nonEmptyOrUnknown, so a null or empty phrase is sent as "unknown".
                    return WebResourceResponse(
                        response.mimeType,
                        response.encoding,
                        response.statusCode,
                        nonEmptyOrUnknown(response.reasonPhrase),
                        response.responseHeaders,
                        response.data
                    )
                }

                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    // The six copied request fields are url, isForMainFrame, isRedirect,
                    // hasGesture, method and requestHeaders. ProxyWebRequest is passed where an
                    // android.webkit.WebResourceRequest is expected, so it implements that type
                    // for the adapter methods.
                    val response = this@WmWebViewClientAdapter.shouldInterceptRequest2(
                        webView = webView,
                        webResourceRequest = ProxyWebRequest(
                            request.url,
                            request.isForMainFrame,
                            request.isRedirect,
                            request.hasGesture(),
                            request.method,
                            request.requestHeaders
                        )
                    )
                    // Null again defers to the engine. Otherwise the platform response from the
                    // subclass is rebuilt field by field into the X5 type.
                    return if (response == null) {
                        super.shouldInterceptRequest(view, request)
                    } else {
                        WebResourceResponse(
                            response.mimeType,
                            response.encoding,
                            response.statusCode,
                            nonEmptyOrUnknown(response.reasonPhrase),
                            response.responseHeaders,
                            response.data
                        )
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Uses the same six-field copy as interception, so
                    // shouldOverrideUrlLoadingRequest sees one request type on both engines.
                    return shouldOverrideUrlLoadingRequest(
                        view = webView,
                        request = ProxyWebRequest(
                            request.url,
                            request.isForMainFrame,
                            request.isRedirect,
                            request.hasGesture(),
                            request.method,
                            request.requestHeaders
                        )
                    )
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String
                ): Boolean {
                    return this@WmWebViewClientAdapter.shouldOverrideUrlLoading2(
                        view = webView,
                        url = url
                    )
                }

                // This Bundle overload is called only by the X5 engine, and the system branch has
                // no counterpart. shouldInterceptRequestWithBundle is final and returns null, so
                // the X5 default always serves the request.
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest,
                    bundle: Bundle
                ): WebResourceResponse? {
                    val response = this@WmWebViewClientAdapter.shouldInterceptRequestWithBundle(
                        webView = webView,
                        request = ProxyWebRequest(
                            request.url,
                            request.isForMainFrame,
                            request.isRedirect,
                            request.hasGesture(),
                            request.method,
                            request.requestHeaders
                        ),
                        bundle = bundle
                    )
                    return if (response == null) {
                        super.shouldInterceptRequest(view, request, bundle)
                    } else {
                        WebResourceResponse(
                            response.mimeType,
                            response.encoding,
                            response.statusCode,
                            nonEmptyOrUnknown(response.reasonPhrase),
                            response.responseHeaders,
                            response.data
                        )
                    }
                }

                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String?,
                    isReload: Boolean
                ) {
                    this@WmWebViewClientAdapter.onUpdateVisitedHistory(
                        view = webView,
                        url = url,
                        isReload = isReload
                    )
                }

                // Blank-screen detection is a callback only the X5 client has. It passes no view,
                // and onBlankScreenDetected is final and empty.
                override fun onDetectedBlankScreen(url: String?, status: Int) {
                    this@WmWebViewClientAdapter.onBlankScreenDetected(
                        url = url,
                        status = status
                    )
                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView,
                    handler: HttpAuthHandler,
                    host: String,
                    realm: String
                ) {
                    this@WmWebViewClientAdapter.onReceivedHttpAuthRequest2(
                        webView = webView,
                        handler = HttpAuthHandlerHolder(handler, null),
                        host = host,
                        realm = realm
                    )
                }

                override fun onFormResubmission(
                    view: WebView?,
                    dontResend: Message,
                    resend: Message?
                ) {
                    this@WmWebViewClientAdapter.onFormResubmission2(
                        view = webView,
                        dontResend = dontResend,
                        resend = resend
                    )
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    this@WmWebViewClientAdapter.onLoadResource2(
                        view = webView,
                        url = url
                    )
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    this@WmWebViewClientAdapter.onPageCommitVisible2(
                        view = webView,
                        url = url
                    )
                }

                @Deprecated("")
                override fun onTooManyRedirects(
                    view: WebView?,
                    cancelMsg: Message?,
                    continueMsg: Message?
                ) {
                    this@WmWebViewClientAdapter.onTooManyRedirects2(
                        view = webView,
                        cancelMsg = cancelMsg,
                        continueMsg = continueMsg
                    )
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    this@WmWebViewClientAdapter.onReceivedError2(
                        view = webView,
                        errorCode = errorCode,
                        description = description,
                        failingUrl = failingUrl
                    )
                }

                // This X5 overload takes X5 types and needs no API-level guard. The request is
                // copied like the others, and the error is reduced to code and description, as in
                // the system branch.
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    this@WmWebViewClientAdapter.onReceivedResourceError(
                        webview = webView,
                        request = ProxyWebRequest(
                            request.url,
                            request.isForMainFrame,
                            request.isRedirect,
                            request.hasGesture(),
                            request.method,
                            request.requestHeaders
                        ),
                        error = ErrorInfo2(
                            error.errorCode,
                            error.description
                        )
                    )
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    // The X5 error response is rebuilt as a platform response, so
                    // onReceivedHttpError2 gets the same type from both engines.
                    this@WmWebViewClientAdapter.onReceivedHttpError2(
                        view = webView,
                        request = ProxyWebRequest(
                            request.url,
                            request.isForMainFrame,
                            request.isRedirect,
                            request.hasGesture(),
                            request.method,
                            request.requestHeaders
                        ),
                        response = android.webkit.WebResourceResponse(
                            errorResponse.mimeType,
                            errorResponse.encoding,
                            errorResponse.statusCode,
                            nonEmptyOrUnknown(errorResponse.reasonPhrase),
                            errorResponse.responseHeaders,
                            errorResponse.data
                        )
                    )
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // Only the primary error and the certificate are copied into the platform
                    // SslError. The X5 handler sits in the first slot and the platform slot is
                    // null.
                    this@WmWebViewClientAdapter.onReceivedSslError2(
                        view = webView,
                        handler = SslErrorHandlers(
                            handler,
                            null
                        ),
                        error = android.net.http.SslError(error.primaryError, error.certificate)
                    )
                }

                override fun onReceivedClientCertRequest(
                    view: WebView?,
                    request: ClientCertRequest
                ) {
                    // ClientCertRequestWrapper receives the X5 request's key types, principals,
                    // host and port. It also gets the X5 request itself in the fifth slot and null
                    // for the platform one in the sixth.
                    this@WmWebViewClientAdapter.onReceivedClientCertRequest2(
                        view = webView,
                        request = ClientCertRequestWrapper(
                            request.keyTypes,
                            request.principals,
                            request.host,
                            request.port,
                            request,
                            null
                        )
                    )
                }

                override fun onReceivedLoginRequest(
                    view: WebView?,
                    realm: String?,
                    account: String?,
                    args: String?
                ) {
                    this@WmWebViewClientAdapter.onReceivedLoginRequest2(
                        view = webView,
                        realm = realm,
                        account = account,
                        args = args
                    )
                }

                override fun onScaleChanged(
                    view: WebView?,
                    oldScale: Float,
                    newScale: Float
                ) {
                    this@WmWebViewClientAdapter.onScaleChanged2(
                        view = webView,
                        oldScale = oldScale,
                        newScale = newScale
                    )
                }

                override fun onUnhandledKeyEvent(
                    view: WebView?,
                    event: KeyEvent?
                ) {
                    this@WmWebViewClientAdapter.onUnhandledKeyEvent(
                        view = webView,
                        event = event
                    )
                }

                override fun shouldOverrideKeyEvent(
                    view: WebView?,
                    event: KeyEvent?
                ): Boolean {
                    return this@WmWebViewClientAdapter.shouldOverrideKeyEvent2(
                        view = webView,
                        event = event
                    )
                }
            }
        }
    }

    /**
     * Returns android.webkit.WebViewClient on the system engine and the X5 WebViewClient
     * otherwise. The caller must cast the result to the type its engine expects. The !! cannot
     * throw, because init set the field that matches useSystemClient.
     */
    fun getActiveClient(): Any {
        return if (useSystemClient) {
            systemClient!!
        } else {
            tencentClient!!
        }
    }

    /**
     * Worked cases: null gives "unknown", "" gives "unknown", and "OK" stays "OK". Used wherever a
     * response is rebuilt with a status code.
     */
    private fun nonEmptyOrUnknown(value: String?): String {
        return value?.takeIf { it.isNotEmpty() } ?: "unknown"
    }

    /**
     * Called for every page start on both engines. The base implementation does nothing.
     */
    open fun onPageStarted2(
        view: WmWebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        // Override in subclasses when needed.
    }

    /**
     * Both engines pass a non-null url here. The base implementation logs it under the default
     * tag.
     */
    open fun onPageFinished2(
        view: WmWebView?,
        url: String
    ) {
        val tag = LogTag.DEFAULT
        // Passes the URL as the message, with no throwable and with fixed file, method and line
        // placeholders.
        LoggerHolder.log(6, tag.name, url.toString(), null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Open hook for serving content in place of the network. Returning null, as the base does,
     * lets the engine load normally. Both engines reach this hook through its request-based
     * interception overload.
     */
    open fun shouldInterceptRequest2(
        webView: WmWebView,
        webResourceRequest: android.webkit.WebResourceRequest
    ): android.webkit.WebResourceResponse? {
        // Only resolves the default log tag; nothing is written.
        LogTag.DEFAULT
        return null
    }

    /**
     * Final and always null, reached only from the X5 Bundle overload.
     */
    fun shouldInterceptRequestWithBundle(
        webView: WmWebView,
        request: android.webkit.WebResourceRequest?,
        bundle: Bundle?
    ): android.webkit.WebResourceResponse? {
        // Only resolves the default log tag; nothing is written.
        LogTag.DEFAULT
        return null
    }

    /**
     * Final and always null, reached from the deprecated String-based interception overloads of
     * both engines.
     */
    fun interceptRequestUrl(
        view: WmWebView?,
        url: String?
    ): android.webkit.WebResourceResponse? {
        // Only resolves the default log tag; nothing is written.
        LogTag.DEFAULT
        return null
    }

    /**
     * Request-based loading hook shared by both engines. Returning true tells the engine the load
     * was handled and must not proceed. The base returns false, so navigation continues.
     */
    open fun shouldOverrideUrlLoadingRequest(
        view: WmWebView,
        request: android.webkit.WebResourceRequest
    ): Boolean {
        return false
    }

    /**
     * String-based counterpart with the same meaning of true and false. It is reached from the
     * deprecated URL overload on each engine.
     */
    open fun shouldOverrideUrlLoading2(
        view: WmWebView,
        url: String
    ): Boolean {
        return false
    }

    /**
     * Forwarded from doUpdateVisitedHistory. isReload is true when the history entry comes from
     * reloading the current page.
     */
    open fun onUpdateVisitedHistory(
        view: WmWebView?,
        url: String?,
        isReload: Boolean
    ) {
        // Override in subclasses when needed.
    }

    fun onBlankScreenDetected(
        url: String?,
        status: Int
    ) {
    }

    /**
     * The handler holder carries exactly one non-null handler, chosen by engine. An override must
     * check which slot is set before calling it.
     */
    open fun onReceivedHttpAuthRequest2(
        webView: WmWebView,
        handler: HttpAuthHandlerHolder,
        host: String,
        realm: String
    ) {
        // Override in subclasses when needed.
    }

    /**
     * Final, so every adapter declines form resubmission the same way.
     */
    fun onFormResubmission2(
        view: WmWebView?,
        dontResend: Message,
        resend: Message?
    ) {
        // Sending dontResend makes the engine drop the resubmission. The resend message is never
        // sent.
        dontResend.sendToTarget()
    }

    /**
     * Runs for every resource the engine loads, so an override should return quickly.
     */
    open fun onLoadResource2(
        view: WmWebView?,
        url: String?
    ) {
        // Only resolves the default log tag; nothing is written.
        LogTag.DEFAULT
    }

    fun onPageCommitVisible2(
        view: WmWebView?,
        url: String?
    ) {
    }

    @Deprecated("")
    fun onTooManyRedirects2(
        view: WmWebView?,
        cancelMsg: Message?,
        continueMsg: Message?
    ) {
    }

    /**
     * Legacy error path, carrying the engine's numeric code, its description and the URL that
     * failed.
     */
    open fun onReceivedError2(
        view: WmWebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Override in subclasses when needed.
    }

    /**
     * Request-based error path. The system engine reaches it only on API 23 and later, while the
     * X5 engine reaches it without that limit.
     */
    open fun onReceivedResourceError(
        webview: WmWebView,
        request: android.webkit.WebResourceRequest,
        error: ErrorInfo2
    ) {
        // Override in subclasses when needed.
    }

    /**
     * request can be null on the system engine. On the X5 path it is always a ProxyWebRequest and
     * response is always a rebuilt platform response.
     */
    open fun onReceivedHttpError2(
        view: WmWebView?,
        request: android.webkit.WebResourceRequest?,
        response: android.webkit.WebResourceResponse
    ) {
        // Override in subclasses when needed.
    }

    /**
     * error is null when the system engine passed null. On the X5 path it is always a rebuilt
     * platform SslError.
     */
    open fun onReceivedSslError2(
        view: WmWebView?,
        handler: SslErrorHandlers,
        error: android.net.http.SslError?
    ) {
        // Override in subclasses when needed.
    }

    fun onReceivedClientCertRequest2(
        view: WmWebView?,
        request: android.webkit.ClientCertRequest
    ) {
    }

    fun onReceivedLoginRequest2(
        view: WmWebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
    }

    fun onScaleChanged2(
        view: WmWebView?,
        oldScale: Float,
        newScale: Float
    ) {
    }

    fun onUnhandledKeyEvent(
        view: WmWebView?,
        event: KeyEvent?
    ) {
    }

    /**
     * Final. Returning false means the adapter never claims a key event for the host app, so the
     * WebView processes every key.
     */
    fun shouldOverrideKeyEvent2(
        view: WmWebView?,
        event: KeyEvent?
    ): Boolean {
        return false
    }
}
