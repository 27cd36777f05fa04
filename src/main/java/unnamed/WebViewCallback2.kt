/*
 * Callback interface for WmWebView events. Only shouldOverrideUrlLoading has a default, which
 * returns false, so implementers must supply the other three methods.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import androidx.annotation.RequiresApi
import com.tencent.wemeet.websdk.wmwebview.WmWebView

interface WebViewCallback2 {
    fun shouldOverrideUrlLoading(view: WmWebView, url: String): Boolean {
        return false
    }

    /**
     * Requires API level 23 (M), so callers must check the platform version before calling it.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun onRequestIntercepted(
        view: WmWebView,
        request: WebResourceRequest,
        error: ErrorInfo2
    )

    fun onPageStarted(view: WmWebView?, url: String)
    fun onReceivedIcon(view: WmWebView?, url: String?, icon: Bitmap?)
}
