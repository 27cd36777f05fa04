/*
 * Supplies a RunningAppProcessInfo for the current process without asking ActivityManager. It
 * finds the provider whose class name comes from RunningAppProcessProviderIMPL.processClassName
 * and checks that this class extends that type. It then fills in the provider's declared process
 * name plus this process's pid and uid. The result is cached after the first successful lookup.
 * checkComponentProcesses is a separate manifest check that logs, for each process name, whether
 * such a provider is declared in it.
 */
package unnamed

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Process

import androidx.annotation.VisibleForTesting

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.launch.process.RunningAppProcessProviderIMPL

object RunningAppProcessHelper {

    /**
     * Stays null until a lookup succeeds. A failed lookup leaves it null, so the next read tries
     * again.
     */
    private var cachedProcessInfo: ActivityManager.RunningAppProcessInfo? = null

    @VisibleForTesting
    fun checkComponentProcesses() {
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_RECEIVERS or
                PackageManager.GET_SERVICES or PackageManager.GET_PROVIDERS)
        // Maps each process to one component name. Later puts overwrite earlier ones, and the fill
        // order is providers, receivers, services, then activities. A process that has a provider
        // P and a service S therefore ends up mapped to S.
        val packageProcessesMap: MutableMap<String, String> = LinkedHashMap()
        // Holds only the providers whose class extends RunningAppProcessProviderIMPL, keyed by
        // their process.
        val instanceProcessMap: MutableMap<String, String> = LinkedHashMap()
        packageInfo.providers?.forEach { providerInfo ->
            packageProcessesMap[providerInfo.processName] = providerInfo.name
            // Every declared provider class is loaded here. If a class cannot be found, the
            // exception leaves this method.
            Class.forName(providerInfo.name).let { providerClass ->
                if (RunningAppProcessProviderIMPL::class.java.isAssignableFrom(providerClass)) {
                    instanceProcessMap[providerInfo.processName] = providerInfo.name
                }
            }
        }
        packageInfo.receivers?.forEach { receiverInfo ->
            packageProcessesMap[receiverInfo.processName] = receiverInfo.name
        }
        packageInfo.services?.forEach { serviceInfo ->
            packageProcessesMap[serviceInfo.processName] = serviceInfo.name
        }
        packageInfo.activities?.forEach { activityInfo ->
            packageProcessesMap[activityInfo.processName] = activityInfo.name
        }
        packageProcessesMap.entries.forEach { processClassNameEntry ->
            val processName = processClassNameEntry.key
            val componentName = processClassNameEntry.value
            // There are three cases. If the process has such a provider and a different component
            // is recorded for it, the result is logged as info. If the provider is the only name
            // recorded, a warning is logged. If the process has no such provider, the instance
            // lookup is null and is never equal to the component name, so an error is logged.
            if (instanceProcessMap[processName] != null && componentName != instanceProcessMap[processName]) {
                DebugLogger.info("RunningAppProcessProviderService", "'${instanceProcessMap[processName]}' in process '$processName' has declared because ComponentName '$componentName' depends on it")
            } else if (packageProcessesMap[processName] == instanceProcessMap[processName]) {
                DebugLogger.warn("RunningAppProcessProviderService", "'${instanceProcessMap[processName]}' in process '$processName' has declared but no others depends on it, should be removed?")
            } else {
                DebugLogger.error("RunningAppProcessProviderService", "RunningAppProcessProviderStub in process '$processName' not declared because ComponentName '$componentName' depends on it")
            }
        }
    }

    val appContext: Context
        get() = WwUtil.APPLICATION_CONTEXT

    val providerInfo2: ProviderInfo?
        get() {
            val className = RunningAppProcessProviderIMPL.processClassName
            // A null class name returns null without any lookup.
            if (className != null) {
                try {
                    val packageManager: PackageManager = appContext.packageManager
                    // If the component is not declared, getProviderInfo throws. The outer catch
                    // turns this, and any other throwable, into a null result.
                    val info = packageManager.getProviderInfo(ComponentName(appContext.packageName, className), PackageManager.GET_META_DATA)
                    try {
                        // When the class loads but does not extend RunningAppProcessProviderIMPL,
                        // nothing is logged and the result is null.
                        if (RunningAppProcessProviderIMPL::class.java.isAssignableFrom(Class.forName(info.name))) {
                            DebugLogger.info("RunningAppProcessProviderService", "getProviderInfo " + info.name + " -> " + info.processName)
                            return info
                        }
                    } catch (e: ClassNotFoundException) {
                        DebugLogger.error("RunningAppProcessProviderService", "getProviderInfo error:", e)
                    }
                } catch (e2: Throwable) {
                    DebugLogger.error("RunningAppProcessProviderService", "getProviderInfo error:", e2)
                }
            }
            return null
        }

    val runningAppProcessInfo: ActivityManager.RunningAppProcessInfo?
        get() {
            if (cachedProcessInfo == null) {
                var info: ActivityManager.RunningAppProcessInfo? = null
                // The process name comes from the provider's process attribute in the manifest.
                // The pid and uid come from whichever process calls this.
                providerInfo2?.let { myselfProcessInfo ->
                    info = ActivityManager.RunningAppProcessInfo().also { runningAppProcessInfo ->
                        runningAppProcessInfo.processName = myselfProcessInfo.processName
                        runningAppProcessInfo.pid = Process.myPid()
                        runningAppProcessInfo.uid = Process.myUid()
                        DebugLogger.error("RunningAppProcessProviderService", "getRunningAppProcessInfo cache:", runningAppProcessInfo.processName)
                    }
                }
                cachedProcessInfo = info
            }
            return cachedProcessInfo
        }

    val runningAppProcessInfoList: List<ActivityManager.RunningAppProcessInfo>
        get() = listOfNotNull(runningAppProcessInfo)
}
