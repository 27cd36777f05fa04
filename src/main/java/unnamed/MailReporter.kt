/*
 * Builds BaseReportData for mail events and uploads it to WecubeOssClient as Gson JSON. Both
 * report methods fill the same fields; reportEventFrom fixes the error at 0 with empty text and
 * also sets from.
 */
package unnamed

import com.google.gson.Gson
import com.tencent.qqmail.utilities.protocolreporter.BaseReportData

class MailReporter {
	companion object Helper {
        @JvmStatic
        fun extractDomain(email: String): String {
            val parts = email.split("@")
            return if (parts.size > 1) parts.last() else ""
        }

        @JvmStatic
        private fun sendReport(data: BaseReportData) {
            val json = Gson().toJson(data)
            WecubeOssClient.uploadLogs(json)
        }

        @JvmStatic
        fun reportSimple(event: String,email: String, taskId: String) {
            // Delegates with error code 0 and an empty message, protocol and config.
            reportDetailed(event, email, taskId, 0L, "", "", "")
        }

        @JvmStatic
        fun reportDetailed(event:String, email:String, taskId:String,errorCode:Long,errorMessage:String, protocol:String, config:String) {
            val data = BaseReportData()
            data.event = event
            // A blank taskId leaves expand at its BaseReportData default rather than writing it.
            if (taskId.isNotBlank()) {
                data.expand = taskId
            }
            data.email = email
            data.domain = extractDomain(email)
            data.err_code = errorCode
            data.err_message = errorMessage
            data.protocol = protocol
            data.config = config
            sendReport(data)
        }

        @JvmStatic
        fun reportEventFrom(event:String, email:String, taskId:String, protocol:String, config:String, from:String) {
            val data = BaseReportData()
            data.event = event
            if (taskId.isNotBlank()) {
                data.expand= taskId
            }
            data.email= email
            data.domain= extractDomain(email)
            data.err_code=0L
            data.err_message=""
            data.protocol= protocol
            data.config= config
            data.from=from

            sendReport(data)
        }
    }


}
