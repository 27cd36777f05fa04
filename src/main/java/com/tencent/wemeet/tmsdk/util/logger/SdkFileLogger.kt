/*
 * Writes SDK log lines to a per-day file in logDir and can also echo them to Logcat. Each level
 * method calls writeLog, which builds the line with a timestamp, a level tag and the caller's
 * file, line and method. It then posts the line to LogWriteHandler, which appends it on a
 * background HandlerThread. Nothing is written until start() has created the thread and set
 * enabled, and stop() turns writing off again. filePrefix is shared by the file names the handler
 * creates and by the filter used to prune old files.
 */
package com.tencent.wemeet.tmsdk.util.logger

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.tmsdk.data.LogInfo
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Calendar
import unnamed.LazyLogger
import com.tencent.wework.common.utils.WwUtil

object SdkFileLogger : LazyLogger {

    /**
     * Stays empty until start() runs in the main process and sets it to "main_". Pruning only
     * matches files that carry the current prefix.
     */
    private var filePrefix: String = ""

    /**
     * The same directory is used both for pruning and by LogWriteHandler for writing.
     */
    val logDir = FileConstants.getDebugLogDir(AppGlobals.application)

    private var workerThread: HandlerThread? = null

    /**
     * Null before start() and after stop(), and writeLog then drops the line.
     */
    private var handler: Handler? = null

    private var enabled: Boolean = false

    /**
     * Controls only the Logcat echo, while writing to the file depends on enabled.
     */
    var logToConsole = true

    /**
     * message() is evaluated twice when the console echo is on. It also runs while the logger is
     * disabled, because the argument is built before writeLog checks enabled.
     */
    override fun logVerbose(message: () -> String) {
        if (logToConsole) {
            Log.i("WeMeetSDK", message() ?: "")
        }
        writeLog(6, message() ?: "")
    }

    override fun logDebug(message: () -> String) {
        if (logToConsole) {
            Log.i("WeMeetSDK", message() ?: "")
        }
        writeLog(7, message() ?: "")
    }

    override fun logInfo(message: () -> String) {
        if (logToConsole) {
            Log.i("WeMeetSDK", message() ?: "")
        }
        writeLog(6, message() ?: "")
    }

    override fun logWarn(message: () -> String) {
        if (logToConsole) {
            Log.i("WeMeetSDK", message() ?: "")
        }
        writeLog(4, message() ?: "")
    }

    override fun logError(e: Throwable, message: () -> String) {
        if (logToConsole) {
            Log.e("WeMeetSDK", message() ?: "")
        }
        writeLog(3, message() ?: "")
    }

    // Keeps fewer than 10 log files by deleting the oldest ones
    private fun deleteOldLogs() {
        logDir.listFiles { _, name -> isLogFile(name) }?.also {
            val timeComparator = Comparator<File> { o1, o2 ->
                o1.lastModified().compareTo(o2.lastModified())
            }
            // The files are sorted by ascending lastModified, so index 0 is the oldest.
            it.sortWith(timeComparator)
            if (it.size >= 10) {
                // With 12 matching files, indices 0 to 2 are deleted and 9 remain.
                for (i in 0 until (it.size - 10 + 1)) {
                    if (it[i].exists()) {
                        it[i].delete()
                    }
                }
            }
        }
    }

