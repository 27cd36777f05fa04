/*
 * Defines the base activity that hosts a WmWebView and relays page events, JS calls and
 * file-picker results to its viewModel. Most of the page callbacks are open no-op hooks for
 * subclasses to override. The handle* methods forward calls to viewModel.handle with an action
 * code and a map, after checking isViewModelAlive where they do. onActivityResult completes a
 * file-chooser or camera request by passing the chosen or captured Uri, or null, to
 * mFilePathCallback.
 */
package com.tencent.wemeet.components.webview.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.WebviewOOMDetector
import com.tencent.wemeet.sdk.base.BaseRemoteActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import unnamed.ErrorInfo2

/**
 * webview with jsapi
 */
abstract class JsWebViewActivity : BaseRemoteActivity() {
    /**
     * The three request codes select the result branch in onActivityResult, so a launch must use
     * the code that matches how its result is read.
     */
    companion object {
        private const val TAG = "JsWebViewActivity"
        const val FILE_CHOOSER_REQ_CODE = 10000
        const val IMAGE_CAPTURE_REQ_CODE = 10001
        const val VIDEO_CAPTURE_REQ_CODE = 10002
        // js api data transfer limit, 100k
        const val JSAPI_DATA_TRANSFER_LIMIT = 100 * 1024
    }

    /**
     * Receives the result of a chooser or capture request: an array with one Uri on success, or
     * null on cancel or missing data.
     */
    internal var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Serves as the result for image and video captures instead of the returned Intent, and is
     * cleared after either request code is handled.
     */
    internal var mPendingCameraMediaUri: Uri? = null

    /**
     * 拦截url回调
     */
    open fun shouldOverrideUrlLoading(view: WmWebView, url: String): Boolean {
        // Every intercepted URL is recorded and has its cookies synced before the method returns,
        // so an override should call super to keep both.
        WebviewOOMDetector.recordUrl(url)
        CookieUtil.syncCookies(url)
        return false
    }

    /**
     * 上报webview加载页面标记
     */
    open fun handleSetLoadTag(load_tag: String) {
        // Reports the tag under the key "load_tag" with action code 0 and does not check
        // isViewModelAlive first.
        viewModel.handle(0, mapOf("load_tag" to load_tag))
    }

    /**
     * 加载页面失败回调
     */
    open fun onReceiveError(view: WmWebView, request: WebResourceRequest, error: ErrorInfo2) {}

    /**
     * 加载页面进度回调
     */
    open fun onProgressChanged(curProgress: Int) {}

    /**
     * 网页标题回调
     */
    open fun onReceivedTitle(title: String) {}

    /**
     * url被重定向回调
     */
    open fun onUrlOverrideLoading() {}

    /**
     * 开始加载某个页面的回调
     */
    open fun onLoadUrlStart(url: String) {}

    /**
     * 页面开始加载的回调
     */
    open fun onPageStart(view: WmWebView?, url: String?, favicon: Bitmap?) {

    }

    /**
     * 页面加载结束的回调
     */
    open fun onPageFinish(view: WmWebView?, url: String) {

    }

    /**
     * 隐藏自定义view
     */
    open fun onHideCustomView() {}

    /**
     * 显示自定义view
     */
    open fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {

    }

    /**
     * 处理call js的请求，参数按JSAPI_DATA_TRANSFER_LIMIT分段传递
     */
    open fun handleJsRequest(url: String, params: String) {
        // The text is split into slices of at most 102400 characters, each sent as its own call
        // with action code 24. For example, 250000 characters give slices 0–102400, 102400–204800
        // and 204800–250000, and only the last has isTransferComplete true. An empty string sends
        // nothing.
        for (i in 0 until params.length step JSAPI_DATA_TRANSFER_LIMIT) {
            val end = i + JSAPI_DATA_TRANSFER_LIMIT
            val transferEntity = params.subSequence(i, if (end > params.length) params.length else end)
            // The end > length - 1 test marks the final slice even when the length is an exact
            // multiple: for 204800 characters, the second slice has end 204800 > 204799.
            viewModel.handle(24, mapOf(Pair("url", url), Pair("params", transferEntity), Pair("isTransferComplete", end > params.length - 1)))
        }
    }

