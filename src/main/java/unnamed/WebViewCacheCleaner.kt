/*
 * Clears cached web view data for the X5 and XWeb engines, touching each only if it has been
 * initialized, so both may run in one call.
 */
package unnamed

import com.tencent.smtt.sdk.QbSdk
import com.tencent.wework.launch.api.ICore
import com.tencent.xweb.XWebSdk

object WebViewCacheCleaner {

    fun clearAllWebViewCache(includeDiskFiles: Boolean) {
        if (ICore.get().hasX5Inited()) {
            // includeDiskFiles is passed to both engines unchanged; X5 also receives the current
            // top activity.
            QbSdk.clearAllWebViewCache(ActivityStackManager.get().topActivity, includeDiskFiles)
        }

        if (ICore.get().hasXWebInited()) {
            XWebSdk.clearAllWebViewCache(includeDiskFiles)
        }
    }
}
