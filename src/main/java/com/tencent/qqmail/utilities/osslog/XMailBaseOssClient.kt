/*
 * Collects report lines through two log file handlers, merges repeated lines by summing a count
 * field, and sends them to the server as one report request. writeLog writes to a handler and may
 * schedule an instant upload. upload flushes the handlers, adds the device report lines from
 * prepareReport, merges the tmp files into a merge file, and hands every merge file to
 * reportFiles, which deletes them only after the server accepts the report. pendingInstant holds
 * an upload that was asked for while canUpload was false, and finishUpload replays it. Subclasses
 * supply the handlers, tag, function code, line parser and count field index.
 */
package com.tencent.qqmail.utilities.osslog

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import com.tencent.qqmail.xmail.datasource.net.model.info.ReportItem
import com.tencent.qqmail.xmail.datasource.net.model.info.ReportReq
import com.tencent.qqmail.xmail.datasource.net.model.info.ReportRsp
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import unnamed.AccountManager2
import unnamed.AccountStatusReporter
import unnamed.BaseOssClient
import unnamed.BrandUtil
import unnamed.DeviceIdProvider
import unnamed.NormalLogFileHandler
import io.reactivex.Observable
import unnamed.ThreadSchedulers
import unnamed.ThreadUtil2
import unnamed.VidAccountManager
import unnamed.XMailAccount
import unnamed.XMailReportOssClient

abstract class XMailBaseOssClient : BaseOssClient() {

    protected abstract fun logTag(): String

    protected abstract fun primaryHandler(): NormalLogFileHandler?

    protected abstract fun secondaryHandler(): NormalLogFileHandler?

    protected abstract fun reportFunc(): Int

    protected abstract fun parseReportLine(line: String): ReportItem?

    protected abstract fun countFieldIndex(): Int

    /**
     * The two tasks are separate objects so that ThreadUtil2 can check or cancel each kind of
     * upload on its own.
     */
    private val normalUploadTask = Runnable { upload(false) }

    private val instantUploadTask = Runnable { upload(true) }

    /**
     * null means no deferred upload. true or false gives the kind of upload deferred while
     * canUpload was false.
     */
    private var pendingInstant: Boolean? = null

    protected fun currentHandler(): NormalLogFileHandler? {
        return primaryHandler() ?: secondaryHandler()
    }

    protected fun scheduleInstantUpload() {
        // An instant upload is skipped while a normal one is scheduled, because the normal upload
        // flushes both handlers and so covers it.
        if (!ThreadUtil2.isScheduled(normalUploadTask)) {
            ThreadUtil2.schedule(instantUploadTask, 1000)
        }
    }

    protected fun scheduleNormalUpload() {
        // The pending instant task is cancelled first, so a normal upload replaces it instead of
        // running alongside it.
        ThreadUtil2.cancel(instantUploadTask)
        ThreadUtil2.schedule(normalUploadTask, 1000)
    }