    /**
     * The month is zero-based, hence the +1, and the result has the form yyyyMMdd.
     */
    private fun formatDate(calendar: Calendar): String {
        return "${calendar[Calendar.YEAR]}${twoDigits(calendar[Calendar.MONTH] + 1)}${
            twoDigits(calendar[Calendar.DATE])
        }"
    }

    private fun formatTimestamp(calendar: Calendar): String {
        // HOUR_OF_DAY is the 24-hour field. twoDigits pads only values under 10, so 5 ms gives "05" and
        // 123 ms gives "123".
        return "${twoDigits(calendar[Calendar.MONTH] + 1)}-${twoDigits(calendar[Calendar.DATE])} ${
            twoDigits(calendar[Calendar.HOUR_OF_DAY])
        }:${
            twoDigits(
                calendar[Calendar.MINUTE]
            )
        }:${twoDigits(calendar[Calendar.SECOND])}.${twoDigits(calendar[Calendar.MILLISECOND])}"
    }

    private fun isLogFile(name: String?): Boolean {
        return name != null && name.startsWith("${filePrefix}wemeet_sdk_")
    }

    private fun writeLog(logType: Int, content: String?) {
        if (!enabled) {
            return
        }
        // This uses a fixed stack depth to find the caller. Adding or removing a wrapper between
        // the call site and writeLog changes which frame is reported.
        val element = Thread.currentThread().stackTrace[5]
        val logInfo = LogInfo()
        logInfo.content = content
        logInfo.level = logType
        logInfo.func = element.methodName
        logInfo.src = element.fileName
        logInfo.line = element.lineNumber
        var loggerContent = ""
        // An example line is "MM-dd HH:mm:ss.SSS I/ Foo.kt:42  |bar message".
        loggerContent += "${formatTimestamp(Calendar.getInstance())} ${levelPrefix(logType)} "
        loggerContent += element.fileName + ":"
        loggerContent += element.lineNumber.toString() + "  |"
        loggerContent += element.methodName + " "
        loggerContent += content
        handler?.also {
            // The level goes into what and the text into obj, which handleMessage casts back to
            // String.
            it.sendMessage(it.obtainMessage(logType, loggerContent))
        }
    }

    // Level codes used by this logger: 3 error, 4 warn, 6 info, 7 debug
    private fun levelPrefix(level: Int): String = when (level) {
        3 -> "E/"
        4 -> "W/"
        6 -> "I/"
        7 -> "D/"
        else -> "unknow/"
    }

    private fun twoDigits(num: Int): String = "${if (num < 10) "0" else ""}${num}"


    fun start() {
        // The null check stops a repeated start() from creating a second thread. After stop()
        // clears handler, start() creates a new thread.
        if (handler == null) {
            workerThread = HandlerThread("AndroidFileLogger")
            workerThread?.let {
                it.start()
                handler = LogWriteHandler(it.looper, logDir)
            }
        }
        // Outside the main process, the existing prefix is kept.
        filePrefix = if (WwUtil.isMainProcess()) {
            "main_"
        } else {
            filePrefix
        }
        // Pruning runs on the calling thread before writing is enabled.
        deleteOldLogs()
        enabled = true
    }

    fun stop() {
        // quitSafely still lets messages that are already due be handled before the looper ends.
        workerThread?.quitSafely()
        handler = null
        enabled = false
    }

    @SuppressLint("HandlerLeak")
    class LogWriteHandler(looper: Looper, private val folder: File) : Handler(looper) {

        /**
         * This is called for every message, so after midnight the lines go to the new day's file.
         * filePrefix is read when the line is written, not when it is queued.
         */
        private fun resolveLogFile(folder: File): File {
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val fileName = "${filePrefix}wemeet_sdk_${
                formatDate(Calendar.getInstance())
            }.log"
            return File(folder, fileName)
        }

        private fun writeLine(writer: FileWriter, line: String) {
            writer.apply {
                append(line)
                append('\n')
            }
        }

        /**
         * Each message opens the file, appends one line and closes it again. If an IOException
         * occurs, the error is logged and closing is tried a second time.
         */
        override fun handleMessage(msg: Message) {
            val content = msg.obj as String
            val todayLogFile = resolveLogFile(folder)
            var writer: FileWriter? = null
            try {
                // Append mode keeps the earlier lines of the day, and the file is created if it
                // does not exist yet.
                writer = FileWriter(todayLogFile, true)
                writeLine(writer, content)
                writer.apply {
                    flush()
                    close()
                }
            } catch (ioException: IOException) {
                Log.e("WeMeetSDK", "SdkFileLogger write error", ioException)
                writer?.apply {
                    try {
                        flush()
                        close()
                    } catch (e: IOException) {
                        Log.e("WeMeetSDK", "SdkFileLogger write error", e)
                    }
                }
            }
        }

    }
}
