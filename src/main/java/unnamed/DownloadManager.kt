package unnamed

import android.content.Context

interface WebViewInitializer {
    fun start(context: Context, onCompleted: () -> Unit, onResult: (Boolean) -> Unit)

    fun setDownloadCallbacks(
        onStart: (Int) -> Unit,
        onProgress: (Int) -> Unit,
        onError: (Int) -> Unit
    )

    fun setAutoStart(autoStart: Boolean)

    fun pauseDownload()
    fun cancel()
    fun resumeDownload()

    /** Starts downloading the engine core now (the engine cannot be loaded). */
    fun startDownload()

    /** Whether the core may be downloaded over a mobile network. */
    fun setAllowMobileDownload(allowed: Boolean)
}
