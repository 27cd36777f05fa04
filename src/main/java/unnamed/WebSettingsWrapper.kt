/*
 * Puts either the web SDK's WebSettings or android.webkit.WebSettings behind one setter API. The
 * constructor stores whichever type it receives and leaves the other field null. Each setter then
 * writes to both fields through safe calls, so only the stored object is changed. App-cache
 * settings reach the system object through reflection and log success or failure. Any other
 * argument leaves both fields null, and every setter does nothing.
 */
package unnamed

import com.tencent.smtt.sdk.WebSettings
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WebSettingsWrapper(settings: Any) {

    /**
     * At most one of the two settings fields is non-null, and it is set once in init.
     */
    private var tencentSettings: WebSettings? = null

    private var systemSettings: android.webkit.WebSettings? = null

    init {
        if (settings is WebSettings) {
            tencentSettings = settings
            // Built-in zoom controls are enabled at construction, and only for the SDK settings.
            tencentSettings?.setBuiltInZoomControls(true)
        } else if (settings is android.webkit.WebSettings) {
            systemSettings = settings
        }
    }

    fun getUserAgent(): String {
        // Reads the system settings when present, else the SDK settings. If neither was stored,
        // the !! throws NullPointerException.
        return if (systemSettings != null) systemSettings?.userAgentString!! else tencentSettings?.userAgentString!!
    }

    fun setAllowContentAccess(allow: Boolean) {
        systemSettings?.allowContentAccess = allow
        tencentSettings?.allowContentAccess = allow
    }

    fun setAllowFileAccess(allow: Boolean) {
        systemSettings?.allowFileAccess = allow
        tencentSettings?.allowFileAccess = allow
    }

    fun setAppCacheEnabled(allow: Boolean) {
        try {
            // The method is looked up by name on the runtime class instead of being called
            // directly. With no system settings, the safe calls skip the lookup and the invoke,
            // and the success message is still logged.
            val setAppCacheEnabled = systemSettings?.javaClass?.getMethod("setAppCacheEnabled", Boolean::class.javaPrimitiveType)
            setAppCacheEnabled?.isAccessible = true
            setAppCacheEnabled?.invoke(systemSettings, allow)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "web set app cache enable success!", null, "unknown_file", "unknown_method", 0)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "web set app cache enable failed! : ${e.message}", null, "unknown_file", "unknown_method", 0)
            e.printStackTrace()
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "web set app cache enable failed! : ${e.message}", null, "unknown_file", "unknown_method", 0)
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }
        // The SDK settings take the value through a direct call.
        tencentSettings?.setAppCacheEnabled(allow)
    }

    fun setAppCachePath(path: String?) {
        try {
            // Uses the same reflective pattern as setAppCacheEnabled; the path, null included, is
            // passed through unchanged.
            val setAppCachePath = systemSettings?.javaClass?.getMethod("setAppCachePath", String::class.java)
            setAppCachePath?.isAccessible = true
            setAppCachePath?.invoke(systemSettings, path)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "web set app cache path success!", null, "unknown_file", "unknown_method", 0)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "web set app cache path failed! ${e.message}", null, "unknown_file", "unknown_method", 0)
            e.printStackTrace()
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "web set app cache path failed!  ${e.message}", null, "unknown_file", "unknown_method", 0)
        }
        tencentSettings?.setAppCachePath(path)
    }

    fun setBlockNetworkImage(allow: Boolean) {
        systemSettings?.blockNetworkImage = allow
        tencentSettings?.blockNetworkImage = allow
    }

    fun setSupportZoom(supportZoom: Boolean) {
        systemSettings?.setSupportZoom(supportZoom)
        tencentSettings?.setSupportZoom(supportZoom)
    }

    fun setCacheMode(cacheMode: Int) {
        systemSettings?.setCacheMode(cacheMode)
        tencentSettings?.setCacheMode(cacheMode)
    }

    fun setDatabaseEnabled(allow: Boolean) {
        systemSettings?.setDatabaseEnabled(allow)
        tencentSettings?.setDatabaseEnabled(allow)
    }

    @Synchronized
    fun setDefaultTextEncodingName(encoding: String?) {
        systemSettings?.defaultTextEncodingName = encoding
        tencentSettings?.defaultTextEncodingName = encoding
    }

    fun setDomStorageEnabled(allow: Boolean) {
        systemSettings?.setDomStorageEnabled(allow)
        tencentSettings?.setDomStorageEnabled(allow)
    }

    fun setGeolocationEnabled(allow: Boolean) {
        systemSettings?.setGeolocationEnabled(allow)
        tencentSettings?.setGeolocationEnabled(allow)
    }

    @Synchronized
    fun setJavaScriptCanOpenWindowsAutomatically(allow: Boolean) {
        systemSettings?.javaScriptCanOpenWindowsAutomatically = allow
        tencentSettings?.javaScriptCanOpenWindowsAutomatically = allow
    }

    @Deprecated(message = "")
    fun setJavaScriptEnabled(flag: Boolean) {
        systemSettings?.javaScriptEnabled = flag
        tencentSettings?.javaScriptEnabled = flag
    }

    fun setLoadWithOverviewMode(overview: Boolean) {
        systemSettings?.loadWithOverviewMode = overview
        tencentSettings?.loadWithOverviewMode = overview
    }

    /**
     * The mode value is forwarded unchanged to whichever settings object is stored.
     */
    fun setMixedContentMode(mix: Int) {
        systemSettings?.mixedContentMode = mix
        tencentSettings?.mixedContentMode = mix
    }

    fun setNeedInitialFocus(flag: Boolean) {
        systemSettings?.setNeedInitialFocus(flag)
        // The SDK settings expose this as a property, the system settings as a method.
        tencentSettings?.needInitialFocus = flag
    }

    fun setSupportMultipleWindows(support: Boolean) {
        systemSettings?.setSupportMultipleWindows(support)
        tencentSettings?.setSupportMultipleWindows(support)
    }

    /**
     * Makes the same two calls as setSupportZoom.
     */
    fun setZoomSupported(support: Boolean) {
        systemSettings?.setSupportZoom(support)
        tencentSettings?.setSupportZoom(support)
    }

    @Synchronized
    fun setTextZoom(textZoom: Int) {
        systemSettings?.setTextZoom(textZoom)
        tencentSettings?.setTextZoom(textZoom)
    }

    fun setUseWideViewPort(use: Boolean) {
        systemSettings?.setUseWideViewPort(use)
        tencentSettings?.setUseWideViewPort(use)
    }

    fun setUserAgentString(ua: String?) {
        systemSettings?.setUserAgentString(ua)
        tencentSettings?.setUserAgentString(ua)
    }
}
