/*
 * Configures the X5 web core for this process from flags held by web service client 12, then
 * drives its download and install and reports the outcome back to that service. updateX5Config
 * does all of this in one GlobalScope coroutine. It reads three flags synchronously and kills the
 * process if any is unavailable, sets mobile-download permission, registers download, install and
 * progress callbacks, subscribes to service events 1 and 0, and starts the module provider. The
 * callbacks record error codes, progress and a pending flag in this object's fields, and the
 * view-init callback reads them to send a status map and decide whether to start a fallback
 * download.
 */
package com.tencent.wemeet.components.webview.preload

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.telephony.TelephonyManager
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.ModuleProviderHolder
import unnamed.X5CoreStatusEvent

object WebViewServiceManager {
    /**
     * Looks up QbSdk's declared installLocalTbsCore(Context, int, String) and invokes it with the
     * class as receiver, as for a static method. Only NoSuchMethodException and SecurityException
     * are caught here; any other exception from the lookup or the invoke goes to the caller.
     */
    private fun installTbsCoreByReflection(context: Context, v: Int, p: String) {
        try {
            QbSdk::class.java.getDeclaredMethod(
                "installLocalTbsCore",
                Context::class.java,
                Int::class.javaPrimitiveType,
                String::class.java
            ).invoke(QbSdk::class.java, context, v, p)
            // Reached only when the invoke returns without throwing.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "install finish", null, "unknown_file", "unknown_method", 0)
        } catch (e: NoSuchMethodException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        } catch (e: SecurityException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }

    }

    /**
     * True only for an active mobile network whose subtype isX5AllowedSubtype accepts; a missing
     * service, no active network, type 1, type 9 or any other non-mobile type all end in false.
     */
    @SuppressLint("MissingPermission")
    private fun isIn4GOr5GNetwork(): Boolean {
        // 获取当前是否处于4G或5G网络中
        val connectManager =
            AppGlobals.application.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (connectManager != null) {
            val networkInfo = (connectManager as ConnectivityManager).activeNetworkInfo
            if (networkInfo == null || 1 == networkInfo.type) {
                return false
            }
            if (9 == networkInfo.type) {
                return false
            }
            if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                return isX5AllowedSubtype(networkInfo.subtype, networkInfo.subtypeName)
            }
        }

