package unnamed

import com.tencent.smtt.sdk.QbSdk
import com.tencent.xweb.XWebSdk

object WebViewCacheCleaner {

    /**
     * Only engines that have initialised are cleared, and both may be cleared in one call.
     */
    fun clearAllWebViewCache(includeDiskFiles: Boolean) {
        if (WebKitState.get().hasX5Inited()) {
            QbSdk.clearAllWebViewCache(ActivityStackManager.get().topActivity, includeDiskFiles)
        }

        if (WebKitState.get().hasXWebInited()) {
            XWebSdk.clearAllWebViewCache(includeDiskFiles)
        }
    }
}
