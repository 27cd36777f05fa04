/*
 * Measures how much storage the app uses, split into chat files, cache and app space, and reports
 * running totals to a ProgressListener. startScan drives one scan. A parallel walk of the base app
 * folder fills the shared fileSizeCache and raises filePathCacheReady, while the clean list load
 * feeds chatSizeState. Files in the two file cache folders that the clean list does not know are
 * counted in thirdSizeState, and the other cache folders are added through getFolderSize. Sizes
 * accumulate in three MutableStateFlows by compare-and-set, are combined into totalSizeFlow and
 * are pushed to the listener at most every 100 ms unless forced. clearCache unregisters the
 * homework file id and emits settingsConfig on settingsFlow.
 */
package com.tencent.wework.setting.controller

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.logic.FileRegisterService
import com.tencent.wework.login.api.IAccount
import java.io.File
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import unnamed.FinishState
import unnamed.JobLifeKt
import unnamed.Logger5
import unnamed.MailItem
import unnamed.Callbacks
import unnamed.StorageCleanListHelper
import unnamed.StringIds2

/**
 * Scan state lives in instance fields; only the companion's fields are shared by every instance.
 */
class SettingStorageHelper2
{
    companion object {
        /**
         * Maps an absolute path to its length in bytes, written by scanAllChatFile for each file
         * under weixinWorkDir; a concurrent map because each file is measured in its own
         * coroutine.
         */
        @JvmStatic
        val fileSizeCache = ConcurrentHashMap<String, Long>()

        val isScanning = AtomicBoolean(false)

        /**
         * Set once the app folder's files have all been measured into fileSizeCache; the clean
         * list's message task (StorageCleanListHelper.waitForFilePathCache) waits for it.
         */
        @JvmStatic
        val filePathCacheReady = AtomicBoolean(false)
    }

    private val sampleIntervalMs = 30L

    // 共用一个 StateFlow 更新大小
    internal val chatSizeState = MutableStateFlow(0L)
    // Emits the latest chat size at most once per 30 ms, so a burst of per-file additions reaches
    // collectors as one value.
    val sampledChatSizeFlow: Flow<Long> = chatSizeState.sample(30)

    // 共用一个 StateFlow 更新大小
    internal val secondSizeState = MutableStateFlow(0L)
    val sampledSecondSizeFlow: Flow<Long> = secondSizeState.sample(30)

    internal val thirdSizeState = MutableStateFlow(0L)
    val sampledThirdSizeFlow: Flow<Long> = thirdSizeState.sample(30)

    // 合并所有流，用于更新
    val totalSizeFlow: Flow<Long> = combine(
        thirdSizeState,
        chatSizeState,
        secondSizeState
    ) { third, chat, second -> third + chat + second }

    // 记录设置相关部分
    val settingsFlow = MutableSharedFlow<FinishState>()

    // 记录设置开关
    internal val settingsConfig = FinishState()

    internal val weixinWorkDir = File(FileUtil.getBaseAppDir())
    internal val outWeixinWorkDir = FileUtil.getExternalAppDir()
    internal val imageCacheDir = File(FileUtil.getAppCachePath("imagecache"))
    internal val fileCacheDir = File(FileUtil.getAppCachePath("filecache"))
    internal val outImageCacheDir = File(FileUtil.getExternalAppDir(), "imagecache/")
    internal val outFileCacheDir = File(FileUtil.getExternalAppDir(), "filecache/")
    // Absolute paths of the files scanOtherDownloadFileImpl counted as cache because the clean
    // list did not list them.
    internal val registeredFiles =
        Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    // Folders that startScan sums into thirdSizeState; the two file cache folders are skipped
    // there by its filter because scanOtherDownloadFileImpl already counts their unknown files.
    internal val cacheDirs = listOf(
        imageCacheDir,
        fileCacheDir,
        outImageCacheDir,
        outFileCacheDir,
        File(FileUtil.getAppCachePath("gyoos")),
        File(FileUtil.getAppCachePath("gyoospb"))
    )
    // Per-file sizes kept only while trackingEnabled is set; printCacheLog prints and then empties
    // it.
    private val fileSizes = mutableMapOf<File, Long>()

    // 最后更新时间
    @Volatile
    private var lastUpdateTime = 0L

    // 记录回调对象
    private var progressListener: ProgressListener? = null

    // 记录跟踪日志的开关
    private var trackingEnabled = false