    protected fun upload(instant: Boolean) {
        if (!canUpload()) {
            // A normal request always overwrites the deferred kind. An instant request is recorded
            // only when nothing is pending, so an instant request cannot downgrade a deferred
            // normal one.
            if (pendingInstant == null || !instant) {
                QMLog.log(Log.WARN, logTag(), "nextUploadTask, instant: $instant")
                pendingInstant = instant
            }
            return
        }

        QMLog.log(Log.INFO, logTag(), "start to upload xmail log, instant: $instant")

        // The secondary handler is flushed on every upload. The primary handler is flushed only on
        // normal uploads.
        secondaryHandler()?.run {
            flush()
            clearDir("tmp")
        }

        if (!instant) {
            primaryHandler()?.run {
                flush()
                clearDir("tmp")
            }
        }

        val tmpFileList = currentHandler()?.listFiles("merge", "tmp")
        if (tmpFileList.isNullOrEmpty()) {
            QMLog.log(Log.WARN, logTag(), "tmpFileList is empty, abort to upload")
            finishUpload()
            return
        }

        prepareReport()

        // The XMailReportOssClient branch of prepareReport writes a new tmp file, so the files are
        // listed again. The other branch reports through AccountStatusReporter, and the first list
        // is reused.
        val newTmpFileList = if (this is XMailReportOssClient) {
            currentHandler()?.listFiles("merge", "tmp")
        }else {
            tmpFileList
        }
        if (newTmpFileList.isNullOrEmpty()) {
            QMLog.log(Log.WARN, logTag(), "tmpFileList is empty after add report, abort to upload")
            finishUpload()
            return
        }

        // mergeReportFiles deletes the tmp files once merged. Merge files stay until the server accepts them,
        // so a failed report leaves them in place for the next upload.
        mergeReportFiles(newTmpFileList)

        // This listing runs after the merge, so the new merge file goes out together with any
        // merge files left by earlier failed reports.
        val fileList = currentHandler()?.listFiles("merge")
        if (fileList.isNullOrEmpty()) {
            QMLog.log(Log.WARN, logTag(), "fileList is empty, abort to upload")
            finishUpload()
            return
        }

        reportFiles(fileList)
    }

    private fun reportFiles(fileList: List<File>) {
        val items = mutableListOf<ReportItem>()
        // A file that cannot be read is logged and skipped. Its items are missing from the
        // request, but it is still deleted with the others on success.
        for (file in fileList) {
            try {
                file.forEachLine { line ->
                    parseReportLine(line)?.let { items += it }
                }
            } catch (e: Exception) {
                QMLog.j(Log.ERROR, logTag(), "read report file failed!", e)
            }
        }

        val msg = StringBuilder()
        msg.append("upload xmail log\n")
        for (item in items) {
            msg.append(item.logid)
            // Null fields and an empty expand are left out of the logged line. For example, logid
            // 5, itemname a, value 3 and all other fields null log as 5,a,3.
            msg.append(item.sublogid?.let { ",${item.sublogid}" } ?: "")
            msg.append(item.itemname?.let { ",${item.itemname}" } ?: "")
            msg.append(item.xmuin?.let { ",${item.xmuin}" } ?: "")
            msg.append(",${item.value}")
            msg.append(if (item.expand.isNullOrEmpty()) "" else "," + item.expand)
            msg.append("\r\n")
        }
        QMLog.log(Log.INFO, logTag(), msg.toString())

        val req = ReportReq().apply {
            func = reportFunc()
            device = 2
            clientversion = versionToLong(BaseOssClient.codeVersion)
            vid = VidAccountManager.xmailUin
            qimei = DeviceIdProvider.qimei
            system = BaseOssClient.userAgentTag
            this.items = items
        }

        // With an expired token the report goes straight out without a session. Otherwise the
        // session call is tried first, and only an XMailLoginException falls back to the
        // no-session call.
        if (VidAccountManager.isTokenExpired()) {
            VidAccountManager.vidNetDataSource
                .reportInfoRaw(req)
                .observeOn(ThreadSchedulers.background())
                .subscribe({
                    QMLog.log(Log.INFO, logTag(), "report with no session success")
                    NormalLogFileHandler.deleteFiles(fileList)
                    finishUpload()
                }, {
                    QMLog.j(Log.WARN, logTag(), "report with no session error", it)
                    // On failure the files are kept and finishUpload waits 60 seconds, which also
                    // delays any pending upload by that much.
                    ThreadUtil2.postDelayed({
                        finishUpload()
                    }, 60000)
                })
        } else {
            VidAccountManager.vidNetDataSource
                .reportInfo(req)
                .observeOn(ThreadSchedulers.background())
                .onErrorResumeNext { error: Throwable ->
                    when (error) {
                        is XMailLoginException -> {
                            QMLog.j(Log.WARN, logTag(), "report with session error, try no session", error)
                            VidAccountManager.vidNetDataSource.reportInfoRaw(req)
                        }

                        else -> Observable.error(error)
                    }
                }
                .subscribe({
                    QMLog.log(Log.INFO, logTag(), "report success")
                    NormalLogFileHandler.deleteFiles(fileList)
                    finishUpload()
                }, {
                    QMLog.j(Log.WARN, logTag(), "report error", it)
                    ThreadUtil2.postDelayed({
                        finishUpload()
                    }, 60000)
                })
        }
    }

