/*
 * Loads template files as byte arrays for the view engine and keeps an optional in-memory map of
 * preloaded results. preLoadFile reads a JSON list from config, and loadFileToMap fills
 * fileContentMap; loadFile answers from that map when it holds non-empty bytes, and otherwise runs
 * the same loading path. That path, loadTemplateWithRetry, reads a locally cached file on the
 * first attempt or downloads through FileDownloadHelper. It then checks size and MD5 when both are
 * given and retries over the network while the check fails. downloadTemplate turns the
 * downloader's callback into a suspend call through DownloadCallback.
 */
package com.tencent.wework.common.controller

import com.tencent.wework.common.imgcache.ImageCache
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wxfun.monitor.safe
import com.tencent.wxfun.platform.api.ICommonBytesCallback
import com.tencent.wxfun.platform.api.IFileLoader
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import unnamed.ConfigManager2
import unnamed.FileDownloadHelper
import unnamed.Logger7
import unnamed.Md5Util

/**
 * Preloads the templates that the config option "FunViewFileList" lists: a JSON array of
 * {"path", "size", "md5"}, each handed to loadFileToMap (size and md5 optional, as it allows).
 */
private fun preLoadFileLambda(loader: FunViewTemplateFileLoader, preLoadConfig: String) {
    // org.json's optInt gives 0 and optString gives "" for a missing key, so such entries load
    // without the size/MD5 check.
    val files = org.json.JSONArray(preLoadConfig)
    for (i in 0 until files.length()) {
        // Elements that are not JSON objects are skipped rather than failing the whole list.
        val file = files.optJSONObject(i) ?: continue
        loader.loadFileToMap(file.optString("path"), file.optInt("size"), file.optString("md5"))
    }
}

