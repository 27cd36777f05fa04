/*
 * Idle-queue task that warms up the web layer one step per call. It first creates the web view
 * container, then obtains one reusable web view marked as preload, and returns 2 after either
 * step. Once both exist, it starts the service worker if the web process worker is neither running
 * nor starting, and returns 1.
 */
package unnamed

import com.tencent.wemeet.components.webview.preload.WebAccelerator
import com.tencent.wemeet.components.webview.view.ReuseWebView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * webview 预加载任务
 */
class WebPreloadTask : Task2(IdleTaskQueue.getDefaultTaskType()) {

    override fun getKind(): Int {
        if (WebViewContainerHolder.getWebViewContainer() == null) {
            WebViewContainerHolder.createWebViewContainer()
            LogTag.DEFAULT.w { "AppLog-SyncPerformance 1 webview container preload tough" }
            return 2
        }
        if (ReuseWebView.count() == 0) {
            ReuseWebView.obtain(AppGlobals.application)?.also { webView ->
                webView.isPreload = true
            }
            LogTag.DEFAULT.w { "AppLog-SyncPerformance 2 webview view preload tough" }

            return 2
        }

        // Reached only after both preload steps were done on earlier calls.
        if (!WebProcessMonitor.isWorkerRunning() && !WebProcessMonitor.isWorkerStarting()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "web process restart, then start service worker", null,
                "unknown_file", "unknown_method", 0)
            WebAccelerator.startServiceWorker()
        }

        return 1
    }


}
