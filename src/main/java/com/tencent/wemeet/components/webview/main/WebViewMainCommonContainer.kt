/*
 * Hosts one embedded X5 web view inside a constraint layout and connects it to an app view model.
 * Page events, plugin calls and console output come in from the web view and are forwarded to the
 * view model as numbered actions. The view model drives the page back through the @VMProperty
 * methods and through handleNativeCallback, which dispatches on callback_action to permissions,
 * album saving, clipboard, loading states, header updates and app launches. The web view is
 * created on attach or on the first loadUrl and is torn down on activity ON_DESTROY or on close.
 * Allow lists that arrive before it exists are held and replayed by initWebView. The header's
 * back, left, close and more buttons read shared state (backForwardEnabled, isSubPage, the share
 * sheet items) that updateRouterParams, updateTitleLayout and bindMoreMenu keep current.
 */
package com.tencent.wemeet.components.webview.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.ConsoleMessage
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webview.embedded.X5EmbeddedElements
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity as mvvmActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.ExportUtil
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.NotificationUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseDimens
import unnamed.ColorCompat
import unnamed.CommonIcons
import unnamed.DialogStrings
import unnamed.FunctionRegistry
import unnamed.JsCallbackBuilder
import unnamed.navigateTo
import unnamed.ShareMenuSheet
import unnamed.ToolbarIcons
import unnamed.WebChromeClientCallback
import unnamed.WebViewHost
import unnamed.WebViewMainBinding
import unnamed.WebViewStrings