    protected fun validAccountId(accountId: Int): Int {
        // For example, an id that is not an XMail account gives getFirstAccountId() when any
        // account exists, and 0 when the list is empty.
        return if (AccountManager2.shareInstance().accountList().getAccountById(accountId) is XMailAccount) {
            accountId
        } else {
            // Not an XMail account: fall back to the first account, or 0 when there are no accounts
            if (AccountManager2.shareInstance().accountList().size() > 0) VidAccountManager.getFirstAccountId() else 0
        }
    }

    private fun canUpload(): Boolean {
        // Returns false when no handler exists or the current handler is not enabled.
        return currentHandler()?.isEnabled == true
    }

    protected fun prepareReport() {
        if (this is XMailReportOssClient) {
            try {
                // The file name is dirPath with the suffix appended directly. A dirPath of /x/log
                // at second 100 gives /x/log_report_100_tmp.
                val tmpFile = File("${currentHandler()?.dirPath()}_report_${currentTimeSeconds()}_tmp")
                tmpFile.bufferedWriter().use {
                    it.write(listOf(118055, 10, validAccountId(0), 1).joinToString(","))
                    it.newLine()
                    (when {
                        BrandUtil.isEmui() || BrandUtil.isHuaweiOrHonor() -> 11
                        BrandUtil.isOppo() || BrandUtil.isColorOs() -> 12
                        BrandUtil.isVivo() || BrandUtil.isSmartisan() -> 13
                        BrandUtil.isMiui() || BrandUtil.isXiaomi() -> 14
                        else -> null
                    })?.let { mfrType ->
                        it.write(listOf(118055, mfrType, validAccountId(0), 1).joinToString(","))
                        it.newLine()
                        it.write(listOf(118938, 54, validAccountId(0), 1).joinToString(","))
                        it.newLine()
                    }
                }
            } catch (e: Exception) {
                QMLog.j(Log.ERROR, logTag(), "write tmp report file failed!", e)
            }
        } else {
            // Reports the base status, then at most one brand in the same order as above, then the
            // finish call.
            AccountStatusReporter.reportBase(0)
            when {
                BrandUtil.isEmui() || BrandUtil.isHuaweiOrHonor() -> {
                    AccountStatusReporter.reportEmui(0)
                }
                BrandUtil.isOppo() || BrandUtil.isColorOs() -> {
                    AccountStatusReporter.reportOppo(0)
                }
                BrandUtil.isVivo() || BrandUtil.isSmartisan() -> {
                    AccountStatusReporter.reportVivo(0)
                }
                BrandUtil.isMiui() || BrandUtil.isXiaomi() -> {
                    AccountStatusReporter.reportXiaomi(0)
                }
            }
            AccountStatusReporter.reportFinish(0)
        }
    }

    protected fun finishUpload() {
        QMLog.log(Log.INFO, logTag(), "finishUpload")
        // The handler is finished before the deferred upload is scheduled.
        currentHandler()?.finish()
        val instant = pendingInstant
        // pendingInstant is cleared before scheduling, so a request deferred during the next run
        // is recorded fresh.
        pendingInstant = null
        when (instant) {
            true -> {
                QMLog.log(Log.INFO, logTag(), "finishUpload, run next instant task")
                scheduleInstantUpload()
            }
            false -> {
                QMLog.log(Log.INFO, logTag(), "finishUpload, run next normal task")
                scheduleNormalUpload()
            }
            else -> {}
        }
    }

