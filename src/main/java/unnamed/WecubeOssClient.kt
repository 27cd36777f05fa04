/*
 * Collects report lines through a file log handler and uploads them in batches as one POST.
 * UploadTask holds the handler's lock for a whole run. It flushes, may roll the current file to a
 * tmp file, and merges the tmp files and earlier merge files into a new merge file of valid lines.
 * It then reads that file back and sends the lines through an Rx chain that yields true only for a
 * response code of zero. A run that finds the lock taken may park itself in pendingTask, and the
 * run that finishes reposts it after one second unless more than three uploads in a row have
 * failed.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import com.tencent.qqmail.utilities.qmnetwork.sendRequestObservable
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import org.json.JSONObject
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1

object WecubeOssClient : BaseOssClient() {

    private val LOG_DIR = LogPathManager.getInstance().getWecubeLogPath()
    private val normalHandler = NormalLogFileHandler(LOG_DIR)

    /**
     * Counts consecutive failed uploads. A success resets it, and so does scheduleUpload.
     */
    private var failureCount: Int = 0

    fun buildRequest(logs: List<String>): QMNetworkRequest {
        // Example: ["a","b"] becomes the body "report_items=[a,b]". Each line is inserted as it
        // is, with no quoting.
        var logsContent = logs.joinToString(separator = ",", prefix = "[", postfix = "]")
        logsContent = "report_items=$logsContent"
        var url = "https://logs.example/cube/report/reportbizdata?f=json"
        return QMNetworkRequest(url, QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST).apply {
            this.setRequestBody(logsContent)
        }
    }

    /**
     * @param files log files to merge into a single merge file
     */
    private fun mergeFiles(files: List<File>?) {
        if (files == null || files.isEmpty()) {
            return
        }
        var length = 0

        // The merge file name is the log path plus "_", the current epoch seconds and "_merge", so
        // later listing by the "merge" suffix finds it.
        val to = File(LOG_DIR + "_" + System.currentTimeMillis() / 1000 + "_merge")
        val sb = StringBuilder("merge: {")

        var w: BufferedWriter? = null
        try {
            w = BufferedWriter(FileWriter(to))
            files.forEachIndexed { index, file ->
                length += file.length().toInt()
                if (index > 0) {
                    sb.append(", ")
                }
                sb.append(file.name).append(" : ").append(file.length()).append("bytes")
                BufferedReader(FileReader(file)).use { reader ->
                    while (true) {
                        val line: String = reader.readLine() ?: break
                        val splitLine = line.split(",")
                        // Trailing empty fields are dropped before the field count is checked.
                        // Example: "a,b,," splits into four fields, and the last non-empty index
                        // is 1, so two fields are counted. An empty line gives index -1 and an
                        // empty slice.
                        val lastNonEmptyIndex = splitLine.indexOfLast(String::isNotEmpty)
                        val nonEmptyLine = splitLine.slice(0..lastNonEmptyIndex)

                        if (WecubeOssClient.isValidLine(nonEmptyLine.toTypedArray())) {
                            // The original line is written, trailing commas included, not the
                            // trimmed slice.
                            w.write(line)
                            w.newLine()
                        } else if (!TextUtils.isEmpty(line)) {
                            val errMsg = "merge illegal wecube log: $line"
                            QMLog.log(Log.WARN, "WecubeOssClient", errMsg)
                            Assertions2.assertTrue(errMsg, false)
                        }
                    }
                }
            }

            sb.append(", total: ").append(length).append("bytes}")

        } catch (e: Exception) {
            QMLog.logThrowable(Log.WARN, "WecubeOssClient", "merge file error!!", e)
            Assertions2.check("merge file error!!", false, e)
            // The partial output is deleted and the exception rethrown, so run() unlocks and
            // returns before deleting the inputs, leaving them for the next run.
            to.delete()
            throw e
        } finally {
            try {
                w?.close()
            } catch (e: Exception) {
                // a failed close does not stop the merge report
            }
            // This summary is logged on failure too. A deleted output file reports its length as
            // 0.
            sb.append(", to: {").append(to.name).append(" : ").append(to.length()).append("bytes}")
            QMLog.log(Log.INFO, "WecubeOssClient", sb.toString())
        }
    }

    private fun sendLogs(logs: List<String>): Observable<Boolean> {
        // When upload is disabled the result is false, which run() counts as a failure.
        if (!Environment2.isUploadEnabled()) {
            return Observable.just(false)
        }
        // The request is sent on the network scheduler. Send errors become a null response, which
        // parses to false. Parsing runs on the worker scheduler, so an exception thrown while
        // parsing reaches the subscriber's error handler instead.
        return Observable.just(buildRequest(logs))
            .observeOn(QMSchedulers.network())
            .flatMap(SendRequestFunc)
            .onErrorReturn(ResponseErrorFunc)
            .observeOn(QMSchedulers.worker())
            .map(ResponseParseFunc)
    }

    /**
     * Holds at most one task that arrived while the lock was held. The finishing run posts it and
     * then clears it.
     */
    private var pendingTask: UploadTask? = null
    /**
     * The instant task never rolls the current file, so it uploads only tmp and merge files that
     * already exist.
     */
    private val instantTask = UploadTask(false)

    private object SendRequestFunc : Func1<QMNetworkRequest, Observable<out QMNetworkResponse?>> {
        override fun call(request: QMNetworkRequest): Observable<out QMNetworkResponse?> {
            return sendRequestObservable(request)
        }
    }

    private object ResponseErrorFunc : Func1<Throwable, QMNetworkResponse?> {
        override fun call(t: Throwable): QMNetworkResponse? {
            QMLog.logThrowable(Log.WARN, "WecubeOssClient", "upload wecube log failed", t)
            return null
        }
    }

    private object ResponseParseFunc : Func1<QMNetworkResponse?, Boolean> {
        override fun call(response: QMNetworkResponse?): Boolean {
            QMLog.log(Log.INFO, "WecubeOssClient", "wecube response $response")
            if (response != null) {
                val data = response.getBodyString()
                val json = JSONObject(data)
                // The upload counts as a success only if the body is JSON whose "code" equals the
                // integer 0.
                return json.has("code") && json["code"] == 0
            }
            return false
        }
    }

    private class UploadTask(val isInstant: Boolean) : Runnable {

        /**
         * Releases the lock when the subscription fails, so later runs can proceed.
         */
        object UploadFailureHandler : Action1<Throwable> {
            override fun call(t: Throwable) {
                QMLog.log(Log.ERROR, "WecubeOssClient", "send wecube request failed")
                normalHandler.unlock()
            }
        }

        override fun run() {
            val lastTask = pendingTask
            // If the lock is busy, an already pending non-instant task is kept. Otherwise this
            // task becomes the pending one.
            if (!normalHandler.tryLock()) {
                if (lastTask?.isInstant == false) {
                } else {
                    pendingTask = this
                }
                return
            }

            val startTime = SystemClock.elapsedRealtime()
            QMLog.log(Log.INFO, "WecubeOssClient", "start to upload wecube log, instant: $isInstant")

            normalHandler.flush()
            if (!isInstant) {
                normalHandler.rollCurrentFile("tmp")
            }

            // Earlier merge files are picked up again here, so leftovers from failed uploads are
            // folded into the new merge file.
            val tmpLogFiles = normalHandler.getFileListBySuffixes("merge", "tmp")

            if (tmpLogFiles.size == 0) {
                normalHandler.unlock()
                return
            }
            try {
                mergeFiles(tmpLogFiles)
            } catch (e: Exception) {
                normalHandler.unlock()
                return
            }
            // The inputs are deleted only after a merge that did not throw.
            NormalLogFileHandler.deleteFiles(tmpLogFiles)

            val logFiles: List<File> = normalHandler.getFileListBySuffixes("merge")
            if (logFiles.size == 0) {
                normalHandler.unlock()
                return
            }

            val contents = mutableListOf<String>()
            for (mergeFile in logFiles) {
                try {
                    BufferedReader(FileReader(mergeFile)).use { reader ->
                        while (true) {
                            val line: String = reader.readLine() ?: break
                            val splitLine = line.split(",")
                            val lastNonEmptyIndex = splitLine.indexOfLast(String::isNotEmpty)
                            val nonEmptyLine = splitLine.slice(0..lastNonEmptyIndex)
                            // Lines are checked again with the same 18-field rule used while
                            // merging.
                            if (WecubeOssClient.isValidLine(nonEmptyLine.toTypedArray())) {
                                contents.add(line)
                                QMLog.log(Log.INFO, "WecubeOssClient", "upload wecube line:\n$line")
                            } else if (!TextUtils.isEmpty(line)) {
                                val errMsg = "upload illegal wecube log: $line"
                                QMLog.log(Log.WARN, "WecubeOssClient", errMsg)
                                Assertions2.assertTrue(errMsg, false)
                            }
                        }
                    }
                } catch (e: IOException) {
                    // A read error stops the run, and the merge files stay on disk for a later
                    // attempt.
                    QMLog.logThrowable(Log.WARN, "WecubeOssClient", "read merge file error", e)
                    normalHandler.unlock()
                    return
                }
            }

            val prepare = SystemClock.elapsedRealtime() - startTime
            val requestStart = SystemClock.elapsedRealtime()

            sendLogs(contents)
                .subscribe({ ret ->
                    if (ret) {
                        // Merge files are deleted only when the server accepts the upload; a
                        // failure keeps them to be re-merged and retried.
                        NormalLogFileHandler.deleteFiles(logFiles)
                        failureCount = 0
                    } else {
                        failureCount++
                    }
                    // The lock is released before the pending task is scheduled, so the reposted
                    // run can acquire it.
                    normalHandler.unlock()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    QMLog.log(
                        Log.INFO, "WecubeOssClient",
                        "finish upload request, ret: $ret, instant: ${this.isInstant}, " +
                                "prepare: ${prepare}ms, request: ${(elapsedRealtime - requestStart)}ms, " +
                                "total: ${(elapsedRealtime - startTime)}ms"
                    )

                    // stop scheduling after more than 3 consecutive failures
                    if (failureCount > 3) {
                        QMLog.log(Log.INFO, "WecubeOssClient", " not schedule next upload task for failure count 3")
                        return@subscribe
                    }

                    pendingTask?.apply {
                        QMLog.log(Log.INFO, "WecubeOssClient", " schedule next upload task ")
                        ThreadUtil2.postDelayed(this, 1000L)
                        pendingTask = null
                    }

                }, UploadFailureHandler)
        }
    }


    fun uploadLogs(str: String?) {
        // Only writes the line through the handler; sending happens later in UploadTask.
        normalHandler.writeLog(str, false, false)
    }

    fun clearLogs() {
        // Only flushes the handler; this method removes no files.
        normalHandler.flush()
    }

    fun scheduleUpload() {
        // Resetting the counter lets an explicit request upload again after repeated failures have
        // stopped the automatic rescheduling.
        failureCount = 0
        // upload log delay for 100ms
        ThreadUtil2.postDelayed(instantTask, 100L)
    }

    private fun isValidLine(contents: Array<String>): Boolean {
        // A line is valid when it has at least 18 fields after trailing empty fields are dropped.
        return contents.size >= 18
    }
}
