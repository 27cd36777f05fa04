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

@Suppress("MayBeConstant", "MemberVisibilityCanBePrivate")
object AppConfig {

    internal val permissionObserver =
        PermissionObserver(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA))

    internal lateinit var inviteUserController: InviteUserController

    @DrawableRes
    internal var appLogoRes: Int = 0
        get() {
            // Zero means "not set", so reading this before a non-zero resource id is assigned
            // throws IllegalStateException.
            check(field != 0) { "Res app logo not setup" }
            return field
        }

    @StringRes
    internal var appNameRes: Int = 0
        get() {
            // Zero means "not set"; reading before assignment throws IllegalStateException.
            check(field != 0) { "Res app name not setup" }
            return field
        }

    internal var sceneReported = false

    internal fun sendSceneTypeOnce(type: Int) {
        // The flag is set before the event is sent, so only the first call reports; later calls
        // are dropped even if their type differs.
        if (!sceneReported) {
            sceneReported = true
            appVm()
                .handle(51, Variant.ofMap("scene_type" to type))
        }
    }

    /**
     * All lateinit members must be assigned before first use, or reading them throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var appVm: () -> StatefulViewModel

    internal lateinit var meetingIntentBuilder: (Context) -> Intent

    internal lateinit var chooseCountryIntentBuilder: (Context) -> Intent

    internal lateinit var reportViolationIntentBuilder: (Context) -> Intent

    internal lateinit var meetingSubjectDetailIntentBuilder: (Context) -> Intent

    internal lateinit var versionCheckIntentBuilder: (Context) -> Intent

    internal lateinit var imagePreviewIntentBuilder: (Context) -> Intent

    internal lateinit var inMeetingActivityClass: Class<out Activity>

    internal lateinit var inMeetingForegroundServiceCtrl: InMeetingForegroundServiceController

    internal lateinit var audioManagerLeakFixProvider: (Context) -> Unit

    internal lateinit var appendCrashReportData: (app: Context, key: String, value: String) -> Unit

    internal var apkInstallCallback: ApkInstallCallback? = null

    internal fun installApk(apkPath: String) {
        // After a successful install, the view model is notified only when a foreground activity
        // exists. Otherwise nothing happens.
        if (AppUtil.installApk(apkPath)) {
            val top = AppGlobals.getForegroundActivity()
            if (top != null) {
                ActivityHelper.onApkInstalled(top)
                appVm().handle(9)
            }
        } else {
            // A failed install is recorded as a sticky stat that includes the path.
            Statistics.statSticky("install_apk_failure", mapOf<String, Any?>("apkPath" to apkPath))
        }
    }

    internal fun setupPermissionListener(application: Application) {
        // The observer only tracks RECORD_AUDIO and CAMERA, as given in its constructor.
        AppConfig.permissionObserver.setEnabled(application, true)
        AppConfig.permissionObserver.addPermissionListener(PlatformPermissionListener())
    }

    internal fun handleUniversalLink(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        // The url is passed under "universal_links" with encode set to false.
        appVm().handle(59,
            Variant.ofMap("universal_links" to url, "encode" to false))
    }

    internal fun handleScheme(scheme: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        appVm().handle(6,
            Variant.ofMap("scheme_url" to scheme))
    }

    interface ApkInstallCallback {
        fun onInstallSuccess(apkPath: String)
        fun onInstallFailure(apkPath: String)
    }
}
