/*
 * Process-wide configuration singleton. It holds hooks the app must set at startup, build flags
 * copied from BuildConfig, and deployment and device queries that ask WwUtil or other services on
 * each call. It also holds stored switches and fixed feature constants. Startup code must assign
 * every lateinit hook and both resource ids before anything reads them, because reads of unset
 * ones throw. The event methods (sendSceneTypeOnce, installApk, handleUniversalLink, handleScheme)
 * pass their data to the view model that appVm supplies. Many members are aliases of one value, so
 * changing the source changes all of them.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingForegroundServiceController
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteUserController
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.PermissionObserver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wework.common.build.BuildConfig
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.setting.api.ISetting

@Suppress("MayBeConstant", "MemberVisibilityCanBePrivate")
object AppConfig {

    /**
     * Watches only the microphone and camera permissions. setupPermissionListener enables it and
     * attaches a PlatformPermissionListener that relays those two changes.
     */
    internal val permissionObserver =
        PermissionObserver(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA))

    /**
     * lateinit: reading it before startup assigns it throws UninitializedPropertyAccessException.
     * The same holds for every lateinit hook below.
     */
    internal lateinit var inviteUserController: InviteUserController

    /**
     * 0 means unset. The getter fails with IllegalStateException through check(), so setup must
     * store a real drawable id before the first read.
     */
    @DrawableRes
    internal var appLogoRes: Int = 0
        get() {
            check(field != 0) { "Res app logo not setup" }
            return field
        }

    /**
     * Same rule as appLogoRes, but for a string resource id.
     */
    @StringRes
    internal var appNameRes: Int = 0
        get() {
            check(field != 0) { "Res app name not setup" }
            return field
        }

    /**
     * Set to true by the first sendSceneTypeOnce call and never cleared in this object, so at most
     * one scene type is reported per process.
     */
    internal var sceneReported = false

    /**
     * The flag is set before the view model call, so any later call does nothing, even with
     * another type. For example, calls with 2 and then 5 report only 2.
     */
    internal fun sendSceneTypeOnce(type: Int) {
        if (!sceneReported) {
            sceneReported = true
            // appVm is invoked here, so it must already be assigned when this first runs.
            appVm()
                .handle(51, Variant.ofMap("scene_type" to type))
        }
    }

    /**
     * Supplier of the view model that every event method in this object calls. It is invoked on
     * each use, not cached.
     */
    internal lateinit var appVm: () -> StatefulViewModel

    /**
     * Intent factories for screens. Each takes the Context used to build the Intent; none has a
     * default.
     */
    internal lateinit var meetingIntentBuilder: (Context) -> Intent

    internal lateinit var chooseCountryIntentBuilder: (Context) -> Intent

    internal lateinit var reportViolationIntentBuilder: (Context) -> Intent

    internal lateinit var meetingSubjectDetailIntentBuilder: (Context) -> Intent

    internal lateinit var versionCheckIntentBuilder: (Context) -> Intent

    internal lateinit var imagePreviewIntentBuilder: (Context) -> Intent

    /**
     * The in-meeting screen's Activity class, assigned at startup.
     */
    internal lateinit var inMeetingActivityClass: Class<out Activity>

    internal lateinit var inMeetingForegroundServiceCtrl: InMeetingForegroundServiceController

    internal lateinit var audioManagerLeakFixProvider: (Context) -> Unit

    /**
     * Called with an app context, a key and a value to add data to crash reports.
     */
    internal lateinit var appendCrashReportData: (app: Context, key: String, value: String) -> Unit

    internal var apkInstallCallback: ApkInstallCallback? = null

    /**
     * Three outcomes. On success with a foreground activity, it notifies ActivityHelper and then
     * the view model. On success with no foreground activity, it does nothing more. On failure, it
     * records a sticky statistic that carries the apk path.
     */
    internal fun installApk(apkPath: String) {
        if (AppUtil.installApk(apkPath)) {
            val top = AppGlobals.getForegroundActivity()
            if (top != null) {
                ActivityHelper.onApkInstalled(top)
                // The view model is told only after ActivityHelper has handled the foreground
                // activity.
                appVm().handle(9)
            }
        } else {
            Statistics.statSticky("install_apk_failure", mapOf<String, Any?>("apkPath" to apkPath))
        }
    }

    internal fun setupPermissionListener(application: Application) {
        // The observer is enabled for the application before the listener is added.
        AppConfig.permissionObserver.setEnabled(application, true)
        AppConfig.permissionObserver.addPermissionListener(PlatformPermissionListener())
    }

    internal fun handleUniversalLink(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        // Passes the url under universal_links with an encode flag of false.
        appVm().handle(59,
            Variant.ofMap("universal_links" to url, "encode" to false))
    }

    internal fun handleScheme(scheme: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        // Passes the scheme string under the key scheme_url.
        appVm().handle(6,
            Variant.ofMap("scheme_url" to scheme))
    }

    // The app's folders, read when first asked (WwApplication hands them to ToastUtil2 and
    // CmdParser after FileUtil's relative path is set): the app folder, its cache and the java log
    // folder the log tasks write to.
    @JvmStatic val appDir: String get() = FileUtil.getAppDir()
    /**
     * Like appDir, these are getters with no backing field: every read calls FileUtil again, so
     * nothing is cached here.
     */
    @JvmStatic val cacheDir: String get() = FileUtil.getBaseAppDir()
    @JvmStatic val logDir: String get() = FileUtil.getAppCachePath("src_log/java")

    // Build flags, read from the build's BuildConfig: a published build is a release, one that is
    // not is an internal (test, dev) build.
    @JvmField val isRelease: Boolean = BuildConfig.isPublish
    /**
     * The fields below copy isRelease once, at object init, and the functions return it. Since
     * isRelease is a val, all of them give one value for the whole process.
     */
    @JvmStatic fun isRelease(): Boolean = isRelease
    @JvmField val isReleaseBuild: Boolean = isRelease
    @JvmStatic fun isReleaseBuild(): Boolean = isRelease
    @JvmField val IS_RELEASE: Boolean = isRelease
    @JvmField val releaseBuild: Boolean = isRelease
    @JvmStatic fun isPublishBuild(): Boolean = isRelease
    @JvmStatic fun isProduction(): Boolean = isRelease
    @JvmStatic fun isReleaseChannel(): Boolean = isRelease
    @JvmStatic fun isOnline(): Boolean = isRelease

    /**
     * Taken from BuildConfig.DEBUG once. Unlike isDebugMode(), it does not follow the run-time
     * switch in WwUtil.
     */
    @JvmField val isDebug: Boolean = BuildConfig.DEBUG
    @JvmStatic fun isDebug(): Boolean = isDebug
    @JvmField val DEBUG: Boolean = isDebug
    @JvmField val IS_DEBUG: Boolean = isDebug
    @JvmField val IsDebug: Boolean = isDebug
    @JvmField val debug: Boolean = isDebug
    @JvmField val isDebugBuild: Boolean = isDebug
    @JvmField val DEBUG_MODE: Boolean = isDebug
    @JvmField val debugMode: Boolean = isDebug
    @JvmField val debugEnabled: Boolean = isDebug
    /**
     * H is one more alias of isDebug.
     */
    @JvmField val H: Boolean = isDebug
    @JvmField val DEBUG_SCAN_TEST: Boolean = isDebug
    @JvmField val isDebugAllNetwork: Boolean = isDebug
    @JvmField val isDebugLabelEnabled: Boolean = isDebug
    @JvmField val showDebugInfo: Boolean = isDebug
    /**
     * Java-callable functions that return the same fixed isDebug value.
     */
    @JvmStatic fun isDebugVersion(): Boolean = isDebug
    @JvmStatic fun isDebugToastEnabled(): Boolean = isDebug

    /** The debug switch that WwUtil holds at run time. */
    @JvmStatic fun isDebugMode(): Boolean = WwUtil.isDebugEnabled()
    /**
     * The getter is renamed on the JVM because its default name, isDebugEnabled(), would clash
     * with the static function below.
     */
    @get:JvmName("debugEnabledNow")
    val isDebugEnabled: Boolean get() = WwUtil.isDebugEnabled()
    @JvmStatic fun isDebugEnabled(): Boolean = WwUtil.isDebugEnabled()

    /**
     * This must stay below isRelease. Kotlin runs object initializers top to bottom, so if this
     * came first it would read isRelease's default false and mark every build as internal.
     */
    @JvmField val isInternalBuild: Boolean = !isRelease
    @JvmStatic fun isInternalBuild(): Boolean = isInternalBuild
    @JvmStatic fun isInternal(): Boolean = isInternalBuild
    @JvmStatic fun isRdm(): Boolean = isInternalBuild
    @JvmField val IS_TEST: Boolean = isInternalBuild
    @JvmField val isTestBuild: Boolean = isInternalBuild
    @JvmField val testBuild: Boolean = isInternalBuild
    @JvmField val isDevBuild: Boolean = isInternalBuild
    /**
     * o is an alias of isInternalBuild.
     */
    @JvmField val o: Boolean = isInternalBuild
    @JvmField val perfLogEnabled: Boolean = isInternalBuild
    @JvmField val performanceLogEnabled: Boolean = isInternalBuild
    @JvmField val searchTraceEnabled: Boolean = isInternalBuild
    @JvmField val cgiMonitorEnabled: Boolean = isInternalBuild
    @JvmField val recordLaunchData: Boolean = isInternalBuild

    /**
     * These three read BuildConfig on each call. isEncryptLog negates the flag, so logs are
     * encrypted unless the build disables it.
     */
    @JvmStatic fun is64Bit(): Boolean = BuildConfig.is64Bit
    @JvmStatic fun isHardwareDevice(): Boolean = BuildConfig.isAndroidBox
    @JvmStatic fun isEncryptLog(): Boolean = !BuildConfig.isDisableXlogEncrypt
    @JvmField val READ_BURN_ENABLED: Boolean = BuildConfig.SUPPORT_READ_BURN
    /**
     * Copies READ_BURN_ENABLED, which is declared just above and so is already set.
     */
    @JvmField val enableReadBurn: Boolean = READ_BURN_ENABLED
    /** 1-based; 0 keeps the launcher's own first tab. */
    @JvmField val defaultFocusTab: Int = BuildConfig.MOBILE_FOCUS_TAB
    /**
     * Same value as appVersion.
     */
    @JvmStatic fun getCodeVersion(): String = BuildConfig.VERSION_NAME

    // Logs that name a session id or a file name hide them in a release.
    @JvmStatic fun shouldHideSid(): Boolean = isRelease
    @JvmStatic fun shouldHideFileName(): Boolean = isRelease

    // Log switches of a non-debug build (a debug build fixes its own).
    @JvmField val debugLogEnabled: Boolean = false
    @JvmField val infoLogEnabled: Boolean = true
    @JvmField val fileLogEnabled: Boolean = true
    @JvmField val remoteLogEnabled: Boolean = false

    // Deployment and device, as WwUtil and the services tell them.
    @JvmStatic fun isLocalMode(): Boolean = WwUtil.isLocalDeploy()
    @JvmStatic fun isLocalOnly(): Boolean = isLocalMode()
    @JvmStatic fun isLocalBuild(): Boolean = isLocalMode()
    @JvmStatic fun isLocalLoginEnabled(): Boolean = isLocalMode()
    /**
     * A getter, so each read calls isLocalMode() again.
     */
    val isLocalEdition: Boolean get() = isLocalMode()
    @JvmStatic fun isCustomBuild(): Boolean = WwUtil.isCustomDeploy()
    @JvmStatic fun isDomestic(): Boolean = !WwUtil.isOverseaVersion()
    @JvmStatic fun isLargeScreenDevice(): Boolean = WwUtil.isPadDevice()
    @JvmStatic fun isEnabled(): Boolean = FeatureSwitch.isSaasEnabled()
    @JvmStatic fun isRestrictedMode(): Boolean = FeatureFlags2.isRestrictedMode()
    /**
     * isRestricted, isCustomerServiceRestricted and isPrivateDeployment all return
     * FeatureFlags2.isRestrictedMode().
     */
    @JvmStatic fun isRestricted(): Boolean = isRestrictedMode()
    @JvmStatic fun isCustomerServiceRestricted(): Boolean = isRestrictedMode()
    @JvmStatic fun isPrivateDeployment(): Boolean = isRestrictedMode()
    /**
     * Fetches the setting service from ServiceHub on every call.
     */
    @JvmStatic fun get(): ISetting = ServiceHub.getSetting()
    @JvmStatic fun getDeviceType(): String = com.tencent.weworklocal.foundation.logic.Application.getDeviceType()

    // The service config: one server of the build's, which also serves files and reports.
    val appId: String get() = WwUtil.appId ?: ""
    val appVersion: String get() = BuildConfig.VERSION_NAME
    val serverHost: String get() = BuildConfig.DEFAULT_EXTRANET_HOST
    val serverPort: Int get() = BuildConfig.DEFAULT_EXTRANET_PORT
    /**
     * The backup pair reads BuildConfig's intranet host and port.
     */
    val backupServerHost: String get() = BuildConfig.DEFAULT_INTRANET_HOST
    val backupServerPort: Int get() = BuildConfig.DEFAULT_INTRANET_PORT
    /**
     * CDN and report traffic reuse the main host and port, so changing serverHost moves them too.
     */
    val cdnHost: String get() = serverHost
    val reportHost: String get() = serverHost
    val reportPort: Int get() = serverPort
    /**
     * Empty string when WwUtil returns null, as appId also does.
     */
    val channel: String get() = WwUtil.getChannel() ?: ""
    val buildNumber: Int get() = WwUtil.getBuildNumber()

    // Switches kept in the local "app_config" store (see ConfigSwitch).
    @JvmField val ENABLE_APM_MONITOR = ConfigSwitch("ENABLE_APM_MONITOR", false)
    @JvmField val ANALYSE_ON_START_SWITCH = ConfigSwitch("ANALYSE_ON_START_SWITCH", false)
    @JvmField val MANUAL_DUMP_SWITCH = ConfigSwitch("MANUAL_DUMP_SWITCH", false)
    @JvmField val DEBUG_MENU = ConfigSwitch("DEBUG_MENU", false)
    @JvmField val ADDRESS_AUTHORIZED = ConfigSwitch("ADDRESS_AUTHORIZED", false)
    @JvmField val WX_FINDER_SWITCH = ConfigSwitch("WX_FINDER_SWITCH", true)
    @JvmField val FINDER_PROFILE_NEW_SWITCH = ConfigSwitch("FINDER_PROFILE_NEW_SWITCH", false)
    @JvmField val MULTI_MEDIA_SWITCH = ConfigSwitch("MULTI_MEDIA_SWITCH", true)
    @JvmField val pvMergeCreateSwitch = ConfigSwitch("pvMergeCreateSwitch", true)
    @JvmField val IS_ILINK_LIVE_FEED_SWITCH_ON = ConfigSwitch("IS_ILINK_LIVE_FEED_SWITCH_ON", false)
    /**
     * An alias, not a second switch. It refers to the same ConfigSwitch instance, so both names
     * read and change one state.
     */
    @JvmField val ilinkLiveFeedSwitch = IS_ILINK_LIVE_FEED_SWITCH_ON
    /** Set after -1 (none): 0 the mini-program brand launch is on, 1 it is off. */
    @JvmField val brandLaunchSwitch = ConfigSwitch("brandLaunchSwitch", -1)
    @JvmField val originalSceneSwitch = ConfigSwitch("originalSceneSwitch", false)
    @JvmField val skipVideoCompress = ConfigSwitch("skipVideoCompress", false)
    @JvmField val forceClearWeb = ConfigSwitch("forceClearWeb", false)
    @JvmField val useXWebKernel = ConfigSwitch("useXWebKernel", false)
    @JvmField val useXFile = ConfigSwitch("useXFile", false)
    /**
     * xwebSwitch and enableXweb are the same instance as useXWebKernel, and xfileSwitch is the
     * same instance as useXFile.
     */
    @JvmField val xwebSwitch = useXWebKernel
    @JvmField val xfileSwitch = useXFile
    @JvmField val enableXweb = useXWebKernel
    /**
     * Reads the switch on every call, unlike the fixed build flags. isXWebEnabled and isXWebKernel
     * forward here.
     */
    @JvmStatic fun isUseXWeb(): Boolean = useXWebKernel.isOn()
    @JvmStatic fun isXWebEnabled(): Boolean = isUseXWeb()
    @JvmStatic fun isXWebKernel(): Boolean = isUseXWeb()
    /** The doc cache closed on this device (by a test url or after repeated white screens). */
    @JvmField val LOCAL_CACHE_OPTION = ConfigSwitch("closeCacheLocal", false)
    /**
     * The name passed for LOCAL_CACHE_OPTION is closeCacheLocal, not the field name.
     * localDiffSwitch and docCacheDisabled share that one instance.
     */
    @JvmField val localDiffSwitch = LOCAL_CACHE_OPTION
    @JvmField val docCacheDisabled = LOCAL_CACHE_OPTION
    /**
     * Returns this object itself.
     */
    val settings: AppConfig get() = this
    /**
     * True when the shared cache switch is on. For example, turning LOCAL_CACHE_OPTION on makes
     * this true.
     */
    fun isCacheDisabled(): Boolean = docCacheDisabled.isOn()

    // Values the app sets while it runs.
    @JvmField var searchStartTime: Long = 0L
    var lastClickTime: Long = 0L
    var webViewPreloaded: Boolean = false
    var openBlockStackCollect: Boolean = false
    @JvmField var mailTabHidden: Boolean = false
    @JvmField var qyDiskTabHidden: Boolean = false
    @JvmField var debugWorkbenchLoading: Boolean = false
    @JvmField var bottomConfigInDomain: Boolean = false
    @JvmField var remoteConfigFlag: Int = 0
    @JvmField var enableXwebAndXfile: Boolean = false
    @JvmField var enableXwebMultiProcess: Boolean = false
    /**
     * Starts true, unlike the other run-time values here.
     */
    @JvmField var allowScreenshot: Boolean = true
    @JvmField var debugOptionEnabled: Boolean = false
    @JvmField var thirdPartyEncrypt: Boolean = false
    @JvmField var forceThirdEncryptFail: Boolean = false
    @JvmField var useTbsOneshot: Boolean = false

    // Features that are on.
    @JvmField val CLOUD_DISK_ENABLED: Boolean = true
    @JvmField val QY_DISK_ENABLED: Boolean = true
    val qyDiskEnabled: Boolean get() = QY_DISK_ENABLED
    @JvmField val ENABLE_CLOUD_DISK_COMMENT: Boolean = true
    @JvmField val FORWARD_AS_LINK_ENABLED: Boolean = true
    @JvmField val SHOW_MINIMIZE_MENU: Boolean = true
    @JvmField val SHOW_RECENT_CONTACTS: Boolean = true
    val showRecentContactList: Boolean get() = SHOW_RECENT_CONTACTS
    @JvmField val USE_SLIDE_TRANSITION: Boolean = true
    @JvmField val enableSlideTransition: Boolean = USE_SLIDE_TRANSITION
    val useSlideTransition: Boolean get() = USE_SLIDE_TRANSITION
    val isSlideTransitionEnabled: Boolean get() = USE_SLIDE_TRANSITION
    @JvmField val cacheEnabled: Boolean = true
    val docCacheEnabled: Boolean get() = cacheEnabled
    val resCacheEnabled: Boolean get() = cacheEnabled
    val resourceCacheEnabled: Boolean get() = cacheEnabled
    @JvmField val enableWebViewPreload: Boolean = true
    val preloadWebViewEnabled: Boolean get() = enableWebViewPreload
    val authExpireRetryEnabled: Boolean = true
    val sdkDocEnabled: Boolean = true
    @JvmField val docPrefetchEnabled: Boolean = true
    @JvmField val weDocFloatEnabled: Boolean = true
    @JvmField val enableDepartmentSelect: Boolean = true
    @JvmField val colleagueBbsEnabled: Boolean = true
    @JvmField val highlightEnabled: Boolean = true
    @JvmField val honorPushEnabled: Boolean = true
    @JvmField val isGroupManageEnabled: Boolean = true
    @JvmField val corpTagListEnabled: Boolean = true
    @JvmField val partnerRootEnabled: Boolean = true
    @JvmField val saasQrLoginEnabled: Boolean = true
    @JvmField val starRobotEnabled: Boolean = true
    @JvmField val themeEnabled: Boolean = true
    @JvmField val enableFaceJsApi: Boolean = true
    val directForwardEnabled: Boolean = true
    val forwardEnabled: Boolean = true
    val isForwardEnabled: Boolean get() = forwardEnabled
    /**
     * These three functions always return true.
     */
    @JvmStatic fun isAlbumScanEnabled(): Boolean = true
    @JvmStatic fun isMyQrcodeFooterEnabled(): Boolean = true
    @JvmStatic fun isRefusedFilterEnabled(): Boolean = true
    /**
     * A compile-time constant that is inlined into callers, so a change needs them rebuilt. It
     * names the activity by a string rather than a class reference.
     */
    const val PAINT_CLASS_NAME = "com.tencent.wework.msg.controller.WwPaintPadActivity"

    // Overrides, test servers and hidden-feature switches, off.
    @JvmField val w: Boolean = false
    @JvmField val G: Boolean = false
    @JvmField val SHARE_WITHOUT_CHECK: Boolean = false
    @JvmField val legacyMode: Boolean = false
    @JvmField val offlineEnabled: Boolean = false
    @JvmField val uploadContactEnabled: Boolean = false
    @JvmField val useProfileManager: Boolean = false
    @JvmField val enableAllRoomFeatures: Boolean = false
    @JvmField val authBypassed: Boolean = false
    @JvmField val checkBbsEntrance: Boolean = false
    @JvmField val showCustomerApp: Boolean = false
    @JvmField val showHeaderNotice: Boolean = false
    @JvmField val isLiveSalesEnabled: Boolean = false
    @JvmField val isHideUrl: Boolean = false
    @JvmField val isWechatShareDisabled: Boolean = false
    @JvmField val recommendToWechatDisabled: Boolean = false
    @JvmField val disableDockDoc: Boolean = false
    @JvmField val disableMailPlugin: Boolean = false
    @JvmField val hideErrorDetail: Boolean = false
    @JvmField val hideFeedbackEntry: Boolean = false
    @JvmField val hideFormatTips: Boolean = false
    @JvmField val hideShareIcon: Boolean = false
    @JvmField val forceCameraX: Boolean = false
    @JvmField val forceConfidentialWhiteList: Boolean = false
    @JvmField val forceDauControlLogic: Boolean = false
    @JvmField val forceEnableLog: Boolean = false
    @JvmField val forceFeedbackEntry: Boolean = false
    @JvmField val forceRefresh: Boolean = false
    @JvmField val forceShowLiveType: Boolean = false
    @JvmField val forceTransferEntrance: Boolean = false
    @JvmField val forceWebDebug: Boolean = false
    @JvmField val skipPermissionRequest: Boolean = false
    @JvmField val skipReloginDialog: Boolean = false
    val proxy995Enabled: Boolean = false
    val proxy996Enabled: Boolean = false
    val proxy997Enabled: Boolean = false
    val formProxyEnabled: Boolean = false
    /**
     * Each of these getters forwards to its proxy flag, so all of them stay false.
     */
    val useDocLogicProxy995: Boolean get() = proxy995Enabled
    val useDocLogicProxy996: Boolean get() = proxy996Enabled
    val useDocProxy997: Boolean get() = proxy997Enabled
    val useFormProxy: Boolean get() = formProxyEnabled
    val useDocSkeyAuth: Boolean = false
    val clearCookiesOnLogin: Boolean = false
    val diskOssEnabled: Boolean = false
    val forwardFlag: Boolean = false
    val FINE_TIME_PICKER: Boolean = false
    /**
     * Follows FINE_TIME_PICKER.
     */
    val useOneMinuteStep: Boolean get() = FINE_TIME_PICKER
    val useSmallSelectLimit: Boolean = false
    val isMeetingMode: Boolean = false
    val isPrepareSendEnabled: Boolean = false
    val isXiaolianApp: Boolean = false
    val isFeatureDisabled: Boolean = false
    val beautyDisabled: Boolean = false
    val disabled: Boolean = false
    val quitEnterpriseFlag: Boolean = false
    val showConfigControlledEntry: Boolean = false
    val showConfigControlledFolder: Boolean = false
    /**
     * Every function from here down to shouldSkipHookLog returns a fixed false; isDisabled does so
     * through the disabled val.
     */
    @JvmStatic fun isDisabled(): Boolean = disabled
    @JvmStatic fun isFeatureOne(): Boolean = false
    @JvmStatic fun isFeatureTwo(): Boolean = false
    @JvmStatic fun isFeatureHidden(): Boolean = false
    @JvmStatic fun isFeatureRestricted(): Boolean = false
    @JvmStatic fun isMomentsHidden(): Boolean = false
    @JvmStatic fun isLiteBuild(): Boolean = false
    @JvmStatic fun isUnityClient(): Boolean = false
    @JvmStatic fun isAvailable(): Boolean = false
    @JvmStatic fun isSpecialSceneAllowed(): Boolean = false
    @JvmStatic fun isToastSuppressed(): Boolean = false
    @JvmStatic fun isUseCppProxy(): Boolean = false
    @JvmStatic fun isWxAuthPreferred(): Boolean = false
    @JvmStatic fun isIpv6Disabled(): Boolean = false
    @JvmStatic fun isPinningForced(): Boolean = false
    @JvmStatic fun isDockerSyncDisabled(): Boolean = false
    @JvmStatic fun shouldSkipHookLog(): Boolean = false

    // File size formats of FileUtil.
    @JvmField val sizeUnknown: Int = com.tencent.wework.R.string.sizeUnknown
    @JvmField val sizeBytes: Int = com.tencent.wework.R.string.sizeBytes
    @JvmField val sizeKb: Int = com.tencent.wework.R.string.sizeKb
    @JvmField val sizeMb: Int = com.tencent.wework.R.string.sizeMb
    @JvmField val sizeGb: Int = com.tencent.wework.R.string.sizeGb

    // Date and time labels and formats of DateUtil2.
    @JvmField val amPrefix: Int = com.tencent.wework.R.string.amPrefix
    @JvmField val pmPrefix: Int = com.tencent.wework.R.string.pmPrefix
    @JvmField val dateStringFormat: Int = com.tencent.wework.R.string.dateStringFormat
    @JvmField val january: Int = com.tencent.wework.R.string.january
    @JvmField val february: Int = com.tencent.wework.R.string.february
    @JvmField val march: Int = com.tencent.wework.R.string.march
    @JvmField val april: Int = com.tencent.wework.R.string.april
    @JvmField val may: Int = com.tencent.wework.R.string.may
    @JvmField val june: Int = com.tencent.wework.R.string.june
    @JvmField val july: Int = com.tencent.wework.R.string.july
    @JvmField val august: Int = com.tencent.wework.R.string.august
    @JvmField val september: Int = com.tencent.wework.R.string.september
    @JvmField val october: Int = com.tencent.wework.R.string.october
    @JvmField val november: Int = com.tencent.wework.R.string.november
    @JvmField val december: Int = com.tencent.wework.R.string.december
    @JvmField val sunday: Int = com.tencent.wework.R.string.sunday
    @JvmField val monday: Int = com.tencent.wework.R.string.monday
    @JvmField val tuesday: Int = com.tencent.wework.R.string.tuesday
    @JvmField val wednesday: Int = com.tencent.wework.R.string.wednesday
    @JvmField val thursday: Int = com.tencent.wework.R.string.thursday
    @JvmField val friday: Int = com.tencent.wework.R.string.friday
    @JvmField val saturday: Int = com.tencent.wework.R.string.saturday
    @JvmField val monthDayFormat: Int = com.tencent.wework.R.string.monthDayFormat
    @JvmField val todayPrefix: Int = com.tencent.wework.R.string.todayPrefix
    @JvmField val currentYearDateFormat: Int = com.tencent.wework.R.string.currentYearDateFormat
    @JvmField val otherYearDateFormat: Int = com.tencent.wework.R.string.otherYearDateFormat
    @JvmField val noonPrefix: Int = com.tencent.wework.R.string.noonPrefix
    /**
     * Time formats for today, tomorrow and yesterday, beside the plain day labels further down.
     */
    @JvmField val todayTimeFormat: Int = com.tencent.wework.R.string.todayTimeFormat
    @JvmField val tomorrowTimeFormat: Int = com.tencent.wework.R.string.tomorrowTimeFormat
    @JvmField val yesterdayTimeFormat: Int = com.tencent.wework.R.string.yesterdayTimeFormat
    @JvmField val todayLabel: Int = com.tencent.wework.R.string.todayLabel
    @JvmField val yesterdayLabel: Int = com.tencent.wework.R.string.yesterdayLabel
    @JvmField val tomorrowLabel: Int = com.tencent.wework.R.string.tomorrowLabel
    @JvmField val dayAfterTomorrowLabel: Int = com.tencent.wework.R.string.dayAfterTomorrowLabel
    @JvmField val fullDateFormat: Int = com.tencent.wework.R.string.fullDateFormat
    /**
     * Duration unit labels, from weeks down to seconds.
     */
    @JvmField val weeksUnit: Int = com.tencent.wework.R.string.weeksUnit
    @JvmField val daysUnit: Int = com.tencent.wework.R.string.daysUnit
    @JvmField val hoursUnit: Int = com.tencent.wework.R.string.hoursUnit
    @JvmField val minutesUnit: Int = com.tencent.wework.R.string.minutesUnit
    @JvmField val secondsUnit: Int = com.tencent.wework.R.string.secondsUnit

    /**
     * Reads versionCheckIntentBuilder on each access, so it fails the same way while that lateinit
     * is unset.
     */
    internal val checkUpdateIntentBuilder: (Context) -> Intent get() = versionCheckIntentBuilder

    /** Logs the build flags, beside the engines' own debug info. */
    @JvmStatic fun init() {
        // It reads only fixed vals, so it can run before any lateinit hook is assigned.
        Logger3.info("AppConfig", "isRelease", isRelease, "isDebug", isDebug, "isInternalBuild", isInternalBuild)
    }

    /** The default config of ConfigProvider: this object. */
    class Builder {
        /**
         * Every build() returns the same singleton, so a change made through one result shows in
         * all.
         */
        fun build(): AppConfig = AppConfig
    }

    /**
     * Both callbacks receive the apk path that was being installed.
     */
    interface ApkInstallCallback {
        fun onInstallSuccess(apkPath: String)
        fun onInstallFailure(apkPath: String)
    }
}
