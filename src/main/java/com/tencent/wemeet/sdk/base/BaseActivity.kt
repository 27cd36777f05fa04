/*
 * Base activity that subclasses inherit for a fixed creation sequence, font and locale
 * normalization, system bar styling, permission prompts, loading and alert dialogs, and keyboard
 * visibility tracking. Both onCreate overloads are final. Subclasses plug in through
 * beforeSuperOnCreate, getLayoutId or initViewBinding, initView, initViewModel,
 * initViewWithViewModel and onCreateSafely, which run in that order. mActivityState records the
 * lifecycle step reached and gates dialog display and destroy cleanup, while mBaseHandler carries
 * posted work such as the debounced keyboard check. Permission requests go through
 * mPermissionProcessor, which calls back here for the rationale and settings dialogs and for the
 * system request; results return through onRequestPermissionsResult to the processor and to
 * permissionResultFlow.
 */
package com.tencent.wemeet.sdk.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.debug.LeakMonitorBridge
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntimeStateManager
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentParams
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMActivity
import com.tencent.wemeet.sdk.base.app.ApplicationInfo
import com.tencent.wemeet.sdk.base.router.FragmentNavigationHost
import com.tencent.wemeet.sdk.base.scheme.ExternalLinkAdapterManger
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.dialog.WmNativeDialog
import com.tencent.wemeet.sdk.module.ModuleResourceHelper
import com.tencent.wemeet.sdk.motionmonitor.MotionLogger
import com.tencent.wemeet.sdk.motionmonitor.MotionMonitor
import com.tencent.wemeet.sdk.permissionutils.IPermissionController
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.permissionutils.PermissionProcessor
import com.tencent.wemeet.sdk.privacy.PermissionNotifyView
import com.tencent.wemeet.sdk.privacy.PrivacyDynamicResManager
import com.tencent.wemeet.sdk.provider.ProviderOwner
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.uikit.dialog.WmProgressDialog
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.IntentMonitor
import com.tencent.wemeet.sdk.util.KeyDownEventHost
import com.tencent.wemeet.sdk.util.KeyDownListener
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.constant.PermissionConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import unnamed.AppConfig
import unnamed.ActivityHelper
import unnamed.ActivitySystemUICallback
import unnamed.ColorCompat
import unnamed.ColorIds
import unnamed.NotificationStrings
import unnamed.SystemUIStyle
import unnamed.ViewIds

/**
 * Implements the permission controller, fragment navigation host and key-down host contracts
 * itself, so collaborators such as PermissionProcessor(this) reach those callbacks through the
 * activity.
 */
