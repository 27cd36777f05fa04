/*
 * Handles a fun-view action by opening FunViewInputActionActivity with the action's JSON text and
 * the business params, and opts out of reporting.
 */
package unnamed

import android.content.Context

import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wework.msg.controller.funview.FunViewInputActionActivity
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

class FunViewInputActionHandler : ReportActionHandler() {
    override fun handleAction(
        context: Context, action: JSONObject, view: BaseFunView,
        params: FunViewBusinessParams, callback: IInteractionCallback?
    ) {
        // The view and callback are not used, and the JSON is passed as a string.
        FunViewInputActionActivity.start(context, action.toString(), params)
    }

    /**
     * Returning false opts this handler out of the reporting in ReportActionHandler.
     */
    override fun isReportEnabled(): Boolean {
        return false
    }
}
