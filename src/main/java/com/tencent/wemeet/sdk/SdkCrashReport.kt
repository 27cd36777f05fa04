/*
 * Sets up crash, native crash and ANR reporting for the app. init reads the device id, stored user
 * id, build properties and ROM fingerprint, and pushes them to the crash reporter as ids and user
 * data. It then starts the Java reporter, the native reporter and the ANR monitor, in that order.
 * The other methods add or change reported data later, and hold a list of native crash stack
 * handlers.
 */
package com.tencent.wemeet.sdk

import android.app.Application
import android.content.Context

import com.tencent.feedback.anr.ANRReport
import com.tencent.feedback.eup.CrashReport
import com.tencent.feedback.eup.CrashStrategyBean
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.rdm.BaseCrashReport
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.Utils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.BuildInfo
import com.tencent.wemeet.sdk.wmp.PlatformExt

import java.util.regex.Pattern
import kotlin.math.abs

object SdkCrashReport : BaseCrashReport() {
    interface NativeCrashStackHandler {
        fun onHandleNativeCrash(crashStack: String?)
    }

    /**
     * Adding the same handler twice keeps two entries, and each remove call drops only one of
     * them.
     */
    private val nativeCrashStackHandlers: MutableList<NativeCrashStackHandler> = mutableListOf()

    fun addNativeCrashStackHandler(handler: NativeCrashStackHandler) {
        nativeCrashStackHandlers.add(handler)
    }

    fun removeNativeCrashStackHandler(handler: NativeCrashStackHandler) {
        nativeCrashStackHandlers.remove(handler)
    }

