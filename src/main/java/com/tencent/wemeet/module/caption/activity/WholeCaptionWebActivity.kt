/*
 * Shows a web page in a window sized and placed as a panel that depends on orientation, with a
 * dark background and a custom header. initUI runs on create and again on each configuration
 * change, so the window size, position, content margin and animation follow the current
 * orientation. The page stays invisible until loading reaches 100. bindPropHandler drops callback
 * action 401 and passes every other action to the base class.
 */
package com.tencent.wemeet.module.caption.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import unnamed.CaptionDrawables
import unnamed.CaptionStyles
import unnamed.ColorCompat

class WholeCaptionWebActivity : GestureUIWebViewActivity() {
    override var rightBtnVisible: Boolean = true
    override var rightBtnImgRes = CaptionDrawables.caption_ic_close

    override fun bindPropHandler(newValue: Map<String, Any>) {
        // The value must be a Long; its int value picks the branch.
        val id = newValue["callback_action"] as Long
        when (id.toInt()) {
            401 -> {
                return
            }
            else -> {
                super.bindPropHandler(newValue)
            }
        }
    }


    private fun initUI() {
        val params = window.attributes
        val statusBarHeight = BarUtil.getStatusBarHeight()
        // Equals 48dp minus the status bar height, floored at 0; with 48dp at 144px and a 96px
        // status bar it is 48, and with a 160px bar it is 0.
        val paddingTop =
            if (DisplayUtil.dp2FixPx(48F) - statusBarHeight > 0) DisplayUtil.dp2FixPx(48F) - statusBarHeight else 0
        // In landscape the width shrinks by paddingTop and the content is pushed down 48dp; in
        // portrait the height shrinks and the margin is reset to 0.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = DeviceUtil.screenHeightPixel
            params.width = DeviceUtil.screenWidthPixel - paddingTop
            params.x = 0
            params.y = DeviceUtil.screenWidthPixel
            // The margin is changed only when the content uses FrameLayout parameters; otherwise
            // this step is skipped.
            val webViewParams = getContentView()?.layoutParams
            val realView = if (webViewParams is FrameLayout.LayoutParams) {
                webViewParams
            } else {
                null
            }
            realView?.topMargin = DisplayUtil.dp2FixPx(48F)


        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.height = DeviceUtil.screenHeightPixel - paddingTop
            params.width = DeviceUtil.screenWidthPixel
            params.x = 0
            params.y = DeviceUtil.screenHeightPixel

            val webViewParams = getContentView()?.layoutParams
            val realView = if (webViewParams is FrameLayout.LayoutParams) {
                webViewParams
            } else {
                null
            }
            realView?.topMargin = 0
        }



        // The changed attributes only take effect once they are assigned back to the window.
        window.attributes = params
        // Portrait uses the EndDialog animation; landscape and undefined orientations use
        // StartDialog.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.setWindowAnimations(CaptionStyles.EndDialog)
        } else {
            window.setWindowAnimations(CaptionStyles.StartDialog)
        }
        setWebViewBlackBackground()
    }

    /**
     * After the base header setup, the root is made transparent so only the container's web-dialog
     * background shows, and the container's bottom padding is set to 0.
     */
    override fun initialHeaderView() {
        super.initialHeaderView()
        setWebViewBlackBackground()
        getRootView().setBackgroundColor(ColorCompat.getColor(this, android.R.color.transparent))
        val webViewContainer = getContentView()
        webViewContainer?.background = ResourcesCompat.getDrawable(resources, CaptionDrawables.caption_bg_web_dialog, theme)
        getRootView().fitsSystemWindows = false
        setupWebNavBar()
        val paddedContainer = getContentView()
        paddedContainer?.setPadding(
            paddedContainer.paddingLeft,
            paddedContainer.paddingTop,
            paddedContainer.paddingRight,
            0
        )
    }

    /**
     * When a header exists, its close button is hidden and its right button finishes the activity.
     */
    private fun setupWebNavBar() {
        val header = getWebViewHeaderView()
        if (header != null) {
            header.setCloseBtnVisible(false)
            header.setRightBtnClickLister {
                finish()
            }
            updateHeaderView()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        initUI()
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        initUI()
    }

    override fun onProgressChanged(curProgress: Int) {
        super.onProgressChanged(curProgress)
        // Keeps partial page renders hidden; only a fully loaded page is shown.
        if (curProgress == 100) {
            setWebViewAlpha(1f)
        } else {
            setWebViewAlpha(0f)
        }
        val notSupportLayout = getMContentView()
        // The error layout is hidden on every progress update.
        notSupportLayout?.binding?.errorLayout?.visibility = View.GONE
    }

    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        val header = getWebViewHeaderView()
        header?.setTitleText(title)

    }

    /**
     * After the base reset, the refresh button is hidden again and the header is redrawn.
     */
    override fun resetHeaderView() {
        super.resetHeaderView()
        val header = getWebViewHeaderView()
        header?.run {
            setRefreshBtnVisible(false)
            updateHeaderView()
        }

    }
}
