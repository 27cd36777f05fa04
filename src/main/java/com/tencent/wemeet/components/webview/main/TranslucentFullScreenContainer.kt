/*
 * Hosts a full-screen web view and bridges it to an MVVM view model in both directions. The view
 * model pushes state through the @VMProperty methods, such as cookies, allow lists, JS calls,
 * menus and alerts. Page requests arrive through handleCallbackAction, which dispatches on a
 * numeric callback_action to native work like saving images, opening other apps, querying
 * permissions and toggling the load-failed page. The WebViewMain is created lazily by loadUrl,
 * torn down by hideContainer or the activity's ON_DESTROY, and rebuilt on the next load; allow
 * lists that arrive while it is absent wait in pending fields until initWebView applies them.
 * Results go back as viewModel.handle actions, as plugin messages built by sendPluginMessage, or
 * as JavaScript evaluated in the page.
 */
package com.tencent.wemeet.components.webview.main

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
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
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webview.embedded.X5EmbeddedElements
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity as mvvmActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.ExportUtil
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.NotificationUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AppConfig
import unnamed.ColorCompat
import unnamed.CommonDrawables
import unnamed.JsCallbackBuilder
import unnamed.MenuIconDrawables
import unnamed.ShareMenuSheet
import unnamed.TranslucentFullScreenBinding
import unnamed.WebChromeClientCallback
import unnamed.WebViewHost
import unnamed.WebViewStrings
import unnamed.navigateTo

/**
 * 主应用内置浏览器（全屏）
 */
class TranslucentFullScreenContainer(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet), MVVMStatefulView, WebViewHost, WebChromeClientCallback {
    /**
     * Inflating with this as parent attaches the layout to the container; webViewContainer,
     * progressBar and the wvLoadFailed views all come from this binding.
     */
    private val binding = TranslucentFullScreenBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until the first loadUrl and again after destroyWebView; every use goes through ?., so
     * calls made while it is null do nothing.
     */
    private var webViewMain: WebViewMain? = null
    /**
     * Set only while no web view exists. initWebView applies it each time it runs, because the
     * field is never cleared.
     */
    private var pendingUrlSchemeAllowList: Variant.Map? = null
    private var pendingOpenThirdAppSchemeAllowList: Variant.Map? = null

    /**
     * When true, rebuilding the menu items dismisses the open sheet before its items are replaced.
     */
    private var shareSheetShowing: Boolean = false
    /**
     * Holds groups of sheet items; updateShareActionSheetItems leaves exactly one group in it.
     */
    private val shareActionSheetItems = mutableListOf<List<ShareActionSheetItem>>()
    /**
     * Built on first access, so activity and viewModel must be usable at that moment.
     */
    private val shareActionSheet: ShareMenuSheet by lazy {
        ShareMenuSheet(activity, viewModel)
    }