    // Passed to FileRegisterService by unregisterHomeworkFileToClearDB; stays 0 unless a caller
    // sets it.
    internal var homeworkFileId: Long = 0

    // The callback scanCleanList registers with the clean list; each call replaces the previous
    // one.
    private var scanListener: Callbacks.CommonCallback? = null

    // 进度回调接口
    interface ProgressListener {
        /**
         * 大小更新回调
         * @param totalSize 文件总体大小
         * @param appCacheSize 应用缓存总大小
         * @param fileSize 文件大小
         * @param cacheSize 缓存大小
         * @param scanCompleted 是否完成扫描相关工作
         */
        fun onSizeUpdate(
            totalSize: Long,
            appCacheSize: Long,
            fileSize: Long,
            cacheSize: Long,
            scanCompleted: Boolean
        )
    }

    // Pairs a file with its size so printCacheLog can sort the tracked map entries.
    data class FileSizeEntry(val file: File, val size: Long)

    class DescendingSizeComparator: Comparator<FileSizeEntry> {
        override fun compare(a: FileSizeEntry, b: FileSizeEntry): Int {
            // Compares b to a so larger sizes come first, e.g. sizes 5 and 9 sort as 9, 5.
            return b.size.compareTo(a.size)
        }
    }

    // size holds the final total only once job has completed, because every nested launch made by
    // getFolderSize is a child of job.
    data class OtherSpaceResult(
        val job: Job,
        val name: String,
        val size: AtomicLong
    )

    // 原子地累加大小
    internal fun addSize(state: MutableStateFlow<Long>, size: Long)
    {
        /**
         * Retries when another coroutine changed the value between the read and compareAndSet, so
         * no addition is lost; two adds of 4 to 10 always end at 18.
         */
        do {
            val current = state.value
        } while (!state.compareAndSet(current, current + size))
    }

    // 更新UI的进度
    internal fun callUpdateUI(scope: CoroutineScope, force: Boolean = false)
    {
        val now = System.currentTimeMillis()

        // Drops a call made within 100 ms of the last accepted one unless force is set; with
        // lastUpdateTime starting at 0 the first call always passes, and calls at 0, 60 and 130 ms
        // notify at 0 and 130.
        if(now - lastUpdateTime > 100 || force)
        {
            lastUpdateTime = now

            scope.launch {
                // Nothing is reported until setListener has been called.
                val listener = progressListener ?: return@launch

                // first() on the combined flow gives the sum of the three states' current values.
                val total = totalSizeFlow.first()

                // Arguments map as appCacheSize = secondSizeState, fileSize = chatSizeState,
                // cacheSize = thirdSizeState, and force is reported as scanCompleted.
                listener.onSizeUpdate(
                    total,
                    secondSizeState.value,
                    chatSizeState.value,
                    thirdSizeState.value,
                    force
                )
            }
        }
    }

    // 清理缓存逻辑
    fun clearCache(activity: SuperActivity)
    {
        Logger5.log("SettingStorageHelper", "clearCache")

        val startTime = System.currentTimeMillis()

        activity.showProgress(WwUtil.getString(StringIds2.clearCacheProgress))

        // Runs in GlobalScope, so the work continues after the activity is gone; the result is
        // signalled only through settingsFlow.
        GlobalScope.launch {
            unregisterHomeworkFileToClearDB()

            // 计算耗时并输出日志
            val elapsed = System.currentTimeMillis() - startTime
            Logger5.log("SettingStorageHelper", "clear cache cost:${elapsed / 1000.0f}s")

            // A MutableSharedFlow created without replay delivers this only to collectors
            // subscribed at the moment of emit.
            settingsFlow.emit(settingsConfig)
        }
    }

