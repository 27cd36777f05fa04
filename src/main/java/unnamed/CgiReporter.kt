/*
 * Routes CGI response heads to reporting. On error it drops three return codes, runs the caller's
 * callback, sends the failure to one of two reporters, then bumps a per-CGI stats counter. On
 * success it runs the caller's callback unless the head comes from the info report CGI.
 */
package unnamed

import com.tencent.moai.template.model.ResponseHead

object CgiReporter {

    fun reportError(reportError: () -> Unit, head: ResponseHead) {
        if (head.ret == -20002 || head.ret == -20032 || head.ret == -20033) {
            // these return codes are not reported
            return
        }
        reportError.invoke()
        // Slashes become underscores, so "xminfologicsvr/report" turns into
        // "xminfologicsvr_report", the form matched below.
        val cgi = head.cgi?.replace("/", "_")
        // A null or empty CGI name, or the info report CGI, goes to the crypto error reporter;
        // every other name goes through ReportHelper with type 0.
        if (cgi.isNullOrEmpty() or ("xminfologicsvr_report" == cgi)) {
            CryptoErrorReporter.reportCgiError(cgi, head.ret, head.msg)
        } else {
            val reportBuilder = ReportModel.ReportBuilder()
            reportBuilder.setCgi(cgi)
            reportBuilder.setRetCode(head.ret.toString())
            reportBuilder.setMessage(head.msg)
            ReportHelper.report(0, reportBuilder.build())
        }

        cgi?.let {
            // Only the seven names listed bump a stats counter; any other name does nothing.
            when (it) {
                "xmapplistlogicsvr_app_maillist" -> CalStatsReporter.reportMailListError()
                "xminfologicsvr_report" -> CalStatsReporter.reportInfoReportError()
                "xmappsendlogicsvr_app_sendmail" -> CalStatsReporter.reportSendMailError()
                "xmapploginlogicsvr_app_register" -> CalStatsReporter.reportRegisterError()
                "xmappreadlogicsvr_app_readmail" -> CalStatsReporter.reportReadMailError()
                "xmapploginlogicsvr_app_login" -> CalStatsReporter.reportLoginError()
                "xmapphomelogicsvr_app_mobilesyn" -> CalStatsReporter.reportMobileSyncError()
                else -> {}
            }
        }
    }

    fun reportSuccess(reportSuccess: () -> Unit, head: ResponseHead) {
        // Compares the raw slash form, since the underscore conversion happens only in
        // reportError.
        if (head.cgi == "xminfologicsvr/report") {
            return
        }
        reportSuccess.invoke()
    }

}