abstract class BaseActivity : MVVMActivity(), View.OnClickListener, View.OnLongClickListener,
    FragmentNavigationHost, MVVMLifecycleOwner, IPermissionController, ProviderOwner,
    KeyDownEventHost, ActivitySystemUICallback {

    companion object {

        /**
         * Runs once, when BaseActivity's companion is initialized, so MotionLogger is registered
         * with MotionMonitor a single time no matter how many activities are created.
         */
        init {
            MotionMonitor.addMotionListener(MotionLogger)
        }

        private const val TAG: String = "BaseActivity"

        /**
         * Bundle key under which onSaveInstanceState stores the app version;
         * ensureSavedInstanceStateBinaryCompatibility compares it on restore.
         */
        private const val SAVED_INSTSANCE_STATE_VERSON = "com.tencent.meeting.workground.saved_instance_state.version"

        /**
         * Request code used for every system permission request from this activity;
         * onRequestPermissionsResult forwards results to mPermissionProcessor only when the code
         * matches.
         */
        private const val PERMISSION_REQUEST_CODE = 1015

        /**
         * Request code for the app details settings screen opened by
         * routerToAppDetailSettingForResult; its result reaches the ActivityResultCallback
         * listeners through onActivityResult.
         */
        const val START_DETAIL_SETTING_REQUEST_CODE = 2020

        /**
         * Lifecycle steps in ascending order. showLoading relies on the order by treating any
         * value below ACTIVITY_STATE_ONSTOP as a state where the dialog may be shown, and
         * onDestroy reads ACTIVITY_STATE_UNINIT as onCreate never having completed.
         */
        const val ACTIVITY_STATE_UNINIT = -1
        const val ACTIVITY_STATE_ONCREATE = 0
        const val ACTIVITY_STATE_ONSTART = 1
        const val ACTIVITY_STATE_ONRESUME = 2
        const val ACTIVITY_STATE_ONPAUSE = 3
        const val ACTIVITY_STATE_ONSTOP = 4
        const val ACTIVITY_STATE_ONDESTROY = 5

        /**
         * Font scale forced onto the configuration in getResources and adjustFontScale, so the
         * system font-size setting does not scale text.
         */
        const val fontSizeOrigin = 1.0f

        /**
         * Permissions with a dedicated rationale text; showPermissionRationaleDialog prefers these
         * entries over the handler's own rationale text (type 4).
         */
        val PERMISSION_TIPS_MAP: Map<String, Int> = mapOf(
            "android.permission.CAMERA" to NotificationStrings.cameraPermissionTips,
            "android.permission.RECORD_AUDIO" to NotificationStrings.recordAudioPermissionTips
        )

        /**
         * Hooks a view model's alert, toast and loading requests to this activity. The alert
         * binding is skipped when bindBaseAlertUI returns false, while the toast and loading
         * bindings are made in every case.
         */
        fun initViewModel(activity: BaseActivity, vm: StatefulViewModel) {
            if (activity.bindBaseAlertUI()) {
                vm.bindAlertUI(BaseAlertHandler(activity))
            }
            vm.bindWmToastUI { text, duration -> activity.showToast(text, duration) }
            vm.bindLoadingUI { show -> if (show) activity.showLoading() else activity.dismissLoading() }
        }
    }

    /**
     * Last soft-keyboard state computed by dispatchKeyboardVisibilityChangeRunnable.
     */
    private var isImmVisible = false

    /**
     * Current loading dialog; showLoading dismisses the previous one before replacing it, and
     * dismissLoading resets this to null.
     */
    private var mLoadingDialog: Dialog? = null
    /**
     * The rationale and settings-guide dialogs are kept so their show methods can refuse a second
     * dialog while one is showing; each dialog's dismiss listener nulls its field.
     */
    private var mPermissionGuideDialog: Dialog? = null
    private var mPermissionRationaleDialog: Dialog? = null

    /**
     * systemUI is set by onCreateActivitySystemUIStyle and uiConfig by it or
     * onActivitySystemUIChanged; reading either earlier, for example through getDefaultNavBarColor
     * or the style helpers' default arguments, throws UninitializedPropertyAccessException.
     */
    lateinit var systemUI: SystemUIStyle
    lateinit var uiConfig: ActivitySystemUICallback.ActivityUIState

    /**
     * When true, onCreate calls initViewBinding instead of setContentView(getLayoutId()), so the
     * subclass must set its own content there.
     */
    open var useViewBindingInflate = false

    /**
     * Main-thread handler whose messages go to baseHandleMessage; onDestroy removes everything
     * still queued on it.
     */
    val mBaseHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            baseHandleMessage(msg)
        }
    }

    /**
     * Copy-on-write set, so a callback can unregister itself during dispatch without breaking the
     * iteration, and the same callback added twice is kept once.
     */
    private var mActivityResultCallbacks = CopyOnWriteArraySet<ActivityResultCallback?>()

    /**
     * Advanced by the lifecycle overrides; stays ACTIVITY_STATE_UNINIT when onCreate returns early
     * through the startup redirect.
     */
    private var mActivityState = ACTIVITY_STATE_UNINIT

    private val ON_CREATE_SAFELY = "onCreateSafely"
    val mPermissionProcessor: PermissionProcessor by lazy { PermissionProcessor(this) }

    /**
     * Copy-on-write, so listeners may add or remove themselves from inside onKeyDown.
     */
    private val mKeyDownListeners = CopyOnWriteArrayList<KeyDownListener>()

    val actionSheetHolder: ActionSheetHolder = ActionSheetHolder()

    /**
     * Created with no replay and no buffer, so an emit reaches only collectors already subscribed
     * when the permission result arrives; a result with no collector is not kept.
     */
    private val permissionResultMutableFlow: MutableSharedFlow<PermissionResult> = MutableSharedFlow()

    override val providerRegistry: ProviderRegistry = ProviderRegistry()

    /**
     * Override to handle messages sent to mBaseHandler; the default ignores them.
     */
    open fun baseHandleMessage(msg: Message) {
    }

    /**
     * Tries the activity's own getColor first and, if that throws, reads the color from the
     * application's resources instead.
     */
    fun getColorCompat(@ColorRes id: Int): Int {
        return try {
            getColor(id)
        } catch (t: Throwable) {
            application.resources.getColor(id)
        }
    }

    /**
     * Picks the dark navigation bar color when uiConfig.enabled is true and the light one
     * otherwise, so uiConfig must already be set.
     */
    fun getDefaultNavBarColor(): Int {
        return getColorCompat(if (uiConfig.enabled) ColorIds.navBarDark else ColorIds.navBarLight)
    }

    /**
     * Snapshot of one onRequestPermissionsResult call, for any request code, as emitted on
     * permissionResultFlow.
     */
    class PermissionResult(
        val requestCode: Int,
        val permissions: Array<String>,
        val grantResults: IntArray
    )

    /**
     * Read-only view of the permission result flow; start collecting before the request so the
     * result is not missed.
     */
    val permissionResultFlow: Flow<PermissionResult>
        get() = permissionResultMutableFlow

    override fun getClassLoader(): ClassLoader {
        return super.getClassLoader()
    }

    /**
     * When the configuration's fontScale is not 1.0, sets it to 1.0, writes it through
     * updateConfiguration on the base context's resources and logs the change. With the system
     * font scale at 1.3, text is laid out as at 1.0. Every call, changed or not, also passes the
     * resources to ModuleResourceHelper.loadResource before returning them.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources != null && resources.configuration.fontScale != fontSizeOrigin) {
            val newConfiguration = resources.configuration
            newConfiguration.fontScale = fontSizeOrigin
            val newDisplayMetrics = resources.displayMetrics
            baseContext.resources.updateConfiguration(newConfiguration, newDisplayMetrics)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "resources update!", null, "unknown_file", "unknown_method", 0)
        }

        ModuleResourceHelper.loadResource(resources, this)

        return resources
    }

    /**
     * Reading resources right after attaching runs the font-scale reset in getResources before
     * other code reads resources.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        resources
    }

    /**
     * Normalizes in a fixed order: font scale, then locale, then a read of resources so
     * getResources runs its reset and module resource loading against the updated configuration.
     */
    private fun adjustConfigure(newConfig: Configuration) {
        adjustFontScale(newConfig)

        adjustLanguage()

        resources
    }

    /**
     * Sets scaledDensity to fontScale times density, which after the reset equals density, so sp
     * and dp match. Example: density 2.75 gives scaledDensity 2.75 instead of 3.575 at system font
     * scale 1.3.
     */
    private fun adjustFontScale(configuration: Configuration) {
        configuration.fontScale = fontSizeOrigin
        val metrics = resources.displayMetrics
        val wm = windowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    private fun adjustLanguage() {
        // Reapplies the app locale through LocaleManager each time a configuration is adjusted.
        LocaleManager.applyLocale(this, true)
    }

    /**
     * Runs before super.onCreate; the Bundle-only version runs after the status bar color has been
     * set and before the extras reset and saved-state check.
     */
    @CallSuper
    open fun beforeSuperOnCreate(savedInstanceState: Bundle?) {}

    @CallSuper
    open fun beforeSuperOnCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {}

    /**
     * Runs last in onCreate, after view and view model setup and the ActivityChecker count, and
     * receives the version-checked saved state, which is null if incompatible. It does not run
     * when onCreate leaves early through the startup redirect.
     */
    @CallSuper
    open fun onCreateSafely(savedInstanceState: Bundle?) {}

    /**
     * Called after super.onCreate in the persistable overload, with the saved state as received,
     * without the version check.
     */
    @CallSuper
    open fun onCreateSafely(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {}

    /**
     * Returns the bundle unchanged when its stored version equals
     * ApplicationInfo.getFullAppVersion(), and null otherwise, so state written by a different app
     * version is not restored. A bundle without the key yields a null version and is dropped
     * unless getFullAppVersion also returns null.
     */
    private fun ensureSavedInstanceStateBinaryCompatibility(savedInstanceState: Bundle?): Bundle? {
        if (savedInstanceState == null) {
            return savedInstanceState
        }

        val version = savedInstanceState.getString(SAVED_INSTSANCE_STATE_VERSON)
        if (version != ApplicationInfo.getFullAppVersion()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "savedInstanceState not compatible: version = $version, current version = ${ApplicationInfo.getFullAppVersion()}",
                null, "unknown_file", "unknown_method", 0
            )
            return null
        }

        return savedInstanceState
    }

    /**
     * Final; subclasses hook in through the persistable beforeSuperOnCreate and onCreateSafely
     * overloads instead of overriding.
     */
    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        beforeSuperOnCreate(savedInstanceState, persistentState)
        super.onCreate(savedInstanceState, persistentState)
        onCreateSafely(savedInstanceState, persistentState)
    }

    /**
     * Final; subclasses hook in through the overridable steps called below.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName} time=${System.currentTimeMillis()}, this=$this, referrer = $referrerSafe, callingActivity = $callingActivity, intent = ${this.intent.toStringSafely()}",
            null, "unknown_file", "unknown_method", 0
        )

        // The status bar color is applied before any subclass hook or super.onCreate; when both
        // flags are true, the white color wins over transparency.
        if (Build.VERSION.SDK_INT >= 21) {
            if (isStatusBarWhiteColor()) {
                this.setStatusBarColor(mStatusBarColorForLightMode)
            } else if (isStatusBarTransparent()) {
                this.setStatusBarColor(android.R.color.transparent)
            }
        }

        beforeSuperOnCreate(savedInstanceState)

        // When the activity needs the shared app component and it is not loaded, the launch extras
        // are replaced with an empty bundle, so super.onCreate and later steps see no extras
        // before the redirect below finishes the activity.
        if (dependsOnAppCommon && !isAppCommonLoaded) {
            intent.replaceExtras(Bundle())
        }

        // Saved state from another app version becomes null here, and this checked value is what
        // super.onCreate, module state restore and onCreateSafely receive.
        val savedInstanceState2 = ensureSavedInstanceStateBinaryCompatibility(savedInstanceState)
        super.onCreate(savedInstanceState2)

        // Font scale and locale are applied after super.onCreate and before the redirect check and
        // layout.
        adjustConfigure(resources.configuration)

        // Returning here leaves mActivityState at ACTIVITY_STATE_UNINIT and skips layout, view
        // model setup and onCreateSafely; onDestroy uses that state to skip its cleanup.
        if (goToStartupActivityIfNeedsAppCommonButNotLoaded()) {
            return
        }

        // Module runtime state is restored only after the redirect check has passed.
        ModuleRuntimeStateManager.onRestoreInstanceState(savedInstanceState2)

        // With view binding the subclass sets content in initViewBinding; otherwise a layout id of
        // 0 leaves the content unset here.
        if (useViewBindingInflate) {
            initViewBinding()
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }

        // Applied only when isStatusBarWhiteText is false, the default; applyActivitySystemUIStyle
        // repeats the same check whenever the system UI state changes.
        if (!isStatusBarWhiteText()) {
            BarUtil.setStatusBarLightStatus(this, false)
        }

        // The three hooks run in this order, so initViewWithViewModel can use views from initView
        // and the view model from initViewModel.
        initView()
        initViewModel()
        initViewWithViewModel()

        // Motion monitoring is attached to the decor view after the content is set.
        val motionMonitor = MotionMonitor(this)
        motionMonitor.init(decorView)

        // The state becomes ONCREATE only here, after layout and view model setup; ActivityChecker
        // then counts this creation.
        mActivityState = ACTIVITY_STATE_ONCREATE
        ActivityChecker.checkActivityCreate(this)

        onCreateSafely(savedInstanceState2)

        // Leak monitoring is attached only when the MVVM lifecycle is enabled.
        if (enableMVVMLifecycle) {
            LeakMonitorBridge.initView(decorView, mvvmLifecycle)
        }
    }

    open fun initViewBinding() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}", null, "unknown_file", "unknown_method", 0)
    }

    open fun initView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * View models passed to this override get the alert, toast and loading bindings from the
     * companion helper.
     */
    override fun initViewModel(view: MVVMView<*>, viewModel: StatefulViewModel) {
        Companion.initViewModel(this, viewModel)
    }

    open fun initViewModel() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}", null, "unknown_file", "unknown_method", 0)
    }

    open fun initViewWithViewModel() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Return false to keep view models from routing alerts through BaseAlertHandler; the toast and
     * loading bindings stay.
     */
    open fun bindBaseAlertUI(): Boolean = true

    /**
     * Subclasses that can run without the shared app component return false to skip the extras
     * reset and the startup redirect in onCreate.
     */
    open val dependsOnAppCommon: Boolean
        get() = true

    val isAppCommonLoaded: Boolean
        get() = WemeetSession.getAppCommonLoaded()

    /**
     * Alert type 2 is shown on the current foreground activity when there is one, falling back to
     * this activity; any other type uses this activity.
     */
    open fun buildAlert(handler: InteractiveHandler, param: Variant.Map): Dialog {
        val foregroundActivity: Activity = if (param.getInt("alert_type") == 2) {
            AppGlobals.getForegroundActivity() ?: this
        } else {
            this
        }
        return WmNativeDialog(foregroundActivity).makeNativeDialog(param, foregroundActivity, handler)
    }

    /**
     * Returns true in every case, even when the callback was already registered.
     */
    fun registerActivityResultCallback(callback: ActivityResultCallback): Boolean {
        mActivityResultCallbacks.add(callback)
        return true
    }

    /**
     * Returns whether the callback was registered.
     */
    fun unregisterActivityResultCallback(callback: ActivityResultCallback): Boolean {
        return mActivityResultCallbacks.remove(callback)
    }

    /**
     * After the framework handles it, each result, for any request code, goes to every registered
     * callback, including the result of routerToAppDetailSettingForResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mActivityResultCallbacks.forEach {
            it?.onBaseActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Stores the new UI state before applying it, because the style helpers and
     * getDefaultNavBarColor read uiConfig.
     */
    final override fun onActivitySystemUIChanged(uiConfig: ActivitySystemUICallback.ActivityUIState) {
        this.uiConfig = uiConfig
        applyActivitySystemUIStyle()
    }

    /**
     * Override to restyle the bars after a UI state change; the default only repeats the status
     * bar text check from onCreate.
     */
    open fun applyActivitySystemUIStyle() {
        if (!isStatusBarWhiteText()) {
            BarUtil.setStatusBarLightStatus(this, false)
        }
    }

    /**
     * Records both objects, applies the style and returns the same SystemUIStyle it was given.
     */
    final override fun onCreateActivitySystemUIStyle(
        systemUI: SystemUIStyle,
        uiConfig: ActivitySystemUICallback.ActivityUIState
    ): SystemUIStyle {
        this.systemUI = systemUI
        this.uiConfig = uiConfig
        applyActivitySystemUIStyle()
        return systemUI
    }

    /**
     * Both bars get lightBar = !darkMode, so darkMode true makes neither bar light and false makes
     * both light; darkMode defaults to uiConfig.enabled.
     */
    fun SystemUIStyle.useCustomStyle(statusBarColor: Int, navBarColor: Int, darkMode: Boolean = uiConfig.enabled) {
        val statusBarStyle = SystemUIStyle.StatusBarStyle()
        statusBarStyle.color = statusBarColor
        statusBarStyle.lightBar = !darkMode
        val navigationBarStyle = SystemUIStyle.NavigationBarStyle()
        navigationBarStyle.color = navBarColor
        navigationBarStyle.lightBar = !darkMode
        applyStyle(null, statusBarStyle, navigationBarStyle)
    }

    /**
     * The blue style and the meeting black style below default darkMode to true whatever uiConfig
     * says, so their bars are not light unless a caller passes false.
     */
    fun SystemUIStyle.useDefaultBlueStyle(
        statusBarColor: Int = getColorCompat(ColorIds.statusBarBlue),
        navBarColor: Int = getDefaultNavBarColor(),
        darkMode: Boolean = true
    ) {
        useCustomStyle(statusBarColor, navBarColor, darkMode)
    }

    fun SystemUIStyle.useMeetingBlackStyle(
        statusBarColor: Int = getColorCompat(ColorIds.statusBarMeetingBlack),
        navBarColor: Int = getDefaultNavBarColor(),
        darkMode: Boolean = true
    ) {
        useCustomStyle(statusBarColor, navBarColor, darkMode)
    }

    /**
     * The transparent and white styles take darkMode from uiConfig.enabled; the white style also
     * switches its status bar color on the same flag.
     */
    fun SystemUIStyle.useMeetingTransparentStyle(
        statusBarColor: Int = getColorCompat(ColorIds.statusBarMeetingTransparent),
        navBarColor: Int = getDefaultNavBarColor(),
        darkMode: Boolean = uiConfig.enabled
    ) {
        useCustomStyle(statusBarColor, navBarColor, darkMode)
    }

    fun SystemUIStyle.useNormalWhiteStyle(
        statusBarColor: Int = getColorCompat(if (uiConfig.enabled) ColorIds.statusBarWhiteDark else ColorIds.statusBarWhite),
        navBarColor: Int = getDefaultNavBarColor(),
        darkMode: Boolean = uiConfig.enabled
    ) {
        useCustomStyle(statusBarColor, navBarColor, darkMode)
    }

    /**
     * The layout listener is added on resume and removed in onPause, so keyboard checks are
     * scheduled only while the activity is resumed and the listener does not pile up across resume
     * cycles.
     */
    override fun onResume() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}, this=$this", null, "unknown_file", "unknown_method", 0)
        super.onResume()
        mActivityState = ACTIVITY_STATE_ONRESUME

        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onPause() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName} ${System.currentTimeMillis()}, hasWindowFocus = ${hasWindowFocus()}",
            null, "unknown_file", "unknown_method", 0
        )
        super.onPause()
        mActivityState = ACTIVITY_STATE_ONPAUSE

        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onStop() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName} ${System.currentTimeMillis()}, this=$this, hasWindowFocus = ${hasWindowFocus()}",
            null, "unknown_file", "unknown_method", 0
        )
        super.onStop()

        // Open action sheets are cleared once the activity is stopped.
        actionSheetHolder.clear()

        mActivityState = ACTIVITY_STATE_ONSTOP
        // Only logs whether another activity is in the foreground; the state is ONSTOP either way.
        val foregroundActivity = AppGlobals.getForegroundActivity()
        if (foregroundActivity != null) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "${javaClass.simpleName}: set invisible, current activity = $foregroundActivity",
                null, "unknown_file", "unknown_method", 0
            )
        } else {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "${javaClass.simpleName}: retain visible, current activity = null",
                null, "unknown_file", "unknown_method", 0
            )
        }
    }

    override fun onStart() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}, this=$this", null, "unknown_file", "unknown_method", 0)
        super.onStart()
        mActivityState = ACTIVITY_STATE_ONSTART
    }

    override fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName} mActivityState $mActivityState, this=$this", null, "unknown_file", "unknown_method", 0)
        super.onDestroy()
        // An activity that left onCreate through the startup redirect is still
        // ACTIVITY_STATE_UNINIT, so it skips the state change and the handler cleanup.
        if (mActivityState == ACTIVITY_STATE_UNINIT) {
            return
        }

        mActivityState = ACTIVITY_STATE_ONDESTROY
        // Drops all pending messages and runnables, including a delayed keyboard check, so none of
        // them run after destroy.
        mBaseHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Normalizes the new configuration before super sees it, so the framework receives font scale
     * 1.0 and the app locale.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        adjustConfigure(newConfig)
        super.onConfigurationChanged(newConfig)

        // A hardware keyboard change posts an immediate keyboard check instead of waiting for the
        // 2-second layout debounce.
        if (keyboard != newConfig.keyboard) {
            keyboard = newConfig.keyboard
            mBaseHandler.post(dispatchKeyboardVisibilityChangeRunnable)
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${newConfig.orientation} keyboard=${keyboard} ${javaClass.simpleName}, this=$this",
            null, "unknown_file", "unknown_method", 0
        )
    }

    override fun onNewIntent(intent: Intent) {
        // The new intent is stored first, so getIntent returns it even when the shared component
        // is not loaded and super.onNewIntent is skipped.
        setIntent(intent)

        LoggerHolder.log(6, LogTag.DEFAULT.name, "this=${this}, intent = ${intent.toStringSafely()}", null, "unknown_file", "unknown_method", 0)

        if (!isAppCommonLoaded) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "AppCommon not loaded, please check path", null, "unknown_file", "unknown_method", 0)
            return
        }

        super.onNewIntent(intent)
    }

    /**
     * Default only logs the extras; subclasses override to react when brought to the front.
     */
    open fun moveToFront(extras: Bundle?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$this: $extras", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Logs the target component with the call stack minus its first two frames, checks the
     * intent's bundle size and then runs action, which performs the real start; a null intent
     * skips the size check.
     */
    private inline fun onStartActivity(intent: Intent?, action: () -> Unit) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "component = ${intent?.component}, stack = ${Thread.currentThread().stackTrace.let { it.slice(2 until it.size) }}",
            null, "unknown_file", "unknown_method", 0
        )
        intent?.run {
            IntentMonitor.checkBundleSize(intent, componentName.toShortString())
        }

        action.invoke()
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        onStartActivity(intent) {
            super.startActivity(intent, options)
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pushFragment(params: RouterFragmentParams) {
    }

    override fun popFragment(params: RouterFragmentParams) {
    }

    /**
     * fragment must be a BaseFragment, otherwise the cast throws ClassCastException. The fragment
     * in the container is detached and replaced by the new one, whose enter and exit animations
     * also serve for pop, and the transaction joins the back stack under the fragment's simple
     * class name.
     */
    override fun navigateFragment(fragment: Fragment, intent: Intent) {
        val baseFragment = fragment as BaseFragment
        baseFragment.setNewIntent(intent)

        val transition: Pair<Int, Int> = baseFragment.enterExitAnim
        val enterAnim = transition.first
        val exitAnim = transition.second

        // Null when the container is empty; the transaction then only places the new fragment.
        val fromFragment: Fragment? = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)

        if (fromFragment == null) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "${javaClass.simpleName}: fromFragment  is null", null, "unknown_file", "unknown_method", 0)
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        if (fromFragment != null) {
            fragmentTransaction.detach(fromFragment)
        }

        fragmentTransaction.setTransition(0)
        fragmentTransaction.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
        fragmentTransaction.replace(ViewIds.fragmentContainer, fragment, fragment.javaClass.simpleName)
        fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        fragmentTransaction.commit()

        supportFragmentManager.addOnBackStackChangedListener {
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
    }

    abstract fun getLayoutId(): Int

    /**
     * Only down and up events are logged; every event still goes to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN || ev.actionMasked == MotionEvent.ACTION_UP) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[EVENT TOUCH] $ev", null, "unknown_file", "unknown_method", 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Defaults: white status bar color on, white text off, transparency off; onCreate applies the
     * color flags, and both onCreate and applyActivitySystemUIStyle apply the text flag.
     */
    open fun isStatusBarWhiteColor() = true

    open fun isStatusBarWhiteText() = false

    open fun isStatusBarTransparent() = false

    /**
     * Chooses between two color ids by API level 23; onCreate passes it to setStatusBarColor.
     */
    private val mStatusBarColorForLightMode: Int
        get() = if (Build.VERSION.SDK_INT >= 23) ColorIds.statusBarLightMode else ColorIds.statusBarLightModeLegacy

    /**
     * Delegates with an empty title, empty button labels and forceShowRationale false.
     */
    fun requestPermission(
        permission: String,
        rationale: String,
        settingTips: String,
        callback: PermissionCallback
    ) {

        requestPermission(permission, "", rationale, settingTips, "", "", false, callback)
    }

    /**
     * Resolves both string resources before delegating; an invalid id throws from getString.
     */
    fun requestPermission(
        permission: String,
        @StringRes rationale: Int,
        @StringRes settingTips: Int,
        callback: PermissionCallback
    ) {
        val rationaleStr = getString(rationale)
        val settingTipsStr = getString(settingTips)

        requestPermission(permission, rationaleStr, settingTipsStr, callback)
    }

    /**
     * Shows the permission notice first, then wraps the handler so the notice is hidden on grant
     * or denial before the handler hears the result; every other method is delegated unchanged.
     */
    fun requestPermission(
        permissionHandler: IPermissionHandler
    ) {
        showPermissionNotifyIfNeeded(permissionHandler.getPermission())
        mPermissionProcessor.requestPermission(object : IPermissionHandler by permissionHandler {
            override fun onGranted(permission: String) {
                hidePermissionNotifyView(permission)
                permissionHandler.onGranted(permission)
            }

            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                hidePermissionNotifyView(permission)
                permissionHandler.onDenied(permission, ifAskAgain)
            }
        })
    }

    /**
     * Builds a handler from plain strings: dialog texts come from the parameters, going to
     * settings opens the app details screen, and grant, denial and cancel hide the notice shown at
     * the start.
     */
    fun requestPermission(
        permission: String,
        title: String,
        rationale: String,
        settingTips: String,
        positiveBtn: String,
        negativeBtn: String,
        forceShowRationale: Boolean,
        callback: PermissionCallback
    ) {
        showPermissionNotifyIfNeeded(permission)
        mPermissionProcessor.requestPermission(object : IPermissionHandler {
            override fun getPermission(): String = permission

            // Text types match the ones read by the rationale and settings guide dialogs.
            override fun getDialogText(type: Int): String? = when (type) {
                0 -> title
                1 -> positiveBtn
                2 -> negativeBtn
                3 -> settingTips
                4 -> rationale
                else -> null
            }

            override fun shouldForceShowRationale(): Boolean = forceShowRationale

            override fun onShowRationale() {
                callback.onShowRationale()
            }

            override fun onRationaleDialogClicked(positive: Boolean) {
                callback.onRationaleDialogClicked(positive)
            }

            // The settings result comes back with START_DETAIL_SETTING_REQUEST_CODE through
            // onActivityResult, not through callback.
            override fun onGoToSettings() {
                routerToAppDetailSettingForResult()
            }

            // Cancelling from the settings guide only hides the notice; callback is not told.
            override fun onCancelRequest() {
                hidePermissionNotifyView(permission)
            }

            override fun onGranted(permission: String) {
                hidePermissionNotifyView(permission)
                callback.onGranted(permission)
            }

            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                hidePermissionNotifyView(permission)
                callback.onDenied(permission, ifAskAgain)
            }
        })
    }

    /**
     * Returns false without acting when the app is not interactive. An https data URI goes to
     * AppConfig.handleUniversalLink; otherwise a URI whose scheme
     * ExternalLinkAdapterManger.checkScheme accepts is rewritten by processExternalLinkScheme and
     * passed to AppConfig.handleScheme. Returns true only in these two cases.
     */
    fun handleUriJumping(intent: Intent): Boolean {
        if (!AppUtil.isAppInteractive(baseContext)) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "app is not interactive!", null, "unknown_file", "unknown_method", 0)
            return false
        }

        val uri = intent.dataString

        val uriData = intent.data
        if (uriData != null && uriData.scheme == "https") {
            AppConfig.handleUniversalLink(uriData.toString())

            return true
        }

        if (uriData != null && uri != null && ExternalLinkAdapterManger.checkScheme(uriData.scheme)) {
            AppConfig.handleScheme(
                ExternalLinkAdapterManger.processExternalLinkScheme(uri)
            )

            return true
        }

        return false
    }

    /**
     * Does nothing while finishing. Replaces any earlier dialog, hides the text row for blank text
     * and shows the dialog only while mActivityState is below ACTIVITY_STATE_ONSTOP. Example:
     * after onStop (state 4) the dialog is created and stored but not shown, and a later
     * dismissLoading still dismisses and clears it.
     */
    fun showLoading(text: String = "", cancelable: Boolean = false) {
        if (isFinishing) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "showLoading: failed because isFinishing = true; activity = $this", null, "unknown_file", "unknown_method", 0)
            return
        }
        dismissLoading()
        mLoadingDialog = WmProgressDialog(this).apply {
            setContent(text)
            setShowTextContent(!text.isBlank())
            setCancelable(cancelable)
            if (mActivityState < ACTIVITY_STATE_ONSTOP) {
                show()
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showLoading: dialog = $mLoadingDialog, activity = $this", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * With no dialog stored, only resets the field to null.
     */
    fun dismissLoading() {
        mLoadingDialog?.run {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "dismissLoading: dialog = $this, activity = ${this@BaseActivity}", null, "unknown_file", "unknown_method", 0)
            dismiss()
        }
        mLoadingDialog = null
    }

    /**
     * Permission checks and the request go through ActivityHelper and ColorCompat with this
     * activity as context.
     */
    override fun shouldShowRequestPermissionRationaleCompat(permission: String): Boolean {
        return ActivityHelper.shouldShowRequestPermissionRationale(this, permission)
    }

    override fun isPermissionGrantedCompat(permission: String): Boolean {
        return ColorCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    @RequiresApi(23)
    override fun requestPermissionsActual(permissions: Array<String>) {
        // Uses PERMISSION_REQUEST_CODE so onRequestPermissionsResult can route the result back to
        // mPermissionProcessor.
        ActivityHelper.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE)
    }

    /**
     * Hides the notice under the same token showPermissionNotifyIfNeeded used; the first access to
     * permissionNotifyView creates and attaches it even if nothing was shown.
     */
    fun hidePermissionNotifyView(permission: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$permission ${getToken(permission)}", null, "unknown_file", "unknown_method", 0)
        permissionNotifyView.hide(getToken(permission))
    }

    /**
     * Created on first use and added to the content frame; later reads return the same view.
     */
    val permissionNotifyView: PermissionNotifyView by lazy {
        PermissionNotifyView(this).also { contentView.addView(it) }
    }

    /** The activity's content frame (android.R.id.content), which the permission notice joins. */
    val contentView: ViewGroup
        get() = findViewById(android.R.id.content)

    /**
     * Shows nothing when the notice is disabled or the permission is already granted. A permission
     * that expands only to itself is checked directly; one that expands to several is checked as a
     * PermissionGroup through mPermissionProcessor. Otherwise the view shows the permission's
     * wording under its token.
     */
    private fun showPermissionNotifyIfNeeded(permission: String) {
        if (!PrivacyDynamicResManager.permissionNotifyEnable) {
            return
        }
        val permissions = PermissionConstant.getPermissions(permission).asList()
        if (permissions.size <= 1 && permission == permissions[0]) {
            if (isPermissionGrantedCompat(permission)) {
                return
            }
        } else {
            val group = PermissionProcessor.PermissionGroup(permission, permissions)
            if (mPermissionProcessor.isPermissionOrGroupGranted(permission, group)) {
                return
            }
        }
        val notifyView = permissionNotifyView
        val permissionWording = PrivacyDynamicResManager.getPermissionWording(permission)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$permission ${getToken(permission)}", null, "unknown_file", "unknown_method", 0)
        notifyView.showNotify(permissionWording, getToken(permission))
    }

    /**
     * Falls back to the exception text when toString throws, so the log lines in onCreate and
     * onNewIntent still get a string.
     */
    private fun Intent?.toStringSafely(): String {
        return try {
            this.toString()
        } catch (t: Throwable) {
            t.toString()
        }
    }

    /**
     * Receives each onActivityResult delivered to this activity; register through
     * registerActivityResultCallback.
     */
    interface ActivityResultCallback {
        fun onBaseActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * An empty string leaves its part out; the key listener consumes the back key so it does not
     * close the dialog, and the dialog is shown before it is returned.
     */
    fun showAlert(
        title: String,
        content: String,
        positiveBtn: String,
        negativeBtn: String = ""
    ): Dialog {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showAlert    isDestroyed $isDestroyed", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isFinishing $isFinishing", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "activity state $mActivityState", null, "unknown_file", "unknown_method", 0)

        return WmDialog(this).apply {
            if (title.isNotEmpty())
                title(title)
            if (content.isNotEmpty())
                content(content)
            if (positiveBtn.isNotEmpty())
                positiveBtn(positiveBtn)
            if (negativeBtn.isNotEmpty())
                negativeBtn(negativeBtn)
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }.also { it.show() }
    }

    /**
     * Skipped while finishing; duration defaults to 0.
     */
    fun showToast(text: String, @WmToast.Duration during: Int = 0) {

        LoggerHolder.log(6, LogTag.DEFAULT.name, "showToast context: $this", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showToast isFinishing: $isFinishing", null, "unknown_file", "unknown_method", 0)

        if (isFinishing) {
            return
        }
        WmToast.makeText(this, text, during).show()
    }

    /**
     * Checks isFinishing before resolving the string, and the String overload checks again.
     */
    fun showToast(@StringRes textId: Int, @WmToast.Duration during: Int = 0) {

        LoggerHolder.log(6, LogTag.DEFAULT.name, "showToast context: $this", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showToast isFinishing: $isFinishing", null, "unknown_file", "unknown_method", 0)

        if (isFinishing) {
            return
        }

        val text = getString(textId)
        showToast(text, during)
    }

    /**
     * Hash of the first part of the permission's wording; show and hide compute it the same way,
     * so a notice is hidden by the permission it was shown for, and two permissions with equal
     * wording share a token.
     */
    private fun getToken(permission: String): Int {
        return PrivacyDynamicResManager.getPermissionWording(permission).first.hashCode()
    }

    /**
     * Receives true when a hardware keyboard is reported or the soft-keyboard check finds it
     * shown; called on the main thread through mBaseHandler and may repeat the same value.
     */
    open fun onKeyBoardVisibleChanged(show: Boolean) {
    }

    /**
     * Every listener is notified and its return value ignored; the result is super.onKeyDown's.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        mKeyDownListeners.forEach { it.onKeyDown(keyCode, event) }

        return super.onKeyDown(keyCode, event)
    }

    override fun addKeyDownListener(listener: KeyDownListener) {
        mKeyDownListeners.add(listener)
    }

    override fun removeKeyDownListener(listener: KeyDownListener) {
        mKeyDownListeners.remove(listener)
    }

    /**
     * Last keyboard type seen in onConfigurationChanged; starts as no keyboard until a change is
     * reported.
     */
    private var keyboard = Configuration.KEYBOARD_NOKEYS

    /**
     * Avoids asking ActivityHelper for the referrer before the shared component is loaded; read by
     * the onCreate log.
     */
    private val referrerSafe: String
        get() = if (!isAppCommonLoaded) {
            "app is not ready, unknown referrer"
        } else {
            ActivityHelper.getReferrer(this).toString()
        }

    /**
     * Returns false when the activity does not depend on the shared component or it is loaded.
     * Otherwise starts the package's launch intent, if any, with FLAG_ACTIVITY_CLEAR_TASK, clears
     * ActivityStackManager, finishes through super.finish so subclass finish overrides do not run,
     * and returns true.
     */
    private fun goToStartupActivityIfNeedsAppCommonButNotLoaded(): Boolean {
        if (!dependsOnAppCommon) {
            return false
        }
        if (isAppCommonLoaded) {
            return false
        }

        packageManager.getLaunchIntentForPackage(packageName)?.apply {
            startActivity(addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        ActivityStackManager.clear()

        super.finish()

        return true
    }

    /**
     * Debounces layout passes: each pass restarts a 2000 ms timer, so the check runs once layout
     * has been quiet for 2 seconds.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        mBaseHandler.removeCallbacks(dispatchKeyboardVisibilityChangeRunnable)
        mBaseHandler.postDelayed(dispatchKeyboardVisibilityChangeRunnable, 2000)
    }

    /**
     * Does nothing while the window is not visible.
     */
    private val dispatchKeyboardVisibilityChangeRunnable = Runnable {
        val window = this@BaseActivity.window ?: return@Runnable
        val decorView = window.decorView ?: return@Runnable

        if (decorView.windowVisibility == View.VISIBLE) {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)

            // Example: root height 2000 and visible frame bottom 1200 give heightDiff 800, above
            // 500, so the keyboard counts as visible; a bottom of 1900 gives 100 and it does not.
            val heightDiff: Int = decorView.rootView.height - rect.bottom
            // The soft keyboard is treated as shown when it covers more than a quarter of the root view.
            isImmVisible = heightDiff > decorView.rootView.height / 4

            LoggerHolder.log(6, LogTag.DEFAULT.name, "keyboard=${keyboard}, $isImmVisible", null, "unknown_file", "unknown_method", 0)

            onKeyBoardVisibleChanged(keyboard != Configuration.KEYBOARD_NOKEYS || isImmVisible)
        }
    }

    /**
     * Opens this app's system details settings screen for result.
     */
    fun routerToAppDetailSettingForResult() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.parse("package:${packageName}")
        startActivityForResult(intent, START_DETAIL_SETTING_REQUEST_CODE)
    }

    /**
     * Clicks do nothing by default; long clicks are consumed by returning true.
     */
    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return true
    }

    /**
     * Tags the bundle with the app version after super and module state are written; on restore a
     * different version drops the whole bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ModuleRuntimeStateManager.onSaveInstanceState(outState)

        outState.putString(
            SAVED_INSTSANCE_STATE_VERSON,
            ApplicationInfo.getFullAppVersion()
        )

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName} ${System.currentTimeMillis()}, this=$this, version = ${ApplicationInfo.getFullAppVersion()}",
            null, "unknown_file", "unknown_method", 0
        )
    }

    /**
     * Same version tag for the persistable overload; module state goes only into outState.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)

        outState.putString(
            SAVED_INSTSANCE_STATE_VERSON,
            ApplicationInfo.getFullAppVersion()
        )
        ModuleRuntimeStateManager.onSaveInstanceState(outState)

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName} ${System.currentTimeMillis()}, this=$this, version = ${ApplicationInfo.getFullAppVersion()}",
            null, "unknown_file", "unknown_method", 0
        )
    }

    /**
     * Only results with PERMISSION_REQUEST_CODE reach mPermissionProcessor, but every result is
     * emitted on permissionResultFlow; the emit runs in lifecycleScope and is cancelled with it
     * when the activity is destroyed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            mPermissionProcessor.checkPermissionResult(permissions, grantResults)
        }
        lifecycleScope.launch {
            permissionResultMutableFlow.emit(
                PermissionResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            )
        }
    }

    /**
     * Current lifecycle step as one of the ACTIVITY_STATE_ constants.
     */
    val activityState: Int
        get() = mActivityState

    // Finishes an activity that keeps being recreated in quick succession and kills the process if it goes on.
    object ActivityChecker {
        /**
         * Held in one object shared by every BaseActivity: the last created class name, the last
         * creation time and the count of rapid repeats.
         */
        private var lastCreateTime = 0L
        private var lastCreatedActivity = ""
        private var activityCheckCount = 0

        /**
         * Keyed by simple class name: a new name resets the count, and the same name increments it
         * only when created under 800 ms after the previous creation, otherwise resetting it.
         * Example: one screen created ten times 500 ms apart counts 1 to 9 on creations two to
         * ten, so the tenth finishes itself; at the fifteenth (count 14) all activities are also
         * finished and the process is killed.
         */
        fun checkActivityCreate(activity: BaseActivity) {
            val activityName = activity::class.java.simpleName
            val nowTime = System.currentTimeMillis()

            if (lastCreatedActivity != activityName) {
                lastCreatedActivity = activityName
                activityCheckCount = 0
            } else {
                if (lastCreateTime > 0 && (nowTime - lastCreateTime) < 800) {
                    activityCheckCount++
                    if (activityCheckCount > 8) {
                        activity.finish()
                    }
                    if (activityCheckCount > 13) {
                        ActivityStackManager.finishAll()
                        ProcessUtil.killSelf()
                    }
                } else {
                    activityCheckCount = 0
                }
            }
            lastCreateTime = nowTime
        }
    }

    /**
     * Does nothing while a rationale dialog is showing. The title is handler text type 0, or a
     * default when empty; the content prefers PERMISSION_TIPS_MAP and falls back to type 4. Allow
     * dismisses, reports true and calls userPermitPermission to continue the request; forbid
     * dismisses, reports false and hides the notice. onShowRationale fires after the dialog is
     * shown.
     */
    override fun showPermissionRationaleDialog(
        permissionHandler: IPermissionHandler,
        userPermitPermission: () -> Unit
    ) {
        mPermissionRationaleDialog?.let { dialog ->
            if (dialog.isShowing) {
                return
            }
        }

        val dialog = WmDialog(this).apply {
            val dialogText = permissionHandler.getDialogText(0)
            if (TextUtils.isEmpty(dialogText) || dialogText == null) {
                title(getString(NotificationStrings.permissionDialogTitle))
            } else {
                title(dialogText)
            }
            PERMISSION_TIPS_MAP[permissionHandler.getPermission()]?.let {
                content(getString(it))
            } ?: permissionHandler.getDialogText(4)?.let {
                content(it)
            }
            positiveBtn(
                getString(NotificationStrings.permissionAllowText),
                callback = {
                    dismiss()
                    permissionHandler.onRationaleDialogClicked(true)
                    userPermitPermission()
                }
            )
            negativeBtn(
                getString(NotificationStrings.permissionForbiddenText),
                callback = {
                    dismiss()
                    permissionHandler.onRationaleDialogClicked(false)
                    hidePermissionNotifyView(permissionHandler.getPermission())
                }
            )
            setOnDismissListener {
                mPermissionRationaleDialog = null
            }
        }
        dialog.show()

        permissionHandler.onShowRationale()
        mPermissionRationaleDialog = dialog
    }

    /**
     * Does nothing while a guide dialog is showing. Title, content and the positive and negative
     * buttons come from text types 0, 3, 1 and 2, and each part is added only when its text is
     * non-null; the positive button leads to onGoToSettings and the negative to onCancelRequest.
     */
    override fun showPermissionSettingsGuideDialog(
        permissionHandler: IPermissionHandler
    ) {
        mPermissionGuideDialog?.let { dialog ->
            if (dialog.isShowing) {
                return
            }
        }
        val dialog = WmDialog(this).apply {
            permissionHandler.getDialogText(0)?.let { title(it) }
            permissionHandler.getDialogText(3)?.let { content(it) }
            permissionHandler.getDialogText(1)?.let {
                positiveBtn(
                    it,
                    callback = {
                        dismiss()
                        permissionHandler.onGoToSettings()
                    }
                )
            }
            permissionHandler.getDialogText(2)?.let {
                negativeBtn(
                    it,
                    callback = {
                        dismiss()
                        permissionHandler.onCancelRequest()
                    }
                )
            }
            setOnDismissListener {
                mPermissionGuideDialog = null
            }
        }
        dialog.show()

        mPermissionGuideDialog = dialog
    }

    /**
     * Every method has an empty default, so callers implement only what they need; this class's
     * own requests call the two-argument onDenied.
     */
    interface PermissionCallback {
        fun onShowRationale() {}

        fun onRationaleDialogClicked(positive: Boolean) {}

        fun onGranted(permission: String) {}
        fun onDenied(permission: List<String>) {}
        fun onDenied(permission: String, ifAskAgain: Boolean) {}
    }
}
