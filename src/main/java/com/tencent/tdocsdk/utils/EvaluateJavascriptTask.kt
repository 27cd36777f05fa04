package com.tencent.tdocsdk.utils

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import unnamed.getClassTag

/**
 * Implements () -> Unit so it can be passed to ThreadManager.runOnUiThread, because WebView calls
 * need the UI thread.
 */
class EvaluateJavascriptTask(private val view: WebView, private val callbackID: Int?, private val call: String, private val callback: ((value: String) -> Unit)?) : () -> Unit {
    override fun invoke() {
        // A callback ID of -1 means there is none, so the script itself is logged
        OfflineSDK.logger.d("tdocOfflineSdk_${view.getClassTag()}", "evaluateJavascriptOnUIThread ${if (callbackID != -1) "callbackID:$callbackID" else call}")
        view.evaluateJavascript(call, callback)
    }

}
