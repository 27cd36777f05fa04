/*
 * Handles a scheme link by opening the mass message assistant set/edit screen, then reports
 * success to the callback and claims the link.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo

class MassMessageAssistantSchemeHandler: BaseEasyModel() {
    override fun handle(
        context: Context?,
        _uri: Uri?,
        callback: SchemeResultCallback?,
        intent: Intent?
    ): Boolean {
        // The uri and intent are ignored, so every link routed here opens the same screen.
        WwUtil.startActivity(context, CustomerServiceProvider.getCustomerService().obtainIntent_MassMessageAssistantSetEditActivity(context))
        // Success is reported unconditionally, and a null callback just skips the report.
        callback?.onSchemeResult(SchemeHandlerResultInfo(true, "ToolHandlerId10167004"))
        return true
    }
}
