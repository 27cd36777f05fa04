/*
 * Web view activity with a transparent window whose decor content is wrapped in a swipe gesture
 * layout. The companion's startWebView either opens this activity with url and title extras, or
 * hands the URL to any ACTION_VIEW handler. handleIntent takes the URL from the "url" extra, or
 * else from the intent data, and finishes on an unusable URL. The window background is cleared in
 * onCreateSafely, and the decor is re-parented in onPostCreate, once the content view exists.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ActivityTranslucentUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.ActivityNavController
import unnamed.ActivityStarter
import unnamed.NotificationStrings

open class GestureUIWebViewActivity : UIWebViewActivity(), ActivityNavController {
    companion object {
        private const val KEY_WEB_VIEW_TITLE = "web_view_title"
        private const val KEY_URL = "url"
        private const val KEY_WEBVIEW_TITLE = "title"
        private const val KEY_WEBVIEW_TITLE_FIXED = "title_fixed"

        /**
         * newTaskFlag only affects the external ACTION_VIEW path. In each path, any exception is
         * logged and swallowed, so callers get no failure signal. A missing browser or a
         * SecurityException also shows a toast.
         */
        fun startWebView(
            context: Context,
            url: String,
            applyTranslucentEffect: Boolean = true,
            webViewTitle: String = "",
            newTaskFlag: Boolean = false,
        ) {
            if (applyTranslucentEffect) {
                try {
                    // No title_fixed extra is set here, so this title only arrives through
                    // web_view_title.
                    val intent = Intent(context, GestureUIWebViewActivity::class.java).apply {
                        putExtra(KEY_URL, url)
                        putExtra(KEY_WEB_VIEW_TITLE, webViewTitle)
                    }
                    ActivityStarter.startActivity(context, intent, null)
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "start activity exception: ${e.message}", null,
                        "unknown_file", "unknown_method", 0)
                }
            } else {
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (newTaskFlag) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    ActivityStarter.startActivity(context, intent, null)
                } catch (ae: ActivityNotFoundException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "browser not found", null,
                        "unknown_file", "unknown_method", 0)
                    WmToast.makeText(context, NotificationStrings.browserUnavailable, Toast.LENGTH_SHORT).show()
                } catch (se: SecurityException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "no security", null,
                        "unknown_file", "unknown_method", 0)
                    WmToast.makeText(context, NotificationStrings.browserUnavailable, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "start activity exception: ${e.message}", null,
                        "unknown_file", "unknown_method", 0)
                }
            }
        }
    }

    private lateinit var mSwipeBackLayout: WebViewGestureLayout
    /**
     * Moves the decor's first child into the gesture layout and puts that layout in its place, so
     * every gesture goes through it first. It must run only once per activity, since a second call
     * would wrap the gesture layout itself.
     */
    private fun initSwipeBackLayout() {
        val mContentView = (window.decorView as ViewGroup)
        val decorChildView = mContentView.getChildAt(0)
        mSwipeBackLayout = WebViewGestureLayout(this)
        mSwipeBackLayout.wbUiHandler = this
        mContentView.removeView(decorChildView)
        mSwipeBackLayout.addView(decorChildView)
        mContentView.addView(mSwipeBackLayout)
    }

    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // The map must carry callback_action as a Long, or this cast throws. Only value 269 closes
        // the activity, and every other value is ignored.
        val actionType = newValue["callback_action"] as Long

        when (actionType.toInt()) {
            269 -> {
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Unlike the floating variant's exit(), this reports nothing before finishing. It only skips
     * the close animation.
     */
    override fun exit() {
        if (!isFinishing) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    open fun goPreviousPage() {
        goBack()
    }

    override fun handleIntent() {
        super.handleIntent()

        var url = intent.getStringExtra("url")
        var webViewTitle = intent.getStringExtra(KEY_WEB_VIEW_TITLE)
        val titleFixed = intent.getBooleanExtra(KEY_WEBVIEW_TITLE_FIXED, false)

        if (url.isNullOrEmpty()) {
            val data = intent.data
            if (data == null) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $url", null,
                    "unknown_file", "unknown_method", 0)
                finish()
                return
            }
            url = data.toString()
            if (url.isEmpty() || url == "wemeet://page/webview") {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $url", null,
                    "unknown_file", "unknown_method", 0)
                finish()
                return
            }
        }

        // When title_fixed is true, the "title" extra replaces web_view_title, even if it is null
        // or empty.
        if (titleFixed) {
            webViewTitle = intent.getStringExtra(KEY_WEBVIEW_TITLE)
        }

        // A non-empty title turns off useWebTitle, so the page's own title does not replace it.
        if (!webViewTitle.isNullOrEmpty()) {
            useWebTitle = false
            this.webViewTitle = webViewTitle
        }

        loadingUrl = url
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // 移除窗口默认背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.background = null
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initSwipeBackLayout()
    }

    override fun toggleNavBar(show: Boolean) {
        if (show) showBottomNavBar() else hiddenBottomNavBar()
    }

    /**
     * The result of the conversion to translucent is passed straight back to the caller.
     */
    override fun prepareCloseActivity(): Boolean =
        ActivityTranslucentUtil.convertToTranslucent(this)
}
