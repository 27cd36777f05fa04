/*
 * Pairs method start and end timestamps, held in two concurrent maps keyed by method name, into
 * MethodCostEntity timings. It keeps only pairs whose state matches, filters them by duration and
 * sorts them slowest first. flushTraces appends these lines to rotating files under the cache
 * "apm" folder once either map is large enough or writing is forced, then empties both maps.
 * writeDataToFile writes a separate one-off file and leaves the maps intact.
 */
package unnamed

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.OutputStreamWriter
import java.util.concurrent.ConcurrentHashMap

//方法追踪器
object MethodTracer {
    /**
     * Entry count that either map must exceed before a non-forced flushTraces writes anything.
     */
    private val OUTPUT_THREASHOLD = 4000
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes per trace file before rotating to the next one.
     */
    private val MAX_CACHE_SIZE = 10 * 1024 * 1024
    private var writer: BufferedWriter? = null
    private var bytesWritten: Long = 0
    /**
     * Pre-incremented before each file is created, so the first file gets index 1.
     */
    private var fileIndex = 0

    private val startTimes = ConcurrentHashMap<String, MethodTimestamp>()
    private val endTimes = ConcurrentHashMap<String, MethodTimestamp>()

    @JvmStatic
    fun clearMaps() {
        startTimes.clear()
        endTimes.clear()
    }

    @JvmStatic
    fun collectTimings(): List<MethodCostEntity>? {
        // Any exception gives an empty list, so callers never get null from here.
        try {
            //记录开始与结束都存在的方法耗时列表
            val nextMethods = ArrayList<MethodCostEntity>()

            //处理start map
            for ((key, startTime) in startTimes) {
                //如果end存在，则计算方法耗时
                if (endTimes.containsKey(key)) {
                    val endTime = endTimes[key]!!
                    //状态一致时才记录
                    if (startTime.state == endTime.state) {
                        // Cost is end time minus start time. It counts as main thread only if both
                        // records were taken on the main thread.
                        val entity = MethodCostEntity(
                            key,
                            endTime.time - startTime.time,
                            endTime.isMainThread && startTime.isMainThread
                        )
                        entity.state = endTime.state
                        entity.endTime = endTime.time
                        entity.finished = startTime.finished && endTime.finished
                        nextMethods.add(entity)
                    }
                }
            }

            val result = ArrayList<MethodCostEntity>()
            //过滤高于1ms的方法
            nextMethods.forEach {
                // The comparison is strict, so a cost of exactly 1 is dropped.
                if (it.costTime > 1) {
                    result.add(it)
                }
            }
            return sortByDuration(result)
        } catch (e: Exception) {
            return ArrayList()
        }
    }

    //只统计开始记录中 finished 为 true 的方法
    fun collectSlowTimings(): List<MethodCostEntity>? {
        try {
            val collectMethods = ArrayList<MethodCostEntity>()
            for ((key, startTime) in startTimes) {
                //期望end存在
                if (endTimes.containsKey(key)) {
                    val endTime = endTimes[key]!!
                    // This differs from collectTimings: the start record must have finished set,
                    // and entity.finished is left at its default.
                    if (startTime.state == endTime.state && startTime.finished) {
                        val entity = MethodCostEntity(
                            key,
                            endTime.time - startTime.time,
                            endTime.isMainThread && startTime.isMainThread
                        )
                        entity.state = endTime.state
                        entity.endTime = endTime.time
                        collectMethods.add(entity)
                    }
                }
            }

            val entities = ArrayList<MethodCostEntity>()
            collectMethods.forEach {
                //过滤高于10ms的方法
                if (it.costTime > 10) {
                    entities.add(it)
                }
            }
            return sortByDuration(entities)
        } catch (e: Exception) {
            return ArrayList()
        }
    }

    /**
     * True only when both maps are empty.
     */
    fun isEmpty(): Boolean {
        if (startTimes.size == 0 && endTimes.size == 0) {
            return true
        }
        return false
    }

    //按耗时降序排列
    fun sortByDuration(entities: List<MethodCostEntity>): List<MethodCostEntity> {
        // sortedWith returns a new stable-sorted list, so equal costs keep map iteration order.
        return entities.sortedWith(compareByDescending { it.costTime })
    }

