/*
 * Turns a unified-publish match response into a verified local file and reports the outcome
 * through a ResultConsumer as a Response. handleMatchConfig checks the response and parses its
 * JSON into FileInfo2, then runs ConfigDownloadTask off the main thread. fetchFile reuses a cached
 * file whose MD5 matches, or downloads a new one and renames it into a per-alias directory. Per
 * alias, a count of active deliveries and a latch for an ongoing rename keep a rename from
 * replacing a file that is being handed out. While deliveries are active, a new download is
 * parked, and the release that drops the count to zero renames it and serves the waiting
 * callbacks.
 */
package com.tencent.wework.unifiedpublish

import android.util.Base64
import com.google.gson.Gson
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.foundation.model.pb.WwUnifiedpublish.UniPub_MatchConfigRsp
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import unnamed.CommonConfigStorageHelper
import unnamed.DualConfigStore
import unnamed.FileDownloadHelper
import unnamed.FileInfo2
import unnamed.Logger3
import unnamed.Md5Util
import unnamed.ResultConsumer
import unnamed.ThreadUtil
import unnamed.toUtf8StringAlt

object UnifiedPublishFileService {

    private const val TAG = "UnifiedPublishFileService"

    private val updatingProjectConsumerMap by lazy {
        HashMap<String, MutableList<ResultConsumer<Response>>>()
    }

    private val storageHelper by lazy {
        CommonConfigStorageHelper(DualConfigStore("com.tencent.pb.unifiedpublish.common_file", false))
    }


    /**
     * Guards localFileRenameCountDownMap; it is taken either alone or nested inside countLock,
     * never the other way round.
     */
    private val latchLock = Any()

    // 本地文件项目个数HashMap
    private val localFileProjectLockMap by lazy { HashMap<String, Int>() }
    /**
     * Guards localFileProjectLockMap, renameFilePaddingMap and renameFilePaddingConsumerMap.
     */
    private val countLock = Any()


    /**
     * Holds at most one parked download per alias; a newer download overwrites the entry, and its
     * callback is appended to renameFilePaddingConsumerMap, so every waiting callback gets the
     * newest file.
     */
    private val renameFilePaddingMap by lazy {
        HashMap<String, Pair<String, FileInfo2>>() // projectAlias -> (downloaded file path, FileInfo2)
    }

    private val renameFilePaddingConsumerMap by lazy {
        HashMap<String, MutableList<ResultConsumer<Response>>>()
    }

    /**
     * An alias has a latch of count 1 only while a rename into its project directory is under way.
     */
    private val localFileRenameCountDownMap by lazy {
        HashMap<String, CountDownLatch>()
    }

