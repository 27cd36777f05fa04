/*
 * Picks a storage directory for named app files, formats timestamps, and deletes old files from
 * the oom and apm directories. cleanOldLogs builds its paths through buildCacheFile, so both use
 * the same directory choice.
 */
package unnamed

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object AppFileUtils {

    /** This object, for the callers that write AppFileUtils.instance. */
    val instance: AppFileUtils
        get() = this

    fun buildCacheFile(context: Context, uniqueName: String): File {
        // The external files dir is used when storage is mounted or is not removable, with
        // cacheDir if that returns null; otherwise the internal filesDir is used. The returned
        // File is only a path, and nothing is created on disk.
        val path =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
                !Environment.isExternalStorageRemovable()
            ) {
                context.getExternalFilesDir(null)?.path ?: context.cacheDir.path
            } else {
                context.filesDir.path
            }
        return File(path + File.separator + uniqueName)
    }

    fun formatTimestamp(time: Long): String {
        // A new formatter is made on each call, using the default locale and time zone, so fields
        // are joined by dashes down to the second.
        return SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Date(time))
    }

    /**
     * 清理 oom 和 apm 目录下3天前的文件
     */
    fun cleanOldLogs(context: Context) {
        try {
            // 清理oom目录
            val oomDir = buildCacheFile(context, "oom")
            oomDir.takeIf { it.exists() && it.isDirectory }?.listFiles()?.forEach {
                // The per-file catch keeps one failing file from stopping the loop over the
                // others.
                try {
                    // 获取一天内的毫秒数
                    val day = 24 * 60 * 60 * 1000
                    // 获取3天前的天数
                    val day3 = 3
                    // 获取文件修改时间距离当前时间的时间差
                    val timeDiff = (System.currentTimeMillis() - it.lastModified()) / day
                    // timeDiff counts whole days, rounded down, so a file must be at least 4 full
                    // days old: 3.9 days gives 3 and is kept, and 4.2 days gives 4 and is deleted.
                    // Directories are skipped.
                    if (it.isFile && timeDiff > day3) {
                        // The result of delete is not checked, so the log line is written either
                        // way.
                        it.delete()
                        Log.d("FileUtils", "delete file: ${it.name}")
                    }
                } catch (e: Exception) {

                }
            }

            // 清理apm目录
            val apmDir = buildCacheFile(context, "apm")
            apmDir.takeIf { it.exists() && it.isDirectory }?.listFiles()?.forEach {
                try {
                    val timeDiff = (System.currentTimeMillis() - it.lastModified()) /
                            (24 * 60 * 60 * 1000)
                    val day3 = 3
                    if (it.isFile && timeDiff > day3) {
                        it.delete()
                        Log.d("FileUtils", "delete file: ${it.name}")
                    }
                } catch (e: Exception) {

                }
            }
        } catch (e: Exception) {
        }
    }
}
