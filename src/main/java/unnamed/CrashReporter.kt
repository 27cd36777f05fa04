/*
 * Records app crashes: reportCrash reads the visible fragments and the top activity, then logs a
 * summary, sends a report through the OSS crash channel and writes a tombstone file, in that
 * order. Helper methods format Java, native and Flutter stacks as text, each under its own header
 * line. The account ids hashVid and corpId are held on the object and filled by initAppAccount;
 * they stay 0 until it runs, and the tombstone prints whatever they hold then. Tombstone names
 * carry the time, the process kind and the crash type.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.common.build.BuildConfig
import com.tencent.wework.common.utils.BuildConfigCache
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.launch.api.CrashType
import com.tencent.wework.launch.lifecycle.ActivityLifecycleState
import com.tencent.weworklocal.foundation.logic.Util
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import moai.oss.local.OssDefine

object CrashReporter {
    /**
     * Set from the current account by initAppAccount and written into each tombstone as vid.
     */
    @JvmField
    var hashVid = 0L

    /**
     * Set by initAppAccount and written into each tombstone as corpid.
     */
    @JvmField
    var corpId = 0L

    /**
     * 格式化 flutter 调用栈
     */
    fun formatFlutterStack(stack: String?): String {
        return StringBuffer().apply {
            append("----flutter stack----\n")
            // A null stack gives only the header line, so the output always begins with the
            // flutter marker.
            append(stack ?: "")
        }.toString()
    }

    /**
     * 格式化 java 调用栈
     */
    fun formatJavaStack(e: Throwable?): String {
        return StringBuffer().apply {
            append("----java stack----\n")

            var throwable: Throwable? = e
            // The do-while appends the given throwable and then each cause in turn. A null e still
            // runs once, and formatThrowable(null) adds nothing, so only the header is left.
            do {
                val p = throwable

                append(formatThrowable(p))
                throwable = throwable?.cause
            } while (throwable != null)
        }.toString()
    }

    /**
     * 格式化 native 调用栈
     */
    fun formatNativeStack(stack: String?): String {
        return StringBuffer().apply {
            append("----native stack----\n")
            append(stack ?: "")
        }.toString()
    }

    /**
     * 构建 tombstone 文件名
     */
    fun buildTombstoneName(type: CrashType): String {
        // The pattern goes down to milliseconds and uses the default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS", Locale.getDefault())

        // The main process is checked first, then push; any other process counts as other.
        val processName: String =
            if (WwUtil.isMainProcess) "main" else if (WwUtil.isPushProcess) "push" else "other"

        // For example, a Java crash in the main process gives tombstone_<time>_main_java.log. Any
        // CrashType other than the three listed adds no type suffix.
        val tombstoneFileName =
            "tombstone_${sdf.format(Date())}_" + "$processName" + when (type) {
                CrashType.NATIVE -> {
                    "_native"
                }

                CrashType.JAVA -> {
                    "_java"
                }

                CrashType.FLUTTER -> {
                    "_flutter"
                }

                else -> {
                    ""
                }
            } + ".log"
        // The log directory string and the file name are joined as they are, with no separator
        // added here.
        return LogPaths.getLogDir() + tombstoneFileName
    }

    /**
     * Copies the current account's hashVid and corpId into the fields that tombstones print, then
     * logs both.
     */
    fun initAppAccount() {
        val account = AccountProvider.get()
        hashVid = account.hashVid
        val acc = AccountProvider.get()
        corpId = acc.corpId
        Logger3.info(TAG, "initAppAccount hashVid:$hashVid, corpId:$corpId" )
    }

    private val TAG = "CrashReport"

    /**
     * 记录崩溃概要日志
     */
    fun logCrashSummary(type: CrashType, thread: Thread?, stackInfo: String, visibleFragments: List<Fragment>) {
        // Every type other than NATIVE, FLUTTER included, is titled Java Crash.
        val title = if (type == CrashType.NATIVE) {
            "Native Crash"
        } else {
            "Java Crash"
        }
        val pid = Process.myPid()
        val exceptionThread = thread?.toString()
        // Only the enabled state of accessibility is read, for the summary line.
        val am = WwUtil.appContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        val summary =
            title + ", pid: " + pid + ", exceptionThread: " + exceptionThread + ", Accessbility: " + am.isEnabled + ", foreground: " + !ActivityLifecycleState.isBackground + ", versionCode: " + WwUtil.getVersionCode()

        // The summary is logged together with the stack, followed by separate error entries for
        // all threads, the activity stack and the visible fragments.
        Logger7.error(TAG, summary, stackInfo)
        Logger7.error(TAG, "all threads: " + TaskExecutor2.dumpThreads(true))
        Logger7.error(TAG, AccountProvider.get().getActivitiesStack(title))
        Logger7.error(TAG, "top fragments: $visibleFragments")

        // Native crashes also send the summary and the stack through Util.Log.
        if (type == CrashType.NATIVE) {
            Util.Log(summary)
            Util.Log(stackInfo)
        }
    }

    /**
     * 上报给oss
     */
    fun reportToOss(type: CrashType, thread: Thread?, stackInfo: String, visibleFragments: List<Fragment>, topActivity: Activity?) {
        OssDefine.CRASH.report(
            type,
            WwUtil.isMainProcess,
            thread?.name,
            !ActivityLifecycleState.isBackground,
            AppForegroundState.isAppForeground(),
            (if (visibleFragments.size > 0) {
                visibleFragments[0].javaClass.simpleName + "/"
            } else {
                ""
            }) + topActivity?.javaClass?.simpleName,
            WwUtil.appName,
            BuildConfig.APP_TYPE,
            BuildConfig.GIT_SHA,
            BuildConfig.LANDUN_CI_PROJECT_NAME,
            BuildConfig.LANDUN_CI_PIPELINE_NAME,
            BuildConfig.LANDUN_CI_BUILD_NUM,
            stackInfo
        )

        // Blocks the calling thread for 30 ms before returning, and reportCrash writes the
        // tombstone only after this.
        SystemClock.sleep(30)
    }

    /**
     * 写 tombstone 文件
     */
    fun writeTombstone(type: CrashType, thread: Thread?, stackInfo: String, visibleFragments: List<Fragment>, topActivity: Activity?) {
        // The file is opened with FileWriter, so an existing file with the same name is
        // overwritten.
        val file = File(buildTombstoneName(type))
        var os: BufferedWriter? = null

        try {
            os = BufferedWriter(FileWriter(file))
            os.write(stackInfo)
            // The stack is flushed first, and each later section flushes too, so what was written
            // stays on disk if a later step throws into the catch below.
            os.flush()

            // crash app status
            os.write("\r\n" + "---appstatus begin---" + "\r\n" + "\r\n")

            // Each section times itself and prints the cost in its end marker.
            val time = SystemClock.elapsedRealtime()

            os.write("package: ${WwUtil.packageName}\r\n")
            os.write("version:${WwUtil.getVersionName()}.${WwUtil.getVersionCode()}\r\n")
            os.write("app name:${WwUtil.appName}\r\n")
            os.write("app type:${WwUtil.appType}\r\n")
            os.write("git sha:${BuildConfig.GIT_SHA}\r\n")
            os.write("processName:${Logger3.processName}\r\n")
            os.write("foreground:${!ActivityLifecycleState.isBackground}/${AppForegroundState.isAppForeground()}\r\n")
            os.write("pid:${Process.myPid()}\r\n")
            os.write("exception thread:$thread\r\n")
            os.write("landun project name:${BuildConfig.LANDUN_CI_PROJECT_NAME}\r\n")
            os.write("landun pipeline name:${BuildConfig.LANDUN_CI_PIPELINE_NAME}\r\n")
            os.write("landun build no:${BuildConfig.LANDUN_CI_BUILD_NUM}\r\n")
            os.write("date:" + DateUtil2.formatWithPattern(System.currentTimeMillis(), "yyyyMMdd kk:mm:ss") + "\r\n")
            os.write("time:" + System.currentTimeMillis() + "\r\n")
            os.write("sdkIntVersion:" + Build.VERSION.SDK_INT + "\r\n")
            os.write("vid:$hashVid\r\n")
            os.write("corpid:$corpId\r\n")
            os.write("brand:" + Build.BRAND + '/' + BuildConfigCache.getModel() + "\r\n")
            os.write("TopActivity:" + topActivity?.javaClass?.name + "\r\n")
            // Fragments are listed only for a FragmentActivity, and only the non-null visible
            // ones, by simple name.
            if (topActivity is FragmentActivity) {
                os.write("Fragments:\r\n")
                for (f in topActivity.supportFragmentManager.fragments) {
                    if (null != f && f.isVisible) {
                        os.write(f.javaClass.simpleName + "\r\n")
                    }
                }
            }
            // runCatching swallows any failure from the X5 WebView call so that the later sections
            // are still written. The same text also goes to the warn log.
            kotlin.runCatching {
                os.write("x5sdk: " + WebView.getCrashExtraMessage(WwUtil.appContext))
                Logger7.warn(TAG, "x5sdk extra", WebView.getCrashExtraMessage(WwUtil.appContext))
            }
            os.write("\r\n" + "---appstatus end, cost: " + (SystemClock.elapsedRealtime() - time) + "ms---" + "\r\n")
            os.flush()

            // print java log
            val time2 = SystemClock.elapsedRealtime()
            os.write("\r\n" + "---javalog begin---" + "\r\n" + "\r\n")
            // Native crashes pass true as the first argument. A null result leaves the section
            // empty between its markers.
            val lines: List<String>? = ConfigManager2.getInstance().getWwLog_FeedbackHelper(type == CrashType.NATIVE, 500)
            if (lines != null) {
                for (line in lines) {
                    os.write(line)
                    os.newLine()
                }
            }
            os.write("\r\n" + "---javalog end, cost: " + (SystemClock.elapsedRealtime() - time2) + "ms---" + "\r\n")
            os.flush()

            // print system log
            val time3 = SystemClock.elapsedRealtime()
            os.write("\r\n" + "---logcat begin---" + "\r\n" + "\r\n")
            try {
                // Runs logcat with timestamps, dumping the last 2000 lines and exiting, and copies
                // each line into the file.
                val process = Runtime.getRuntime().exec("logcat -v time -t 2000")
                val r = BufferedReader(InputStreamReader(process.inputStream))
                try {
                    while (true) {
                        val line = r.readLine() ?: break
                        os.write(line)
                        os.newLine()
                    }
                } finally {
                    // The process and its streams are released even if reading fails. An
                    // IOException from exec or from reading leaves the section partial without
                    // stopping the write.
                    process.destroy()
                    r.close()
                    process.errorStream.close()
                    process.outputStream.close()
                }
            } catch (_: IOException) {

            }
            os.write("\r\n" + "---logcat end, cost: " + (SystemClock.elapsedRealtime() - time3) + "ms---" + "\r\n")
            os.flush()

            // print threads info
            val time4 = SystemClock.elapsedRealtime()
            os.write("\r\n" + "---threads begin---" + "\r\n" + "\r\n")
            // Dumps threads with false, while the summary log uses true.
            os.write(TaskExecutor2.dumpThreads(false).toString())
            os.write("\r\n" + "---threads end, cost: " + (SystemClock.elapsedRealtime() - time4) + "ms---" + "\r\n")
            os.flush()
        } catch (e: Throwable) {
            Logger7.warn(
                TAG,
                "write tomestone failed!!",
                e
            )
        } finally {
            try {
                // Any failure on close is ignored.
                os?.close()
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Returns empty for null or for a throwable with no stack frames. Otherwise it gives a Caused
     * by line with the throwable's toString, then at most its first 20 frames, one per line.
     */
    fun formatThrowable(e: Throwable?): String {
        if (e != null) {
            val sb = StringBuffer().apply {
                val stack = e.toString()
                val elements = e.stackTrace
                if (elements.isNotEmpty()) {
                    append("Caused by:$stack\n")
                    elements.take(20).forEach { s ->
                        append(s)
                        append("\n")
                    }
                }
            }
            return sb.toString()
        }
        return ""
    }

    /**
     * 上报崩溃：记录概要日志、上报 oss 并写 tombstone 文件
     */
    fun reportCrash(type: CrashType, stackInfo: String, thread: Thread? = null) {
        Logger3.info(TAG, "reportCrash type:$type")

        // The fragments and the activity are read once and passed to both the OSS report and the
        // tombstone, so both describe the same screen. thread defaults to null, and the outputs
        // then print null.
        val visibleFragments = VisibleFragmentFinder.getVisibleFragmentList()
        val topActivity: Activity? = ActivityLifecycleManager.getTopActivity()

        logCrashSummary(type, thread, stackInfo, visibleFragments)
        reportToOss(type, thread, stackInfo, visibleFragments, topActivity)
        writeTombstone(type, thread, stackInfo, visibleFragments, topActivity)
    }
}
