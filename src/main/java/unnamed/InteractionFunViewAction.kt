/*
 * Report-only action handler: handleAction does nothing, and the report event built by the
 * superclass gets the root view's input values attached as JSON text.
 */
package unnamed

import android.content.Context
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.utils.FunViewUtils
import com.tencent.wxfun.platform.view.BaseFunView

class InteractionFunViewAction : ReportActionHandler() {
    override fun handleAction(
        context: Context,
        action: JSONObject,
        view: BaseFunView,
        params: FunViewBusinessParams,
        callback: IInteractionCallback?
    ) {
        // 仅上报，无需额外处理
    }

    override fun buildReportEvent(action: JSONObject, view: BaseFunView, params: FunViewBusinessParams): WwOpenapi.ReportAppEventReq? {
        return super.buildReportEvent(action, view,params)?.apply {
            // A null event from the superclass is returned as is; a null link in templateEvent,
            // interaction or data skips the assignment, and a null root view gives
            // convertMapToJson a null map.
            this.templateEvent?.interaction?.data?.jsonData = FunViewUtils.convertMapToJson(findRootView(view)?.inputValueMap).toString()
        }
    }
}
