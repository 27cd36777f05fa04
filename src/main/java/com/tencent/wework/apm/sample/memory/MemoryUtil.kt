/*
 * Samples system and process memory, stores heap figures in the shared ProcessMemoryInfo object,
 * and triggers a one-time diagnostic dump when the native heap stays high. getMemInfo reads
 * ActivityManager and Debug figures. After ten consecutive over-limit samples it calls writeSmaps,
 * NativeMemMonitor.printReport and an hprof dump. writeSmaps sets hasDumpMemoryInfo at once and
 * does the /proc read and file write on a pool thread, so later non-forced calls do nothing.
 * getProcessMemoryUsage parses /proc/self/status and does not touch that state.
 */
package com.tencent.wework.apm.sample.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.text.TextUtils
import java.io.File
import java.io.FileWriter
import java.io.RandomAccessFile
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.ApmManager
import unnamed.AppFileUtils
import unnamed.HprofDumper
import unnamed.ThreadPoolManager

object MemoryUtil {

    /**
     * Set to true by the first non-forced writeSmaps and never reset, so the automatic dump
     * happens at most once per process.
     */
    private var hasDumpMemoryInfo = false

    /**
     * Counts consecutive getMemInfo samples whose native allocation exceeds NATIVE_HEAP_LIMIT
     * megabytes; a sample at or below the limit, or activity tracking being enabled, resets it to
     * zero.
     */
    private var nativeMemOverLimitTimes = 0
    private const val NATIVE_HEAP_LIMIT = 1000
    private const val NATIVE_HEAP_OVER_LIMIT_TIMES = 10