    // 注销真正删除的文件ID
    internal fun unregisterHomeworkFileToClearDB()
    {
        FileRegisterService.getService().unRegisterHomeworkFileToClearDB(homeworkFileId)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    internal fun queryAppStorageInfo(context: Context) {
        val packageName = context.packageName
        var appInfo: AppSpaceInfo? = null

        try {
            val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            // Looks for a directory named after the package inside the parent of dataDir; when it
            // is absent appInfo stays null and null is logged.
            val path = File(context.dataDir.parent, packageName)
            appInfo = if (path.exists()) {
                // The volume uuid of that path and the app's uid select which stats
                // StorageStatsManager returns.
                val uuid = storageManager.getUuidForPath(path)
                val uid = context.packageManager.getApplicationInfo(packageName, 128).uid
                val storageStats: StorageStats = storageStatsManager.queryStatsForUid(uuid, uid)
                AppSpaceInfo(
                    storageStats.appBytes,
                    storageStats.dataBytes,
                    storageStats.cacheBytes
                ).apply { setPackageName(packageName) }
            } else {
                null
            }
        } catch (e: Throwable) {
            // Any Throwable is only logged and appInfo stays null, so this method never throws and
            // only writes the stats to the log.
            Logger5.logError("SettingStorageHelper", "getAppSizeTop26", e)
        }

        Logger5.log("SettingStorageHelper", appInfo?.toString())
    }

    // Declared inner so toString can call the outer formatSize.
    inner class AppSpaceInfo(
        var apkBytes: Long,
        var dataBytes: Long,
        var cacheByte: Long
    ) {

        fun setPackageName(packageName: String?)
        {
            // 该部分未使用
        }

        override fun toString(): String
        {
            // The total is the sum of the three fields, e.g. 1,000,000 + 2,000,000 + 500,000 bytes
            // prints 3.5M.
            return "AppSpaceInfo(apkBytes=${formatSize(apkBytes)}, dataBytes=${formatSize(dataBytes)}, cacheByte=${formatSize(cacheByte)},合计:${formatSize(apkBytes+dataBytes+cacheByte)})"
        }
    }

    // 收集清理列表中已下载文件的路径
    internal suspend fun getDownloadFileSet(): Set<String>
    {
        val set = Collections.synchronizedSet(HashSet<String>())
        // Every conversation in the clean list contributes the filePaths of its clean items; later
        // checks match these by exact absolute path string.
        val dataList = StorageCleanListHelper.getInstance().cleanConversations
        Logger5.logDetail("SettingStorageHelper", "getDownloadFileSet", "dataList:" + dataList.size)

        for (item: MailItem in dataList) {
            // Both branches add all file paths of the item's clean items; the async branch runs
            // them inside coroutineScope, which returns only after anything launched in it has
            // finished.
            if (item.isAsyncItem()) {
                coroutineScope {
                    StorageCleanListHelper.getInstance().getCleanItems(item.id).forEach {
                        set.addAll(it.filePaths)
                    }
                }
                continue
            }

            val list = StorageCleanListHelper.getInstance().getCleanItems(item.id)
            list.forEach {
                val pathList = it.filePaths
                set.addAll(pathList)
            }
        }

        Logger5.logDetail("SettingStorageHelper", "getDownloadFileSet", "set:" + set.size)
        return set
    }

    /**
     * 累计文件大小并更新进度回调
     * @param dir 目录
     * @param scope 协程作用域
     * @param acc 累计大小
     * @param filter 过滤函数
     * @param progressListener 进度监听
     * @return 总大小
     */
    internal fun getFolderSize(
        dir: File,
        scope: CoroutineScope,
        acc: AtomicLong,
        filter: (File) -> Boolean,
        progressListener: (File, Long) -> Unit
    ): Long {
        // A directory accepted by filter contributes nothing and its subtree is not visited; files
        // are never passed to filter.
        if (dir.isDirectory) {
            val shouldFilter = filter(dir)
            if (shouldFilter) return 0L

            val children = dir.listFiles()
            if (children != null) {
                // Each child is measured in its own coroutine in scope, so this call returns
                // before the subtree is done and the complete total is in acc only after scope's
                // children finish.
                children.forEach { child ->
                    scope.launch {
                        getFolderSize(child, scope, acc, filter, progressListener)
                    }
                }
            }
        } else {
            val fileSize = dir.length()
            acc.addAndGet(fileSize)
            // Called once per file, possibly from several coroutines at the same time.
            progressListener(dir, fileSize)
        }

        // For a directory this is whatever acc holds at this moment, not the folder's final size.
        return acc.get()
    }

    /** getFolderSize for the callers whose counter and progress listener may be null (a fresh counter, no listener). */
    internal fun getFolderSizeWithCounter(
        dir: File,
        scope: CoroutineScope,
        acc: AtomicLong?,
        filter: (File) -> Boolean,
        progressListener: ((File, Long) -> Unit)?
    ): Long {
        return getFolderSize(dir, scope, acc ?: AtomicLong(0), filter, progressListener ?: { _, _ -> })
    }

    // 获取文件夹大小
    internal fun getFolderSize(
        dir: File,
        scope: CoroutineScope,
        filter: (File) -> Boolean = { false },
        progressListener: (File, Long) -> Unit
    ): Long {
        // Uses a fresh counter per call; the default filter keeps every directory.
        return getFolderSize(dir, scope, AtomicLong(0), filter, progressListener)
    }

    // 开启跟踪时记录文件大小
    internal fun recordFileSize(file: File, size: Long)
    {
        if (!trackingEnabled) {
            return
        }
        fileSizes[file] = size
    }

    // 递归扫描目录，缓存每个文件的大小
    internal fun scanAllChatFile(file: File, scope: CoroutineScope)
    {
        if (file.isDirectory) {
            // listFiles returns null for a folder that cannot be listed, which is then skipped.
            file.listFiles()?.forEach { child ->
                scope.launch {
                    scanAllChatFile(child, scope)
                }
            }
        } else {
            // A later scan overwrites the entry for the same path, so repeated scans update sizes
            // instead of adding duplicates.
            fileSizeCache[file.absolutePath] = file.length()
        }
    }

    // 等待清理列表加载完成，期间累计大小
    internal suspend fun scanCleanList(): Unit = suspendCoroutine { continuation ->
        scanListener = object : Callbacks.CommonCallback {
            // Any callback from the clean list resumes the suspended caller; its code and data are
            // ignored.
            override fun commonCallback(code: Int, arg1: Int, arg2: Int, message: String?, data: Any?) {
                continuation.safeResume(Unit)
            }
        }
        StorageCleanListHelper.getInstance().addCallback(scanListener)
        StorageCleanListHelper.getInstance().setSizeListener { size, isStart ->
            if (isStart) {
                // A start event resets the chat size to 0 so a restarted load is not counted
                // twice; every other event adds its size.
                chatSizeState.value = 0L
                Logger5.logDetail("SettingStorageHelper", "progressListener", "start progress,set size to 0")
            } else {
                Logger5.logDetail("SettingStorageHelper", "progressListener", "size", size)
                addSize(chatSizeState, size)
            }
        }
        StorageCleanListHelper.getInstance().start()
    }

    // 未登记的文件按缓存计算
    internal fun scanOtherDownloadFileImpl(scope: CoroutineScope, dir: File, set: Set<String>)
    {
        // The walk itself runs on the calling thread; only the size updates are launched. A
        // 3,000,000 byte file whose path is not in set adds 3000000 to thirdSizeState and logs as
        // 3.0M.
        dir.walk().filter { it.isFile }.forEach { file ->
            if (!set.contains(file.absolutePath)) {
                val length = file.length()
                Logger5.logDetail("SettingStorageHelper", "progressListener", "unknown file, " + formatSize(length) + " as cache:" + file)
                scope.launch {
                    addSize(thirdSizeState, length)
                    recordFileSize(file, length)
                    callUpdateUI(scope)
                }
                registeredFiles.add(file.absolutePath)
            } else {
                Logger5.logDetail("SettingStorageHelper", "progressListener", "known file,skip:" + file)
            }
        }
    }

    // 统计应用安装包、用户数据与外部数据目录的大小
    internal fun scanOtherSpace(scope: CoroutineScope): List<OtherSpaceResult>
    {
        val context: Context = WwUtil.appContext
        // A missing parent or external directory becomes an empty path.
        return mapOf(
            "appData" to File(context.applicationInfo.sourceDir).parentFile?.absolutePath,
            "userData" to File(context.applicationInfo.dataDir).absolutePath,
            "externalData" to context.getExternalFilesDir(null)?.parentFile?.absolutePath
        ).map { (name, path) ->
            val dirPath = path ?: ""
            val size = AtomicLong(0)
            // Nested launches use the job's own scope, so the job completes only after the whole
            // tree has been measured.
            val job = scope.launch {
                getFolderSize(File(dirPath), this, size, { false }, { _, _ -> })
            }
            OtherSpaceResult(job, name, size)
        }
    }

    private suspend fun scanRegisteredFileDownloaded(scope: CoroutineScope): Unit = suspendCoroutine { continuation ->
        Logger5.logEvent("SettingStorageHelper", "scanRegisteredFileDownloaded start")
        // Runs in the background and resumes only after both file cache directories have been
        // walked. The size updates launched during the walk may still be pending.
        scope.launch(Dispatchers.IO) {
            val set = getDownloadFileSet()
            scanOtherDownloadFileImpl(scope, fileCacheDir, set)
            scanOtherDownloadFileImpl(scope, outFileCacheDir, set)
            continuation.resume(Unit)
        }
    }

    internal suspend fun scanUnknownChatFile(force: Boolean)
    {
        // coroutineScope waits for every per-file coroutine launched by scanAllChatFile; the
        // update requested here may run before that wait ends, with the sizes known at that point.
        coroutineScope {
            scanAllChatFile(weixinWorkDir, this)
            callUpdateUI(this, force)
        }
    }

    // 一次完整扫描（startScanBody 等它结束）：聊天文件、缓存目录、清理列表与其它空间；多企业时不扫描未知聊天文件
    internal suspend fun scanAllTask(scanOutDir: Boolean, enterpriseCount: Int) = coroutineScope {
        val startTime = System.currentTimeMillis()
        val chatFileWalk = launch { scanChatFile(weixinWorkDir, this) }
        launch {
            // filePathCacheReady is raised only after the walk coroutine and every child it
            // launched have finished.
            chatFileWalk.join()
            filePathCacheReady.set(true)
            ScanAllChatFileJob(System.currentTimeMillis() - startTime)
        }
        ScanCacheJob(this@SettingStorageHelper2, scanOutDir)
        val cleanListJob = launch { scanCleanList() }
        launch { startScanOther(this@SettingStorageHelper2, cleanListJob) }
        if (enterpriseCount <= 1) {
            // Waits for the clean list load before the unknown-file step.
            cleanListJob.join()
            scanUnknownChatFile(this@SettingStorageHelper2, scanOutDir)
        }
    }

    fun setListener(listener: ProgressListener)
    {
        progressListener = listener
    }

    // 按大小输出记录的文件
    private fun printCacheLog()
    {
        if (!trackingEnabled) {
            return
        }
        // Prints largest files first, then the total taken from secondSizeState, then empties the
        // map for the next scan.
        fileSizes.map { FileSizeEntry(it.key, it.value) }
            .sortedWith(DescendingSizeComparator())
            .forEach {
                Logger5.log("CacheLog", formatSize(it.size) + " " + it.file.absolutePath)
            }
        Logger5.log("CacheLog", "total " + formatSize(secondSizeState.value))
        fileSizes.clear()
    }

    internal fun formatSize(size: Long): String
    {
        // Decimal megabytes, printed unrounded: 2,500,000 bytes gives 2.5M.
        val fileSize = size / 1000.0f / 1000.0f
        return "$fileSize" + "M"
    }

    fun startScan(force: Boolean)
    {
        val account: IAccount = IAccount.get()
        val enterpriseCount = account.myEnterpriseList.size
        // The steps below run in order inside one GlobalScope coroutine tracked by JobLifeKt; only
        // the chat folder walk and the launched size updates run beside them.
        JobLifeKt.track(GlobalScope.launch {
            Logger5.logDetail("SettingStorageHelper", "startScan", "enterpriseCount", enterpriseCount)
            // The clean list's message task waits for the measured paths, so the folder walk runs
            // beside the clean list load and raises the ready flag when all its files are measured.
            val chatFileWalk = launch { scanAllChatFile(weixinWorkDir, this) }
            launch {
                chatFileWalk.join()
                filePathCacheReady.set(true)
            }
            // Suspends until the clean list calls back, so the next step reads the clean list only
            // after that callback.
            scanCleanList()
            scanRegisteredFileDownloaded(this)
            // getFolderSize returns at once here; its per-file coroutines are children of this
            // coroutine and keep adding to thirdSizeState.
            cacheDirs.forEach { dir ->
                getFolderSize(dir, this, { it == fileCacheDir || it == outFileCacheDir }) { file, size ->
                    addSize(thirdSizeState, size)
                    recordFileSize(file, size)
                }
            }
            // Walks weixinWorkDir again, refreshing fileSizeCache, and requests an update.
            scanUnknownChatFile(force)
            // The API level check matches the RequiresApi marker on queryAppStorageInfo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                queryAppStorageInfo(WwUtil.appContext)
            }
            printCacheLog()
            // Forced, so it bypasses the 100 ms throttle and reports scanCompleted as true.
            callUpdateUI(this, true)
        })
    }
}
