/*
 * Builds report records and sends them as JSON. reportEvent and reportCost each fill a new
 * BaseReportData with the event, the alias and either the account type and config or the remote id
 * and cost, then pass it to sendReport.
 */
package unnamed

import com.google.gson.Gson
import com.tencent.qqmail.utilities.protocolreporter.BaseReportData

class BizReporter {
    companion object {
        @JvmStatic
        fun sendReport(data: BaseReportData) {
            // Every report gets the same fixed biz id before Gson serializes it and
            // WecubeOssClient uploads it.
            data.setBiz_id(7135)

            val report = Gson().toJson(data)
            WecubeOssClient.uploadLogs(report)
        }

        @JvmStatic
        fun reportEvent(event: String, aliasId: String?, accountType: String?, config: String) {
            val data = BaseReportData()
            data.setEvent(event)
            data.setEmail(aliasId)
            // A null account type is sent as an empty string, while a null aliasId is passed
            // through unchanged.
            data.setExpand(accountType ?: "")
            data.setParams(config)
            sendReport(data)
        }

        @JvmStatic
        fun reportCost(event: String, aliasId: String?, remoteId: String?, cost: Long) {
            val data = BaseReportData()
            data.setEvent(event)
            data.setEmail(aliasId)
            data.setRemoteid(remoteId)
            data.setCost(cost)
            sendReport(data)
        }
    }
}
