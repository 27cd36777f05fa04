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
}