    /**
     * 转发WebView事件给viewModel
     */
    fun handleWebViewEvent(action: Int, param: Map<String, Any> = emptyMap()) {
        // Without a live viewModel the event is logged and dropped rather than queued.
        if (!isViewModelAlive()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleWebViewEvent: viewModel is not initialized.", null, "unknown_file", "unknown_method", 0)
            return
        }
        // The "param" key is added only when the map has entries, so the receiver sees no key
        // rather than an empty map.
        if (param.isEmpty()) {
            viewModel.handle(3, mapOf(Pair("action", action)))
        } else {
            viewModel.handle(3, mapOf(Pair("action", action), Pair("param", param)))
        }
    }

    /**
     * 转发带module的WebView事件给viewModel
     */

    fun handleWebViewEvent(module: String, action: Int, param: Map<String, Any> = emptyMap()) {
        if (!isViewModelAlive()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleWebViewEvent: viewModel is not initialized.", null, "unknown_file", "unknown_method", 0)
            return
        }
        if (param.isEmpty()) {
            // Same action code 3 as the overload above, with a "module" key added to the map.
            viewModel.handle(3, mapOf(Pair("module", module), Pair("action", action)))
        } else {
            viewModel.handle(3, mapOf(Pair("module", module), Pair("action", action), Pair("param", param)))
        }
    }

    /**
     * 转发外部动作给viewModel
     */
    fun handleExternalAction(module: String, action: Int, param: Map<String, Any> = emptyMap()) {
        if (!isViewModelAlive()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleExternalAction: viewModel is not initialized.", null, "unknown_file", "unknown_method", 0)
            return
        }

        if (param.isEmpty()) {
            // External actions use action code 2 instead of 3 but follow the same
            // module/action/param map layout and empty-param rule.
            viewModel.handle(2, mapOf(Pair("module", module), Pair("action", action)))
        } else {
            viewModel.handle(2, mapOf(Pair("module", module), Pair("action", action), Pair("param", param)))
        }
    }

    /**
     * 处理结果返回
     * @param requestCode 请求code
     * @param resultCode 返回结果码
     * @param data 返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            FILE_CHOOSER_REQ_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The file chooser's result is read from the returned Intent's data string
                        // and parsed back into a single Uri.
                        val result = data?.dataString
                        if (result != null) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$result", null, "unknown_file", "unknown_method", 0)
                            mFilePathCallback?.onReceiveValue(arrayOf(Uri.parse(result)))
                        } else {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:file chooser request result is null", null, "unknown_file", "unknown_method", 0)
                            mFilePathCallback?.onReceiveValue(null)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:file chooser request canceled", null, "unknown_file", "unknown_method", 0)
                        mFilePathCallback?.onReceiveValue(null)
                    }
                }
            }
            IMAGE_CAPTURE_REQ_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Capture requests ignore the returned Intent. Success depends on a Uri
                        // stored in mPendingCameraMediaUri before the capture started.
                        if (mPendingCameraMediaUri != null) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$mPendingCameraMediaUri", null, "unknown_file", "unknown_method", 0)
                            mFilePathCallback?.onReceiveValue(arrayOf(mPendingCameraMediaUri!!))
                        } else {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:image capture request result is null", null, "unknown_file", "unknown_method", 0)
                            mFilePathCallback?.onReceiveValue(null)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:image capture request canceled", null, "unknown_file", "unknown_method", 0)
                        mFilePathCallback?.onReceiveValue(null)
                    }
                }
                // Cleared for every result code, so a stale Uri from this capture cannot be
                // returned by a later one.
                mPendingCameraMediaUri = null
            }
            VIDEO_CAPTURE_REQ_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (mPendingCameraMediaUri != null) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$mPendingCameraMediaUri", null, "unknown_file", "unknown_method", 0)
                            mFilePathCallback?.onReceiveValue(arrayOf(mPendingCameraMediaUri!!))
                        } else {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:video capture request result is null", null, "unknown_file", "unknown_method", 0)
                            mFilePathCallback?.onReceiveValue(null)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:video capture request canceled", null, "unknown_file", "unknown_method", 0)
                        mFilePathCallback?.onReceiveValue(null)
                    }
                }
                mPendingCameraMediaUri = null
            }
        }
        // Runs after every branch, including request codes this class does not handle.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