    /**
     * The latch is read under latchLock but awaited outside it, so the renaming thread can still
     * take latchLock to remove the latch and count it down. If no latch exists, this returns at
     * once; otherwise it waits at most 10 seconds, and an interrupt ends the wait.
     */
    private fun await(projectAlias: String) {
        synchronized(latchLock) {
            localFileRenameCountDownMap[projectAlias]
        }?.let {
            try {
                it.await(10, TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Exact string comparison, so a digest that differs only in letter case fails.
     */
    private fun checkFileMd5(file: File?, md5: String?): Boolean {

        if (file == null || md5.isNullOrEmpty()) return false

        return Md5Util.fileMd5(file) == md5
    }

    /**
     * Only status 2 is accepted. A missing alias, another status or an unparsable config gives -1
     * synchronously on the caller's thread. The download task runs inline off the main thread; on
     * the main thread it gets its own thread named TAG.
     */
    fun handleMatchConfig(rsp: UniPub_MatchConfigRsp?, callback: ResultConsumer<Response>?) {

        if (rsp?.projectAlias == null ||
            rsp.status != 2
        ) {
            callback?.accept(
                Response(
                    -1,
                    "config is null or status is not kPullConfig",
                    null
                )
            )
            return
        }

        val configContent = parseConfig(rsp)

        if (configContent == null) {
            callback?.accept(
                Response(
                    -1,
                    "parse content value err",
                    null
                )
            )
            return
        }

        val task = ConfigDownloadTask(rsp, configContent, callback)
        if (!ThreadUtil.isMainThread()) {
            task.run()
        } else {
            Thread(task, TAG).start()
        }
    }


    /**
     * Decodes configValue as UTF-8 JSON; any throwable is logged and yields null.
     */
    private fun parseConfig(rsp: UniPub_MatchConfigRsp?): FileInfo2? {
        if (rsp == null) {
            return null
        }
        return try {
            val gson = Gson()
            gson.fromJson(rsp.configValue?.toUtf8StringAlt(), FileInfo2::class.java)
        } catch (t: Throwable) {
            Logger3.log(TAG, "parse config value err", t)
            null
        }

    }

    /**
     * Any throwable raised synchronously by fetchFile becomes errCode -2 carrying the exception
     * message.
     */
    class ConfigDownloadTask(
        private val rsp: UniPub_MatchConfigRsp,
        private val config: FileInfo2,
        private val callback: ResultConsumer<Response>?
    ) : Runnable {

        override fun run() {
            try {
                fetchFile(rsp.projectAlias.toUtf8StringAlt(), config, ResultConsumer { callback?.accept(it) })
            } catch (t: Throwable) {
                Logger3.log(TAG, t)
                callback?.accept(Response(-2, "download err:" + t.message, null))
            }
        }
    }

    /**
     * A cached target file with a matching MD5 is delivered without a second check. Otherwise the
     * file is downloaded into the cache root and then moved into the project directory.
     */
    private fun fetchFile(
        projectAlias: String,
        fileInfo: FileInfo2,
        callback: ResultConsumer<Response>
    ) {

        val file = getTargetFile(projectAlias, fileInfo.url)

        if (file.isFile && checkFileMd5(file, fileInfo.md5)) {
            deliverFile(projectAlias, file, fileInfo.md5, false, callback)
            return
        }

        FileDownloadHelper.getInstance().download(
            fileInfo.url, getCacheDir(),
            object : FileDownloadHelper.DownloadListener2 {
                override fun onProgress(progress: Int) {
                }

                override fun onDownloaded(path: String?) {

                    run {

                        if (path == null) {
                            callback.accept(
                                Response(
                                    -2,
                                    "file download fail, file path is null",
                                    null
                                )
                            )
                            return@run
                        }

                        // A count above zero means a delivery of this alias may still be reading
                        // the project file. In that case the path is parked and this callback
                        // waits for the last release. Otherwise a latch is installed before
                        // countLock is dropped, so deliveries that start during the rename wait in
                        // await.
                        synchronized(countLock) {

                            val maxValue = localFileProjectLockMap[projectAlias]

                            if ((maxValue ?: 0) > 0) {
                                renameFilePaddingMap[projectAlias] = path to fileInfo
                                var consumers = renameFilePaddingConsumerMap[projectAlias]

                                if (consumers == null) {
                                    consumers = ArrayList()
                                    renameFilePaddingConsumerMap[projectAlias] = consumers
                                }

                                consumers.add(callback)
                                return@run
                            } else {
                                synchronized(latchLock) {
                                    // An existing latch is kept, so threads already waiting on it
                                    // are freed by the single countDown.
                                    if (!localFileRenameCountDownMap.containsKey(projectAlias)) {
                                        localFileRenameCountDownMap[projectAlias] = CountDownLatch(1)
                                    }
                                }
                            }
                        }

                        // The finally removes and releases the latch even if the rename throws, so
                        // waiting deliveries resume.
                        val renamedFile = try {
                            renameToTargetFile(projectAlias, fileInfo.url, path)
                        } finally {
                            synchronized(latchLock) {
                                localFileRenameCountDownMap.remove(projectAlias)
                            }?.countDown()
                        }
                        if (renamedFile == null) {
                            callback.accept(
                                Response(
                                    -2,
                                    "download file rename or md5 check failed",
                                    null
                                )
                            )
                        } else {
                            // checkMd5 is true because the new download has not been verified yet;
                            // a mismatch gives -1.
                            deliverFile(
                                projectAlias,
                                renamedFile,
                                fileInfo.md5,
                                true,
                                callback
                            )
                        }
                    }
                }

                // Errors are posted to the main thread, and a cancellation is reported as -2 like
                // any other error.
                override fun onError(canceled: Boolean, t: Throwable?) {
                    ThreadUtil.runOnMainThread {
                        callback.accept(
                            Response(
                                -2,
                                "download config err:" + t?.message,
                                null
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Downloads land directly here; each alias gets a subdirectory.
     */
    fun getCacheDir(): String {
        return File(FileUtil.getDataRootPath(), "unified_publish/file_cache").absolutePath
    }

    private fun getProjectDir(projectAlias: String): File {

        return File(getCacheDir(), projectAlias)
    }

    /**
     * The name is the URL-safe Base64 of the URL's UTF-8 bytes, trimmed of the trailing newline
     * the encoder adds; for example, "ab" becomes "YWI=". A null or empty URL, or an encoding
     * error, gives "temp".
     */
    private fun getTargetFile(projectAlias: String, url: String?): File {
        val fileName =
            try {
                url?.takeIf { it.isNotEmpty() }?.toByteArray()?.let {
                    Base64.encodeToString(it, Base64.URL_SAFE)
                        .trim()
                }
            } catch (t: Throwable) {
                Logger3.log(TAG, "url encode err", t)
                null
            }?: "temp"

        return File(getProjectDir(projectAlias), fileName)
    }

    /**
     * The count is raised before waiting, so a download finishing meanwhile is parked rather than
     * renamed over this file. The finally always calls release, and a throwable from the callback
     * is only logged.
     */
    private fun deliverFile(
        projectAlias: String,
        file: File?,
        md5: String?,
        checkMd5: Boolean,
        callback: ResultConsumer<Response>
    ) {
        try {
            incrementCount(projectAlias)
            await(projectAlias)
            if (checkMd5 && !checkFileMd5(file, md5)) {
                Logger3.log(TAG, "file Md5 check failed")
                callback.accept(Response(-1, "file Md5 check failed", null))
            } else {
                callback.accept(Response(0, "success", file))
            }
        } catch (t: Throwable) {
            Logger3.log(TAG, t)
        } finally {
            release(projectAlias)
        }
    }

    /**
     * Example: two concurrent deliveries raise the count to 2. The first release lowers it to 1
     * and returns; the second reaches 0 and handles any parked file.
     */
    private fun incrementCount(projectAlias: String) {
        synchronized(countLock) {

            val maxValue = localFileProjectLockMap[projectAlias]

            localFileProjectLockMap.put(projectAlias, (maxValue ?: 0) + 1)
        }
    }

    /**
     * Returns null if the source path is not an existing file, the directory cannot be created, or
     * renameTo fails.
     */
    private fun renameToTargetFile(projectAlias: String, url: String?, localFileToMd5Path: String?): File? {
        val localFilePath = localFileToMd5Path?.let { File(it) }

        if (localFilePath?.isFile != true) return null

        // Clearing the whole project directory keeps a single file per alias, so files cached for
        // earlier URLs are removed.
        getProjectDir(projectAlias).deleteRecursively()
        val localFile = getTargetFile(projectAlias, url)

        val localFileParentDir = localFile.parentFile
        if (localFileParentDir?.isDirectory == true || localFileParentDir?.mkdirs() == true) {
            if (!localFilePath.renameTo(localFile)) {
                Logger3.logError(TAG, "renameToTargetFile fail")
                return null
            }
            return localFile
        }

        return null
    }

    /**
     * A missing count is treated as 1, so it drops to 0. Only the release that reaches zero while
     * a file is parked does the deferred rename. Its latch is installed while countLock is still
     * held, so a delivery starting after the lock drops waits for the rename.
     */
    private fun release(projectAlias: String) {

        var maxValue: Int
        val last: Pair<String, FileInfo2>

        synchronized(countLock) {

            maxValue = (localFileProjectLockMap[projectAlias] ?: 1) - 1

            if (maxValue<=0) {
                localFileProjectLockMap.remove(projectAlias)
                // get rename padding file
                last = renameFilePaddingMap.remove(projectAlias) ?: return
            } else {
                localFileProjectLockMap[projectAlias] = maxValue
                return
            }

            synchronized(latchLock) {
                if (!localFileRenameCountDownMap.containsKey(projectAlias)) {
                    localFileRenameCountDownMap[projectAlias] = CountDownLatch(1)
                }
            }
        }

        // The rename runs outside both locks; the finally releases the latch even if the rename
        // throws.
        val file = try {
            renameToTargetFile(projectAlias, last.second.url, last.first)
        } finally {
            synchronized(latchLock) {
                localFileRenameCountDownMap.remove(projectAlias)
            }?.countDown()
        }

        // Taken under countLock because fetchFile appends consumers under the same lock.
        val consumers = synchronized(countLock) {
            renameFilePaddingConsumerMap.remove(projectAlias)
        }

        if (consumers != null) {
            for (consumer: ResultConsumer<Response> in consumers) {
                // Each deliverFile raises and releases the count again, so a download parked in
                // the meantime is processed by that nested release.
                when (file) {
                    null -> consumer.accept(Response(-1, "file rename failed", null))
                    else -> deliverFile(projectAlias, file, last.second.md5, true, consumer)
                }
            }
        }
    }

    /**
     * errCode 0 means success with the file set; failures carry -1 or -2 with a message and a null
     * file. equals and hashCode compare all three fields by value.
     */
    class Response(val errCode: Int, val errMsg: String?, val file: File?) {

        override fun equals(other: Any?): Boolean {
            return if (this === other) true else {
                (other is Response && this.errCode == other.errCode && this.errMsg == other.errMsg && this.file == other.file)
            }
        }

        override fun toString(): String {
            return "Response(errCode=$errCode, errMsg=$errMsg, file=$file)"
        }

        /**
         * Combines the fields with multiplier 31, hashing a null field as 0, so responses that are
         * equal also hash alike.
         */
        override fun hashCode(): Int {
            var result = this.errCode
            result = result * 31 + (this.errMsg?.hashCode() ?: 0)
            result = result * 31 + (this.file?.hashCode() ?: 0)
            return result
        }
    }
}
