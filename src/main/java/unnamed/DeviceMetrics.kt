/*
 * Reads device facts for the offline SDK: CPU core count and top frequency, the process's memory
 * footprint, free system memory and total RAM. Core count, frequency and total memory are cached
 * in fields after the first successful read, so later calls skip the system query. Free memory and
 * process usage are queried again on every call. Failures are reported through OfflineSDK's
 * logger, falling back to printStackTrace if logging itself throws, and each method returns a
 * sentinel value instead of throwing.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.tencent.tdocsdk.OfflineSDK
import java.io.BufferedReader
import java.io.FileReader

object DeviceMetrics {
    /**
     * -1 means not read yet; getCpuCount fills it lazily.
     */
    private var cpuCount: Int = -1
    /**
     * Zero means unknown; a zero result is not cached, so the next call reads sysfs again.
     */
    private var maxCpuFrequency: Long = 0
    @Volatile
    private var totalMemory: Long = 0

    fun getMaxCpuFrequency(): Long {
        if (maxCpuFrequency > 0) {
            return maxCpuFrequency
        }

        // Tries each core in turn and stops at the first one that yields a positive value, so
        // offline or unreadable cores are skipped.
        val numberOfCPUs = getCpuCount()
        for (cpuNum in 0 until numberOfCPUs) {
            if (maxCpuFrequency > 0) {
                break
            }

            val result = runCatching {
                val path = "/sys/devices/system/cpu/cpu$cpuNum/cpufreq/cpuinfo_max_freq"
                var brMaxFrequency = BufferedReader(
                    FileReader(path),
                    1024
                )
                brMaxFrequency.use { brMaxFrequency ->
                    // 此处将kHz换算到MHz，采用 1024这个换算比率。
                    return@runCatching brMaxFrequency.readLine()?.let {
                        // For example, 2016000 kHz / 1024 gives 1968, using integer division.
                        maxCpuFrequency = it.toLong() / 1024
                    }
                }
            }
            if (result.isFailure) {
                runCatching {
                    OfflineSDK.logger.printErrStackTrace(
                        "tdocOfflineSdk_${getClassTag(this)}",
                        result.exceptionOrNull()!!, "getCpuFrequency failed"
                    )
                }.onFailure { it.printStackTrace() }
            }

        }
        // Returns 0 when no core could be read.
        return maxCpuFrequency
    }

    fun getMemoryUsage(): Long {
        return try {
            val activityManager =
                OfflineSDK.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processMemoryInfoArray =
                activityManager.getProcessMemoryInfo(intArrayOf(Process.myPid()))
            // totalPss is the proportional set size of this process in kilobytes. An empty result
            // gives 0, while an exception gives -1, so callers can tell the two apart.
            if (processMemoryInfoArray != null && processMemoryInfoArray.isNotEmpty()) processMemoryInfoArray[0].totalPss.toLong() else 0L
        } catch (throwable: Throwable) {
            runCatching {
                OfflineSDK.logger.printErrStackTrace(
                    "tdocOfflineSdk_${getClassTag(this)}",
                    throwable,
                    "getMemoryUsage failed"
                )
            }
                .onFailure { it.printStackTrace() }
            -1L
        }
    }

    @SuppressLint("NewApi")
    fun getCpuCount(): Int {
        if (cpuCount == -1) {
            cpuCount = Runtime.getRuntime().availableProcessors()
        }
        return cpuCount
    }

    /**
     * Returns the system's currently available memory in bytes, or -1 if the ActivityManager query
     * fails.
     */
    fun getAvailableMemory(): Long {
        val context = OfflineSDK.applicationContext
        val result = runCatching {
            val am =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)
            mi.availMem
        }
        if (result.isFailure) {
            runCatching {
                OfflineSDK.logger.printErrStackTrace(
                    "tdocOfflineSdk_${getClassTag(this)}",
                    result.exceptionOrNull()!!, "getSystemAvaialbeMemory failed"
                )
            }.onFailure { it.printStackTrace() }
            return -1
        }
        return result.getOrElse { -1 }
    }


    /**
     * Reads total RAM in bytes from the first line of /proc/meminfo, for example "MemTotal:
     * 3854412 kB" becomes 3854412 * 1024.
     */
    fun getTotalMemory(): Long {
        if (totalMemory == 0L) {
            val result = runCatching {
                BufferedReader(FileReader("/proc/meminfo"), 1024).use { br ->
                    br.readLine()?.let { load ->
                        val totalMemorySize = load.split("\\s+".toRegex()).toTypedArray()
                        // Index 1 is the number after the "MemTotal:" label once the line is split
                        // on whitespace.
                        totalMemory =
                            totalMemorySize[1].toLong() * 1024
                    }
                }
            }
            if (result.isFailure) {
                totalMemory = 0
            }
            if (totalMemory == 0L) {
                // Falls back to 1 GiB (1024 shifted left by 20). The fallback is not stored, so
                // the next call tries the file again.
                return 1024L shl 20
            }
        }
        return totalMemory
    }
}
