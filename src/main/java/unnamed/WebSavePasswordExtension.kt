package unnamed

import android.webkit.ValueCallback
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension

class WebSavePasswordExtension : ProxyWebChromeClientExtension() {
    override fun onSavePassword(
        valueCallback: ValueCallback<String>,
        s: String,
        s1: String,
        s2: String,
        s3: String,
        s4: String,
        b: Boolean
    ): Boolean {
        // Always answers "false" and returns true. Only s and b are logged.
        Logger3.log("X5WebView", "onSavePassword", s, b)
        valueCallback.onReceiveValue("false")
        return true
    }
}
