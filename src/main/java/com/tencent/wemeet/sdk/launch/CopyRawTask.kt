/*
 * Copies the assets listed in AssetsFileManifest into an app directory on a thread pool, then
 * stores a build stamp so later launches can skip the copy. run first compares the stored stamp
 * and checks that each expected file exists. If either check fails, it runs one job per asset and
 * waits for the pool to drain. It reports the outcome through four volatile flags to Statistics
 * and stores the stamp only when every job succeeded. checkRawFilesExist and run use the same
 * filter and path mapping, so the files checked are the files the copy writes.
 */
package com.tencent.wemeet.sdk.launch

import android.content.SharedPreferences
import android.text.TextUtils
import com.tencent.wemeet.sdk.AssetsFileManifest
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task
import com.tencent.wemeet.sdk.wmp.PlatformExt
import unnamed.SharedPreferencesProvider
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 拷贝Assets到本地路径的任务
 * @param name Task名称
 */
internal class CopyRawTask(name: String = "CopyRawTask") : Task(name) {

    private val sharedPreferences: SharedPreferences =
        SharedPreferencesProvider.getDefaultSharedPreferences(AppGlobals.application)

    /**
     * These flags are written by pool threads and read by run after awaitTermination, and volatile
     * makes each write visible to that reader. No flag is ever cleared, so one failing asset marks
     * the whole run.
     */
    @Volatile
    private var copyApiFail = false

    @Volatile
    private var fileNotExistAfterCopy = false

    // The size of the file after copying is not equal to the original size
    @Volatile
    private var fileSizeNotEqAfterCopy = false

    /**
     * Starts true and is only ever set to false; it decides whether the stamp is written at the
     * end of run.
     */
    @Volatile
    private var copyComplete = true

    private fun checkRawFilesExist(dir: File): Boolean {
        // Keeps keys that do not start with raw/.DS_Store and contain at least one dot: raw/a.png
        // splits into two parts and is kept, while raw/LICENSE splits into one and is skipped.
        val raw = AssetsFileManifest.assetsManifest.filter { !it.key.startsWith("raw/.DS_Store") && it.key.split(".").size >= 2 }
        for ((key) in raw) {
            // Drops the first path segment, so raw/fonts/x.ttf maps to fonts/x.ttf inside dir; a
            // key with no separator is used whole.
            val filePath = key.substringAfter(File.separatorChar)
            val outputFile = File(dir, filePath)
            if (!outputFile.exists()) {
                return false
            }
        }
        return true
    }

    /**
     * 任务执行逻辑
     */
    override fun run() {
        val context = AppGlobals.application
        val currentVersion = "${PlatformExt.getAppVersion()}_${VersionInfo.getTinkerId}"
        val version = sharedPreferences.getString("app_version", "")
        val dir = AppDirManager.getAppDir(context, 5)
        // Skips only when the stamp matches this build's version and tinker id and no expected
        // file is missing, so deleted files are restored even without an upgrade.
        if (version == currentVersion && checkRawFilesExist(dir)) {
            return
        }
        // Defaults to true when the preference is absent, so sizes are checked unless the flag is
        // explicitly off.
        val isVerifySize = sharedPreferences.getBoolean("android_copy_raw_file_size_verify", true)

        if (!dir.exists()) {
            dir.mkdirs()
        }

        // At least two threads: a single-core device gets 2, an eight-core device gets 8.
        val executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))

        val raw = AssetsFileManifest.assetsManifest.filter { !it.key.startsWith("raw/.DS_Store") && it.key.split(".").size >= 2 }
        for ((key, value) in raw) {
                executor.execute {
                    try {
                        val filePath = key.substringAfter(File.separatorChar)
                        val outputFile = File(dir, filePath)
                        if (outputFile.parentFile?.exists() == false) {
                            outputFile.parentFile!!.mkdirs()
                        }
                        // A false return from copyQuietly counts as a copy API failure, and the
                        // job skips the later checks.
                        if (!FileUtil.copyQuietly(BufferedInputStream(context.assets.open(key)), BufferedOutputStream(FileOutputStream(outputFile)))) { // open file may cause IOException
                            copyComplete = false
                            copyApiFail = true
                            return@execute
                        }
                        if (!outputFile.exists()) {
                            copyComplete = false
                            fileNotExistAfterCopy = true
                            return@execute
                        }
                        // value is the manifest's expected size; for example, an entry of 1024
                        // written as 1000 bytes sets the size flag.
                        if (isVerifySize && outputFile.length() != value) {
                            copyComplete = false
                            fileSizeNotEqAfterCopy = true
                            return@execute
                        }
                    } catch (e: Exception) {
                        copyComplete = false
                        copyApiFail = true
                        LoggerHolder.e(e) { "threadId ${Thread.currentThread()}" }
                        // After logging, the exception is rethrown from inside the block handed to
                        // AppGlobals.post rather than in the pool job.
                        AppGlobals.post {
                            throw e
                        }
                    }
                }
            }

        // shutdown accepts no new jobs but lets queued ones finish. awaitTermination then blocks
        // for up to Integer.MAX_VALUE ms, about 24.8 days.
        executor.shutdown()
        try {
            executor.awaitTermination(Integer.MAX_VALUE.toLong(), TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            // An interrupt leaves jobs possibly still running, so the run counts as incomplete and
            // the stamp is not stored.
            copyComplete = false
            LoggerHolder.w { "$e" }
        }

        // is_update is 1 when no stamp was stored before, as on a first install; each flag is sent
        // as 1 or 0.
        Statistics.statSticky(
            "android_startup_assets_copy",
            mapOf(
                "is_update" to TextUtils.isEmpty(version).toStatisticString(),
                "copy_result" to copyComplete.toStatisticString(),
                "copy_api_fail" to copyApiFail.toStatisticString(),
                "file_not_exist_after_copy" to fileNotExistAfterCopy.toStatisticString(),
                "file_size_not_eq_after_copy" to fileSizeNotEqAfterCopy.toStatisticString()
            )
        )

        if (!copyComplete) {
            LoggerHolder.w { "copy failed" }
            return
        }

        // commit writes synchronously and returns false on failure. A failed write is only logged,
        // so the next launch copies again.
        val refreshResult = sharedPreferences.edit().putString(
            "app_version", currentVersion
        ).commit()
        if (!refreshResult) {
            LoggerHolder.e { "refresh version_code failed" }
        }
    }

    private fun Boolean.toStatisticString(): String = if (this) "1" else "0"
}
