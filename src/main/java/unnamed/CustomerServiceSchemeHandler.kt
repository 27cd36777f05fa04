/*
 * Handles a scheme by opening the customer-service behaviour data analysis screen, then reports
 * success through the optional callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo

class CustomerServiceSchemeHandler : BaseEasyModel() {
    override fun handle(
        context: Context?,
        data: Uri?,
        callback: SchemeResultCallback?,
        intent: Intent?
    ): Boolean {
        // Precondition: context must be a non-null Activity, or the cast throws before the
        // callback runs.
        CustomerServiceProvider.getCustomerService().startCustomerServiceBehaviorDataAnalysisActivity(context as Activity)

        callback?.onSchemeResult(SchemeHandlerResultInfo(true, "ToolHandlerId10067010"))

        return true
    }
}
