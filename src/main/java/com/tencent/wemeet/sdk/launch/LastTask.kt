/*
 * Reports why this app's processes recently exited, as part of start-up. On Android R and later,
 * run starts a background coroutine that fetches up to 10 exit records from ActivityManager. Each
 * record is logged with its process state summary as Base64, and outside debug builds its trace
 * stream is logged too. Records newer than the timestamp saved in app settings become string maps
 * and go to Statistics.statSticky on the main thread. The newest timestamp in the fetched list is
 * then saved, so the next run skips records already handled.
 */
package com.tencent.wemeet.sdk.launch

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.getAppSettings
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task
import com.tencent.wemeet.sdk.wmp.PlatformExt

import java.io.InputStream
import java.io.InputStreamReader
import java.text.DateFormat
import java.util.Base64
import java.util.Date

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * run returns as soon as the coroutine is launched, before any exit record is read.
 */
class LastTask(name: String = "LastTask") : Task(name, true) {
    companion object {
        /**
         * Settings key for the newest exit timestamp already handled, in
         * ApplicationExitInfo.timestamp milliseconds; it reads as 0 until first written, so the
         * first run reports every record.
         */
        private const val LAST_EXIT_TIMESTAMP = "last_exit_timestamp"
        /**
         * Default-locale date and time format, used only for the readable timestamp in toMap;
         * DateFormat is not thread-safe, and here it is used only inside the single launched
         * coroutine.
         */
        private val DATE_FORMAT = DateFormat.getDateTimeInstance()
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun base64State(exitInfo: ApplicationExitInfo): String {
        // A record without a state summary gives an empty string, so the log line always has a
        // value; the property is read again for encoding, hence the non-null assertion.
        return if (exitInfo.processStateSummary == null) {
            ""
        } else {
            Base64.getEncoder().encodeToString(exitInfo.processStateSummary!!)
        }
    }

    private fun printTrace(input: InputStream?) {
        val list = readTrace(input)
        val sb = StringBuilder()
        for (s in list) {
            sb.append(s).append("\n")
            // flush in chunks so a single log entry stays bounded
            if (sb.length > 10_000) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, sb.toString(), null, "unknown_file", "unknown_method", 0)
                sb.clear()
            }
        }
        // Each entry flushed in the loop holds just over 10,000 characters and ends on a whole
        // line; this call logs whatever is left.
        LoggerHolder.log(6, LogTag.DEFAULT.name, sb.toString(), null, "unknown_file", "unknown_method", 0)
    }

    private fun readTrace(input: InputStream?): List<String> {
        return if (input == null) {
            emptyList()
        } else {
            try {
                // use closes the reader and, with it, the exit-info stream; readLines uses the
                // platform default charset and loads the whole trace into memory.
                InputStreamReader(input).use {
                    it.readLines()
                }
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
                emptyList()
            }
        }
    }

    /**
     * Flattens an exit record into string values for Statistics; a null description becomes an
     * empty string, and all_text keeps the record's full toString.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun ApplicationExitInfo.toMap() = mapOf(
        "timestamp" to DATE_FORMAT.format(Date(this.timestamp)),
        "pid" to this.pid.toString(),
        "realUid" to this.realUid.toString(),
        "process" to this.processName,
        "reason" to this.reason.toString(),
        "status" to this.status.toString(),
        "importance" to this.importance.toString(),
        "pss" to this.pss.toString(),
        "rss" to this.rss.toString(),
        "description" to (this.description ?: ""),
        "all_text" to this.toString()
    )

    override fun run() {
        // Called on every API level, before the version check below.
        PlatformExt.registerReceiver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The nullable cast means a missing ActivityManager skips the whole report instead of
            // throwing.
            val am = (AppGlobals.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)
            am?.let {
                // An exception anywhere in the coroutine, including the settings read or the
                // exit-reason query, is logged here; the saved timestamp is then left unchanged,
                // so the same exits are reported again on the next run.
                val exHandler = CoroutineExceptionHandler { _, e ->
                    LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
                }
                // No dispatcher is given, so the block runs on Dispatchers.Default and nothing
                // waits for it.
                GlobalScope.launch(exHandler) {
                    val lastTimeStamp =
                        AppGlobals.getApplication().getAppSettings().getLong(LAST_EXIT_TIMESTAMP, 0)
                    // A null package means this app's own package, pid 0 means any process, and at
                    // most 10 records come back, most recent first.
                    val list = am.getHistoricalProcessExitReasons(
                        null, 0, 10
                    )
                    list.forEachIndexed { index, exitInfo ->
                        LoggerHolder.log(
                            6,
                            LogTag.DEFAULT.name,
                            "$index ${exitInfo.toString()} base64 state=${base64State(exitInfo)}",
                            null,
                            "unknown_file",
                            "unknown_method",
                            0
                        )
                        if (!VersionInfo.isPackageTypeDebug()) {
                            printTrace(exitInfo.traceInputStream)
                        }
                        // only report exits newer than the last recorded one
                        if (exitInfo.timestamp > lastTimeStamp) {
                            // Example: with 1,000 saved and records stamped 1,500 and 900, only
                            // the 1,500 record is reported.
                            val map = exitInfo.toMap()
                            // Switches to the main thread for each reported record, and the loop
                            // suspends until the stat call returns.
                            withContext(Dispatchers.Main) {
                                Statistics.statSticky("historical_process_exit_reasons", map)
                            }
                        }
                    }
                    // Saves the largest timestamp in the list, whether or not it was reported; an
                    // empty list saves nothing. In the example above, 1,500 is saved, so a later
                    // run skips both records.
                    list.map { it.timestamp }.toSet().maxOrNull()?.let { ts ->
                        AppGlobals.getApplication().getAppSettings()
                            .edit()
                            .putLong(LAST_EXIT_TIMESTAMP, ts)
                            .apply()
                    }
                }
            }
        }
    }
}
