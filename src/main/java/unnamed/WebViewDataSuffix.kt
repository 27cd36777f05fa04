/*
 * Gives each non-main process its own WebView data directory suffix, derived from the process
 * name. The suffix is applied only on Android P and later, where setDataDirectorySuffix exists.
 */
package unnamed

import android.os.Build
import android.webkit.WebView
import com.tencent.wework.common.utils.WwUtil

object WebViewDataSuffix {

    val processSuffix: String
        get() {
            val processName = WwUtil.getCurrentProcessName(WwUtil.f)
            // In the main process the suffix is empty; otherwise "com.a:b" becomes "com_a_b".
            return if (WwUtil.isMainProcess()) {
                ""
            } else {
                processName.replace(":", "_").replace(".", "_")
            }
        }


    fun applyDataDirectorySuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android requires this call before any WebView is created in the process and throws
            // otherwise.
            WebView.setDataDirectorySuffix(processSuffix)
        }
    }

}