open class WebViewMainCommonContainer : ConstraintLayout,
    MVVMStatefulView,
    WebViewHost,
    WebChromeClientCallback,
    WebViewNavBar.OnHeaderBtnClickListener {

    /**
     * Assigned first in the constructor; the load-failed view and reload button below read through
     * it on every access, so they must not be touched before inflation.
     */
    private lateinit var binding: WebViewMainBinding

    private val loadFailedView: ConstraintLayout
        get() = binding.wvLoadFailed.root

    private val reloadingBtn: Button
        get() = binding.wvLoadFailed.btnReloading

    /**
     * Receives the url from callback_action 411; while it is null such callbacks are dropped.
     */
    private var transparentCoverCallback: ((String) -> Unit)? = null

    /**
     * Null until initWebView runs and again after destroyWebView or resetTitle; every use goes
     * through ?. so calls made while it is absent do nothing.
     */
    private var webViewMain: WebViewMain? = null

    /**
     * Copy held while webViewMain is null and replayed by initWebView; it is not cleared after
     * replay, so a later re-created web view receives the same map again.
     */
    private var pendingUrlSchemeAllowList: Variant.Map? = null

    private var pendingOpenThirdAppSchemeAllowList: Variant.Map? = null

    /**
     * Set only by updateTitleLayout; picks whether back navigation is offered by the back button
     * (sub page) or the left button (top page).
     */
    private var isSubPage: Boolean = false

    /**
     * True from showShareSheet until the sheet's dismiss listener fires; updateShareMenuItems uses
     * it to close a visible sheet before replacing its items.
     */
    private var shareActionSheetShowing = false

    /**
     * Kept as a Lazy so the sheet, which needs the activity and view model, is built only on the
     * first access of shareActionSheet.
     */
    private val shareActionSheetLazy = lazy { createShareActionSheet() }

    private val shareActionSheet by shareActionSheetLazy

    /**
     * Groups of items passed to the sheet as varargs; empty at first, and after any
     * updateShareMenuItems it holds exactly one group.
     */
    private val shareActionSheetItems: MutableList<List<ShareActionSheetItem>> = mutableListOf()

    /**
     * Starts false and is set true by the constructor; updateBackForwardEnabled clears it when
     * router params carry disable_back_forward = true.
     */
    private var backForwardEnabled: Boolean = false

    /**
     * Inflates the layout into this view, enables back/forward, wires the header and lets the
     * failed view's reload button reload through refreshWebView; the web view itself is not
     * created here.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = WebViewMainBinding.inflate(LayoutInflater.from(context), this)
        backForwardEnabled = true
        initHeaderView()
        reloadingBtn.setOnThrottleClickListener {
            refreshWebView()
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.ofApp(49)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Creates the web view at most once per lifetime of webViewMain, and only when QbSdk
        // reports the X5 core can load; otherwise the first loadUrl creates it without this check.
        if (webViewMain == null && QbSdk.canLoadX5(context)) {
            initWebView()
        }
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        // The MVVM base handles the event first; on ON_DESTROY the web view is then released.
        super<MVVMStatefulView>.onActivityLifecycleEvent(event)
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroyWebView()
        }
    }

    override fun onHeaderViewBtnClicked(widgetId: String) {
        // Taps on header widgets registered by handleHeaderViewUpdate arrive here and go to
        // UIPlugin as action 7 with the widget id.
        sendPluginMessage("UIPlugin", 7, Variant.ofMap(mapOf("widgetId" to widgetId)))
    }

    override fun onProgressChanged(progress: Int) {
        // The bar hides from 80 onward, not only at 100; e.g. 50 shows the bar at 50, 85 hides it,
        // and only 100 also re-checks history for the back buttons.
        if (progress >= 80) {
            binding.progressBar.visibility = View.GONE
            if (progress == 100) {
                updateNavButtonsVisibility()
            }
        } else {
            // Visibility is only written when it changes, so repeated progress events below 80
            // just move the bar.
            if (binding.progressBar.visibility != View.VISIBLE) {
                binding.progressBar.visibility = View.VISIBLE
            }
            binding.progressBar.progress = progress
        }
    }

    override fun onReceivedTitle(title: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "third app container title : $title", null, "unknown_file", "unknown_method", 0)
        // Empty titles are ignored, so a blank title event keeps the title already shown.
        if (title.isNotEmpty()) {
            binding.webHeaderView.setTitleText(title)
        }
    }

    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        // A null message still logs, with the text "null" in each of the four slots; returning
        // true tells the chrome client the message was handled.
        val text = buildString {
            append(" ")
            append(message?.message())
            append(", ")
            append(message?.lineNumber())
            append(",  ")
            append(message?.messageLevel())
            append(", ")
            append(message?.sourceId())
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, text, null, "unknown_file", "unknown_method", 0)
        return true
    }

    override val activity: Activity
        get() = this.mvvmActivity

    override fun handleAction(action: Int, params: Variant.Map) {
        viewModel.handle(action, params)
    }

    override fun handleWebViewEvent(action: Int, param: Map<String, Any>) {
        // Events arriving while no view model is attached are logged and dropped.
        if (!isViewModelAttached) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleWebViewEvent: viewModel is not attached.", null, "unknown_file", "unknown_method", 0)
            return
        }

        // The event is sent as view model action 3; the param key is left out when the map is
        // empty, so the receiver then sees only action.
        if (param.isEmpty()) {
            viewModel.handle(
                3, Variant.ofMap(
                    "action" to action
                )
            )
        } else {
            viewModel.handle(
                3, Variant.ofMap(
                    "action" to action,
                    "param" to param
                )
            )
        }
    }

    /**
     * Hands an action of the web plugin [module] to the view model as action 2, as
     * JsWebViewActivity.handleExternalAction does for the web screens.
     */
    fun handleExternalAction(module: String, action: Int, param: Map<String, Any>?) {
        if (!isViewModelAttached) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleExternalAction: viewModel is not attached.", null, "unknown_file", "unknown_method", 0)
            return
        }

        // Null and empty params are both sent without a param key.
        if (param.isNullOrEmpty()) {
            viewModel.handle(2, Variant.ofMap("module" to module, "action" to action))
        } else {
            viewModel.handle(2, Variant.ofMap("module" to module, "action" to action, "param" to param))
        }
    }

    override fun hasAttachViewModel(): Boolean = isViewModelAttached

    /**
     * Null when no web view exists yet; reportUserAgent passes that null on as user_agent.
     */
    fun getCurrentUserAgent(): String? = webViewMain?.settings?.getUserAgent()

    /**
     * Left empty, so requests to show or hide a custom full-screen view have no effect.
     */
    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
    }

    override fun onHideCustomView() {
    }

    fun setTransparentCoverCallback(cb: (String) -> Unit) {
        transparentCoverCallback = cb
    }

    private fun logValueCallback(value: String?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback:$value", null, "unknown_file", "unknown_method", 0)
    }

    private fun closeThirdApp() {
        // With no view model attached nothing happens and the web view is kept; otherwise action
        // 28 for OpenAppPlugin is sent before the web view is destroyed.
        if (!isViewModelAttached) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "close third app: viewModel is not attached.", null, "unknown_file", "unknown_method", 0)
            return
        }
        viewModel.handle(28, Variant.ofMap("module" to "OpenAppPlugin"))
        destroyWebView()
    }

    private fun updateBackForwardEnabled(routerParams: Variant.Map) {
        // Back/forward stays enabled unless the key is present and true; a missing key or false
        // both give true.
        backForwardEnabled = !(routerParams.has("disable_back_forward")
                && routerParams.getBoolean("disable_back_forward"))
    }

    private fun convertPermissionResult(Bool: Int): Int {
        // Maps a PackageManager check result to the JS permission codes; any value other than
        // granted or denied is logged and reported as not sure.
        return when (Bool) {
            // 同意权限授权
            PackageManager.PERMISSION_GRANTED -> PermissionJSResult.PermissionGranted.result
            // 拒绝权限授权
            PackageManager.PERMISSION_DENIED -> PermissionJSResult.PermissionDenied.result
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown PERMISSION_RESULT $Bool", null, "unknown_file", "unknown_method", 0)
                PermissionJSResult.PermissionNotSure.result
            }
        }
    }

    private fun mapPermissionName(p: String): String {
        // Translates the web permission names to Android permissions; any other name yields an
        // empty string.
        return when (p) {
            "photo" -> Manifest.permission.READ_EXTERNAL_STORAGE
            "phone" -> Manifest.permission.CALL_PHONE
            "calendar" -> Manifest.permission.WRITE_CALENDAR
            else -> ""
        }
    }

    private fun destroyWebView() {
        // Clears the header titles before releasing the web view and leaves webViewMain null, so
        // the next loadUrl or attach builds a new one.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy", null, "unknown_file", "unknown_method", 0)
        binding.webHeaderView.setTitleText("")
        binding.webHeaderView.setSubTitleText("")
        webViewMain?.destroy()
        webViewMain = null
    }

    /**
     * destination 为 "1" 时按 schema 路由打开页面，并按需带上 cookie
     */
    private fun openPage(
        url: String, target: Map<*, *>,
        jsPageJumpChoice: String,
        openAppParamData: Map<*, *>
    ) {
        // A missing destination or schema reads as empty; a present value that is not a String
        // throws ClassCastException from the cast.
        val openType = if (target.containsKey("destination")) {
            target["destination"] as String
        } else {
            ""
        }
        val schema = if (target.containsKey("schema")) {
            target["schema"] as String
        } else {
            ""
        }
        // Cookies are attached for every jump choice except "1".
        val isLogined = !TextUtils.equals(jsPageJumpChoice, "1")

        // Only destination "1" opens anything; any other destination returns without effect.
        if (TextUtils.equals(openType, "1")) {
            val extras = Bundle()
            val scheme =
                if (schema.isEmpty()) "wemeet://page/webview" else schema
            extras.putString("url", url)

            openAppParamData.apply {
                if (isLogined && openAppParamData.isNotEmpty()) {
                    // Joins params as key=value pairs; e.g. {a=1, b=2} builds "a=1;b=2;" and the
                    // trailing ";" is then stripped to "a=1;b=2".
                    val cookie = buildString {
                        openAppParamData.forEach {
                            append("${it.key}=${it.value};")
                        }
                    }
                    val openWithCookie = cookie.removeSuffix(";")
                    extras.putString("cookie", openWithCookie)
                }
            }

            baseActivity.navigateTo(scheme, extras)
        }
    }

    private fun doSaveImgToAlbum(paramData: Map<*, *>) {
        // Missing keys read as empty strings; the callId and callback pair names the JS function
        // answered at the end.
        val filePath = if (paramData.containsKey("path")) paramData["path"] as String else ""
        val callId = if (paramData.containsKey("callId")) paramData["callId"] as String else ""
        val callback = if (paramData.containsKey("callback")) paramData["callback"] as String else ""
        // An empty path returns silently: no JS callback, no view model message and no plugin
        // status.
        if (filePath.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "rdy to saved img is not existed", null, "unknown_file", "unknown_method", 0)
            return
        }

        // Runs on the activity's lifecycleScope, so it is cancelled with the activity; uncaught
        // exceptions go to SaveImgExceptionHandler, which reports result 1 but makes no JS
        // callback.
        baseActivity.lifecycleScope.launch(SaveImgExceptionHandler(this@WebViewMainCommonContainer)) {
            // Decoding and writing run on the IO dispatcher; the boolean result comes back to the
            // scope's main dispatcher for the reports below.
            val isSucceed = withContext(Dispatchers.IO) {
                // The same Options instance is filled by decodeFile, which sets outMimeType, and
                // then passed to saveBitmap with that MIME type.
                val options = BitmapFactory.Options()
                // Name built from the current time in milliseconds, so each save gets a new name
                // unless two fall in the same millisecond.
                val fileName = "WeMeet-${System.currentTimeMillis()}"
                var isSave: Boolean
                val bitmap = BitmapFactory.decodeFile(filePath, options)
                if (bitmap == null) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to load the bitmap at : $filePath", null, "unknown_file", "unknown_method", 0)
                    isSave = false
                } else {
                    // Relative path under the public Pictures directory name followed by the app's
                    // package name.
                    val dirPath = "${Environment.DIRECTORY_PICTURES}${File.separator}${context.packageName}"
                    isSave = FileUtil.saveBitmap(AppGlobals.application, bitmap, dirPath, fileName, options.outMimeType)
                    if (!isSave) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to save the bitmap at : $filePath", null, "unknown_file", "unknown_method", 0)
                    }
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "bitmap save suc", null, "unknown_file", "unknown_method", 0)
                    // Recycled after the save attempt, whether it worked or not, to free the pixel
                    // memory before the result is returned.
                    bitmap.recycle()
                }

                isSave
            }

            // Success reports result 0 to action 7 and a true JS callback; failure reports result
            // 1 and a false callback.
            if (isSucceed) {
                viewModel.handle(7, Variant.ofMap(mapOf("result" to 0)))
                webViewMain?.callJS(JsCallbackBuilder.buildCallbackScript(callId, callback, true), ValueCallback<String> { value ->
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$value", null, "unknown_file", "unknown_method", 0)
                })
            } else {
                viewModel.handle(7, Variant.ofMap(mapOf("result" to 1)))
                webViewMain?.callJS(JsCallbackBuilder.buildCallbackScript(callId, callback, false), ValueCallback<String> { value ->
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$value", null, "unknown_file", "unknown_method", 0)
                })
            }

            // Mapping runs the other way from result: success sends status 1 to CommonPlugin
            // action 23, failure 0.
            val status = if (isSucceed) 1 else 0
            sendPluginMessage("CommonPlugin", 23, Variant.ofMap(mapOf("status" to status)))

        }.invokeOnCompletion {
            // Runs on every completion, including cancellation and failure.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "save pic process over", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * 初始化分享Sheet
     */
    private fun initShareActionSheet() {
        // Items and the dismiss listener are re-applied on every show, so the sheet uses the
        // latest bindMoreMenu list.
        shareActionSheet.setActionSheetItems(*shareActionSheetItems.toTypedArray())
        shareActionSheet.setOnDialogDismissListener {
            shareActionSheetShowing = false
        }
    }

    /**
     * 初始化HeaderView
     */
    private fun initHeaderView() {
        // The LARGE base dimension, converted to pixels, is used as the title text size.
        val leftBtnSize = DimenUtil.dp2px(BaseDimens.LARGE)

        // 标题
        binding.webHeaderView.setRefreshBtnVisible(true)
        binding.webHeaderView.setTitleTextSize(leftBtnSize)
        binding.webHeaderView.setRightBtnVisible(false)

        // The refresh slot shows the "more" icon; its listener below opens the share sheet instead
        // of reloading.
        binding.webHeaderView.setRefreshBtnImageRes(ToolbarIcons.navigationMoreIcon, DialogStrings.dialog_string_more)
        binding.webHeaderView.setRightCloseBtnVisible(true)
        // 返回键: 左侧
        binding.webHeaderView.setCloseBtnVisible(false)
        binding.webHeaderView.setLeftBtnImageRes(ToolbarIcons.navigationBackIcon)
        binding.webHeaderView.setRightCloseBtnClickListener {
            closeThirdApp()
        }
        binding.webHeaderView.setBackBtnClickListener {
            // Back and left buttons behave alike: step back one history entry and send action 14
            // with menu_id 8; taps with no earlier entry are ignored.
            if (canGoBack()) {
                webViewMain?.goBackOrForward(-1)
                viewModel.handle(14, Variant.ofMap(mapOf("menu_id" to 8)))
            }
        }
        binding.webHeaderView.setLeftBtnClickListener {
            if (canGoBack()) {
                webViewMain?.goBackOrForward(-1)
                viewModel.handle(14, Variant.ofMap(mapOf("menu_id" to 8)))
            }
        }

        // Wrapped in a throttled listener with 300 as its interval; a tap opens the share sheet
        // and reports action 15 with operation_id 0.
        binding.webHeaderView.setRefreshBtnClickListener(
            OnThrottleClickListener(
                {
                    showShareSheet()
                    viewModel.handle(15, Variant.ofMap(mapOf("operation_id" to 0)))
                }, 300
            )
        )
    }

    /**
     * Built on the first access of shareActionSheet, so activity and view model must be available
     * at that point.
     */
    private fun createShareActionSheet(): ShareMenuSheet = ShareMenuSheet(activity, viewModel)

    private fun showShareSheet() {
        initShareActionSheet()
        // Marked showing before show() so a bindMoreMenu arriving meanwhile dismisses this sheet.
        shareActionSheetShowing = true
        shareActionSheet.show()
    }

    private fun initWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initWebView", null, "unknown_file", "unknown_method", 0)
        // The pending allow lists are replayed right after construction, before the view is
        // initialised or added to the layout.
        this.webViewMain = WebViewMain(context)
        pendingUrlSchemeAllowList?.let { updateUrlSchemeAllowList(it) }
        pendingOpenThirdAppSchemeAllowList?.let { updateOpenThirdAppSchemeAllowList(it) }
        // All four start timestamps receive the current time and preloadWebProcess is recorded as
        // false.
        webViewMain?.mStatistics?.apply {
            clickStartTime = System.currentTimeMillis()
            webviewInitTime = System.currentTimeMillis()
            webviewGetTime = System.currentTimeMillis()
            webviewStartTime = System.currentTimeMillis()
            preloadWebProcess = false
        }
        // add web to container
        binding.webContainer.addView(
            webViewMain, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        // The view model and chrome callbacks are set on the web view after it is added to the
        // container; initWebView runs between them.
        webViewMain?.setViewModelCallback(this@WebViewMainCommonContainer)
        webViewMain?.initWebView()
        webViewMain?.setChromeClientCallback(this@WebViewMainCommonContainer)
    }

    private fun canGoBack(): Boolean {
        // True only when an entry exists before the current one, e.g. size 3 with currentIndex 2
        // gives true and currentIndex 0 gives false; no web view, no list or a
        // NullPointerException while copying gives false.
        return try {
            val webBackForwardList = webViewMain?.copyBackForwardList2()
            if (webBackForwardList != null) {
                webBackForwardList.currentIndex > 0 && webBackForwardList.size > 1
            } else {
                false
            }
        } catch (e: NullPointerException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", e, "unknown_file", "unknown_method", 0)
            false
        }
    }

    private fun updateNavButtonsVisibility() {
        // The left button serves top pages and the back button sub pages, so at most one of them
        // is shown, and neither while back/forward is disabled.
        binding.webHeaderView.setLeftBtnVisible(backForwardEnabled && canGoBack() && !isSubPage)
        binding.webHeaderView.setBackBtnVisible(backForwardEnabled && canGoBack() && isSubPage)
    }

    private fun updateShareMenuItems(shareMenuItemVars: Variant.List) {
        // Builds sheet items from view model maps with the keys menu_id, menu_title and enable; an
        // id without a matching case gets no icon set here.
        val listOfShareMenuItems = mutableListOf<ShareActionSheetItem>()
        shareMenuItemVars.forEach {
            val shareMenuVarMap = it.asMap()
            val shareMenuItem = ShareActionSheetItem()
            shareMenuItem.id = shareMenuVarMap.get("menu_id").asInt()
            shareMenuItem.label = shareMenuVarMap.get("menu_title").asString()
            shareMenuItem.isEnable = shareMenuVarMap.get("enable").asBoolean()
            shareMenuItem.isIconNeedBg = true
            when (shareMenuItem.id) {
                1 -> shareMenuItem.icon = ToolbarIcons.navigationShareWeChatIcon
                2 -> shareMenuItem.icon = ToolbarIcons.navigationShareWeChatMomentsIcon
                4 -> shareMenuItem.icon = ToolbarIcons.navigationShareQQIcon
                64 -> shareMenuItem.icon = ToolbarIcons.navigationShareQzoneIcon
                128 -> shareMenuItem.icon = ToolbarIcons.navigationShareLinkIcon
                256 -> shareMenuItem.icon = ToolbarIcons.navigationShareSaveIcon
                512 -> shareMenuItem.icon = CommonIcons.navigationShareWeWorkIcon
                1024 -> shareMenuItem.icon = ToolbarIcons.navigationLinkCopyIcon
                else -> Unit
            }
            listOfShareMenuItems.add(shareMenuItem)
        }
        // A visible sheet is dismissed first; the new items appear on the next showShareSheet.
        if (shareActionSheetShowing) {
            shareActionSheet.dismiss()
        }
        // Replaces every earlier group with this one list.
        shareActionSheetItems.apply {
            clear()
            add(listOfShareMenuItems)
        }
    }

    private fun refreshWebView() {
        // Called by the reload button and onReloadUrl; only logs when no web view exists.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "refreshWebView: ${webViewMain?.url}", null, "unknown_file", "unknown_method", 0)
        webViewMain?.mStatistics?.resetForLoad()
        webViewMain?.reloadPage()
    }

    fun loadUrl(url: String) {
        // Creates the web view if needed, here without the X5 check used on attach.
        if (webViewMain == null) {
            initWebView()
        }
        // The user agent is reported and the failed view hidden before the page loads.
        reportUserAgent()
        updateWebViewVisibility(true)

        webViewMain?.loadUrl(url)
        // About 500 ms after the load starts the history is cleared, so earlier pages drop out of
        // back navigation.
        webViewMain?.postDelayedFunction({
            webViewMain?.clearHistory()
        }, 500)
    }

    private fun updateWebViewConfig(updateParams: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handle update web view config from js", null, "unknown_file", "unknown_method", 0)
        // Does nothing without a web view; both flags default to true when absent.
        webViewMain?.let { webView ->
            // 是否可滚动
            val verticalScrollBarEnable = if (updateParams.containsKey("vertical_scroll_bar_enabled")) updateParams["vertical_scroll_bar_enabled"] as Boolean else true
            val horizontalScrollBarEnable = if (updateParams.containsKey("horizontal_scroll_bar_enabled")) updateParams["horizontal_scroll_bar_enabled"] as Boolean else true

            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "vertical_scroll_bar_enabled:$verticalScrollBarEnable horizontal_scroll_bar_enabled:$horizontalScrollBarEnable",
                null, "unknown_file", "unknown_method", 0
            )
            // The vertical flag also drives scroll bar fading, through the X5 extension when one
            // is returned.
            webView.getX5WebViewExtension()?.setScrollBarFadingEnabled(verticalScrollBarEnable)
            webView.setVerticalScrollBarEnabled(verticalScrollBarEnable)
            webView.setHorizontalScrollBarEnabled(horizontalScrollBarEnable)
        }
    }

    private fun handleHeaderViewUpdate(params: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleHeaderViewUpdate from js\uff1a $params", null, "unknown_file", "unknown_method", 0)
        val headerView = binding.webHeaderView
        // An empty or missing title or subtitle leaves the current text in place.
        val title = if (params.containsKey("title")) params["title"] as String else ""
        val subTitle = if (params.containsKey("subTitle")) params["subTitle"] as String else ""
        val widgetIdList = if (params.containsKey("widgetIdList")) params["widgetIdList"] as List<*> else null
        if (title.isNotEmpty()) {
            headerView.setTitleText(title)
        }
        if (subTitle.isNotEmpty()) {
            headerView.setSubTitleText(subTitle)
        }
        // 先清掉所有 js 控件，再按下发的列表重新设置
        WebViewNavBar.getJsWidgetIdList().forEach {
            headerView.hideJsWidget(it)
        }
        // Entries that are not maps are skipped; a map without widgetId registers an empty id, and
        // force is true only for the string "1".
        widgetIdList?.forEach { item ->
            if (item is Map<*, *>) {
                val widgetId = if (item.containsKey("widgetId")) item["widgetId"] as String else ""
                val force = if (item.containsKey("force")) item["force"] as String else ""
                headerView.setClickListenerByJsWidgetId(widgetId, force.contentEquals("1"), this)
            }
        }
    }

    private fun resetHeaderWidgets() {
        // Clears only the subtitle and the JS widgets; the title stays.
        val headerView = binding.webHeaderView
        headerView.setSubTitleText("")
        WebViewNavBar.getJsWidgetIdList().forEach {
            headerView.hideJsWidget(it)
        }
    }

    fun showLoading(message: String) {
        // An empty message shows the activity's default loading UI.
        when {
            message.isNotEmpty() -> {
                baseActivity.showLoading(message)
            }
            else -> {
                baseActivity.showLoading()
            }
        }
    }

    private fun resetTitle() {
        // Like destroyWebView it releases the web view and nulls it; in addition it hides both
        // back buttons.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "resetTitle", null, "unknown_file", "unknown_method", 0)
        binding.webHeaderView.setTitleText("")
        binding.webHeaderView.setSubTitleText("")
        binding.webHeaderView.setBackBtnVisible(false)
        binding.webHeaderView.setLeftBtnVisible(false)
        webViewMain?.destroy()
        webViewMain = null
    }

    fun sendPluginMessage(module: String, action: Int, param: Variant.Map?) {
        // Every plugin message reaches the view model as action 2 with module, action and, when
        // given, param.
        val payload = Variant.ofMap()
        payload.set("module", module)
        payload.set("action", action)
        if (param != null) {
            payload.set("param", param)
        }
        viewModel.handle(2, payload)
    }

    fun handleNativeCallback(data: Variant.Map) {
        // Codes not listed are ignored. Most branches take their payload from param via
        // copy().toRemoteMap()["value"]; a missing or mistyped field there throws from the cast.
        when (data.getInt("callback_action")) {
            // 权限相关
            310 -> {
                baseActivity.routerToAppDetailSettingForResult()
            }
            309 -> {
                // Param is a list; only entries of type 2 are read as strings and checked, e.g.
                // ["photo", "phone"] gives one result per name sent to DevicePlugin action 204.
                val paramData = data.get("param").copy().asList()
                val result = mutableMapOf<String, Int>()
                paramData.forEach {
                    if (it.type() == 2) {
                        val permission = it.asString()
                        result[permission] = convertPermissionResult(ColorCompat.checkSelfPermission(context, mapPermissionName(permission)))
                    }
                }
                sendPluginMessage("DevicePlugin", 204, Variant.ofMap(result))
            }

            // 保存图片到相册
            232 -> {
                // Storage permission is requested before the save, through handleSaveImgToAlbum.
                val paramData = data.get("param").copy().toRemoteMap()["value"] as Map<*, *>
                handleSaveImgToAlbum(paramData)
            }

            233 -> {
                handleOpenPageWithCallback(data)
            }

            // 获取剪切板
            250 -> {
                // The clipboard is read and the reply sent on the UI thread.
                this.mvvmActivity.runOnUiThread(java.lang.Runnable {
                    handleGetClipboard(data)
                })
            }

            220 -> {
                val data = data.get("param").copy().toRemoteMap()["value"] as Map<*, *>
                val isLoading = data["is_loading"] as Boolean
                val isLoadError = data["load_error"] as Boolean
                // A load error wins over loading: it hides the web view and shows the failed view;
                // otherwise the failed view is hidden and the web view is shown only once loading
                // has finished.
                if (isLoadError) {
                    webViewMain?.visibility = View.GONE
                    loadFailedView.visibility = View.VISIBLE
                } else {
                    if (!isLoading) {
                        webViewMain?.visibility = View.VISIBLE
                    }
                    loadFailedView.visibility = View.GONE
                }
            }

            246 -> {
                val data = data.get("param").copy().toRemoteMap()["value"] as Map<*, *>
                // A missing or non-String message does nothing.
                val message = data["message"] as? String
                if (message != null) {
                    showLoading(message)
                }
            }

            247 -> {
                baseActivity.dismissLoading()
            }

            258 -> {
                val data = data.get("param").copy().toRemoteMap()["value"] as Map<*, *>
                val filePath = data["path"] as String
                // An empty path is ignored.
                if (filePath.isNotEmpty()) {
                    ExportUtil.openFileByOtherApps(this.mvvmActivity, filePath)
                }
            }

            308 -> {
                val intent = FunctionRegistry.versionCheckIntentBuilder.invoke(context)

                // Starts the activity from the registered version-check builder with check_update
                // set to true.
                intent.putExtra("check_update", true)
                this.mvvmActivity.startActivity(intent)
            }

            430 -> {
                val data = data.get("param").copy().toRemoteMap()["value"] as Map<*, *>
                val path = data["path"] as? String
                // Only a String path opens the preview.
                if (path != null) {
                    val intent = FunctionRegistry.filePreviewIntentBuilder.invoke(context)
                    intent.putExtra("path", path)
                    this.mvvmActivity.startActivity(intent)
                }
            }

            454 -> {
                // This branch reads param as a map directly, without copy() or the value wrapper.
                val data = data.get("param").asMap().toJavaMap()
                val loadElementResult = webViewMain?.findEmbeddedElement(data)
                // Only a FAILURE result is reported, to EmbeddedWebElementPlugin action 27 with
                // the element id and error message; without a web view nothing is sent.
                if (loadElementResult?.resultCode == X5EmbeddedElements.LoadElementResultCode.FAILURE) {
                    sendPluginMessage(
                        "EmbeddedWebElementPlugin", 27,
                        Variant.ofMap("id" to data["id"], "error_msg" to loadElementResult?.errorMsg)
                    )
                }
            }

            225 -> closeThirdApp()

            // 设置标题
            401 -> {
                val data = data.get("param").copy().toRemoteMap()["value"] as Map<*, *>
                handleHeaderViewUpdate(data)
            }

            402 -> {
                val data = data.get("param").copy().toRemoteMap()["value"] as Map<*, *>
                updateWebViewConfig(data)
            }

            407 -> resetHeaderWidgets()

            411 -> {
                val data = data.get("param").copy().toRemoteMap()["value"] as Map<*, *>
                // A missing url invokes the callback with an empty string.
                val url = if (data.containsKey("url")) {
                    data["url"] as String
                } else {
                    ""
                }
                this.transparentCoverCallback?.invoke(url)
            }

            236 -> {
                val data = data.get("param").copy().toRemoteMap()["value"] as Map<*, *>
                val userName = data["originId"] as String
                val path = data["path"] as String
                // miniProgramType arrives as Long and is narrowed to Int for the SDK call.
                val miniProgramType = data["miniProgramType"] as Long
                WechatSdk.sendMiniProgramReqWithType(context, path, miniProgramType.toInt(), userName)
            }
        }
    }

    private fun handleOpenPageWithCallback(data: Variant.Map) {
        val url = data.get("url").asString()
        val jsCallBack = data.get("jsCallBack").asString()
        val target = data.get("target").toRemoteMap()["value"] as Map<*, *>
        val extras = data.get("paramData").toRemoteMap()["value"] as Map<*, *>
        val jumpChoice = data.get("paramChoice").asString()
        // The jsCallBack script runs after openPage returns, even when openPage opened nothing
        // because destination was not "1".
        openPage(url, target, jumpChoice, extras)
        webViewMain?.callJS(JsCallbackBuilder.wrapJavascript(jsCallBack), ValueCallback<String> { value ->
            logValueCallback(value)
        })
    }

    private fun updateWebViewVisibility(isSucceed: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateVisible success = $isSucceed", null, "unknown_file", "unknown_method", 0)
        // Shows exactly one of the web view and the failed view.
        webViewMain?.visibility = if (isSucceed) View.VISIBLE else View.GONE
        loadFailedView.visibility = if (isSucceed) View.GONE else View.VISIBLE
    }

    private fun updateTitleLayout(isSubPage: Boolean) {
        // Stores isSubPage and applies the same button rule as updateNavButtonsVisibility; sub
        // pages get 120 dp right padding, top pages 80 dp on both sides.
        this.isSubPage = isSubPage
        binding.webHeaderView.setBackBtnVisible(isSubPage && backForwardEnabled && canGoBack())
        binding.webHeaderView.setLeftBtnVisible(!isSubPage && backForwardEnabled && canGoBack())
        val leftBtnSize = DimenUtil.dp2px(80f)
        val rightBtnSize = DimenUtil.dp2px(120f)
        if (isSubPage) {
            binding.webHeaderView.setTitleContainerPadding(leftBtnSize, 0, rightBtnSize, 0)
        } else {
            binding.webHeaderView.setTitleContainerPadding(leftBtnSize, 0, leftBtnSize, 0)
        }
    }

    private fun reportUserAgent() {
        // Sends the current user agent, null without a web view, as action 11 with force refresh,
        // then action 0 with load_tag main; loadUrl calls it before every load.
        viewModel.handle(
            11, Variant.ofMap(
                "user_agent" to getCurrentUserAgent(),
                "is_force_refresh" to true
            )
        )
        viewModel.handle(0, Variant.ofMap("load_tag" to "main"))
    }

    fun updateRouterParams(routerParams: Variant) {
        val paramsMap = routerParams.asMap()
        // disable_back_forward is applied first; a copy of the params reaches the view model only
        // while attached, but the url is loaded in every case.
        updateBackForwardEnabled(paramsMap)
        val url = paramsMap.getString("url")
        if (hasAttachViewModel()) {
            val payload = Variant.ofMap()
            payload.set("router_params", routerParams.copy())
            LoggerHolder.log(6, LogTag.DEFAULT.name, "update router params = $payload", null, "unknown_file", "unknown_method", 0)
            viewModel.updateRouterParams = payload.variant
        }
        // An empty url loads about:blank instead.
        loadUrl(if (url.isEmpty()) "about:blank" else url)
    }

    private fun handleGetClipboard(data: Variant.Map) {
        // The reply goes to CommonPlugin action 6 with the caller's callback and callId plus the
        // clipboard text.
        val callback = data.get("callback").asString()
        val callId = data.get("callId").asString()
        val clipBoardContent = ClipboardUtil.getClipBoardContent(context).toString()
        sendPluginMessage(
            "CommonPlugin",
            6,
            Variant.ofMap(
                mapOf(
                    "callback" to callback, "callId" to callId,
                    "data" to clipBoardContent
                )
            )
        )
    }

    private fun handleSaveImgToAlbum(paramData: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSaveImgToAlbum from js", null, "unknown_file", "unknown_method", 0)
        // Asks for WRITE_EXTERNAL_STORAGE with a rationale naming the app; granted runs
        // doSaveImgToAlbum, denied sends the same three failure reports a failed save sends.
        val appName = PackageUtil.getAppName(context)
        val rationale = context.getString(WebViewStrings.permission_storage_rationale, appName)
        val settingsDescription = context.getString(WebViewStrings.permission_storage_settings)
        baseActivity.requestPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            rationale,
            settingsDescription,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    doSaveImgToAlbum(paramData)
                }

                override fun onDenied(permission: String, isPermanentDenied: Boolean) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "save current board permission onDenied", null, "unknown_file", "unknown_method", 0)
                    val callId = if (paramData.containsKey("callId")) paramData["callId"] as String else ""
                    val callback = if (paramData.containsKey("callback")) paramData["callback"] as String else ""
                    viewModel.handle(7, Variant.ofMap(mapOf("result" to 1)))
                    webViewMain?.callJS(JsCallbackBuilder.buildCallbackScript(callId, callback, false), ValueCallback<String> { value ->
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$value", null, "unknown_file", "unknown_method", 0)
                    })
                    sendPluginMessage("CommonPlugin", 23, Variant.ofMap(mapOf("status" to 0)))
                }
            },
        )
    }

    /* ---------------------------------------------- MVVM Callback -------------------------------------------  */

    @VMProperty(130000)
    fun handleExternalCallback(data: Variant.Map) {
        // native 唤起
        handleNativeCallback(data)
    }

    @VMProperty(130001)
    fun handleNativeCallJS(data: Variant.Map) {
        // JS calls from the view model are dropped while no web view exists.
        webViewMain?.handleJsCall(data)
    }

    @VMProperty(130031)
    fun handleWebAppExit() {
        // Releases embedded elements on web app exit; the web view itself stays.
        webViewMain?.releaseEmbeddedElements()
    }

    @VMProperty(130021)
    fun deleteAllCookies() {
        // Forwards the cookie clear to the web view; nothing happens without one.
        webViewMain?.clearAllCookies()
    }

    @VMProperty(130004)
    fun updateUserAgentInfo(data: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "user agent = $data", null, "unknown_file", "unknown_method", 0)
        webViewMain?.onUserAgentChanged(data)
    }

    @VMProperty(130008)
    fun onReloadUrl(data: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "reload url = $data", null, "unknown_file", "unknown_method", 0)
        // The url value is only logged; the current page is reloaded.
        refreshWebView()
    }

    @VMProperty(130007)
    fun updateTicketCookie(data: Variant.Map) {
        webViewMain?.onCookieChanged(data)
    }

    @VMProperty(130002)
    fun updateUrlSchemeAllowList(data: Variant.Map) {
        (webViewMain ?: run { pendingUrlSchemeAllowList = data.copy(); return })
            .setUrlSchemeAllowList(data)
    }

    @VMProperty(130022)
    fun updateOpenThirdAppSchemeAllowList(data: Variant.Map) {
        (webViewMain ?: run { pendingOpenThirdAppSchemeAllowList = data.copy(); return })
            .setOpenThirdAppSchemeAllowList(data.get("scheme").asList().map {
                it.asString()
            })
    }

    @VMProperty(130016)
    fun bindMoreMenu(menuItems: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "third app menus : $menuItems", null, "unknown_file", "unknown_method", 0)
        // A copy of the items goes to updateShareMenuItems.
        updateShareMenuItems(menuItems.copy())
    }

    @VMProperty(130017)
    fun openSystemNotificationSetting(data: Boolean) {
        // The Boolean is only logged; any update opens the system notification settings.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting]:  data=$data", null, "unknown_file", "unknown_method", 0)
        NotificationUtil.openNotificationSettings(activity)
    }

    @VMProperty(130028)
    fun nativeCallUnwrapJs(data: Variant.Map) {
        // Runs the raw script only when a js key is present; its result is ignored.
        if (data.has("js")) {
            val js = data.get("js").asString()
            webViewMain?.evaluateJavascript(js, ValueCallback<String> {
            })
        }
    }

    @VMProperty(130027)
    fun showCommonAlert(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "collect_app , common alert :  data=$data", null, "unknown_file", "unknown_method", 0)

        // Title, content and cancelable are optional, while positive_text and negative_text are
        // always read; the buttons report the alert_id as action 25 (positive) or 26 (negative).
        val alertId = data.get("alert_id").asInt()
        WmDialog(activity).show {
            if (data.has("title")) {
                title(data.get("title").asString())
            }
            if (data.has("content")) {
                content(data.get("content").asString())
            }
            if (data.has("cancelable")) {
                setCancelable(data.get("cancelable").asBoolean())
            }
            positiveBtn(data.get("positive_text").asString()) { _, _ ->
                viewModel.handle(
                    25,
                    Variant.ofMap(mapOf("alert_id" to alertId))
                )
            }
            negativeBtn(data.get("negative_text").asString()) { _, _ ->
                viewModel.handle(
                    26,
                    Variant.ofMap(mapOf("alert_id" to alertId))
                )
            }
        }
    }

    @VMProperty(130020)
    fun updateCookieByCookiesKey(inputVal: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie key: $inputVal", null, "unknown_file", "unknown_method", 0)

        val cookies_key = inputVal.getString("cookies_key")
        // An empty cookies_key does nothing.
        if (cookies_key.isNotEmpty()) {
            val service = ModuleRuntime.app.getService(10)
            val cookieSyncManager = CookieManager.getInstance()

            val serviceCallInput = mapOf("cookies_key" to cookies_key )
            val serviceCallOutput = Variant.empty()
            // Service 10 call 0 is given the key and fills serviceCallOutput, whose cookies_list
            // is read below.
            service.call(
                0,
                Variant.ofAny(
                    serviceCallInput
                ),
                serviceCallOutput
            )

            val cookiesList = serviceCallOutput.asMap().get("cookies_list")
            // Entries are written only when cookies_list has type 7 and is read as a list;
            // otherwise no cookie is set.
            if (cookiesList.type() == 7) {
                cookiesList.asList().forEach { item ->
                    val cookInfo = item.asMap();
                    val name = cookInfo.get("name").asString()
                    val value = cookInfo.get("value").asString()
                    val domain = cookInfo.get("domain").asString()

                    val setVal = name + "=" + value + ";" +
                            "Path=" + cookInfo.get("path").asString() + ";" +
                            "Max-Age=" + cookInfo.get("expires").asInteger() + ";" +
                            "Domain=" + domain
                    cookieSyncManager.setCookie("https://" + domain, setVal)

                    LoggerHolder.log(6, LogTag.DEFAULT.name, "setCookie success, domain: $domain, name: $name", null, "unknown_file", "unknown_method", 0)
                }
            }
        }
    }
}
