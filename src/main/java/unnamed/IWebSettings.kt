/*
 * Callers set scripting, storage, file access, zoom, layout, form saving and media playback
 * options through these setters. They read or replace the user agent through the property.
 */
package unnamed

import android.webkit.WebSettings

/**
 * 对 WebSettings 的包装。
 * 接口里面的方法跟 WebSettings 的对齐。
 */
@Suppress("FunctionName")
interface IWebSettings {

    fun setJavaScriptEnabled(flag: Boolean)

    fun setJavaScriptCanOpenWindowsAutomatically(flag: Boolean)


    fun setGeolocationEnabled(flag: Boolean)

    fun setDatabasePath(databasePath: String?)

    fun setDatabaseEnabled(flag: Boolean)

    fun setDomStorageEnabled(flag: Boolean)

    fun setAppCacheEnabled(flag: Boolean)

    fun setAppCachePath(appCachePath: String?)

    fun setAppCacheMaxSize(appCacheMaxSize: Long)

    fun setAllowFileAccess(allow: Boolean)

    fun setAllowFileAccessFromFileURLs(flag: Boolean)

    fun setAllowUniversalAccessFromFileURLs(flag: Boolean)

    fun setLayoutAlgorithm(l: WebSettings.LayoutAlgorithm)

    fun setLoadWithOverviewMode(overview: Boolean)

    fun setUseWideViewPort(use: Boolean)

    fun setSupportZoom(support: Boolean)

    fun setSupportMultipleWindows(support: Boolean)

    fun setBuiltInZoomControls(enabled: Boolean)

    /**
     * The value is a percentage as in WebSettings, where 100 is normal size.
     */
    fun setTextZoom(textZoom: Int)

    /**
     * Takes the WebSettings MIXED_CONTENT mode constants.
     */
    fun setMixedContentMode(mode: Int)

    fun setSavePassword(flag: Boolean)

    fun setSaveFormData(flag: Boolean)

    fun setMediaPlaybackRequiresUserGesture(flag: Boolean)

    fun setDisplayZoomControls(flag: Boolean)

    /**
     * A property instead of a setter, so Kotlin callers read and assign it directly.
     */
    var userAgentString: String?
}
