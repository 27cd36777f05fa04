/*
 * Defines an abstract, WebChromeClient-like set of hooks. Its non-abstract hooks look up a
 * ValueProducer in a string-keyed map and run it. Subclasses register producers through
 * setCallback before the hooks fire. Hooks that return a value cast the producer's result and fall
 * back to null or false when no producer is registered or the result has another type. The other
 * hooks are abstract and must be implemented directly, and no hook passes its arguments to a
 * producer.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

import java.util.HashMap

/**
 * 管理WebChromeClient的内部方法,添加一层扩展.
 */
abstract class ExtendedWebChromeClient {
    /**
     * Abstract form of the file-chooser options handed to onShowFileChooser2.
     */
    abstract class FileChooserParams {
        abstract fun getAcceptTypes(): Array<String>?
        abstract fun getTitle(): CharSequence?
        abstract fun isCaptureEnabled(): Boolean
    }

    /**
     * Keyed by the plain WebChromeClient method name, such as "onJsPrompt", not by the suffixed
     * hook name.
     */
    private val callbacks = HashMap<String, ValueProducer<*>>()

    /**
     * A second registration under the same key replaces the earlier producer.
     */
    fun setCallback(k: String, v: ValueProducer<*>) {
        callbacks[k] = v
    }

    /**
     * Returns null when no producer is registered under "getDefaultVideoPoster" or when the
     * producer yields something other than a Bitmap.
     */
    open fun getDefaultVideoPoster2(): Bitmap? {
        val cb = callbacks["getDefaultVideoPoster"]
        val result = cb?.run() as? Bitmap
        return result
    }

    abstract fun onGeolocationPermissionsShowPrompt2(origin: String?, callback: GeolocationPermissions.Callback?)
    abstract fun onGeolocationPermissionsHidePrompt()

    abstract fun onJsAlert2(
        view: View?,
        url: String?,
        message: String?,
        result: Cancellable2?
    ): Boolean

    abstract fun onJsConfirm2(
        view: View?,
        url: String?,
        message: String?,
        result: Cancellable2?
    ): Boolean

    /**
     * Void hooks run the producer only for its side effects and ignore its return value.
     */
    open fun onPermissionRequest3(request: PermissionRequest?) {
        val cb = callbacks["onPermissionRequest"]
        cb?.run()
    }

    open fun onCloseWindow3(window: View?) {
        val cb = callbacks["onCloseWindow"]
        cb?.run()
    }

    open fun onConsoleMessage3(consoleMessage: ConsoleMessage?): Boolean {
        val cb = callbacks["onConsoleMessage"]
        val result = cb?.run()
        // A null or non-Boolean result counts as false.
        return result as? Boolean ?: false
    }

    open fun onProgressChanged3(view: View?, newProgress: Int) {
        val cb = callbacks["onProgressChanged"]
        cb?.run()
    }

    open fun onReceivedTitle3(view: View?, title: String?) {
        val cb = callbacks["onReceivedTitle"]
        cb?.run()
    }

    open fun onReceivedIcon3(view: View?, icon: Bitmap?) {
        val cb = callbacks["onReceivedIcon"]
        cb?.run()
    }

    abstract fun onShowFileChooser2(
        webView: View?,
        filePathCallback: ValueCallback5<Array<Uri>?>?,
        fileChooserParams: FileChooserParams?
    ): Boolean

    open fun onJsPrompt2(
        view: View?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsApiHandler2?
    ): Boolean {
        // The prompt outcome depends only on the "onJsPrompt" producer. For example, a producer
        // returning the string "true" still yields false, because only a Boolean survives the
        // cast.
        val cb = callbacks["onJsPrompt"]
        val result = cb?.run()
        return result as? Boolean ?: false
    }

    abstract fun onShowCustomView2(view: View?, callback: WebChromeClient.CustomViewCallback?)
    abstract fun openFileChooser3(
        uploadMsg: ValueCallback5<Uri?>?,
        acceptType: String?,
        capture: String?
    )

    abstract fun getVideoLoadingProgressView3(): View?
}
