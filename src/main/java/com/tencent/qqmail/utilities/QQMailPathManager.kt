/*
 * Works out the app's storage locations as path strings, held by one process-wide instance. Each
 * property rebuilds its path from storageRoot on every read, so a change in external storage
 * availability shows up on the next access. Most directories sit under storageRoot/QQMail/<name>/
 * through getSubDir, while the share and log paths use their own layouts.
 */
package com.tencent.qqmail.utilities

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import java.io.File
import kotlin.LazyThreadSafetyMode
import unnamed.AppEnvironment

class QQMailPathManager private constructor() {
    companion object {
        @JvmStatic
        val instance: QQMailPathManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            QQMailPathManager()
        }
    }


    val nickIconDir: String
        get() = getSubDir("nickIcon")

    val advertiseGifDir: String
        get() = getSubDir("advertise_gif")

    val webviewExtDir: String
        get() = getSubDir("webviewext")

    val emailIconDir: String
        get() = getSubDir("emailIcon")

    val emlCacheDir: String
        get() = getSubDir("emlcache")

    val qqmailImgDir: String
        get() = getSubDir("qqmail_img")

    val imageCacheDir: String
        get() = getSubDir("imagecache")

    val downloadDir: String
        get() = getSubDir("Download")

    val composeMailDir: String
        get() = getSubDir("composemail")

    val lastPushAdvertiseGifDir: String
        get() = getSubDir("lastpush_advertise_gif")

    val localCacheDir: String
        get() = getSubDir("localcache")

    /**
     * The nested name works because getSubDir joins plain text; the inner slash is written
     * literally, not as File.separator.
     */
    val cachePhotoDir: String
        get() = getSubDir("location/CachePhoto")

    /**
     * With the flag set, logs go to storageRoot/src_log/java/qqmail/; otherwise they go to a
     * qqmail folder under the app cache's src_log/java path. Both forms end with a slash.
     */
    val srcLogDir: String
        get() = if (AppEnvironment.useStorageRootForLogs()) {
            storageRoot + "/src_log/java/qqmail/"
        } else FileUtil.getAppCachePath("src_log/java") + "/qqmail/"

    val uploadImageDir: String
        get() = getSubDir("uploadimage")

    val tmpDir: String
        get() = getSubDir("tmp")

    val splashDir: String
        get() = getSubDir("splash")

    val nativePagesDir: String
        get() = getSubDir("native_pages")

    val cardTmpDir: String
        get() = getSubDir("card_tmp")

    val protocolDir: String
        get() = getSubDir("protocol")

    val popularizeApkDir: String
        get() = getSubDir("popularizeapk")

    val cacheDir: String
        get() = getSubDir("cache")

    val purgeUidsDir: String
        get() = getSubDir("purge_uids")

    val scanUploadFtnDir: String
        get() = getSubDir("scan_upload_ftn")

    val compressCacheDir: String
        get() = getSubDir("compresscache")

    fun getSubDir(subDir: String): String {
        // Example: a root of /x gives /x/QQMail/tmp/ where the separator is a slash. The trailing
        // separator lets callers append a file name directly.
        return "${this.storageRoot}${File.separator}QQMail${File.separator}${subDir}${File.separator}"
    }

    /**
     * Placed directly under the storage root, outside the QQMail folder.
     */
    val shareDir: String
        get() = "${storageRoot}${File.separator}share/"

    // External files dir, falling back to the internal cache dir when it is unavailable
    val storageRoot: String
        get() {
            var rootPath = WwUtil.appContext.getExternalFilesDir(null)?.absolutePath
            if (null == rootPath) {
                val cacheDir = WwUtil.appContext.cacheDir
                rootPath = cacheDir.path
            }
            // Cannot be null here, because the fallback branch always assigns the cache directory
            // path.
            return rootPath!!
        }
}
