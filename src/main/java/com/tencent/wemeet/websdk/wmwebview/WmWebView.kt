/*
 * Wraps exactly one web engine, either the platform WebView or the X5 WebView, inside a
 * FrameLayout, choosing between them once at construction through shouldUseSystemWebView. After
 * the init block exactly one of systemWebView and x5WebView is non-null, so the many forwarding
 * methods call both with safe calls and only the chosen engine acts. Query methods instead branch
 * on useSystemWebView and use !! on the chosen field. The engine view becomes a full-size child of
 * this layout only in onAttachedToWindow and is removed again, with every other child, in
 * onDetachedFromWindow.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.net.http.SslCertificate
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.annotation.RequiresApi

import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebViewCallbackClient
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import unnamed.WebBackForwardListWrapper
import unnamed.WebSettingsWrapper
import unnamed.WmWebChromeDelegate
import unnamed.WmWebViewClientAdapter

@Suppress("DEPRECATION")
open class WmWebView(context: Context, internal val attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Computed in a property initializer, so an override of shouldUseSystemWebView runs while this
     * constructor is still executing, before a subclass's own fields are initialized; it must not
     * depend on them. The value never changes afterwards.
     */
    private val useSystemWebView: Boolean = shouldUseSystemWebView()
    /**
     * Non-null only when useSystemWebView is true; the init block leaves x5WebView null in that
     * case, and the reverse holds for the X5 branch.
     */
    private var systemWebView: WebView? = null
    private var x5WebView: com.tencent.smtt.sdk.WebView? = null
    /**
     * A val assigned in both init branches, wrapping the settings of whichever engine was created.
     */
    val settings: WebSettingsWrapper

    init {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "useSystemWebView = $useSystemWebView", null,
            "unknown_file", "unknown_method", 0
        )
        // Each engine is constructed with this wrapper passed in, but it is not added as a child
        // here; that happens on attach.
        if (useSystemWebView) {
            systemWebView = SystemWebViewImpl(context, this, attrs)
            settings = WebSettingsWrapper(systemWebView!!.settings)
        } else {
            x5WebView = X5WebViewImpl(context, this, attrs)
            settings = WebSettingsWrapper(x5WebView!!.settings)
        }
    }

    fun resumeWebViews() {
        systemWebView?.onResume()
        x5WebView?.onResume()
    }

    fun pauseWebViews() {
        systemWebView?.onPause()
        x5WebView?.onPause()
    }

    /**
     * The action is posted on the engine view's queue, not on this layout's; because only one
     * engine exists, it runs once.
     */
    fun postDelayedFunction(function: () -> Unit, delayMillis: Long) {
        x5WebView?.postDelayed({ function() }, delayMillis)
        systemWebView?.postDelayed({ function() }, delayMillis)
    }

    fun stopLoading() {
        x5WebView?.stopLoading()
        systemWebView?.stopLoading()
    }

    open fun shouldUseSystemWebView(): Boolean {
        return GlobalWebViewConfig.shouldUseSystemWebView()
    }

    /**
     * A null value only clears the stored adapter; the engine keeps whatever client it had. The
     * cast requires getActiveClient to return the client type of the active engine, otherwise it
     * throws ClassCastException.
     */
    var webViewClient: WmWebViewClientAdapter? = null
        set(value) {
            if (value != null) {
                if (useSystemWebView) {
                    systemWebView?.setWebViewClient(value.getActiveClient() as WebViewClient)
                } else {
                    x5WebView?.setWebViewClient(value.getActiveClient() as com.tencent.smtt.sdk.WebViewClient)
                }
            }
            field = value
        }

    /**
     * Same pattern as webViewClient: null leaves the engine's chrome client unchanged, and
     * getChromeClient must return the type matching the active engine or the cast throws.
     */
    var webChromeClient: WmWebChromeDelegate? = null
        set(value) {
            if (value != null) {
                if (useSystemWebView) {
                    systemWebView?.setWebChromeClient(value.getChromeClient() as WebChromeClient)
                } else {
                    x5WebView?.setWebChromeClient(value.getChromeClient() as com.tencent.smtt.sdk.WebChromeClient)
                }
            }
            field = value
        }

    /**
     * Returns null whenever the platform engine is in use, because the extension exists only on
     * X5.
     */
    fun getSettingsExtension(): IX5WebSettingsExtension? {
        return x5WebView?.settingsExtension
    }

    override fun setHorizontalScrollBarEnabled(enabled: Boolean) {
        x5WebView?.setHorizontalScrollBarEnabled(enabled)
        systemWebView?.setHorizontalScrollBarEnabled(enabled)
    }

    override fun setVerticalScrollBarEnabled(verticalScrollBarEnabled: Boolean) {
        x5WebView?.setVerticalScrollBarEnabled(verticalScrollBarEnabled)
        systemWebView?.setVerticalScrollBarEnabled(verticalScrollBarEnabled)
    }

    /**
     * Overrides the FrameLayout getter, so the answer describes the engine's scrollbar, not this
     * container's.
     */
    override fun isVerticalScrollBarEnabled(): Boolean {
        return if (useSystemWebView) {
            systemWebView!!.isVerticalScrollBarEnabled
        } else {
            x5WebView!!.isVerticalScrollBarEnabled
        }
    }

    override fun computeScroll() {
        x5WebView?.computeScroll()
        systemWebView?.computeScroll()
    }

    /**
     * On the platform engine this reports 0 instead of forwarding, so callers cannot tell offset 0
     * from the platform path.
     */
    public override fun computeHorizontalScrollOffset(): Int {
        return if (!useSystemWebView) {
            x5WebView!!.computeHorizontalScrollOffset()
        } else {
            0
        }
    }

    fun removeJsInterface(name: String) {
        systemWebView?.removeJavascriptInterface(name)
        x5WebView?.removeJavascriptInterface(name)
    }

    // Removes the TBS debug overlay views added to the X5 web view.
    fun removeDebugViews() {
        // Walks the children from last to first so that removing index i-1 never shifts a child
        // not yet visited; with three children, removing index 2 leaves indices 0 and 1 untouched.
        // Matching is by exact class name, so subclasses of that view are kept.
        x5WebView?.let {
            var i = it.childCount
            while (i > 0) {
                val childView = it.getChildAt(i - 1)
                if (childView.javaClass.name == "com.tencent.tbs.debug.plugin.DebugView") {
                    it.removeViewAt(i - 1)
                }
                i -= 1
            }
        }
    }

    @Deprecated("")
    fun setMapTrackballToArrowKeys(name: String) {
        systemWebView?.removeJavascriptInterface(name)
        x5WebView?.removeJavascriptInterface(name)
    }

    fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        x5WebView?.setHorizontalScrollbarOverlay(overlay)
        systemWebView?.setHorizontalScrollbarOverlay(overlay)
    }

    fun setVerticalScrollbarOverlay(overlay: Boolean) {
        x5WebView?.setVerticalScrollbarOverlay(overlay)
        systemWebView?.setVerticalScrollbarOverlay(overlay)
    }

    /**
     * Copies the chosen engine's history and wraps it, so both engine types give callers one list
     * type.
     */
    fun copyBackForwardList2(): WebBackForwardListWrapper {
        return if (useSystemWebView) {
            WebBackForwardListWrapper(systemWebView!!.copyBackForwardList())
        } else {
            WebBackForwardListWrapper(x5WebView!!.copyBackForwardList())
        }
    }

    fun getWebChromeClientExtension(): IX5WebChromeClientExtension? {
        return x5WebView?.webChromeClientExtension
    }

    open fun reloadPage() {
        x5WebView?.reload()
        systemWebView?.reload()
    }

    /**
     * Removes child from the engine view's children, not from this layout; this layout's own
     * children go only through removeAllViews on detach.
     */
    override fun removeView(child: View?) {
        systemWebView?.removeView(child)
        x5WebView?.removeView(child)
    }

    override fun setBackgroundColor(color: Int) {
        x5WebView?.setBackgroundColor(color)
        systemWebView?.setBackgroundColor(color)
    }

    open fun loadUrl(url: String) {
        x5WebView?.loadUrl(url)
        systemWebView?.loadUrl(url)
    }

    fun clearHistory() {
        systemWebView?.clearHistory()
        x5WebView?.clearHistory()
    }

    fun clearFormData() {
        systemWebView?.clearFormData()
        x5WebView?.clearFormData()
    }

    fun clearCache(includeDiskFiles: Boolean) {
        systemWebView?.clearCache(includeDiskFiles)
        x5WebView?.clearCache(includeDiskFiles)
    }

    override fun setLayerType(layerType: Int, paint: Paint?) {
        x5WebView?.setLayerType(layerType, paint)
        systemWebView?.setLayerType(layerType, paint)
    }

    /**
     * The X5 callback is adapted to the platform interface; the listener always receives null as
     * its WebView argument on that path.
     */
    @Deprecated("")
    fun setPictureListener(listener: WebView.PictureListener?) {
        systemWebView?.setPictureListener(listener)
        x5WebView?.setPictureListener { _, picture ->
            listener?.onNewPicture(null, picture)
        }
    }

    fun canGoBackOrForward(steps: Int): Boolean {
        return if (useSystemWebView) {
            systemWebView!!.canGoBackOrForward(steps)
        } else {
            x5WebView!!.canGoBackOrForward(steps)
        }
    }

    @Deprecated("")
    fun clearView() {
        if (useSystemWebView) {
            systemWebView!!.clearView()
        } else {
            x5WebView!!.clearView()
        }
    }

    open fun canGoBack(): Boolean {
        return if (useSystemWebView) {
            systemWebView!!.canGoBack()
        } else {
            x5WebView!!.canGoBack()
        }
    }

    /**
     * Attaches the listener to the engine's view rather than this layout; if view is null, nothing
     * is registered.
     */
    override fun setOnTouchListener(listener: View.OnTouchListener?) {
        view?.setOnTouchListener(listener)
    }

    /**
     * Posts on this layout's own queue, unlike postDelayedFunction which posts on the engine.
     */
    override fun post(action: Runnable): Boolean {
        return super.post(action)
    }

    /**
     * The same object is exposed to page scripts under name on the active engine only.
     */
    @SuppressLint("JavascriptInterface")
    fun addJsInterface(obj: Any, name: String) {
        systemWebView?.addJavascriptInterface(obj, name)
        x5WebView?.addJavascriptInterface(obj, name)
    }

    override fun setScrollBarStyle(style: Int) {
        x5WebView?.setScrollBarStyle(style)
        systemWebView?.setScrollBarStyle(style)
    }

    /**
     * The platform path always reports 0; only X5 supplies a web scroll position.
     */
    fun getWebScrollY(): Int {
        return if (useSystemWebView) {
            0
        } else {
            x5WebView!!.getWebScrollY()
        }
    }

    fun getWebScrollX(): Int {
        return if (useSystemWebView) {
            0
        } else {
            x5WebView!!.getWebScrollX()
        }
    }

    /**
     * Null on the platform engine, and also null if the X5 view reports no zoom controls.
     */
    @Deprecated("")
    fun getZoomControls(): View? {
        return if (useSystemWebView) {
            null
        } else {
            x5WebView?.zoomControls
        }
    }

    override fun getScrollBarSize(): Int {
        return if (useSystemWebView) {
            systemWebView!!.scrollBarSize
        } else {
            x5WebView!!.scrollBarSize
        }
    }

    override fun getScrollBarFadeDuration(): Int {
        return if (useSystemWebView) {
            systemWebView!!.scrollBarFadeDuration
        } else {
            x5WebView!!.scrollBarFadeDuration
        }
    }

    override fun getScrollBarDefaultDelayBeforeFade(): Int {
        return if (useSystemWebView) {
            systemWebView!!.scrollBarDefaultDelayBeforeFade
        } else {
            x5WebView!!.scrollBarDefaultDelayBeforeFade
        }
    }

    override fun getScrollBarStyle(): Int {
        return if (useSystemWebView) {
            systemWebView!!.scrollBarStyle
        } else {
            x5WebView!!.scrollBarStyle
        }
    }

    fun getX5WebViewExtension(): IX5WebViewExtension? {
        return x5WebView?.x5WebViewExtension
    }

    fun getVisibleTitleHeight(): Int {
        if (useSystemWebView) {
            return 0
        } else {
            return x5WebView!!.visibleTitleHeight
        }
    }

    /**
     * Calls super.addView on purpose: the overridden addView below forwards into the engine,
     * whereas this must add view to the FrameLayout itself, filling it in both directions.
     */
    fun addViewWithFullSize(view: View) {
        view.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        super.addView(view)
    }

    /**
     * The engine is destroyed but the fields keep their references, and the view stays a child
     * until detach.
     */
    open fun destroy() {
        x5WebView?.destroy()
        systemWebView?.destroy()
    }

    /**
     * The engine is added on every attach; this stays free of duplicates only because
     * onDetachedFromWindow removes all children first.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addViewIfNotNull(x5WebView)
        addViewIfNotNull(systemWebView)
    }

    /**
     * Removes every child of this layout, including views added through addViewWithFullSize, not
     * just the engine.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
    }

    /**
     * The getter needs API 26 because both engines' renderer-priority getters are called under
     * that annotation.
     */
    @get:RequiresApi(26)
    val rendererRequestedPriority: Int
        get() {
            return if (useSystemWebView) {
                systemWebView!!.rendererRequestedPriority
            } else {
                x5WebView!!.rendererRequestedPriority
            }
        }

    @get:RequiresApi(26)
    val rendererPriorityWaivedWhenNotVisible: Boolean
        get() {
            return if (useSystemWebView) {
                systemWebView!!.rendererPriorityWaivedWhenNotVisible
            } else {
                x5WebView!!.rendererPriorityWaivedWhenNotVisible
            }
        }

    /**
     * Reads from the active engine and may be null; the setter forwards to whichever engine
     * exists.
     */
    var certificate: SslCertificate?
        get() {
            return if (useSystemWebView) {
                systemWebView?.certificate
            } else {
                x5WebView?.certificate
            }
        }
        @Deprecated("")
        set(cert) {
            x5WebView?.setCertificate(cert)
            systemWebView?.setCertificate(cert)
        }
    /**
     * The elvis fallback turns a missing title into an empty string, so callers never receive null
     * despite the nullable type.
     */
    val title: String?
        get() {
            return (if (useSystemWebView) {
                systemWebView?.title
            } else {
                x5WebView?.title
            }) ?: ""
        }
    /**
     * Like title, a null original URL comes back as an empty string.
     */
    val originalUrl: String?
        get() {
            return (if (useSystemWebView) {
                systemWebView?.originalUrl
            } else {
                x5WebView?.originalUrl
            }) ?: ""
        }

    open fun goBackOrForward(steps: Int) {
        if (useSystemWebView) {
            systemWebView!!.goBackOrForward(steps)
        } else {
            x5WebView!!.goBackOrForward(steps)
        }
    }

    /**
     * X5 only; on the platform engine this call changes nothing.
     */
    fun setRendererPriorityPolicy(priority: Int, waivedWhenNotVisible: Boolean) {
        x5WebView?.setRendererPriorityPolicy(priority, waivedWhenNotVisible)
    }

    /**
     * Non-null by type because a null URL from either engine falls back to an empty string.
     */
    val url: String
        get() {
            return (if (useSystemWebView) {
                systemWebView?.url
            } else {
                x5WebView?.url
            }) ?: ""
        }
    /**
     * On the platform engine the engine itself is the view; on X5 the engine's inner view is
     * returned, which can differ from the object held in x5WebView.
     */
    val view: View?
        get() {
            return if (useSystemWebView) {
                systemWebView
            } else {
                x5WebView?.view
            }
        }

    override fun requestChildRectangleOnScreen(child: View, rect: Rect?, immediate: Boolean): Boolean {
        return if (useSystemWebView) {
            systemWebView!!.requestChildRectangleOnScreen(child, rect, immediate)
        } else {
            x5WebView!!.requestChildRectangleOnScreen(child, rect, immediate)
        }
    }

    /**
     * Applies only to the engine view; this FrameLayout's own visibility is left unchanged, so the
     * container still takes part in layout.
     */
    override fun setVisibility(visible: Int) {
        systemWebView?.visibility = visible
        x5WebView?.visibility = visible
    }

    /**
     * The platform engine receives an adapter wrapping the X5 listener type, and a null listener
     * is wrapped as well, not passed straight through.
     */
    fun setDownloadListener(mDownloadListener: DownloadListener?) {
        systemWebView?.setDownloadListener(DownloadListenerAdapter(mDownloadListener))
        x5WebView?.setDownloadListener(mDownloadListener)
    }

    /**
     * Forwards into the engine's child list instead of adding to this layout; use
     * addViewWithFullSize to place a view in the container itself.
     */
    override fun addView(mWebview: View?) {
        systemWebView?.addView(mWebview)
        x5WebView?.addView(mWebview)
    }

    fun setInitialScale(value: Int) {
        if (useSystemWebView) {
            systemWebView!!.setInitialScale(value)
        } else {
            x5WebView!!.setInitialScale(value)
        }
    }

    fun setHttpAuthUsernamePassword(host: String?, realm: String?, username: String?, password: String?) {
        x5WebView?.setHttpAuthUsernamePassword(host, realm, username, password)
        systemWebView?.setHttpAuthUsernamePassword(host, realm, username, password)
    }

    /**
     * Reports the content height from the active engine's page, not this layout's measured height.
     */
    fun getContentHeight(): Int {
        return if (useSystemWebView) {
            systemWebView!!.contentHeight
        } else {
            x5WebView!!.contentHeight
        }
    }

    fun getProgress(): Int {
        return if (useSystemWebView) {
            systemWebView!!.progress
        } else {
            x5WebView!!.progress
        }
    }

    /**
     * The getter is marked deprecated, but it still reads the scale from the active engine.
     */
    val scale: Float
        @Deprecated("")
        get() {
            return if (useSystemWebView) {
                systemWebView!!.scale
            } else {
                x5WebView!!.scale
            }
        }
    val favicon: Bitmap?
        get() {
            return if (useSystemWebView) {
                systemWebView!!.favicon
            } else {
                x5WebView!!.favicon
            }
        }

    /**
     * Logs the new and old width and height, then keeps the default FrameLayout behaviour.
     */
    public override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$w, $h, $ow, $oh", null, "unknown_file", "unknown_method", 0)
        super.onSizeChanged(w, h, ow, oh)
    }

    /**
     * Exposed to Java as getIsX5Core. The result is obtained by reflection on the X5 view's
     * runtime class and is false on the platform engine, when no X5 view exists, or when the
     * lookup, invoke or Boolean cast throws; that exception is logged and swallowed.
     */
    @get:JvmName("getIsX5Core")
    val isX5Core: Boolean
        get() {
            var ret = false
            if (!useSystemWebView) try {
                val o = x5WebView?.let { it::class.java.getMethod("getIsX5Core") }
                if (o != null) {
                    o.isAccessible = true
                    ret = o.invoke(x5WebView) as Boolean
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ret = $ret", null, "unknown_file", "unknown_method", 0)
                }
            } catch (ex: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "${ex.message}", null, "unknown_file", "unknown_method", 0)
            }
            return ret
        }

    fun addViewIfNotNull(view: View?) {
        if (view != null) {
            addViewWithFullSize(view)
        }
    }

    /**
     * X5 only; the platform engine has no day or night switch here.
     */
    fun setDayOrNight(isDay: Boolean) {
        x5WebView?.setDayOrNight(isDay)
    }

    fun setNetworkAvailable(networkUp: Boolean) {
        x5WebView?.setNetworkAvailable(networkUp)
        systemWebView?.setNetworkAvailable(networkUp)
    }

    /**
     * X5 only; ignored when the platform engine is active.
     */
    fun setARModeEnable(enable: Boolean) {
        x5WebView?.setARModeEnable(enable)
    }

    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>) {
        x5WebView?.evaluateJavascript(script, resultCallback)
        systemWebView?.evaluateJavascript(script, resultCallback)
    }

    /**
     * The X5 engine gets a lambda that relays the three values unchanged to the platform
     * FindListener.
     */
    fun setFindListener(listener: WebView.FindListener) {
        systemWebView?.setFindListener(listener)
        x5WebView?.setFindListener { activeMatchOrdinal, numberOfMatches, isDoneCounting ->
            listener.onFindResultReceived(
                activeMatchOrdinal,
                numberOfMatches,
                isDoneCounting
            )
        }
    }

    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        systemWebView?.setOnLongClickListener(listener)
        x5WebView?.setOnLongClickListener(listener)
    }

    /**
     * X5 only; the platform engine gets no callback client.
     */
    fun setWebViewCallbackClient(client: WebViewCallbackClient) {
        x5WebView?.setWebViewCallbackClient(client)
    }

    /**
     * A static, process-wide switch on the chosen engine's class, not a per-instance setting, so
     * it affects every web view of that engine type.
     */
    fun setWebContentsDebuggingEnabled(enabled: Boolean) {
        if (useSystemWebView) {
            WebView.setWebContentsDebuggingEnabled(enabled)
        } else {
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(enabled)
        }
    }

    /**
     * Backed only by X5; the getter returns null and the setter does nothing when the platform
     * engine is active.
     */
    var webViewClientExtension: IX5WebViewClientExtension?
        get() {
            return x5WebView?.webViewClientExtension
        }
        set(ex) {
            x5WebView?.webViewClientExtension = ex
        }
    /**
     * Reads and writes a static field on the X5 WebView class, shared by all instances and touched
     * even when this wrapper uses the platform engine.
     */
    var sysNightModeAlpha: Int
        get() {
            return com.tencent.smtt.sdk.WebView.NIGHT_MODE_ALPHA
        }
        set(alpha) {
            com.tencent.smtt.sdk.WebView.NIGHT_MODE_ALPHA = alpha
        }

    /**
     * Returns the engine object itself, which on X5 may differ from the view property.
     */
    fun getRawWebView(): View {
        return if (useSystemWebView) systemWebView!! else x5WebView!!
    }

    fun checkCanGoBack() {
        x5WebView?.canGoBack()
        systemWebView?.canGoBack()
    }
}
