/*
 * Reuses the parent's report event and adds the action's template_id to its interaction part.
 * Handling the action itself does nothing.
 */
package unnamed

import android.content.Context
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

class TemplateInteractionHandler : ReportActionHandler() {
    /**
     * If the parent builds no event, null is passed on and nothing is added.
     */
    override fun buildReportEvent(
        action: JSONObject,
        view: BaseFunView,
        params: FunViewBusinessParams
    ): WwOpenapi.ReportAppEventReq? = super.buildReportEvent(action, view, params)?.apply {
        templateEvent.interaction.apply {
            // If optString yields null, an empty string is stored instead.
            templateId = action.optString("template_id") ?: ""
        }
    }

    override fun handleAction(
        context: Context,
        action: JSONObject,
        view: BaseFunView,
        params: FunViewBusinessParams,
        callback: IInteractionCallback?
    ) {
    }
}
