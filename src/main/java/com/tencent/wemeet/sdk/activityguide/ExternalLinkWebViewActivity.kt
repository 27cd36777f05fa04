/*
 * Opens an external link in a gesture web view only after the link check allows it. handleIntent
 * reads the toolbar flag and back path from the intent. With no back path, every other activity is
 * finished, and a destination_path extra triggers a global navigation to that destination. The
 * actual load waits for onReceiveExternalUrlCheckResult, which shows either the web view or the
 * failure view. The reload button sends the same check request (action 12) to the view model
 * again.
 */
package com.tencent.wemeet.sdk.activityguide

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGlobally
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 加载外链的 WebView，是否加载由外链检查结果决定。
 * 需要外部传入源路径以决策是否更新 webview 历史栈。
 */
class ExternalLinkWebViewActivity : GestureUIWebViewActivity() {

    /**
     * Set only from the check result; it also gates loading in onReceiveUAResult.
     */
    var isLegalURL = false
    /**
     * Empty means no source path was given, which decides both stack clearing and the close
     * button's icon and label.
     */
    var backPath = ""
    var bottomToolbarEnable = true

    private fun clearWebStack() {
        if (TextUtils.isEmpty(backPath)) {
            // 没有源路径时，关闭除当前页面外的所有界面
            ActivityStackManager.INSTANCE.finishAllExceptThis(this)
        }
    }

    private fun handleBackPath(intent: Intent) {
        clearWebStack()
        navigateDestination(intent)
    }

    private fun navigateDestination(intent: Intent) {
        val path = intent.getStringExtra("destination_path") ?: ""
        if (TextUtils.isEmpty(path)) {
            return
        }
        val url = intent.getStringExtra("url") ?: ""
        val scheme = intent.getStringExtra("scheme_url") ?: ""
        // The current url becomes the new page's back_path and destination_path becomes its url,
        // so the page passes itself along as the source.
        webNavigateGlobally(
            scheme, mapOf(
                "bottom_toolbar" to if (bottomToolbarEnable) "1" else "0",
                "back_path" to url,
                "url" to path,
                "scheme_url" to scheme
            )
        )
    }

    override fun handleIntent() {
        super.handleIntent()
        // A missing extra defaults to "1". For example, "0" turns the toolbar off and sets the
        // bottom bar status to "2".
        bottomToolbarEnable = (intent.getStringExtra("bottom_toolbar") ?: "1").toInt() == 1
        if (!bottomToolbarEnable) {
            setBottomBarStatus("2")
        }
        backPath = intent.getStringExtra("back_path") ?: ""
        handleBackPath(intent)
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        // Requests the check for the loading URL; the reload button repeats this request rather
        // than reloading the web view directly.
        viewModel.handle(12, mapOf("url" to getNotNullLoadingUrl()))
        getMContentView()?.reloadingBtn?.setOnClickListener {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "btn_reloading",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            viewModel.handle(12, mapOf("url" to getNotNullLoadingUrl()))
        }
    }

    private fun setCloseBtnImageRes() {
        val resId =
            if (TextUtils.isEmpty(backPath)) {
                R.drawable.wm_webview_close_normal
            } else {
                R.drawable.wm_back_normal
            }
        val strId =
            if (TextUtils.isEmpty(backPath)) {
                R.string.wm_abt_common_close
            } else {
                R.string.wm_abt_common_back
            }
        getWebViewHeaderView()?.setCloseBtnImageRes(resId, strId)
    }

    override fun initialHeaderView() {
        super.initialHeaderView()
        if (getMContentView() != null) {
            getWebViewHeaderView()?.setRefreshBtnVisible(false)
            setCloseBtnImageRes()
            getWebViewHeaderView()?.setCloseBtnClickListener {
                // Closing first navigates back in the web view, then reports the tap to the view
                // model with view_id 3 and the URL.
                goBackInWebView()
                viewModel.handle(
                    10,
                    mapOf("view_id" to 3, "url" to getNotNullLoadingUrl())
                )
            }
        }
    }

    override fun onProgressChanged(curProgress: Int) {
        super.onProgressChanged(curProgress)
        reportProcessData(curProgress, 3, getNotNullLoadingUrl())
    }

    override fun onReceiveExternalUrlCheckResult(value: Map<String, Any>) {
        super.onReceiveExternalUrlCheckResult(value)
        // can_open must be present and Boolean, because a missing or non-Boolean value makes this
        // cast throw.
        isLegalURL = value["can_open"] as Boolean
        getMContentView()?.apply {
            if (isLegalURL) {
                getWebView()?.visibility = View.VISIBLE
                getWebView()?.loadUrlChecked(getLoadingUrl())
                loadFailedView.visibility = View.GONE
            } else {
                getWebView()?.visibility = View.GONE
                getWebView()?.stopLoading()
                loadFailedView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Does not call super. It loads the URL only after the check has allowed it, so a UA result
     * that arrives before a permitting check loads nothing.
     */
    override fun onReceiveUAResult() {
        if (isLegalURL) {
            getWebView()?.loadUrlChecked(getLoadingUrl())
        }
    }
}
