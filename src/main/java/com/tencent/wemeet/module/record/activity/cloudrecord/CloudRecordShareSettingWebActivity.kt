/*
 * Shows cloud recording share settings in a web view. Once the web view and its view model are
 * ready, it forwards the launching intent's "id", "url" and "from" extras to the
 * "CloudRecordSettingPlugin" module. It also reworks the nav bar so the refresh button is hidden
 * and the close button uses the web view close selector and acts as Back.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import android.view.View
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.DrawableResources
import unnamed.ViewIds6

class CloudRecordShareSettingWebActivity : GestureUIWebViewActivity() {

    companion object {
        private const val RECORD_SETTING_MODULE = "CloudRecordSettingPlugin"
    }

    private fun onCloseButtonClick(view: View) {
        onBackPressed()
    }

    override fun initialHeaderView() {
        // The header is looked up before the base setup runs, and it is null if mContentView is
        // missing or has no such view; the tweaks are then skipped.
        val headerView = mContentView?.findViewById<WebViewNavBar>(ViewIds6.cloud_record_setting_view)
        super.initialHeaderView()
        headerView?.let {
            it.setRefreshBtnVisible(false)
            it.setCloseBtnImageRes(DrawableResources.wm_components_webview_close_selector)
            it.setCloseBtnClickListener { view -> onCloseButtonClick(view) }
        }
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "jordan_cloud, ${intent.extras}", null, "unknown_file", "unknown_method", 0)
        // Each missing extra is sent as an empty string, so the map never holds null values.
        handleExternalAction(
            RECORD_SETTING_MODULE,
            16,
            mapOf("id" to (intent.extras?.getString("id") ?: ""), "url" to (intent.extras?.getString("url") ?: ""), "from" to (intent.extras?.getString("from") ?: ""))
        )
    }

    /**
     * Reapplies only the hidden refresh button and the close icon. The click listener set in
     * initialHeaderView is not set again here.
     */
    override fun resetHeaderView() {
        webViewHeaderView?.let {
            it.setRefreshBtnVisible(false)
            it.setCloseBtnImageRes(DrawableResources.wm_components_webview_close_selector)
        }
    }

}