    // 只保留字母、数字和下划线
    private fun filterPushUserDataStr(str: String): String {
        return try {
            val p = Pattern.compile("[^a-zA-Z[0-9]_]+")
            // Trimming after the replace affects only whitespace that the pattern leaves in place.
            // If anything throws, the input is returned unchanged.
            p.matcher(str).replaceAll("").trim()
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "filter push user data string name str error: ${e.message}", null, "unknown_file", "unknown_method", 0)
            str
        }
    }

    private fun getUid(context: Context): String? {
        val deviceId = DeviceUtil.getDeviceId(context)
        // When no user_id is stored, the fallback is "device_" plus the device id. When the device
        // id is also empty, the result is null.
        val defaultUserId = if (deviceId.isNotEmpty()) "device_$deviceId" else null
        return context.appSettings.getString("user_id", defaultUserId)
    }

    fun setUserSceneTag(application: Application?, activityName: String) {
        // Only the name's hashCode is sent, so two activity names with equal hashes get the same
        // tag.
        CrashReport.setUserSceneTag(application, activityName.hashCode())
    }

    fun setCrashReportId(app: android.content.Context, appId: String, appUid: String) {
        // appId "10" and appUid "42" give user id "10_42", and each part is also stored on its
        // own. init also calls setUserId, so whichever runs last sets the id.
        CrashReport.setUserId(app, "${appId}_$appUid")
        CrashReport.putUserData(app, "app_id", appId)
        CrashReport.putUserData(app, "app_uid", appUid)
    }

    fun getRomFingerPrint(context: android.content.Context?): String {
        Utils.apply {
            // Properties are tried in a fixed order, and the first that is non-empty and not
            // "fail" wins. init looks for "XiaoMi" in the result.
            val miuiFingerPrintNumber = getSystemProperty(context, "ro.miui.ui.version.name")
            if (!miuiFingerPrintNumber.isEmpty() && miuiFingerPrintNumber != "fail") {
                return "XiaoMi/MIUI/$miuiFingerPrintNumber"
            }
            val emuiFingerPrintInfo = getSystemProperty(context, "ro.build.version.emui")
            if (!emuiFingerPrintInfo.isEmpty() && emuiFingerPrintInfo != "fail") {
                return "HuaWei/EMOTION/$emuiFingerPrintInfo"
            }
            val coloroFingerPrint = getSystemProperty(context, "ro.build.version.opporom")
            if (!coloroFingerPrint.isEmpty() && coloroFingerPrint != "fail") {
                return "Oppo/COLOROS/$coloroFingerPrint"
            }
            val vivoFingerPrint = getSystemProperty(context, "ro.vivo.os.build.display.id")
            if (!vivoFingerPrint.isEmpty() && vivoFingerPrint != "fail") {
                return "vivo/FUNTOUCH/$vivoFingerPrint"
            }
            // When no vendor property matches, the result joins rom.id and fingerprint with "/",
            // whatever their values.
            return "${getSystemProperty(context, "ro.build.rom.id")}/${getSystemProperty(context, "ro.build.fingerprint")}"
        }
    }

    fun appendReportData(app: android.content.Context, key: String, value: String) {
        CrashReport.putUserData(app, key, value)
    }


    fun init(channelName: String, application: android.app.Application) {

        LoggerHolder.log(6, LogTag.DEFAULT.name, "init SdkCrashReport", null, "unknown_file", "unknown_method", 0)

        // 设置deviceId
        CrashReport.setDeviceId(application, DeviceUtil.getDeviceId(application))

        // 设置deviceModel
        CrashReport.setDeviceModel(application, Privacy.MODEL)

        // 设置userId
        val userId = getUid(application)
        // A hash of 12345 gives tag 45, so tags fall in 0–99. 100 is kept for the case where there
        // is no user id at all.
        val userTag = userId?.let { abs(it.hashCode()) % 100 } ?: 100
        LoggerHolder.log(6, LogTag.DEFAULT.name, "uid = $userId, tag = $userTag", null, "unknown_file", "unknown_method", 0)
        CrashReport.setUserId(application, userId)

        // 设置productVersion
        val gitBranch = BuildInfo.getBuildProp(application, "branch").replace("/", "_")
        CrashReport.setProductVersion(application, "${PlatformExt.getAppVersion()}_$gitBranch")
        // 设置qci时使用qci的version
        CrashReport.setRdmUuid(BuildInfo.getBuildProp(application, "qci_build_id"))

        // deviceModel and manufacturer go through the character filter first. The other values are
        // sent as they are.
        mapOf(
            "tag" to userTag.toString(),
            "deviceName" to DeviceUtil.deviceName,
            "git" to "${gitBranch}_${BuildInfo.getBuildProp(application, "commit_id")}_${BuildInfo.getBuildProp(application, "build_id")}",
            "channel" to channelName,
            "qci" to BuildInfo.getBuildProp(application, "qci_build_id"),
            "deviceModel" to filterPushUserDataStr(DeviceUtil.deviceModel),
            "manufacturer" to filterPushUserDataStr(DeviceUtil.manufacture)
        ).forEach { (key, value) ->
            CrashReport.putUserData(application, key, value)
        }
        // With the VersionInfo shown, the first argument is always false.
        CrashReport.setLogAble(VersionInfo.isDebugToolsEnabled(), false)

        val applicationContext = application.applicationContext
        val mainProcess = application.isMainProcess()
        // 小米 ROM 上开启 ANR trace 捕获
        val strategy = if (getRomFingerPrint(applicationContext).contains("XiaoMi")) {
            CrashStrategyBean().also{
                it.setEnableCatchAnrTrace(true)
            }
        } else {
            null
        }
        // Runs after all ids, version and user data are set, and before native crash and ANR
        // monitoring start.
        CrashReport.initCrashReport(applicationContext, getCrashHandle(), null, mainProcess, strategy)


        // getDir makes the private directory if it is missing. It is passed to the native reporter
        // as the tombstone location.
        val soPath = applicationContext.getDir("tomb", Context.MODE_PRIVATE).absolutePath; //说明：Tombstone文件存放的路径
        CrashReport.initNativeCrashReport(AppGlobals.getApplication().applicationContext, soPath, true)
        ANRReport.startANRMonitor(applicationContext)
    }
}
