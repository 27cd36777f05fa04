/*
 * Supplies a ReportActionHandler whose handleAction override has an empty body, so any action
 * routed to this handler is accepted and nothing happens.
 */
package unnamed

import android.content.Context
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

class NoOpFunViewHandler : ReportActionHandler() {
    override fun handleAction(context: Context, action: JSONObject, view: BaseFunView, params: FunViewBusinessParams, interactionCallback: IInteractionCallback?) {
    }
}
