/*
 * Reads comma-separated message ids from the msg_id query parameter and hands them to the customer
 * service for a mass-send reminder. On every path, including a null URI, a missing parameter or a
 * thrown error, it reports SchemeHandlerResultInfo(true, ...) and returns true.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo
import com.tencent.wework.statistics.SS

class MassSendRemindSchemeHandler : BaseEasyModel() {
    override fun handle(context: Context?, uri: Uri?, schemeCallback: SchemeResultCallback?, intent: Intent?): Boolean {
        if(uri == null) {
            schemeCallback?.onSchemeResult(SchemeHandlerResultInfo(true, "ToolHandlerId10167002"))
            return true
        }

        // Recorded once the URI is non-null, before msg_id is read or checked.
        SS.p(79506171, "mess_summary_remind_mem", 1)
        try {
            val msgId = uri.getQueryParameter("msg_id")
            // For example, "11,12" gives ["11", "12"]. A missing msg_id makes !! throw, which the
            // catch below only logs.
            val msgArray: Array<String> = Regex(",").split(msgId!!, 0).toTypedArray()
            if(msgArray.isEmpty()) {
                schemeCallback?.onSchemeResult(SchemeHandlerResultInfo(true, "ToolHandlerId10167002"))
                return true
            }
            Logger3.log("ToolHandlerId10167002", "handleMassSendMsgActionUri", msgArray.size)
            CustomerServiceProvider.getCustomerService().doMassSendMsgRemindDirect(context, msgArray)
        }catch (e : Throwable){
            Logger3.log("ToolHandlerId10167002", "handleMassSendMsgActionUri", e.message)
        }
        schemeCallback?.onSchemeResult(SchemeHandlerResultInfo(true, "ToolHandlerId10167002"))
        return true
    }
}