    fun getMemInfo(): SystemMemInfo {
        android.os.Process.myPid()
        val context =
            ApmManager.getApplication()?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        context.getMemoryInfo(memoryInfo)
        // Fixed symbols so the formatted value can be parsed back below
        val format = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US))
        format.roundingMode = RoundingMode.HALF_UP
        // Converts bytes to megabytes with two decimals, e.g. 1,073,741,824 bytes gives 1024.00,
        // which is above the limit.
        val totalSize = format.format(Debug.getNativeHeapSize() / 1024.0 / 1024.0)
        val allocSize = format.format(Debug.getNativeHeapAllocatedSize() / 1024.0 / 1024.0)
        val javaMax =
            format.format(ProcessMemoryInfo.javaOOMStatus.maxBytes / 1024.0 / 1024.0)
        val javaUsed =
            format.format(ProcessMemoryInfo.javaOOMStatus.usedBytes / 1024.0 / 1024.0)
        ProcessMemoryInfo.javaHeap = "$javaUsed".toString()
        ProcessMemoryInfo.nativeHeap = "$allocSize".toString()
        if (allocSize.toFloat() > NATIVE_HEAP_LIMIT) {
            if (ApmManager.getResourceConfig()?.trackActivity == true) {
                nativeMemOverLimitTimes = 0
            } else {
                // The pre-increment counts this sample first, so the tenth consecutive high sample
                // triggers; the counter keeps growing afterwards, but hasDumpMemoryInfo stops
                // repeats.
                if (++nativeMemOverLimitTimes >= NATIVE_HEAP_OVER_LIMIT_TIMES && !hasDumpMemoryInfo) {
                    // writeSmaps sets hasDumpMemoryInfo before it returns, which blocks this
                    // branch on later samples.
                    writeSmaps(false)
                    NativeMemMonitor.printReport()
                    HprofDumper.dump(System.currentTimeMillis())
                    ApmManager.getLogger()?.log("NATIVE_HEAP_LIMIT over limit, dump memory info")
                }
            }
        } else {
            nativeMemOverLimitTimes = 0
        }
        // shr 20 divides bytes by 1,048,576 and truncates, e.g. 3,221,225,472 becomes 3072.
        return SystemMemInfo(
            "${memoryInfo.availMem shr 20}",
            "${memoryInfo.totalMem shr 20}",
            "${memoryInfo.threshold shr 20}",
            memoryInfo.lowMemory,
            "$javaUsed/$javaMax",
            "$allocSize/$totalSize"
        )
    }

    /**
     * Returns only the keys whose lines were found; any read or parse exception silently ends
     * parsing, so the map may be partial or empty.
     */
    fun getProcessMemoryUsage(): HashMap<String, String> {
        val format = DecimalFormat("0.00")
        format.roundingMode = RoundingMode.HALF_UP
        val resultMap = HashMap<String, String>()
        var tmpFile: RandomAccessFile? = null
        try {
            tmpFile =
                RandomAccessFile("/proc/self/status", "r")
            var text: String?
            while (tmpFile.readLine().also { text = it } != null) {
                if (TextUtils.isEmpty(text)) {
                    continue
                }
                if (text?.startsWith("VmSize") == true && text?.contains("kB") == true) {
                    // A line such as "VmRSS:   204800 kB" splits on whitespace with the number at
                    // index 1, and 204800 / 1024 gives 200.00 MB.
                    val vmSizeValues = text!!.split("\\s+".toRegex()).toTypedArray()
                    if (vmSizeValues.size > 1) {
                        resultMap["vmSize"] = format.format(vmSizeValues[1].toFloat() / 1024.0)
                            .toString()
                    }
                } else if (text?.startsWith("VmPeak:") == true && text?.contains("kB") == true) {
                    val vmPeakValues = text!!.split("\\s+".toRegex()).toTypedArray()
                    if (vmPeakValues.size > 1) {
                        resultMap["vmPeak"] = format.format(vmPeakValues[1].toFloat() / 1024.0)
                            .toString()
                    }
                } else if (text?.startsWith("VmRSS:") == true && text?.contains("kB") == true) {
                    val vmRSSValues = text!!.split("\\s+".toRegex()).toTypedArray()
                    if (vmRSSValues.size > 1) {
                        resultMap["vmRSS"] = format.format(vmRSSValues[1].toFloat() / 1024.0)
                            .toString()
                    }
                } else if (text?.startsWith("Threads:") == true) {
                    val threadCountValues = text!!.split("\\s+".toRegex()).toTypedArray()
                    if (threadCountValues.size > 1) {
                        // The thread count is stored as the raw string, without scaling.
                        resultMap["threadCount"] = threadCountValues[1]
                    }
                }
            }
        } catch (e: Exception) {
        } finally {
            try {
                tmpFile?.close()
            } catch (e: Exception) {
            }
        }
        return resultMap
    }

    /**
     * force bypasses the once-only guard and neither sets the flag nor notifies the memory info
     * callback.
     */
    fun writeSmaps(force: Boolean) {
        if (force || !hasDumpMemoryInfo) {
            ApmManager.getLogger()?.log("native heap over limit, print to smaps file")
            if (!force) {
                // Set before the task is queued, so repeated calls cannot queue duplicate dumps.
                hasDumpMemoryInfo = true
            }
            ThreadPoolManager.getInstance().execute {
                val smapResult = ProcUtils.getSmaps()
                ApmManager.getLogger()?.log("smaps content length ${smapResult.length}")
                // Empty smaps output writes no file and, for non-forced calls, skips the callback.
                if (smapResult.isNotEmpty()) {
                    writeMapsToFiles("sMaps", smapResult)

                    if (!force) {
                        ApmManager.getMemoryInfoCallback()?.onMemoryInfo(ProcessMemoryInfo)
                    }
                }
            }
        }
    }

    /**
     * write content to file
     * @param fileName file name
     * @param content content
     */
    private fun writeMapsToFiles(fileName: String, content: String) {
        // A missing application also lands in the catch, because the !! throws a
        // NullPointerException that is logged like any write failure.
        try {
            val oomDir = AppFileUtils.buildCacheFile(
                ApmManager.getApplication()?.applicationContext!!,
                "oom"
            )
            if (!oomDir.exists()) {
                oomDir.mkdir()
            }
            // The timestamp suffix keeps each dump from overwriting an earlier one.
            val smapFileName = oomDir.absolutePath + File.separator +
                    fileName + AppFileUtils.formatTimestamp(System.currentTimeMillis()) + ".txt"
            FileWriter(smapFileName).use { smapFileWriter ->
                smapFileWriter.write(content)
                smapFileWriter.flush()
            }
        } catch (e: Exception) {
            ApmManager.getLogger()?.log("write smaps failed, ${e.message}")
        }
    }
}
