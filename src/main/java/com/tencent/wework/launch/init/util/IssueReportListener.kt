/*
 * Turns each qualifying APM issue into an uploaded file. It builds an ApmStarter.ApmReport with
 * the account vid, corp id, app version and channel, and has saveReportZip write and zip it on the
 * IO dispatcher. It then uploads the zip through FileService.AppReportCrash with a channel id
 * chosen by issue type. ReportResultCallback receives the upload result and cleans up the files.
 */
package com.tencent.wework.launch.init.util

import com.tencent.wework.apm.model.PerformanceReport
import com.tencent.wework.apm.model.ReportIssue
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.FileService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountProvider
import unnamed.ApmConfig
import unnamed.Logger

class IssueReportListener : ApmConfig.ReportListener {

    override fun onReport(performanceReport: PerformanceReport) {
        Logger.debug("ApmStarter", performanceReport.reportLevel.toLong())
        // Reports that WwUtil.hasLevel rejects for level 1L are only logged.
        if (!WwUtil.hasLevel(performanceReport.reportLevel, 1L)) {
            return
        }
        // The report is built on the main dispatcher; only the file writing moves to IO.
        GlobalScope.launch(Dispatchers.Main) {
            val asyncData = ApmStarter.ApmReport(
                reportIssue = performanceReport.reportIssue,
                vid = AccountProvider.get().getCurrentVid().toString(),
                version = WwUtil.getAppVersion(),
                manufaturer = WwUtil.getChannel(),
                corpId = AccountProvider.get().getCorpId().toString()
            )
            val filePath = withContext(Dispatchers.IO) {
                ApmStarter.saveReportZip(asyncData)
            }
            // An empty path means saving failed, so nothing is uploaded.
            if (filePath.isNotEmpty()) {
                Logger.debug("ApmStarter", "report channel id ${performanceReport.reportIssue.issueType}, file path:$filePath")
                val channelId = when (performanceReport.reportIssue.issueType) {
                    ReportIssue.IssueType.ISSUE_TYPE_ONE -> {
                        10028
                    }
                    ReportIssue.IssueType.ISSUE_TYPE_TWO -> {
                        10027
                    }
                    ReportIssue.IssueType.ISSUE_TYPE_ZERO -> {
                        10026
                    }
                    else -> {
                        // Other issue types are still uploaded, with channel id 0.
                        0
                    }
                }
                FileService.getService()
                    .AppReportCrash(filePath, channelId, ReportResultCallback(channelId, filePath))
            }
        }
    }
}
