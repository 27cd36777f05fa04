/*
 * Wraps the Raphael native allocation tracker. initMonitor starts it in the background and has it
 * write to an oom/native cache directory. printReport asks it for a report at most once unless
 * forced, and stopReport stops it.
 */
package com.tencent.wework.apm.sample.memory

import android.os.Build
import com.bytedance.raphael.Raphael
import com.tencent.wework.apm.sample.memory.wwmem.WwNativeMem
import java.io.File
import unnamed.ApmManager
import unnamed.AppFileUtils
import unnamed.ThreadPoolManager

object NativeMemMonitor {
    private var dumpDir: String = ""
    private var specialSoDumpDir: String = ""
    private var hasPrint = false

    /**
     * Runs on first access to the object, so the application context must exist by then or the !!
     * throws; the timestamps fix both report paths for the life of the process.
     */
    init {
        val raphaelDir = AppFileUtils.buildCacheFile(ApmManager.getApplication()?.applicationContext!!, "oom")
        if (!raphaelDir.exists()) {
            raphaelDir.mkdir()
        }
        dumpDir = raphaelDir.absolutePath + File.separator + "ww_native_total_mem_report" +
                AppFileUtils.formatTimestamp(System.currentTimeMillis()) + ".txt"
        specialSoDumpDir = raphaelDir.absolutePath + File.separator + "ww_native_so_mem_report" +
                AppFileUtils.formatTimestamp(System.currentTimeMillis()) + ".txt"
    }

    private fun initMemAllocMonitor() {
        if (Build.VERSION.SDK_INT > 24) {
            WwNativeMem.startMonitor(dumpDir, specialSoDumpDir , 1024 * 1024L, 8 * 1024L)
        }
    }

    fun initMonitor(monitorRegex: String?) {
        ApmManager.getLogger()?.log("Raphael start")
        val outputDir = AppFileUtils.buildCacheFile(
            ApmManager.getApplication()?.applicationContext!!,
            "oom" + File.separator + "native"
        )
        if (!outputDir.exists()) {
            outputDir.mkdir()
        }
        // Raphael.start runs on a pool thread, so tracking may not be active yet when initMonitor
        // returns.
        ThreadPoolManager.getInstance().execute {
            Raphael.start(
                Raphael.MAP64_MODE or Raphael.ALLOC_MODE,
                outputDir.absolutePath,
                monitorRegex
            )
        }
    }

    fun printReport(force: Boolean = false) {
        // hasPrint is set only when a report actually prints, so calls made while APM is disabled
        // do not use up the single report.
        if ((!hasPrint || force) && ApmManager.isEnabled()) {
            Raphael.print()
            hasPrint = true
        }
    }

    fun stopReport() {
        Raphael.stop()
    }
}
