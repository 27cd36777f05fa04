/*
 * Shows a web page with no header over a transparent background. The header is hidden in
 * initialHeaderView, and resetHeaderView is left empty. The web view's software layer and
 * transparent background are applied in a posted task. A callback_action of 220 reveals the web
 * view and hides the failure view, and each finished page reports progress 100.
 */
package com.tencent.wemeet.sdk.activityguide

import android.graphics.Color
import android.view.View
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.websdk.wmwebview.WmWebView

class TransparentWebViewActivity : GestureUIWebViewActivity() {

    override fun initialHeaderView() {
        super.initialHeaderView()
        getMContentView()?.apply {
            getWebViewHeaderView()?.visibility = View.GONE

            setBackgroundColor(Color.TRANSPARENT)
            getWebView()?.let { webView ->
                webView.post {
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    webView.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    /**
     * Left empty so the base class does not restore the header that was hidden above.
     */
    override fun resetHeaderView() {
    }

    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // callback_action must be a Long, otherwise this cast throws.
        val callbackType = newValue["callback_action"] as Long
        if (callbackType.toInt() == 220) {
            getMContentView()?.apply {
                getWebView()?.visibility = View.VISIBLE
                loadFailedView.visibility = View.GONE
            }
        }
    }

    override fun onPageFinish(view: WmWebView?, url: String) {
        super.onPageFinish(view, url)
        val initData = mapOf("process" to 100, "view_id" to 1)
        // Reports full progress with view_id 1 through event 6 each time a page finishes.
        handleWebViewEvent(6, initData)
    }
}