    /** Writes the lines both handlers keep out to their files. */
    fun flush() {
        flushHandlers()
    }

    /** Writes the kept lines out and schedules a normal upload of everything, as BaseOssClient.stop does for Wecube. */
    fun stop() {
        flushHandlers()
        scheduleNormalUpload()
    }

    protected fun flushHandlers() {
        primaryHandler()?.flush()
        secondaryHandler()?.flush()
    }

    /**
     * Builds a number from the first four dot-separated parts. Parts two and three are padded to
     * two digits, and part four keeps its last four characters. For example, 6.3.2.10123456
     * becomes 6, 03, 02 and 3456, giving 603023456. Any further parts are ignored. Text that does
     * not parse, including an empty version, gives 0.
     */
    protected fun versionToLong(version: String) : Long {
        val buffer = StringBuilder()
        version.split(".").forEachIndexed { index, s ->
            val v = if (index == 0) {
                s
            } else if (index == 1 || index == 2) {
                if (s.length == 1) "0$s" else s
            } else if (index == 3) {
                s.takeLast(4)
            } else {
                null
            }
            v?.let {
                buffer.append(it)
            }
        }

        return buffer.toString().toLongOrNull() ?: 0
    }

    /**
     * Lines that match once the count field is removed are combined by adding their counts. A
     * count that is not a number counts as 1. With countFieldIndex 3, the lines a,b,c,2 and
     * a,b,c,x become a,b,c,3. A line with too few fields is dropped.
     */
    private fun mergeReportFiles(fileList: List<File>) {
        val countList = mutableMapOf<String,Int>()
        for (file in fileList) {
            try {
                file.forEachLine {
                    val split = it.split(",").toMutableList()
                    if (split.size > countFieldIndex()) {
                        val count = split.removeAt(countFieldIndex()).toIntOrNull() ?: 1
                        val key = split.joinToString(",")
                        countList[key] = count + (countList[key] ?: 0)
                    }
                }
            } catch (e: Exception) {
                QMLog.j(Log.ERROR, logTag(), "merge report file failed!", e)
                // When a read fails, the method returns before deleting anything, so all tmp files
                // stay for the next upload.
                return
            }
        }

        if (countList.isNotEmpty()) {
            // The file is named like the report tmp file, with dirPath plus _<seconds>_merge.
            val mergeFile = File("${currentHandler()?.dirPath()}_${currentTimeSeconds()}_merge")
            try {
                mergeFile.bufferedWriter().use { writer ->
                    for (entry in countList) {
                        val items = entry.key.split(",").toMutableList()
                        // The summed count goes back at the same index. The lines come out in the
                        // order the keys were first seen, since mutableMapOf keeps insertion
                        // order.
                        items.add(countFieldIndex(), entry.value.toString())
                        writer.write(items.joinToString(","))
                        writer.newLine()
                    }
                }
            } catch (e: Exception) {
                QMLog.j(Log.ERROR, logTag(), "write merge report file failed!", e)
                // The partial merge file is removed and the tmp files are kept, so none of their
                // counts are lost or counted twice.
                mergeFile.delete()
                return
            }
        }
        // This also runs when no line was usable. In that case the tmp files are deleted without
        // writing a merge file.
        NormalLogFileHandler.deleteFiles(fileList)
    }

    private fun currentTimeSeconds() : Long {
        return System.currentTimeMillis() / 1000
    }

    protected fun writeLog(log: String, instant: Boolean, compressed: Boolean, scheduleUpload: Boolean) {
        if (scheduleUpload) {
            // With scheduleUpload the log goes to the secondary handler, and its callback asks for
            // an instant upload. Otherwise it goes to whichever handler currentHandler picks, and
            // no upload is scheduled.
            secondaryHandler()?.writeWithCallback(log, instant, compressed) {
                scheduleInstantUpload()
            }
        } else {
            currentHandler()?.write(log, instant, compressed)
        }
    }
}
