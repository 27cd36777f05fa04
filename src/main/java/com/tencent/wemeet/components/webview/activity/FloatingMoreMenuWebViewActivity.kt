/*
 * Hosts a web page whose header close button, exit() and the back key all report a "UIPlugin"
 * action (code 184) carrying the current businessId before the activity closes. It also drives a
 * tip popover anchored to a view inflated from a floating stub. showPopTip only builds and
 * configures the popover. A later setPopTipsVisible(true) inflates the stub if needed and shows
 * the popover over it, while setPopTipsVisible(false) hides both.
 */
package com.tencent.wemeet.components.webview.activity

import android.view.Gravity
import android.view.View
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import unnamed.ActivityNavController
import unnamed.DrawableRes
import unnamed.NotificationStrings

open class FloatingMoreMenuWebViewActivity : MoreMenuWebViewActivity(), ActivityNavController {
    private var webFloatingInflatedView: View? = null

    /**
     * Runs once the web view and view model are ready, because webViewHeaderView may still be null
     * before then and apply would skip it. The close click is wrapped in a throttle listener with
     * 300 as its interval, so rapid taps don't report or finish repeatedly.
     */
    private fun initWebHeaderView() {
        webViewHeaderView?.apply {
            setCloseBtnImageRes(DrawableRes.closeIcon, NotificationStrings.closeButtonDescription)
            setCloseBtnClickListener(
                OnThrottleClickListener(
                    {
                        reportUiPluginClosed()
                        finish()
                    },
                    300
                )
            )
        }
    }

    override fun exit() {
        // The isFinishing guard keeps a second exit() from reporting the close again, and the zero
        // transition arguments suppress the close animation.
        if (!isFinishing) {
            reportUiPluginClosed()

            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun onBackPressed() {
        reportUiPluginClosed()
        super.onBackPressed()
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        initWebHeaderView()
    }

    fun reportUiPluginClosed() {
        handleExternalAction(
            "UIPlugin",
            184,
            mapOf("business_Id" to businessId)
        )
    }

    /**
     * Reported as "0" unless setBusinessId has been called first.
     */
    private var businessId: String = "0"
    fun setBusinessId(businessId: String) {
        this.businessId = businessId
    }

    // tips功能
    private var popTips: WMPopovers? = null

    fun setPopTipsVisible(visible: Boolean) {
        mContentView?.apply {
            if (binding.webFloatingStub.layoutResource > 0) {
                // The listener is registered before the visibility change, so the first VISIBLE
                // inflates the stub and stores the inflated view before the popover below looks
                // for its anchor. A first call with visible=false only sets the stub to GONE and
                // inflates nothing, which leaves no anchor.
                if (webFloatingInflatedView == null) {
                    binding.webFloatingStub.setOnInflateListener { _, inflated -> webFloatingInflatedView = inflated }
                }
                binding.webFloatingStub.visibility = if (visible) View.VISIBLE else View.GONE
            }
            popTips?.let {
                if (!visible) {
                    it.dismiss()
                } else {
                    // The popover is shown only once an inflated anchor exists. Without one,
                    // nothing is shown.
                    webFloatingInflatedView?.let { parentView ->
                        it.show(parentView)
                    }
                }
            }
        }
    }

    fun showPopTip(tips: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tips: $tips", null, "unknown_file", "unknown_method", 0)
        // Each call replaces any earlier popover without dismissing it, and it only takes effect
        // on screen through setPopTipsVisible(true). It dismisses itself after 5 * 1000 = 5000 ms.
        popTips = WMPopovers(this, Gravity.TOP, false)
        popTips?.setPopupText(tips)
        popTips?.setAutoDismissTimeout(5 * 1000L)
    }
}
