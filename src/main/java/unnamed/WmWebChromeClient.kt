package unnamed

import android.webkit.ConsoleMessage
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.websdk.wmwebview.WmWebView

class WmWebChromeClient(webView: WmWebView) : WmWebChromeDelegate(webView) {

    /**
     * This always defers to the delegate, so its result decides whether the message counts as
     * handled.
     */
    override fun onConsoleMessage2(consoleMessage: ConsoleMessage): Boolean {
        // Only the default log tag is read; the console message itself is not logged here.
        LogTag.DEFAULT
        return super.onConsoleMessage2(consoleMessage)
    }

}