    fun scheduleClear() {
        val counter = ThreadPoolManager.getInstance()
        // After 30,000 ms both maps are cleared on the pool thread, including entries added during
        // the wait.
        counter.executeDelayed(Runnable {
            endTimes.clear()
            startTimes.clear()
        }, 30 * 1000L)
    }


    //写入文件
    fun flushTraces(force: Boolean) {
        if (!LeakCanaryManager.config.enabled) {
            return
        }

        //进入跳过逻辑的情况: 非强制写入且数据量未超过阈值
        if ((endTimes.size > OUTPUT_THREASHOLD || startTimes.size > OUTPUT_THREASHOLD || force).not()) {
            return
        }
        // This opens the first file or rotates one that reached the cap. The check comes before
        // writing, so a file can overrun the cap by one batch.
        if (LeakCanaryManager.config.enabled && (writer == null || bytesWritten >= MAX_CACHE_SIZE)) {
            writer?.close()

            // createTraceFile opens the writer on the new file.
            createTraceFile(++fileIndex)
            bytesWritten = 0
        }

        // Only matched pairs over 1 ms reach the file. The rest are lost when the maps are cleared
        // below.
        val collectList = collectTimings()
        collectList?.forEach {
            // Example line: "foo  12ms  3 times  mainThread=true isBg=false". The state is printed
            // before "times", and finished is printed as isBg.
            val sb = it.name + "  " + it.costTime + "ms  " + it.state + " times  mainThread=" + it.isMainThread + " isBg=" + it.finished + "\n"
            writer?.write(sb)
            // Bytes are counted from each line's toByteArray, which drives the rotation check.
            bytesWritten += sb.toByteArray().size
        }

        writer?.flush()
        LeakCanaryManager.logger?.log("method trace write to file, startMethodMap size " + startTimes.size + ", endMethodMap size " + endTimes.size);

        // Both maps are cleared after every write, which also drops unmatched starts.
        endTimes.clear()
        startTimes.clear()
    }

    fun createTraceFile(index: Int): File {
        // A null application makes !! throw, and flushTraces does not catch it.
        val context = LeakCanaryManager.application?.applicationContext!!
        val cacheLocation = AppFileUtils.buildCacheFile(context, "apm")
        if (!cacheLocation.exists()) {
            cacheLocation.mkdir()
        }
        val fileName = "trace_" + AppFileUtils.formatTimestamp(System.currentTimeMillis()) + "_" + index + ".log"
        val fullFileName = cacheLocation.getAbsolutePath() + File.separator + fileName
        val traceFile = File(fullFileName)
        // The index in the name separates files created in the same timestamp.
        traceFile.createNewFile()

        // This replaces the shared writer that flushTraces uses. The previous one was closed
        // before this call.
        writer = BufferedWriter(FileWriter(traceFile))
        return traceFile
    }

    @JvmStatic
    fun writeDataToFile() {
        var traceFilePath = ""
        try {
            val context = LeakCanaryManager.application?.applicationContext!!
            val cacheLocation = AppFileUtils.buildCacheFile(context, "apm")
            if (!cacheLocation.exists()) {
                cacheLocation.mkdir()
            }
            val collectList = collectTimings()
            val fileName = "trace_" + AppFileUtils.formatTimestamp(System.currentTimeMillis()) + ".log"
            traceFilePath = cacheLocation.getAbsolutePath() + File.separator + fileName
            val traceFile = File(traceFilePath)

            // use closes the UTF-8 writer with its 8 KB buffer even if a write throws. The
            // exception then reaches the catch below.
            BufferedWriter(
                OutputStreamWriter(FileOutputStream(traceFile), Charsets.UTF_8),
                1024 * 8
            )
                .use { writer ->
                    collectList?.forEach {
                        writer.write(it.name + "  " + it.costTime + "ms  " + it.state + " times  mainThread=" + it.isMainThread + " isBg=" + it.finished + "\n")
                    }
                }

            // Unlike flushTraces, the maps are not cleared here, so repeated calls rewrite the
            // same timings.
            LeakCanaryManager.logger?.log("writeDataToFile success, file path $traceFilePath")
        } catch (e: Exception) {
            LeakCanaryManager.logger?.log("writeDataToFile error, " + e.message)
        }
    }

}