        return false
    }

    /**
     * Installs TbsLogForwarder so X5 SDK logs reach LoggerHolder; updateX5Config calls it first,
     * each time it runs.
     */
    private fun setTbsLogClient() {
        QbSdk.setTbsLogClient(TbsLogForwarder(AppGlobals.application))
    }

    /**
     * Set when service call 13 reports that the dynamic resource download started, and cleared
     * when event 1 delivers its result. While set, it blocks a second call-13 request and the
     * TbsDownloader fallback in the view-init callback.
     */
    private var needDynamicResDownload = false

    private val successCode = 200
    /**
     * Starting value of the three status fields, and the value downloadProgress returns to when a
     * download finishes, so the status map can show that no callback has reported yet.
     */
    private val errCodeUnset = -10001
    private val errCodeNone = 0
    private val errCodePending = 100
    private var downloadFinishErrCode = errCodeUnset
    private var installFinishErrCode = errCodeUnset
    private var downloadProgress = errCodeUnset

    /**
     * Passes the flag to client 12 through call 9, or does nothing if the client is absent. It is
     * set true on each progress callback and false when a download finishes.
     */
    private fun setServiceDownloadAllowedOnService(allowed: Boolean) {
        val client = WebClient.getServiceClient(12)
        client?.call(9, allowed)
    }

    private fun applyAcceleratorMode() {
        WebAccelerator.instance.applyOptions(Bundle().apply {
            putInt("_accelerator_mode_", 3)
        })
    }

    fun updateX5Config() {
        GlobalScope.launch {
            setTbsLogClient()

            val client = WebClient.getServiceClient(12)

            LoggerHolder.log(6, LogTag.DEFAULT.name, "web: WebViewServiceManager webviewService is ${client}", null, "unknown_file", "unknown_method", 0)
            // Read before the null check: with no client the safe call gives null, and the process
            // is killed just below. A non-null result that is not a Boolean makes the cast throw.
            val x5CoreEnable =
                client?.callSync(0, null) as Boolean?
            if (client == null) {
                ProcessUtil.killSelf()
                return@launch
            }
            val withoutWifiEnable =
                client.callSync(2, null) as Boolean?
            val shouldDownload =
                client.callSync(3, null) as Boolean?
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webservice x5core enable = $x5CoreEnable，withoutWifiEnable = $withoutWifiEnable", null, "unknown_file", "unknown_method", 0)
            // A missing value for any of the three flags ends the same way as a missing client:
            // the process is killed and the coroutine returns.
            if (x5CoreEnable == null || withoutWifiEnable == null || shouldDownload == null) {
                ProcessUtil.killSelf()
                return@launch
            }
            if (!x5CoreEnable) {
                // x5 core 不可用
                ModuleProviderHolder.getProvider().startDownload()
            }
            val isIn4GOr5GNetWork = isIn4GOr5GNetwork()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webservice isIn4GOr5GNetWork = $isIn4GOr5GNetWork", null, "unknown_file", "unknown_method", 0)
            // Example: on LTE with withoutWifiEnable true, mobile download is allowed. On Wi-Fi,
            // or on LTE with the flag false, it is disallowed.
            if (isIn4GOr5GNetWork && withoutWifiEnable) {
                // In 4g/5g and withOutWifiEnable
                ModuleProviderHolder.getProvider().setAllowMobileDownload(true)
            } else {
                ModuleProviderHolder.getProvider().setAllowMobileDownload(false)
            }

            // Three callbacks in order: download finished, install finished, download progress.
            // Each writes the shared fields that the view-init callback later reports.
            ModuleProviderHolder.getProvider().setDownloadCallbacks({ errCode ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "webservice download finish, errCode: $errCode", null, "unknown_file", "unknown_method", 0)
                downloadFinishErrCode = errCode
                downloadProgress = errCodeUnset
                setServiceDownloadAllowedOnService(false)
                // Example: errCode 0 or 100 skips the dynamic resource request. Any other code,
                // such as -1, sends it, unless a request is already pending.
                if (!needDynamicResDownload && errCode != errCodePending && errCode != errCodeNone) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "x5 dynamic res start download", null, "unknown_file", "unknown_method", 0)
                    // getExternalFilesDir can return null when external storage is unavailable; in
                    // that case no request is sent.
                    val outerDir: File? = AppGlobals.application.getExternalFilesDir(null)
                    if (outerDir != null) {
                        var succeeded = false
                        val result = client.callSync(
                            13, mapOf(
                                "x5_download_dir" to outerDir.absolutePath,
                                "force_download" to false
                            )
                        )
                        // Only a Boolean true result counts as started; a result of any other type
                        // leaves succeeded false and the pending flag unset.
                        if (result is Boolean) {
                            succeeded = result
                        }
                        if (succeeded) {
                            needDynamicResDownload = true
                        }
                    }
                }
            }, { errCode ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "webservice install finish, errorCode: $errCode", null, "unknown_file", "unknown_method", 0)
                // Kept for the status map; call 10 tells the service true only when the code
                // equals 200.
                installFinishErrCode = errCode
                client.call(
                    10,
                    installFinishErrCode == successCode
                )
            }, { errCode ->
                downloadProgress = errCode
                // Each progress report stores the value and re-allows service download, which the
                // finish callback turned off.
                setServiceDownloadAllowedOnService(true)
            })
            // Drops any earlier handler on event 1 before adding this one.
            client.unsubscribe(1);
            client.subscribe(1) { v: Map<String, Any> ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "x5 dynamic res downloaded, val: $v", null, "unknown_file", "unknown_method", 0)
                // A missing or non-Boolean result counts as failure. The pending flag is cleared
                // either way, which lets later downloads or the fallback run again.
                val succeeded = v.get("result") as? Boolean ?: false
                needDynamicResDownload = false
                if (succeeded) {
                    // Local install is attempted only if X5 cannot load, no install is in
                    // progress, and downloadProgress is at most 0. That includes the unset value
                    // -10001.
                    if (!QbSdk.canLoadX5(AppGlobals.application) && !QbSdk.getTBSInstalling() && downloadProgress <= 0) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "install x5 use local files", null, "unknown_file", "unknown_method", 0)
                        // A missing or non-Long version becomes 0, which blocks the install below.
                        val tbsVersion: Long = (v.get("version") as? Long) ?: 0
                        // Builds <external files dir>/backup/x5.tbs.org. A null directory becomes
                        // the text null inside the path.
                        val p: String =
                            "" + AppGlobals.application.getExternalFilesDir(null) + File.separatorChar + "backup" + File.separatorChar + "x5.tbs.org"
                        val f = File(p)
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "tbsVersion is ${tbsVersion}, exists: ${f.exists()}, path: ${p}", null, "unknown_file", "unknown_method", 0)
                        if (f.exists() && tbsVersion > 0) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "install Local tbs core start", null, "unknown_file", "unknown_method", 0)
                            // QbSdk is reset before the reflective install of the local core file.
                            QbSdk.reset(AppGlobals.application)
                            this@WebViewServiceManager.installTbsCoreByReflection(
                                AppGlobals.application,
                                tbsVersion.toInt(),
                                p
                            )
                        }
                    }
                }
            }
            // The first callback only logs. The second receives the view-init result and does the
            // reporting and follow-up work.
            ModuleProviderHolder.getProvider().start(AppGlobals.application, {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onCoreInitFinished", null, "unknown_file", "unknown_method", 0)
            }, { value ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onViewInitFinished value: $value", null, "unknown_file", "unknown_method", 0)
                // A snapshot at init time, so fields no callback has touched yet are still sent as
                // -10001.
                client.call(
                    1, mapOf(
                        "download_finish_err_code" to downloadFinishErrCode,
                        "install_finish_err_code" to installFinishErrCode,
                        "download_progress" to downloadProgress,
                        "init_finish" to value,
                        "tbs_sdk_version" to QbSdk.getTbsSdkVersion(),
                        "tbs_version" to QbSdk.getTbsVersion(AppGlobals.application),
                    )
                )
                // Fallback when init failed: restart the SDK download only if no dynamic resource
                // request is pending and TbsDownloader is not already downloading.
                if (!value && !needDynamicResDownload && !TbsDownloader.isDownloading()) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "start x5 download", null, "unknown_file", "unknown_method", 0)
                    QbSdk.reset(AppGlobals.application)
                    TbsDownloader.startDownload(AppGlobals.application)
                }
                // These run whatever the init result was, and the posted event carries that
                // result.
                WebAccelerator.instance.setEnabled(true)
                EventBus.getDefault().post(X5CoreStatusEvent(value))
                applyAcceleratorMode()
            })
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webservice shouldDownload = $shouldDownload", null, "unknown_file", "unknown_method", 0)
            // Downloads are paused at once if the service says not to download; event 0 can later
            // pause or resume them.
            if (!shouldDownload) {
                ModuleProviderHolder.getProvider().pauseDownload()
            }
            client.unsubscribe(0);
            client.subscribe(0) { v: Map<String, Any> ->
                val ifNeedPause = !(v["should_download"] as Boolean)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "webservice ifNeedPause = $ifNeedPause", null, "unknown_file", "unknown_method", 0)
                if (ifNeedPause) {
                    ModuleProviderHolder.getProvider().pauseDownload()
                } else {
                    ModuleProviderHolder.getProvider().resumeDownload()
                }
            }
        }

    }

    /**
     * Only LTE and NR return true. The listed 2G and 3G subtypes return false, and so does every
     * other subtype, since both results of the name check in the else branch are false. Example:
     * HSPA returns false, and so does an unknown subtype named WCDMA.
     */
    private fun isX5AllowedSubtype(subtype: Int, subtypeName: String): Boolean {
        return when (subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B -> false

            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EHRPD -> false

            TelephonyManager.NETWORK_TYPE_LTE -> true
            TelephonyManager.NETWORK_TYPE_NR -> true
            else -> if (subtypeName.equals("TD-SCDMA", ignoreCase = true) ||
                subtypeName.equals("WCDMA", ignoreCase = true) ||
                subtypeName == "CDMA2000"
            ) {
                false
            } else false
        }
    }


}