class FunViewTemplateFileLoader : IFileLoader {
    companion object {
        private const val TAG = "FunViewTemplateFileLoader"
        private const val MAX_TRY_COUNT = 3
        /**
         * A shared zero-length array signals failure to callers, which test for emptiness instead
         * of null.
         */
        private val EMPTY_BYTES = ByteArray(0)

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FunViewTemplateFileLoader()
        }
    }

    /**
     * Coroutines launched here start on the main dispatcher; file reads switch to Dispatchers.IO
     * inside readTemplateFileContent.
     */
    private val scope = MainScope() + CoroutineName(TAG)
    /**
     * Keyed by the original path string passed to loadFileToMap, which is the same key loadFile
     * looks up.
     */
    private val fileContentMap = HashMap<String, ByteArray>()

    private suspend fun loadTemplateWithRetry(
        fileUrl: String,
        originFileSize: Int,
        originFileMd5: String?,
        isFirstTime: Boolean,
        tryCount: Int
    ): ByteArray {
        // At most three attempts run. For example, if attempt 1 reads a cached file whose MD5
        // mismatches and the network is up, attempts 2 and 3 download. A still-failing check then
        // calls in with tryCount 4, which returns EMPTY_BYTES.
        if (tryCount > MAX_TRY_COUNT) {
            //尝试次数超过最大尝试次数，打印日志并返回空字节数组
            Logger7.log(TAG, "template download file=$fileUrl failed with exceed try count")
            return EMPTY_BYTES
        }

        //创建模板文件存放目录，如果已存在直接获取，避免重复创建
        val fileParentFile = File(FileUtil.getFilePathInFilesDir("fun_view_engine/templates"))
        if (!fileParentFile.exists()) {
            fileParentFile.mkdirs()
        }
        val templateFilePath = fileParentFile.absolutePath

        //获取模板文件内容（优先读取本地缓存，否则走网络下载）
        val fileData = readTemplateFileContent(
            templateFilePath, fileUrl,
            isFirstTime, tryCount
        )

        if (!shouldCheckFile(originFileSize, originFileMd5)) {
            //未提供文件大小或MD5时不做文件校验，直接返回文件内容
            Logger7.log(
                TAG, "template download file=$fileUrl not need check on " +
                        tryCount + "th times"
            )
            return fileData
        }

        // The MD5 comparison ignores case, so upper- and lower-case hex digests both match.
        if (fileData.size == originFileSize && Md5Util.md5(fileData).equals(originFileMd5, true)) {
            //文件大小和MD5校验成功，直接返回数据
            Logger7.log(
                TAG, "template download file=$fileUrl and check valid on " +
                        tryCount + "th times"
            )
            return fileData
        }

        //判断网络是否联通，如果没联通，直接返回已获取的数据，不再尝试下载
        if (!NetworkUtil.isNetworkConnected()) {
            Logger7.log(
                TAG, "template download file=$fileUrl and check invalid on " +
                        tryCount + "th times, but network is not connected"
            )
            return fileData
        }
        Logger7.log(
            TAG, "template download file=$fileUrl and check invalid on " +
                    tryCount + "th times, then retry with network connected"
        )

        //网络已联通，并且文件校验失败，
        // 则继续重试，并让下一次的重试都走网络下载，不再走缓存
        return loadTemplateWithRetry(
            fileUrl,
            originFileSize, originFileMd5, false,
            tryCount + 1
        )
    }

    /**
     * 预加载文件到map缓存，后续通过loadFile缓存命中
     *
     * @param originFilePath 文件原始路径
     * @param originFileSize 文件大小
     * @param originFileMd5 文件MD5
     */
    fun loadFileToMap(
        originFilePath: String?,
        originFileSize: Int,
        originFileMd5: String?
    ) {
        if (originFilePath.isNullOrEmpty()) {
            return
        }

        scope.launch {
            // The first attempt may use the disk cache. An empty result is still stored, but
            // loadFile treats empty bytes as a miss and loads again.
            val fileBytes = loadTemplateWithRetry(originFilePath, originFileSize, originFileMd5, true, 1)
            fileContentMap[originFilePath] = fileBytes
        }
    }

    private suspend fun readTemplateFileContent(
        templateFilePath: String,
        fileUrl: String,
        isFirstTime: Boolean,
        tryCount: Int
    ): ByteArray {
        //如果是第一次下载才去尝试直接获取缓存的文件
        if (isFirstTime) {
            // The cache file name is ImageCache.hashKeyForDisk of the URL, inside the templates
            // directory.
            val templateFile = File(
                templateFilePath,
                ImageCache.hashKeyForDisk(fileUrl)
            )
            if (templateFile.exists()) {
                //本地缓存中有模板文件，直接获取文件内容并返回
                return withContext(Dispatchers.IO) {
                    templateFile.readBytes()
                }
            }
        }

        //第一次下载文件没走缓存，或者不是第一次下载
        //尝试通过网络进行文件下载
        val downloadedFilePath: String
        // Any failure the downloader reports arrives here as an exception through
        // DownloadCallback, and it becomes EMPTY_BYTES. Under a size/MD5 check, that empty result
        // fails the check and leads to a retry if the network is connected.
        try {
            //挂起等待文件下载完成或抛出异常
            downloadedFilePath = downloadTemplate(fileUrl, templateFilePath)
        } catch (e: Exception) {
            Logger7.log(
                TAG,
                "template download file=$fileUrl failed tryCount=$tryCount",
                e
            )
            return EMPTY_BYTES
        }

        val downloadedFile = File(downloadedFilePath)
        if (!downloadedFile.exists()) {
            //下载结束后文件仍然不存在，异常情况
            Logger7.log(
                TAG,
                "template download file=$fileUrl failed with file not exists" +
                        " tryCount=$tryCount"
            )
            return EMPTY_BYTES
        }

        //走到此处，文件已经下载完成，直接读取文件内容并返回
        return withContext(Dispatchers.IO) {
            downloadedFile.readBytes()
        }
    }

    /**
     * Suspends until DownloadCallback resumes the continuation with the downloaded file path or
     * with an exception.
     */
    suspend fun downloadTemplate(
        fileUrl: String,
        templateFilePath: String
    ): String {
        //挂起当前协程，等待下载器返回结果
        return suspendCoroutine { continuation ->
            val downloadListener = DownloadCallback(continuation)
            FileDownloadHelper.getInstance()
                .download(fileUrl, templateFilePath, downloadListener)
            Logger7.log(
                TAG, "template download", "url", fileUrl,
                " path", templateFilePath
            )
        }
    }

    private fun shouldCheckFile(originFileSize: Int, originFileMd5: String?): Boolean {
        // Both parts must be present: size 1024 with md5 "" or size 0 with a digest means no
        // check.
        return originFileSize > 0 && !originFileMd5.isNullOrEmpty()
    }

    fun preLoadFile() {
        // A missing or empty config option means nothing is preloaded.
        val preLoadConfig = ConfigManager2.getInstance().getConfigOption("FunViewFileList")
        if (preLoadConfig.isNullOrEmpty()) {
            return
        }

        safe {
            preLoadFileLambda(this@FunViewTemplateFileLoader, preLoadConfig)
        }
    }

    override fun loadFile(
        filePath: String,
        fileSize: Int,
        fileMd5: String?,
        callback: ICommonBytesCallback
    ) {
        // Only non-empty cached bytes count as a hit; a null or empty entry falls through to
        // loading.
        val contentBytes = fileContentMap.get(filePath)
        if (contentBytes?.isNotEmpty() == true) {
            Logger7.log(TAG, "template download file=$filePath hit map cache")
            callback.onResult(contentBytes)
            return
        }

        // The loaded bytes go only to the callback and are not written into fileContentMap, and an
        // empty array is passed on to signal failure.
        scope.launch {
            val fileBytes = loadTemplateWithRetry(
                filePath,
                fileSize,
                fileMd5,
                true, 1
            )
            if (fileBytes.isEmpty()) {
                Logger7.log(TAG, "template download file=$filePath failed with empty content")
            }
            callback.onResult(fileBytes)
        }
    }

    /**
     * Adapts the downloader's listener to a continuation; progress reports are ignored.
     */
    class DownloadCallback(private val continuation: Continuation<String>) :
        FileDownloadHelper.DownloadListener2 {
        override fun onProgress(progress: Int) {
        }

        override fun onSuccess(path: String?) {
            // A null or empty path is reported as a failure, so readTemplateFileContent never
            // opens File("").
            if (path?.isNotEmpty() == true) {
                continuation.resume(path)
            } else {
                continuation.resumeWithException(RuntimeException("invalid file path"))
            }
        }

        override fun onFailure(b: Boolean, throwable: Throwable?) {
            // A null throwable is replaced so the waiting coroutine always resumes with some
            // exception.
            continuation.resumeWithException((throwable ?: NullPointerException("throwable is null")))
        }
    }
}
