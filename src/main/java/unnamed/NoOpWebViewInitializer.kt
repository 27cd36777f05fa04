/*
 * Implements WebViewInitializer with every method body empty, so nothing is downloaded or
 * initialized. None of the passed callbacks, including onCoreInitFinished and onViewInitFinished,
 * is ever invoked.
 */
package unnamed

import android.content.Context

object NoOpWebViewInitializer : WebViewInitializer {
    override fun setDownloadCallbacks(
            onDownloadFinish: (Int) -> Unit,
            onInstallFinish: (Int) -> Unit,
            onDownloadProgress: (Int) -> Unit
    ) {
    }

    override fun start(context: Context, onCoreInitFinished: () -> Unit, onViewInitFinished: (Boolean) -> Unit) {
    }

    override fun cancel() {
    }

    override fun setAutoStart(newValue: Boolean) {
    }

    override fun pauseDownload() {
    }

    override fun resumeDownload() {
    }

    override fun startDownload() {
    }

    override fun setAllowMobileDownload(allowed: Boolean) {
    }
}