    /**
     * Hides the container and destroys the web view. If no view model is attached, it only logs
     * and leaves the container and web view untouched.
     */
    private fun hideContainer() {
        if (!isViewModelAttached) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "close third app: viewModel is not attached.", null, "unknown_file", "unknown_method", 0
            )
            return
        }
        binding.webViewContainer.visibility = View.GONE
        // Once this runs, the next loadUrl finds webViewMain null and builds a fresh web view.
        destroyWebView()
    }

    /**
     * Destroys the web view and nulls the field. A second call finds null and only logs.
     */
    private fun destroyWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy", null, "unknown_file", "unknown_method", 0)
        webViewMain?.destroy()
        webViewMain = null
    }

    /**
     * 处理 web 侧发来的打开第三方 app 的请求
     */
    private fun openThirdApp(
        url: String,
        options: Map<*, *>,
        paramChoice: String,
        paramData: Map<*, *>
    ) {

        // Only a paramChoice of exactly "1" suppresses cookie forwarding; any other value,
        // including empty, sends paramData as a cookie.
        val needSendCookie = !TextUtils.equals(paramChoice, "1")
        // Absent keys fall back to empty strings. A present key holding a non-String value, or
        // null, fails the cast and throws.
        val destination = if (options.containsKey("destination")) options["destination"] as String else ""
        val schema = if (options.containsKey("schema")) options["schema"] as String else ""


        // 去打开 activity
        if (TextUtils.equals(destination, "1")) {
            // Reached only when destination is "1"; every other destination makes openThirdApp do
            // nothing.
            val extra = Bundle()

            // 构造跳转的 url
            val realTargetUrl = schema.ifEmpty { "wemeet://page/webview" }

            // 构造 intent 的 extra
            extra.putString("url", url)
            // Joins the pairs as key=value with semicolons and drops the trailing one. For
            // example, {a=1, b=2} gives "a=1;b=2;" and then "a=1;b=2". The order follows the map's
            // iteration order.
            if (needSendCookie && paramData.isNotEmpty()) {
                val stringBuilder = StringBuilder()
                paramData.forEach {
                    stringBuilder.append("${it.key}=${it.value};")
                }
                extra.putString("cookie", stringBuilder.removeSuffix(";").toString())
            }
            // Navigates to the schema when it is given, otherwise to the default webview route,
            // carrying url and the optional cookie as extras.
            baseActivity.navigateTo(realTargetUrl, extra)
        }
    }

    /**
     * 处理 web 侧保存图片请求
     */
    private fun doSaveImgToAlbum(options: Map<*, *>) {
        // Missing keys default to empty strings; callId and callback are used only to build the JS
        // callback after saving.
        val saveTargetPath = if (options.containsKey("path")) options["path"] as String else ""
        val callId = if (options.containsKey("callId")) options["callId"] as String else ""
        val callback = if (options.containsKey("callback")) options["callback"] as String else ""
        // An empty path ends the request before any work starts, and neither the view model nor
        // the page is notified.
        if (saveTargetPath.isEmpty()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "rdy to saved img is not existed", null, "unknown_file", "unknown_method", 0
            )
            return
        }
        // Any exception thrown inside the coroutine reports result 1 through action 7. In that
        // case the JS callback and the plugin message below are skipped.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            // 保存图片结果：失败
            viewModel.handle(7, Variant.ofMap(mapOf("result" to 1)))
        }
        // Runs in the activity's lifecycleScope, so the work is tied to the activity's lifecycle
        // rather than to this view.
        baseActivity.lifecycleScope.launch(coroutineExceptionHandler) {
            // Decoding and saving run on the IO dispatcher; only the boolean result comes back to
            // the launching context for the UI and JS calls.
            val st = withContext(Dispatchers.IO) {
                // Passing these options to decodeFile fills outMimeType, which is then handed to
                // saveBitmap.
                val options = BitmapFactory.Options()
                var isSuc = false
                // The name is built from the current milliseconds, so two saves in the same
                // millisecond would get the same name.
                val fileName = "WeMeet-" + System.currentTimeMillis()

                val bitmap: Bitmap? =
                    BitmapFactory.decodeFile(saveTargetPath, options)
                if (null == bitmap) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name,
                        "failed to load the bitmap at : $saveTargetPath", null, "unknown_file", "unknown_method", 0
                    )
                    isSuc = false
                } else {
                    // Target folder is the pictures directory followed by a subfolder named after
                    // the package name.
                    val filePath =
                        Environment.DIRECTORY_PICTURES + File.separator + context.packageName
                    isSuc = FileUtil.saveBitmap(
                        AppGlobals.application,
                        bitmap,
                        filePath,
                        fileName,
                        options.outMimeType
                    )
                    if (!isSuc) {
                        LoggerHolder.log(
                            3, LogTag.DEFAULT.name,
                            "failed to save the bitmap at : $saveTargetPath", null, "unknown_file", "unknown_method", 0
                        )
                    }
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "bitmap save suc", null, "unknown_file", "unknown_method", 0)
                    // The bitmap is recycled once saveBitmap returns and is not touched again.
                    bitmap.recycle()
                }
                isSuc
            }
            // On success, action 7 gets result 0 and the page callback gets true; on failure,
            // result 1 and false.
            if (st) {
                viewModel.handle(7, Variant.ofMap(mapOf("result" to 0)))
                webViewMain?.run {
                    callJS(
                        JsCallbackBuilder.buildCallbackScript(callId, callback, true),
                        ValueCallback {
                            LoggerHolder.log(
                                6, LogTag.DEFAULT.name,
                                "valueCallback from save pic:$it", null, "unknown_file", "unknown_method", 0
                            )
                        })
                }

            } else {
                viewModel.handle(7, Variant.ofMap(mapOf("result" to 1)))
                webViewMain?.run {
                    callJS(
                        JsCallbackBuilder.buildCallbackScript(callId, callback, false),
                        ValueCallback {
                            LoggerHolder.log(
                                6, LogTag.DEFAULT.name,
                                "valueCallback from save pic:$it", null, "unknown_file", "unknown_method", 0
                            )
                        })
                }

            }
            // The plugin status uses the opposite encoding from action 7: success sends status 1
            // here but result 0 above.
            sendPluginMessage(
                "CommonPlugin",
                23,
                Variant.ofMap(mapOf("status" to if (st) 1 else 0))
            )
        }.invokeOnCompletion {
            // The completion handler runs on success, failure and cancellation alike.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "save pic process over", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Wraps data as {module, action, param} and sends it as view-model action 2; param is omitted
     * when data is null. For example, ("CommonPlugin", 6, m) becomes {module:"CommonPlugin",
     * action:6, param:m}.
     */
    fun sendPluginMessage(module: String, action: Int, data: Variant.Map?) {
        val variant = Variant.ofMap()
        variant.set("module", module)
        variant.set("action", action)
        data?.let {
            variant.set("param", it)
        }
        viewModel.handle(2, variant)
    }

    /**
     * target and paramData are converted with toRemoteMap, and their "value" entry is cast to Map.
     * A missing or non-map value fails the cast and throws before anything opens.
     */
    private fun handleOpenThirdAppCall(message: Variant.Map) {
        val targetUrl = message["url"].asString()
        val fCallback = message["jsCallBack"].asString()

        val options = message["target"].toRemoteMap()["value"] as Map<*, *>
        val paramData = message["paramData"].toRemoteMap()["value"] as Map<*, *>
        val paramChoice = message["paramChoice"].asString()
        openThirdApp(targetUrl, options, paramChoice, paramData)

        // The page's jsCallBack runs after openThirdApp whether or not a navigation happened.
        webViewMain?.callJS(JsCallbackBuilder.wrapJavascript(fCallback), ValueCallback {
            logValueCallback(it)
        })
    }

    /**
     * Asks for storage write permission with rationale and settings texts formatted with the app
     * name. Saving starts only from onGranted.
     */
    private fun handleSaveImgToAlbum(options: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSaveImgToAlbum from js", null, "unknown_file", "unknown_method", 0)
        val appName = PackageUtil.getAppName(context)
        val reason = context.getString(WebViewStrings.permission_storage_rationale, appName)
        val message = context.getString(WebViewStrings.permission_storage_settings)

        baseActivity.requestPermission(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            reason,
            message,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    doSaveImgToAlbum(options)
                }

                // Denial is only logged; the page gets no callback or result.
                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name,
                        "save current board permission onDenied", null, "unknown_file", "unknown_method", 0
                    )
                }
            }
        )
    }

    /**
     * 处理更新底层 x5 core 配置的 js 调用
     */
    private fun handleUpdateWebViewConfig(options: Map<*, *>) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "handle update web view config from js", null, "unknown_file", "unknown_method", 0
        )
        // Without a web view, the whole config update is ignored.
        webViewMain?.run {
            // Each flag defaults to true when absent. A present value must be a Boolean, or the
            // cast throws.
            val vertical = if (options.containsKey("vertical_scroll_bar_enabled")) {
                options["vertical_scroll_bar_enabled"] as Boolean
            } else {
                true
            }
            val horizontal = if (options.containsKey("horizontal_scroll_bar_enabled")) {
                options["horizontal_scroll_bar_enabled"] as Boolean
            } else {
                true
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "vertical_scroll_bar_enabled:$vertical horizontal_scroll_bar_enabled:$horizontal",
                null, "unknown_file", "unknown_method", 0
            )
            // Scrollbar fading follows the vertical flag. If the extension call yields null, only
            // the two standard setters below take effect.
            this.getX5WebViewExtension()?.setScrollBarFadingEnabled(vertical)
            this.setVerticalScrollBarEnabled(vertical)
            this.setHorizontalScrollBarEnabled(horizontal)
        }
    }

    /**
     * Order matters here. The web view is assigned first, so the update calls below see it and
     * apply the pending lists instead of storing them again. Then the statistics are stamped, the
     * view is attached to match its parent, and the callbacks and initialization follow.
     */
    private fun initWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initWebView", null, "unknown_file", "unknown_method", 0)
        webViewMain =
            WebViewMain(context)
        pendingUrlSchemeAllowList?.let {
            updateUrlSchemeAllowList(it)
        }
        pendingOpenThirdAppSchemeAllowList?.let {
            updateOpenThirdAppSchemeAllowList(it)
        }
        webViewMain?.run {
            // All four timestamps take "now" from separate calls, so they may differ by a
            // millisecond or so.
            mStatistics?.run {
                clickStartTime = System.currentTimeMillis()
                webviewInitTime = System.currentTimeMillis()
                webviewGetTime = System.currentTimeMillis()
                webviewStartTime = System.currentTimeMillis()
                preloadWebProcess = false
            }
        }

        binding.webViewContainer.addView(
            webViewMain, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        webViewMain?.setViewModelCallback(this)
        webViewMain?.initWebView()
        webViewMain?.setChromeClientCallback(this)
    }

    /**
     * Null whenever no web view exists.
     */
    val currentUserAgent: String?
        get() = webViewMain?.settings?.getUserAgent()

    override fun hasAttachViewModel(): Boolean {
        return isViewModelAttached
    }

    override fun handleAction(action: Int, params: Variant.Map) {
        viewModel.handle(action, params)
    }


    /**
     * Forwards a web view event as view-model action 3. An empty param map sends only the action
     * key, a non-empty one sends action and param, and events are dropped while no view model is
     * attached.
     */
    override fun handleWebViewEvent(action: Int, param: Map<String, Any>) {
        if (!isViewModelAttached) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "handleWebViewEvent: viewModel is not attached.", null, "unknown_file", "unknown_method", 0
            )
            return
        }
        // 转发 webview 内部事件
        if (param.isEmpty()) {
            viewModel.handle(3, Variant.ofMap("action" to action))
        } else {
            viewModel.handle(3, Variant.ofMap("action" to action, "param" to param))
        }
    }

    /**
     * An empty url is replaced by about:blank before loading.
     */
    fun loadUrlSafely(url: String) {
        loadUrl(if (url.isEmpty()) "about:blank" else url)
    }

    /**
     * Makes the container visible, creates the web view if needed, reports the user agent, shows
     * the web view over the failure page, then loads.
     */
    fun loadUrl(url: String) {
        binding.webViewContainer.visibility = View.VISIBLE

        if (webViewMain == null) {
            initWebView()
        }

        // Runs after initWebView, so currentUserAgent reads the web view that is about to load.
        reportUserAgentAndLoadTag()

        updateVisible(true)
        webViewMain?.loadUrl(url)
        // Clears back history 500 ms after the load starts. The lambda rereads webViewMain when it
        // fires, so it acts on whatever instance exists at that time.
        webViewMain?.postDelayedFunction(
            { webViewMain?.clearHistory() }, 500
        )
    }

    /**
     * Sends the page's callback and callId back with the clipboard text as data, as CommonPlugin
     * action 6.
     */
    private fun sendClipboardContent(message: Variant.Map) {
        val callback = message["callback"].asString()
        val callId = message["callId"].asString()
        val clipboard = ClipboardUtil.getClipBoardContent(context).toString()
        sendPluginMessage(
            "CommonPlugin",
            6,
            Variant.ofMap(
                mapOf(
                    "callback" to callback,
                    "callId" to callId,
                    "data" to clipboard
                )
            )
        )
    }

    /**
     * Resets load statistics and reloads the current page; without a web view it only logs.
     */
    private fun refreshWebView() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "refreshWebView: ${webViewMain?.url}", null, "unknown_file", "unknown_method", 0
        )
        webViewMain?.run {
            mStatistics?.resetForLoad()
            reloadPage()
        }
    }

    override val activity: Activity get() = mvvmActivity

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.ofApp(49)

    /**
     * These getters resolve the view from the binding on every access.
     */
    private val closeBtn: Button
        get() = binding.wvLoadFailed.btnClose

    private val reloadingBtn: Button
        get() = binding.wvLoadFailed.btnReloading

    private val loadFailedView: View
        get() = binding.wvLoadFailed.root

    /**
     * Wires the failure page: reload refreshes the current web view, and close hides the container
     * and destroys the web view.
     */
    init {
        reloadingBtn.setOnThrottleClickListener {
            refreshWebView()
        }

        closeBtn.setOnThrottleClickListener {
            hideContainer()
        }
    }

    /**
     * An empty message falls back to the loading indicator's default text.
     */
    fun showLoadingMessage(message: String) {
        if (message.isNotEmpty()) {
            baseActivity.showLoading(message)
        } else {
            baseActivity.showLoading()
        }
    }

    /**
     * Shows either the web view or the failure page, never both: true shows the web view and hides
     * the failure page. Unlike case 220, the close button is left alone.
     */
    private fun updateVisible(success: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "updateVisible success = $success", null, "unknown_file", "unknown_method", 0
        )
        webViewMain?.visibility = if (success) View.VISIBLE else View.GONE
        loadFailedView.visibility = if (success) View.GONE else View.VISIBLE
    }

    @VMProperty(name = 130004)
    fun updateUserAgentInfo(value: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "user agent = $value", null, "unknown_file", "unknown_method", 0)
        webViewMain?.onUserAgentChanged(value)
    }

    /**
     * Sends action 11 with the current user agent, which is null without a web view, and forced
     * refresh. Then it sends action 0 tagging the load as "main".
     */
    private fun reportUserAgentAndLoadTag() {
        viewModel.handle(
            11,
            Variant.ofMap(
                "user_agent" to currentUserAgent,
                "is_force_refresh" to true
            )
        )
        viewModel.handle(0, Variant.ofMap("load_tag" to "main"))
    }

    @VMProperty(name = 130007)
    fun updateTicketCookie(value: Variant.Map) {
        webViewMain?.onCookieChanged(value)
    }

    @VMProperty(name = 130002)
    fun updateUrlSchemeAllowList(value: Variant.Map) {
        webViewMain?.run {
            setUrlSchemeAllowList(value)
        } ?: run {
            pendingUrlSchemeAllowList = value.copy()
        }
    }

    @VMProperty(name = 130031)
    fun handleWebAppExit() {
        webViewMain?.releaseEmbeddedElements()
    }

    @VMProperty(name = 130022)
    fun updateOpenThirdAppSchemeAllowList(value: Variant.Map) {
        webViewMain?.run {
            val list = mutableListOf<String>()
            for (n in value["scheme"].asList()) {
                list.add(n.asString())
            }
            setOpenThirdAppSchemeAllowList(list)
        } ?: run {
            pendingOpenThirdAppSchemeAllowList = value.copy()
        }
    }

    @VMProperty(name = 130001)
    fun handleNativeCallJS(value: Variant.Map) {
        webViewMain?.handleJsCall(value)
    }

    @VMProperty(name = 130028)
    fun nativeCallUnwrapJs(value: Variant.Map) {
        if (value.has("js")) {
            val js = value["js"].asString()
            webViewMain?.evaluateJavascript(js,
                ValueCallback {
                    ignoreJsResult(it)
                })
        }
    }

    @VMProperty(name = 130016)
    fun bindMoreMenu(value: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "third app menus : $value", null, "unknown_file", "unknown_method", 0)
        updateShareActionSheetItems(value.copy())
    }


    /**
     * 根据下发的菜单数据重建分享面板条目
     */
    private fun updateShareActionSheetItems(items: Variant.List) {
        // Each entry supplies menu_id, menu_title and enable. Only the eight ids listed in the
        // when get an icon from this code; any other id leaves the item's icon as constructed.
        val shareSheetItems = mutableListOf<ShareActionSheetItem>()
        for (i in items) {
            val menuMap = i.asMap()
            val item = ShareActionSheetItem()
            item.id = menuMap["menu_id"].asInt()
            item.label = menuMap["menu_title"].asString()
            item.isEnable = menuMap["enable"].asBoolean()
            item.isIconNeedBg = true
            when (item.id) {
                1 -> item.icon = MenuIconDrawables.ic_menu_1
                2 -> item.icon = MenuIconDrawables.ic_menu_2
                4 -> item.icon = MenuIconDrawables.ic_menu_4
                64 -> item.icon = MenuIconDrawables.ic_menu_64
                128 -> item.icon = MenuIconDrawables.ic_menu_128
                256 -> item.icon = MenuIconDrawables.ic_menu_256
                512 -> item.icon = CommonDrawables.ic_menu_512
                1024 -> item.icon = MenuIconDrawables.ic_menu_1024
            }
            shareSheetItems.add(item)
        }

        if (shareSheetShowing) {
            shareActionSheet.dismiss()
        }

        // Clearing before adding leaves exactly one group after each call; an empty input leaves
        // one empty group.
        shareActionSheetItems.clear()
        shareActionSheetItems.add(shareSheetItems)
    }

    /**
     * Only ON_DESTROY has an effect beyond super: it destroys the web view.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)

        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                destroyWebView()
            }
            else -> {
            }
        }
    }

    @VMProperty(name = 130000)
    fun handleExternalCallback(value: Variant.Map) {
        handleCallbackAction(value)
    }

    /**
     * Dispatches on callback_action, and ids without a branch are ignored. Branches that read
     * "param" copy it, convert it with toRemoteMap and cast "value" to Map, so a missing or
     * wrong-typed value throws.
     */
    fun handleCallbackAction(value: Variant.Map) {
        val actionId = value.getInt("callback_action")
        when (actionId) {
            // 关闭加载失败页
            225 -> {
                hideContainer()
            }
            // 打开微信小程序
            236 -> {
                // originId, path and miniProgramType must be String, String and Long, or the casts
                // throw; the Long is narrowed with toInt, so 2L becomes 2.
                val data = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                val openId = data["originId"] as String
                val path = data["path"] as String
                val type = data["miniProgramType"] as Long
                WechatSdk.sendMiniProgramReqWithType(context, path, type.toInt(), openId)
            }
            // 打开第三方 app
            233 -> {
                handleOpenThirdAppCall(value)
            }
            // 保存图片到相册
            232 -> {
                val data = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                // Hands the parameters to the permission flow; saving happens later in
                // doSaveImgToAlbum.
                handleSaveImgToAlbum(data)
            }
            // 页面加载状态
            220 -> {
                // On load_error, the failure page and its close button are shown and the web view
                // is hidden. Otherwise both are hidden, and the web view is made visible only once
                // is_loading is false. For example, {is_loading:true, load_error:false} hides the
                // failure page and leaves the web view as it was.
                val data = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                val isLoading = data["is_loading"] as Boolean
                val loadError = data["load_error"] as Boolean

                if (loadError) {
                    webViewMain?.visibility = View.GONE
                    loadFailedView.visibility = View.VISIBLE
                    closeBtn.visibility = View.VISIBLE
                } else {
                    when (isLoading) {
                        true -> {
                        }
                        false -> webViewMain?.visibility = View.VISIBLE
                    }
                    loadFailedView.visibility = View.GONE
                    closeBtn.visibility = View.GONE
                }
            }
            // 更新 webview 配置
            402 -> {
                val options = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                handleUpdateWebViewConfig(options)
            }
            // 加载内嵌元素
            454 -> {
                // Not copied first, unlike the other branches. Without a web view, result is null
                // and no error message is sent.
                val param = value["param"].asMap().toJavaMap()

                val result = webViewMain?.findEmbeddedElement(param)
                // Only a FAILURE result reports back, sending the element id and error message as
                // EmbeddedWebElementPlugin action 27.
                if (result?.code() === X5EmbeddedElements.LoadElementResultCode.FAILURE) {
                    sendPluginMessage(
                        "EmbeddedWebElementPlugin",
                        27,
                        Variant.ofMap(
                            "id" to param["id"],
                            "error_msg" to result?.message()
                        )
                    )
                }
            }
            // 打开检查更新页面
            308 -> {
                // Opens the check-update screen with check_update set to true.
                val intent = AppConfig.checkUpdateIntentBuilder(context)
                intent.putExtra("check_update", true)
                mvvmActivity.startActivity(intent)
            }
            // 查询设备权限
            309 -> {
                // Only entries whose type() is 2 are read as names; others are skipped.
                // LinkedHashMap keeps request order, and a repeated name keeps one entry. For
                // example, ["photo","calendar"] maps to the results for READ_EXTERNAL_STORAGE and
                // WRITE_CALENDAR, sent as DevicePlugin action 204.
                val param = value["param"].copy().asList()
                val resultMap = LinkedHashMap<String, Int>()
                for (permission in param) {
                    if (permission.type() == 2) {
                        val simplePermissionName = permission.asString()
                        resultMap.put(
                            simplePermissionName,
                            ColorCompat.checkSelfPermission(
                                context,
                                simplePermissionName.toAndroidPermission()
                            ).toPermissionJSResult()
                        )
                    }
                }
                sendPluginMessage(
                    "DevicePlugin",
                    204,
                    Variant.ofMap(resultMap)
                )
            }
            // 使用其他应用打开文件
            258 -> {
                val data = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                val path = data["path"] as String
                // An empty path opens nothing; a non-String path fails the cast and throws.
                if (path.isNotEmpty()) {
                    ExportUtil.openFileByOtherApps(mvvmActivity, path)
                }
            }
            // 跳转至应用详情设置页
            310 -> {
                baseActivity.routerToAppDetailSettingForResult()
            }

            247 -> {
                // Dismisses the loading indicator shown by case 246.
                baseActivity.dismissLoading()
            }

            246 -> {
                val data = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                val msg = data["message"]
                // A non-String message is ignored; an empty string shows the default loading
                // indicator.
                if (msg is String) {
                    showLoadingMessage(msg)
                }
            }

            // 预览图片
            430 -> {
                val data = value["param"].copy().toRemoteMap()["value"] as Map<*, *>
                val path = data["path"]
                // The preview opens only when path is a String; any other value does nothing.
                if (path is String) {
                    val intent = AppConfig.imagePreviewIntentBuilder(context)
                    intent.putExtra("path", path)
                    mvvmActivity.startActivity(intent)
                }
            }

            // 回传剪贴板内容
            250 -> {
                // Reads the clipboard and replies from the UI thread.
                mvvmActivity.runOnUiThread {
                    sendClipboardContent(value)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 清除所有 cookie
     */
    @VMProperty(name = 130021)
    fun deleteAllCookies() {
        // Clears cookies through the web view; without one, nothing is cleared.
        webViewMain?.clearAllCookies()
    }

    /**
     * 打开系统通知设置
     */
    @VMProperty(name = 130017)
    fun openSystemNotificationSetting(value: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "[notification_setting]:  data=$value", null, "unknown_file", "unknown_method", 0
        )
        NotificationUtil.openNotificationSettings(activity)
    }

    @VMProperty(name = 130027)
    fun showCommonAlert(value: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "collect_app , common alert :  data=$value", null, "unknown_file", "unknown_method", 0
        )
        // alert_id is captured so both buttons can report which alert was answered: positive sends
        // action 25 and negative sends action 26.
        val alertId = value["alert_id"].asInt()
        WmDialog(activity).show {
            // Title, content and cancelable are optional, but both button texts are always read.
            if (value.has("title")) title(value["title"].asString())
            if (value.has("content")) content(value["content"].asString())
            if (value.has("cancelable")) setCancelable(value["cancelable"].asBoolean())
            positiveBtn(value["positive_text"].asString()) { _, _ ->
                viewModel.handle(25, Variant.ofMap(mapOf("alert_id" to alertId)))
            }
            negativeBtn(value["negative_text"].asString()) { _, _ ->
                viewModel.handle(26, Variant.ofMap(mapOf("alert_id" to alertId)))
            }
        }
    }

    @VMProperty(name = 130008)
    fun onReloadUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "reload url = $url", null, "unknown_file", "unknown_method", 0)
        refreshWebView()
    }

    /**
     * 填充 web 侧 cookie 值
     */
    @VMProperty(name = 130020)
    fun updateCookieByCookiesKey(inputVal: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie key: $inputVal", null, "unknown_file", "unknown_method", 0)
        // An empty cookies_key does nothing. Otherwise service 10 is called synchronously with
        // method 0, and it fills result with cookies_list.
        val cookiesKey = inputVal.getString("cookies_key")
        if (cookiesKey.isNotEmpty()) {
            val sysService = ModuleRuntime.app.getService(10)

            val cookieManager = CookieManager.getInstance()
            val result = Variant.empty()
            sysService.call(0, Variant.ofAny(mapOf("cookies_key" to cookiesKey)), result)
            val cookies = result.asMap()["cookies_list"]
            // 7 为列表类型
            if (cookies.type() == 7) {
                for (cookieVariant in cookies.asList()) {
                    val cookie = cookieVariant.asMap()
                    val name = cookie["name"].asString()
                    val value = cookie["value"].asString()
                    val domain = cookie["domain"].asString()
                    val path = cookie["path"].asString()
                    val maxAge = cookie["expires"].asInteger()

                    val setVal =
                        name + "=" + value + ";" + "Path=" + path + ";" + "Max-Age=" + maxAge + ";" + "Domain=" + domain

                    cookieManager.setCookie("https://$domain", setVal)
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "setCookie success, domain: $domain, name: $name", null, "unknown_file", "unknown_method", 0
                    )
                }

            }
        }
    }

    /**
     * 将权限检查结果转换为 web 侧使用的权限结果
     */
    private fun Int.toPermissionJSResult(): Int {
        return when (this) {
            PackageManager.PERMISSION_GRANTED -> {
                PermissionJSResult.PermissionGranted.result
            }
            PackageManager.PERMISSION_DENIED -> {
                PermissionJSResult.PermissionDenied.result
            }
            else -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name,
                    "unknown PERMISSION_RESULT $this", null, "unknown_file", "unknown_method", 0
                )
                PermissionJSResult.PermissionNotSure.result
            }
        }
    }

    /**
     * Only "photo", "phone" and "calendar" map to Android permissions; every other name takes the
     * else branch.
     */
    private fun String.toAndroidPermission(): String {
        return when (this) {
            "photo" -> {
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            }
            "phone" -> {
                android.Manifest.permission.CALL_PHONE
            }
            "calendar" -> {
                android.Manifest.permission.WRITE_CALENDAR
            }
            else -> {
                ""
            }
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // Logs the page's console text, line number, level and source, then returns true.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            " ${consoleMessage?.message()}, " +
                    "${consoleMessage?.lineNumber()}, " +
                    " ${consoleMessage?.messageLevel()}, " +
                    "${consoleMessage?.sourceId()}",
            null, "unknown_file", "unknown_method", 0
        )
        return true
    }

    override fun onProgressChanged(newProgress: Int) {
        // Progress at 80 or above hides the bar, so it disappears before the page reaches 100.
        // Below 80, the bar is shown and updated; for example, 50 shows it at 50.
        if (newProgress >= 80) {
            binding.progressBar.visibility = View.GONE
        } else {
            if (binding.progressBar.visibility != View.VISIBLE) {
                binding.progressBar.visibility = View.VISIBLE
            }
            binding.progressBar.progress = newProgress
        }
    }

    /**
     * Titles and custom-view show and hide events are ignored.
     */
    override fun onReceivedTitle(title: String) {}

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
    }

    override fun onHideCustomView() {
    }

    companion object {
        /**
         * Logs the result of the third-app callback script.
         */
        private fun logValueCallback(it: String?) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback:$it", null, "unknown_file", "unknown_method", 0)
        }

        /**
         * Swallows the result of evaluated raw script.
         */
        private fun ignoreJsResult(@Suppress("UNUSED_PARAMETER") s: String?) {}
    }
}
