/*
 * Contract for passing a web view's chrome events to an implementer: console messages, load
 * progress, page title, and showing or hiding a custom view.
 */
package unnamed

import android.view.View
import android.webkit.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient

interface WebChromeClientCallback {
    public fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean
    public fun onProgressChanged(progress: Int)
    public fun onReceivedTitle(title: String)
    public fun onHideCustomView()
    public fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?)
}
