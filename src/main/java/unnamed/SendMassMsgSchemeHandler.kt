/*
 * Opens the combined mass-message list from a scheme URI, taking sender vid, receiver type and
 * time range from query parameters. Every path reports success to resultCallback and returns true,
 * whether or not the page opened.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo
import com.tencent.wework.statistics.SS

class SendMassMsgSchemeHandler : BaseEasyModel() {

    override fun handle(context: Context?, uri: Uri?, resultCallback: SchemeResultCallback?, intent: Intent?): Boolean {
        // A null URI is reported as handled without sending the statistic or opening anything.
        if (uri == null) {
            resultCallback?.onSchemeResult(SchemeHandlerResultInfo(true, "ToolHandlerId10167001"))
            return true
        }

        SS.report(79506171, "mess_summary_detail", 1)

        try {
            // Missing parameters default to "0" so the conversions below get a number; a present
            // but non-numeric value throws in toLong or toInt.
            val sendMassVid = uri.getQueryParameter("send_vid") ?: "0"
            val recvType = uri.getQueryParameter("type") ?: "0"
            val beginTime = uri.getQueryParameter("start_time") ?: "0"
            val endTime = uri.getQueryParameter("end_time") ?: "0"

            val intent = CustomerServiceProvider.getCustomerService().obtainIntent_AllCombineMassMessageListActivity(
                context, sendMassVid.toLong(), beginTime.toLong(), endTime.toLong(), recvType.toInt()
            )
            WwUtil.startActivity(intent)
        } catch (t: Throwable) {
            // Parse or launch failures are only logged; the callback below still reports success.
            Logger.error("ToolHandlerId10167001", "handleMassSendMsgPageUri", t.message)
        }

        resultCallback?.onSchemeResult(SchemeHandlerResultInfo(true, "ToolHandlerId10167001"))
        return true
    }
}
