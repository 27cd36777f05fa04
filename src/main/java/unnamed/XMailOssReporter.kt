/*
 * Writes each report item as a comma-separated line to a log file under LogPathManager's path, and
 * parses such lines back into ReportItem objects. The primary handler writes to the base path and
 * the secondary one to the same path with an _instant suffix; both are handed to the base client
 * through primaryHandler and secondaryHandler. countFieldIndex names field 3, which reportItem
 * always writes as 1 and parseReportLine reads into value.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.XMailBaseOssClient
import com.tencent.qqmail.xmail.datasource.net.model.info.ReportFunc
import com.tencent.qqmail.xmail.datasource.net.model.info.ReportItem
import moai.oss.ReportType

object XMailOssReporter : XMailBaseOssClient(), XMailReportOssClient {
    private const val TAG = "XMailOssClient"

    private val logPath = LogPathManager.getInstance().getLogPath()
    private val logger = NormalLogFileHandler(logPath)
    private val instantLogger = NormalLogFileHandler(logPath + "_instant")

    override fun primaryHandler(): NormalLogFileHandler {
        return logger
    }

    override fun secondaryHandler(): NormalLogFileHandler {
        return instantLogger
    }

    override fun reportFunc(): Int {
        return ReportFunc.EREPORTOSS.value.toInt()
    }

    override fun logTag(): String {
        return TAG
    }

    override fun countFieldIndex(): Int {
        return 3
    }

    override fun reportItem(type: Int, logId: Int, itemName: String, reportType: ReportType, value: String) {
        val isImmediately = reportType == ReportType.IMMEDIATELY_FILED
        // Line layout is logId, itemName, account id, 1, then value, which may itself contain
        // commas. The first two flags both test IMMEDIATELY_FILED; the last one tests
        // IMMEDIATELY_UPLOAD.
        writeLog(
            "$logId,$itemName,${validAccountId(type)},1,$value",
            isImmediately,
            reportType == ReportType.IMMEDIATELY_FILED,
            reportType == ReportType.IMMEDIATELY_UPLOAD
        )
    }

    override fun parseReportLine(line: String): ReportItem? {
        val segments = line.split(",")
        // Lines with fewer than four fields are logged and dropped.
        if (segments.size < 4) {
            QMLog.log(4, TAG, "invalid line: $line")
            return null
        }
        val item = ReportItem()
        val expands = mutableListOf<String>()
        segments.forEachIndexed {
            index, value -> when(index) {
                0 -> item.logid = value.toLongOrNull() ?: 0
                1 -> item.itemname = value
                2 -> {
                    // An account id that does not parse falls back to 0, and xmuin is set only
                    // when the id resolves to an XMailAccount.
                    val account = AccountManager2.shareInstance().accountList.getAccountById(value.toIntOrNull() ?: 0)
                    if (account is XMailAccount) {
                        item.xmuin = account.xmailUin
                    }
                }
                3 -> item.value = value.toIntOrNull() ?: 1
                else -> expands.add(value)
            }
        }
        // Fields after the fourth are joined again with commas, so a value that contains commas
        // comes back whole. Example: "7,open,12,1,a,b" gives expand "a,b", while a single empty
        // trailing field leaves expand unset.
        if (expands.size == 1 && expands[0].isNotEmpty() || expands.size > 1) item.expand = expands.joinToString(",")
        return item
    }
}
